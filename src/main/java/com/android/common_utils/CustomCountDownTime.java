package com.android.common_utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Counts down on a TextView ("60s", "59s", ...) while it cannot be clicked, then puts the finish
 * text back and makes it clickable again.
 */
public class CustomCountDownTime {

    private final Activity activity;
    private final TextView textView;
    private final int textColor;
    private final String finishText;
    private final int countingBackground;
    private final int finishBackground;
    private final CountDownTimer timer;

    /**
     * @param millisInFuture     total time, ms
     * @param countDownInterval  step, ms
     * @param textColor          colour resource of the text while counting
     * @param finishText         text put back at the end
     * @param countingBackground background resource while counting
     * @param finishBackground   background resource at the end
     */
    public CustomCountDownTime(Activity activity, TextView textView, long millisInFuture, long countDownInterval,
                               int textColor, String finishText, int countingBackground, int finishBackground) {
        this.activity = activity;
        this.textView = textView;
        this.textColor = textColor;
        this.finishText = finishText;
        this.countingBackground = countingBackground;
        this.finishBackground = finishBackground;
        this.timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, so the label does not drop a second early: 59001 ms
                // left shows "60s", 59000 shows "59s", and 1 ms shows "1s".
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
    }

    public void start() {
        // The view stays unclickable until onFinish, so it cannot be tapped again while the timer
        // counts.
        textView.setClickable(false);
        textView.setTextColor(ContextCompat.getColor(activity, textColor));
        textView.setBackgroundResource(countingBackground);
        timer.start();
    }

    /**
     * Stops the timer without running finish(). The view keeps its last count and stays
     * unclickable.
     */
    public void cancel() {
        timer.cancel();
    }

    private void finish() {
        // Skipped once the activity is finishing, so a view that is being torn down is left alone.
        // In that case the view stays unclickable.
        if (activity.isFinishing()) {
            return;
        }
        textView.setClickable(true);
        textView.setText(finishText);
        textView.setBackgroundResource(finishBackground);
    }
}
