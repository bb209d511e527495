/*
 * Stand-in for the WheelPicker widget (com.itheima.wheelpicker), which no registry here serves.
 * A vertical wheel of items: the selected item sits in the middle band between two lines, in a
 * darker colour, with two neighbours shown above and below. Each item is drawn as
 * String.valueOf(item). Dragging scrolls the items and snaps to the nearest one on release;
 * tapping an item above or below the band selects it. A change made by touch is reported to the
 * OnItemSelectedListener; setSelectedItemPosition selects without reporting.
 * The list handed to setData is kept (not copied), and getData returns it.
 */
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    /** Items shown above and below the selected one. */
    private static final int HALF_VISIBLE = 2;
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFFAAAAAA;
    private static final int COLOR_DIVIDER = 0xFFE5E5E5;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List data = new ArrayList();
    private int currentPosition;
    private OnItemSelectedListener listener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int itemHeight;
    private final int touchSlop;

    private float downY;
    private float lastY;
    private boolean dragging;
    /** Scroll distance of the current drag, in pixels; positive moves toward later items. */
    private float scrollY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        // Only the base View reads attrs here, while the real widget also takes its wheel settings
        // from XML attributes.
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(COLOR_DIVIDER);
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        itemHeight = Math.round(textSize * 2.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Sets the items; the selected position is kept if still in range, else moved to the last item. */
    public void setData(List data) {
        this.data = data != null ? data : new ArrayList();
        currentPosition = clamp(currentPosition);
        scrollY = 0f;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    /** Selects the item at position (clamped to the list) without calling the listener. */
    public void setSelectedItemPosition(int position) {
        currentPosition = clamp(position);
        scrollY = 0f;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int clamp(int position) {
        if (data.isEmpty()) return 0;
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0f;
        for (Object item : data) {
            maxText = Math.max(maxText, textPaint.measureText(String.valueOf(item)));
        }
        int wantedWidth = (int) Math.ceil(maxText) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = itemHeight * (HALF_VISIBLE * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float bandTop = centerY - itemHeight / 2f;
        float bandBottom = centerY + itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), bandTop, getWidth() - getPaddingRight(), bandTop, dividerPaint);
        canvas.drawLine(getPaddingLeft(), bandBottom, getWidth() - getPaddingRight(), bandBottom, dividerPaint);
        if (data.isEmpty()) return;

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int shift = Math.round(scrollY / itemHeight);
        float rest = scrollY - shift * itemHeight;
        int middle = currentPosition + shift;
        for (int i = -HALF_VISIBLE - 1; i <= HALF_VISIBLE + 1; i++) {
            int index = middle + i;
            if (index < 0 || index >= data.size()) continue;
            float y = centerY + i * itemHeight - rest;
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? COLOR_SELECTED : COLOR_NORMAL);
            textPaint.setAlpha(Math.max(60, 255 - (int) (distance * 60)));
            canvas.drawText(String.valueOf(data.get(index)), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) dragging = true;
                if (dragging) {
                    scrollY += lastY - y;
                    // The middle item may not leave the list.
                    float min = -currentPosition * itemHeight;
                    float max = (data.size() - 1 - currentPosition) * itemHeight;
                    scrollY = Math.max(min, Math.min(max, scrollY));
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                int target;
                if (dragging) {
                    target = currentPosition + Math.round(scrollY / itemHeight);
                } else {
                    float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
                    target = currentPosition + Math.round((event.getY() - centerY) / itemHeight);
                    performClick();
                }
                dragging = false;
                scrollY = 0f;
                selectByUser(clamp(target));
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                scrollY = 0f;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectByUser(int position) {
        boolean changed = position != currentPosition;
        currentPosition = position;
        invalidate();
        if (changed && listener != null) {
            listener.onItemSelected(this, data.get(position), position);
        }
    }
}
