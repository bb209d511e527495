/*
 * Draws a round area with a rocker and turns touches into joystick readings. onTouchEvent starts
 * and ends a gesture and passes every point to moveRocker. moveRocker clamps the rocker inside the
 * area, stores its position for onDraw, and reports direction, distance and level to the listener.
 * All sizes come from the view's current width and height. In state change mode, lastDirection and
 * lastLevel suppress reports that repeat the previous one, and both are reset at each touch down.
 */
package com.yp.arcadegame.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.yp.arcadegame.R;

/**
 * Joystick: a round area with a rocker that follows the finger inside it. While touched it reports
 * the direction of the rocker from the centre (one of eight), its distance from the centre and
 * that distance as a speed level from 1 to rockerSpeedLevel.
 *
 * <p>Attributes: areaBackground and rockerBackground (a drawable or a colour for the area and the
 * rocker), rockerScale (the rocker's radius as a part of the area's), rockerSpeedLevel (how many
 * levels the distance is cut into) and rockerCallBackMode (move: report every move; state_change:
 * report only when the direction or the level changes).
 */
public class RockerView extends View {

    /**
     * Values of the rockerCallBackMode attribute.
     */
    public static final int CALL_BACK_MODE_MOVE = 0;
    public static final int CALL_BACK_MODE_STATE_CHANGE = 1;

    public enum Direction {
        DIRECTION_UP, DIRECTION_UP_RIGHT, DIRECTION_RIGHT, DIRECTION_DOWN_RIGHT,
        DIRECTION_DOWN, DIRECTION_DOWN_LEFT, DIRECTION_LEFT, DIRECTION_UP_LEFT
    }

    public interface OnShakeAngleDistanceLevelListener {
        void onStart();

        void onShakeAngleDistanceLevel(Direction direction, double distance, int level);

        void onFinish();
    }

    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rockerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable areaDrawable;
    private Drawable rockerDrawable;
    /**
     * Defaults used when the matching attribute is absent.
     */
    private float rockerScale = 0.4f;
    private int speedLevel = 10;
    private int callBackMode = CALL_BACK_MODE_MOVE;

