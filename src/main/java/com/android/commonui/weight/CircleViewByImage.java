/*
 * onDraw builds the pad from the view's current size and the knob position, while moveKnob turns
 * finger positions into regions and fires the callback only when the region differs from the last
 * one. The fields touching, knobX, knobY, region and leftCenter are shared: onTouchEvent and
 * moveKnob set them, onDraw reads them, and each change calls invalidate so the next frame shows
 * it. A gesture begins at ACTION_DOWN, which resets the region to the middle, and ends at
 * ACTION_UP or ACTION_CANCEL, which sends the knob back to the centre.
 */
package com.android.commonui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.commonui.R;

/**
 * Round direction pad drawn from images: a background disc, an arrow image at each of its four
 * sides (up, down, left, right) and a foreground knob that follows the finger. A touch is reported
 * to the ActionCallback by region: the four sides as forward/back/left/right moves (each time the
 * finger enters a side), the middle as centerClick (pressed and released there) or centerMove
 * (come back to it), and the release as actionUp.
 */
public class CircleViewByImage extends View {

    public interface ActionCallback {
        void forwardMove();

        void backMove();

        void leftMove();

        void rightMove();

        void centerClick();

        void centerMove();

        void actionUp();
    }

    /**
     * Region codes; moveKnob compares them to detect a change, so only entering a new region, not
     * every move, reaches the callback.
     */
    private static final int REGION_CENTER = 0;
    private static final int REGION_UP = 1;
    private static final int REGION_DOWN = 2;
    private static final int REGION_LEFT = 3;
    private static final int REGION_RIGHT = 4;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable backgroundImage;
    private Drawable foregroundImage;
    private Drawable upImage;
    private Drawable downImage;
    private Drawable leftImage;
    private Drawable rightImage;

    private ActionCallback callback;
    private float knobX;
    private float knobY;
    private boolean touching;
    private int region = REGION_CENTER;
    /**
     * Set once the finger has reached any side during the current gesture; it keeps a press that
     * wandered out and back from counting as a centre click.
     */
    private boolean leftCenter;

    public CircleViewByImage(Context context) {
        this(context, null);
    }

    public CircleViewByImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleViewByImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These colours are used only when the matching background or foreground image attribute
        // is absent.
        backgroundPaint.setColor(0x66000000);
        foregroundPaint.setColor(0xCCFFFFFF);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleViewByImage);
        backgroundImage = a.getDrawable(R.styleable.CircleViewByImage_background);
        foregroundImage = a.getDrawable(R.styleable.CircleViewByImage_foreground);
        upImage = a.getDrawable(R.styleable.CircleViewByImage_up);
        downImage = a.getDrawable(R.styleable.CircleViewByImage_down);
        leftImage = a.getDrawable(R.styleable.CircleViewByImage_left);
        rightImage = a.getDrawable(R.styleable.CircleViewByImage_right);
        // Every drawable is read before recycling; each may be null when its attribute is unset,
        // and drawAt then skips it.
        a.recycle();
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    private float radius() {
        // Uses the shorter side so the disc fits a non-square view: a 300 by 200 view gives a
        // radius of 100.
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /** The knob's radius, and the radius of the middle region. */
    private float knobRadius() {
        return radius() / 3f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        if (backgroundImage != null) {
            drawAt(canvas, backgroundImage, cx, cy, r);
        } else {
            canvas.drawCircle(cx, cy, r, backgroundPaint);
        }
        // Arrow half-size is a fifth of the radius, with its centre 1.5 arrow sizes in from the
        // rim: for r = 100 each arrow is 40 px wide, centred 70 px from the middle, and ends 10 px
        // inside the rim.
        float arrow = r / 5f;
        float offset = r - arrow * 1.5f;
        drawAt(canvas, upImage, cx, cy - offset, arrow);
        drawAt(canvas, downImage, cx, cy + offset, arrow);
        drawAt(canvas, leftImage, cx - offset, cy, arrow);
        drawAt(canvas, rightImage, cx + offset, cy, arrow);
        // Outside a gesture the knob is drawn at the centre, whatever knobX and knobY last held.
        float x = touching ? knobX : cx;
        float y = touching ? knobY : cy;
        if (foregroundImage != null) {
            drawAt(canvas, foregroundImage, x, y, knobRadius());
        } else {
            canvas.drawCircle(x, y, knobRadius(), foregroundPaint);
        }
    }

    private static void drawAt(Canvas canvas, Drawable drawable, float x, float y, float half) {
        if (drawable == null) {
            return;
        }
        drawable.setBounds((int) (x - half), (int) (y - half), (int) (x + half), (int) (y + half));
        drawable.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                leftCenter = false;
                region = REGION_CENTER;
                // Keeps a scrolling parent from taking over the gesture once the finger starts
                // moving.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                if (callback != null) {
                    // centerClick needs a real lift, not a cancel, in the middle, without any side
                    // visited; actionUp follows in every case where a callback is set.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && region == REGION_CENTER && !leftCenter) {
                        callback.centerClick();
                    }
                    callback.actionUp();
                }
                region = REGION_CENTER;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveKnob(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        // The knob travels only until its edge meets the rim: r = 100 gives a travel of about
        // 66.7, and a touch 133 px out is scaled back by half. The floor of 1 keeps the division
        // below from running with a zero travel.
        float travel = Math.max(1f, radius() - knobRadius());
        if (distance > travel) {
            dx = (float) (dx * travel / distance);
            dy = (float) (dy * travel / distance);
        }
        knobX = getWidth() / 2f + dx;
        knobY = getHeight() / 2f + dy;
        invalidate();

        int now;
        // Uses the unclamped distance but the clamped dx and dy; clamping keeps their ratio, so
        // the dominant axis is unchanged. dx 50, dy -20 gives right; dx 10, dy -40 gives up; equal
        // sizes fall to up or down.
        if (distance < knobRadius()) {
            now = REGION_CENTER;
        } else if (Math.abs(dx) > Math.abs(dy)) {
            now = dx > 0 ? REGION_RIGHT : REGION_LEFT;
        } else {
            now = dy > 0 ? REGION_DOWN : REGION_UP;
        }
        if (now == region) {
            return;
        }
        region = now;
        if (now != REGION_CENTER) {
            leftCenter = true;
        }
        if (callback == null) {
            return;
        }
        switch (now) {
            case REGION_UP:
                callback.forwardMove();
                break;
            case REGION_DOWN:
                callback.backMove();
                break;
            case REGION_LEFT:
                callback.leftMove();
                break;
            case REGION_RIGHT:
                callback.rightMove();
                break;
            default:
                // Reached only when coming back to the middle from a side, because ACTION_DOWN
                // already sets the region to the centre.
                callback.centerMove();
                break;
        }
    }
}
