/*
 * Builds a message dialog from the title and content text the caller supplies. Its single
 * tv_cannal button runs the caller's listener. The dialog does not dismiss itself on that click,
 * so closing is left to the listener.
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

/**
 * Message dialog whose single button runs the caller's listener; isShowCancel is not used.
 */
public class ExitDialog extends Dialog {
    /**
     * This is public so callers can write to the tv_time view after construction.
     */
    public TextView tvMsg;

    public ExitDialog(Activity context, String title, String content, String sureContent, boolean isShowCancel, View.OnClickListener listener) {
        super(context);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setDimAmount(0.5f);
        }
        setContentView(R.layout.dialog_exit);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        TextView tvCancel = findViewById(R.id.tv_cannal);
        // A null or empty sureContent keeps the button label from the layout.
        if (!TextUtils.isEmpty(sureContent)) {
            tvCancel.setText(sureContent);
        }
        tvMsg = findViewById(R.id.tv_time);
        // Only the passed listener runs on the button; a null listener leaves the button with no
        // click handling.
        findViewById(R.id.tv_cannal).setOnClickListener(listener);
    }

}