    /**
     * Rocker centre in view coordinates; onDraw uses it only while touching.
     */
    private float rockerX;
    private float rockerY;
    private boolean touching;
    private Direction lastDirection;
    private int lastLevel;
    private OnShakeAngleDistanceLevelListener listener;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default colours, replaced when a background attribute is a colour.
        areaPaint.setColor(0x66000000);
        rockerPaint.setColor(0xCCFFFFFF);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RockerView);
        areaDrawable = readBackground(a, R.styleable.RockerView_areaBackground, areaPaint);
        rockerDrawable = readBackground(a, R.styleable.RockerView_rockerBackground, rockerPaint);
        rockerScale = a.getFloat(R.styleable.RockerView_rockerScale, rockerScale);
        // Raised to at least 1, so every reported level lies between 1 and speedLevel.
        speedLevel = Math.max(1, a.getInt(R.styleable.RockerView_rockerSpeedLevel, speedLevel));
        callBackMode = a.getInt(R.styleable.RockerView_rockerCallBackMode, callBackMode);
        a.recycle();
    }

    /** A drawable attribute is kept; a colour attribute colours the round paint instead. */
    private Drawable readBackground(TypedArray a, int index, Paint paint) {
        TypedValue value = a.peekValue(index);
        // No value means the attribute was not set, and the round paint keeps its colour.
        if (value == null) {
            return null;
        }
        // Colours are recognised by the TypedValue type range, so a colour resource tints the
        // drawn circle instead of being loaded as a drawable.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            paint.setColor(value.data);
            return null;
        }
        return a.getDrawable(index);
    }

    public void setOnShakeAngleDistanceLevelListener(OnShakeAngleDistanceLevelListener listener) {
        this.listener = listener;
    }

    private float centerX() {
        return getWidth() / 2f;
    }

    private float centerY() {
        return getHeight() / 2f;
    }

    private float areaRadius() {
        // The smaller side sets the size, so the area is a circle that fits a non-square view; for
        // example, 200 by 300 gives a radius of 100.
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float rockerRadius() {
        return areaRadius() * rockerScale;
    }

    /** The farthest the rocker's centre may go from the area's centre. */
    private float travel() {
        // Kept at least 1 because moveRocker divides by it, for example when rockerScale is 1 or
        // more or the view has no size yet. With an area radius of 100 and a scale of 0.4, travel
        // is 100 − 40 = 60.
        return Math.max(1f, areaRadius() - rockerRadius());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = centerX();
        float cy = centerY();
        float area = areaRadius();
        // The drawable is stretched over the square that bounds the area circle.
        if (areaDrawable != null) {
            areaDrawable.setBounds((int) (cx - area), (int) (cy - area), (int) (cx + area), (int) (cy + area));
            areaDrawable.draw(canvas);
        } else {
            canvas.drawCircle(cx, cy, area, areaPaint);
        }
        // When not touching, the rocker is drawn at the centre; rockerX and rockerY keep their
        // last values but are ignored.
        float x = touching ? rockerX : cx;
        float y = touching ? rockerY : cy;
        float rocker = rockerRadius();
        if (rockerDrawable != null) {
            rockerDrawable.setBounds((int) (x - rocker), (int) (y - rocker), (int) (x + rocker), (int) (y + rocker));
            rockerDrawable.draw(canvas);
        } else {
            canvas.drawCircle(x, y, rocker, rockerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Cleared so that in state change mode the first move of each gesture is always
                // reported.
                lastDirection = null;
                lastLevel = 0;
                // Stops a scrolling parent from taking the drag away from the joystick.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStart();
                }
                moveRocker(event.getX(), event.getY());
                // Returning true for the down event is what makes the view receive the moves that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveRocker(event.getX(), event.getY());
                return true;
            // Cancel ends the gesture the same way as up, so onFinish is called however the touch
            // ends and the rocker is redrawn at the centre.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                if (listener != null) {
                    listener.onFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveRocker(float x, float y) {
        float dx = x - centerX();
        float dy = y - centerY();
        double distance = Math.hypot(dx, dy);
        float travel = travel();
        // With travel 60, a finger at dx 80, dy 60 is 100 away, so both are scaled by 0.6 to 48
        // and 36 and the distance becomes 60.
        if (distance > travel) {
            // The rocker stays on the rim when the finger goes past it.
            dx = (float) (dx * travel / distance);
            dy = (float) (dy * travel / distance);
            distance = travel;
        }
        rockerX = centerX() + dx;
        rockerY = centerY() + dy;
        invalidate();
        // A touch exactly on the centre moves the rocker but reports nothing, since it has no
        // direction.
        if (distance == 0 || listener == null) {
            return;
        }
        Direction direction = directionOf(dx, dy);
        // Levels rise in equal steps of distance up to speedLevel at the rim. With travel 60 and
        // 10 levels, a distance of 21 gives ceil(3.5) = 4, and any distance above 0 gives at least
        // 1.
        int level = (int) Math.ceil(distance / travel * speedLevel);
        // Move mode reports every point; state change mode skips a point whose direction and level
        // both equal the last report.
        if (callBackMode == CALL_BACK_MODE_STATE_CHANGE && direction == lastDirection && level == lastLevel) {
            return;
        }
        lastDirection = direction;
        lastLevel = level;
        listener.onShakeAngleDistanceLevel(direction, distance, level);
    }

    /** One of eight 45° sectors, right at 0°, counted anticlockwise (screen y points down). */
    static Direction directionOf(float dx, float dy) {
        // dy is negated because screen y grows downward, so positive angles point up.
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        // Adding 22.5° centres each sector on its direction. For example, dx 10, dy −10 gives 45°,
        // and (45 + 22.5) / 45 = 1.5 falls in sector 1, up right; 350° wraps to 12.5 and falls in
        // sector 0, right.
        int sector = (int) (((angle + 22.5) % 360) / 45);
        switch (sector) {
            case 0:
                return Direction.DIRECTION_RIGHT;
            case 1:
                return Direction.DIRECTION_UP_RIGHT;
            case 2:
                return Direction.DIRECTION_UP;
            case 3:
                return Direction.DIRECTION_UP_LEFT;
            case 4:
                return Direction.DIRECTION_LEFT;
            case 5:
                return Direction.DIRECTION_DOWN_LEFT;
            case 6:
                return Direction.DIRECTION_DOWN;
            default:
                // Only sector 7 reaches this branch, since the shifted angle stays below 360.
                return Direction.DIRECTION_DOWN_RIGHT;
        }
    }
}
