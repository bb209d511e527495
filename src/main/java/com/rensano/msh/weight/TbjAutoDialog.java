/*
 * Collects an auto insertion setup from two seek bars and hands it on when the user confirms. Both
 * bars go through one count helper that raises 0 to 1, so the labels and the values given to
 * OnStartAutoListener always match. The dialog closes before the listener runs.
 */
package com.rensano.msh.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.commonui.weight.TextThumbSeekBar;
import com.rensano.msh.R;

/**
 * Auto insertion: how many coins (1 to 50) and one every how many seconds (1 to 5); starting hands
 * both to the listener.
 */
public class TbjAutoDialog extends Dialog {

    public interface OnStartAutoListener {
        void onStartAuto(int count, int speed);
    }

    public TbjAutoDialog(Context context, OnStartAutoListener listener) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }
        setContentView(R.layout.dialog_tbj_auto);
        TextThumbSeekBar seekCount = findViewById(R.id.seek_count);
        TextThumbSeekBar seekSpeed = findViewById(R.id.seek_speed);
        TextView tvTbCount = findViewById(R.id.tv_tb_count);
        TextView tvTbSpeed = findViewById(R.id.tv_tb_speed);
        // The bars start at 0, so these maxima give ranges of 0 to 50 and 0 to 5, which count
        // narrows to 1 to 50 and 1 to 5.
        seekCount.setMax(50);
        seekSpeed.setMax(5);
        seekCount.setProgress(10);
        seekSpeed.setProgress(1);
        // The progress is set before the listeners are attached, so the first labels have to be
        // written here by hand; they start at 10 and 1.
        tvTbCount.setText("投币次数：" + count(seekCount) + "次");
        tvTbSpeed.setText("投币间隔：" + count(seekSpeed) + "秒");
        seekCount.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvTbCount.setText("投币次数：" + count(seekBar) + "次");
            }
        });
        seekSpeed.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvTbSpeed.setText("投币间隔：" + count(seekBar) + "秒");
            }
        });
        findViewById(R.id.iv_dissmiss).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // The values handed over are the clamped ones, so a bar left at 0 gives 1.
            dismiss();
            listener.onStartAuto(count(seekCount), count(seekSpeed));
        });
    }

    /**
     * The bar's value, at least 1: no coins or no interval is no auto insertion.
     */
    private static int count(SeekBar seekBar) {
        return Math.max(1, seekBar.getProgress());
    }

    /**
     * Gives both touch callbacks empty bodies, so each bar's listener only has to write
     * onProgressChanged.
     */
    private abstract static class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
