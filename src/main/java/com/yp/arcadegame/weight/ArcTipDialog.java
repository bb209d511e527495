/*
 * A tip dialog with a secondary title, a title, a message and a button that dismisses it. Its
 * setters return this, so calls can be chained after the constructor has bound the views.
 */
package com.yp.arcadegame.weight;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yp.arcadegame.R;

public class ArcTipDialog extends Dialog {
    /**
     * These are public so callers can change the views directly; tvMsg is bound to the tv_time
     * view.
     */
    public TextView tvTitle1,tvTitle,tvMsg,tvCancel;

    public ArcTipDialog(Activity context) {
        super(context);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setDimAmount(0.5f);
        }
        setContentView(R.layout.dialog_arc_tip);
        tvTitle1 = findViewById(R.id.tv_title1);
        tvTitle = findViewById(R.id.tv_title);
        tvMsg = findViewById(R.id.tv_time);
        tvCancel = findViewById(R.id.tv_cannal);
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public ArcTipDialog setTitle1(String s) {
        this.tvTitle1.setText(s);
        return this;
    }

    public ArcTipDialog setTitle(String s) {
        this.tvTitle.setText(s);
        // The literal "提示" hides the title view. Any other value, including null or empty, makes
        // it visible.
        if (TextUtils.equals("提示", s)) {
            this.tvTitle.setVisibility(View.GONE);
        } else {
            this.tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ArcTipDialog setString(String s) {
        this.tvMsg.setText(s);
        return this;
    }

    /**
     * Only the label changes; tapping the button still just dismisses.
     */
    public ArcTipDialog setTvCancel(String s) {
        this.tvCancel.setText(s);
        return this;
    }
}
