/*
 * A seek bar that draws its progress as "+N" in white text just above its vertical centre, moving
 * with the thumb. Padding of half the thumb width on each side keeps the text inside the view at
 * both ends.
 */
package com.android.commonui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

public class TextThumbSeekBar extends AppCompatSeekBar {
    private Paint mPaint;
    private Rect mProgressTextRect = new Rect();
    private int mThumbWidth = dp2px(50);
    private int mSeekBarMin;//最小值

    public TextThumbSeekBar(Context context) {
        this(context, null);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
        initData();
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(sp2px(16));
        setPadding(mThumbWidth / 2, 0, mThumbWidth / 2, 0);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String progressStr = "+" + getProgress();
        mPaint.getTextBounds(progressStr, 0, progressStr.length(), mProgressTextRect);
        float thumbLeft = (float) getProgress() / getMax();
        // Centres the text in a slot as wide as the thumb, then shifts it left in proportion to
        // progress. Example at density 1: a 50px thumb, 30px text and progress 50 of 100 give
        // thumbLeft 0.5 and dx = (50-30)/2 - 25 = -15, so x = width/2 - 15.
        float dx = (mThumbWidth - mProgressTextRect.width()) / 2 - thumbLeft * mThumbWidth;
        // Puts the baseline half the text height plus 8dp above the centre line.
        canvas.drawText(progressStr, getWidth() * thumbLeft + dx, getHeight() / 2f - mProgressTextRect.height() / 2f - dp2px(8), mPaint);
    }

    public void setSeekBarMin(int min) {
        this.mSeekBarMin = min;
    }

    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
