/*
 * Shows a modal message box from the dialog_lock layout, with a transparent window background and
 * half dimming behind it. Callers fill the title, a second title, the message and the cancel
 * button text through chained setters, and the cancel button dismisses the dialog.
 */
package com.rensano.msh.weight;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.rensano.msh.R;

public class TipDialog extends Dialog {



    public TextView tvTitle;
    public TextView tvTitle1;
    public TextView tvMsg;
    public TextView tvCancel;

    /**
     * The views are looked up right after setContentView, so the setters work before show() is
     * called. If getWindow() returns null, the background and dim steps are skipped.
     */
    public TipDialog(Activity activity) {
        super(activity);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }
        setContentView(R.layout.dialog_lock);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle1 = findViewById(R.id.tv_title1);
        tvMsg = findViewById(R.id.tv_time);
        tvCancel = findViewById(R.id.tv_cannal);

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Hides the title view when the text equals this fixed string and shows it for any other
     * value, including null. This lets one dialog appear both with and without a title.
     */
    public TipDialog setTitle(String title) {
        tvTitle.setText(title);
        if (TextUtils.equals("提示", title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Each setter returns this, so calls can be chained, as in new
     * TipDialog(a).setTitle(t).setString(m).show().
     */
    public TipDialog setTitle1(String title) {
        tvTitle1.setText(title);
        return this;
    }

    public TipDialog setString(String message) {
        tvMsg.setText(message);
        return this;
    }


    public TipDialog setTvCancel(String text) {
        tvCancel.setText(text);
        return this;
    }


}
