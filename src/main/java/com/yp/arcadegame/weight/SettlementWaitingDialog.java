/*
 * A waiting dialog shown during settlement that the user cannot cancel. Its button starts labelled
 * "结算中". The caller changes the label with setBtn and the enabled state with setBtnEnable, and
 * button clicks go to the caller's listener.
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

public class SettlementWaitingDialog extends Dialog {
    public TextView tvMsg, tvConfirm;

    public SettlementWaitingDialog(Activity context, String title, View.OnClickListener listener) {
        super(context);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setDimAmount(0.5f);
        }
        // The back key and outside taps cannot close it, so it goes away only when code calls
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_settlement_waiting);
        TextView tv_title = findViewById(R.id.tv_title);
        // A null or empty title keeps the title from the layout.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // tvConfirm is the tv_cannal view and tvMsg is the tv_time view; both are exposed for the
        // caller to update.
        tvConfirm = findViewById(R.id.tv_cannal);
        tvConfirm.setText("结算中");
        tvMsg = findViewById(R.id.tv_time);
        tvConfirm.setOnClickListener(listener);
    }

    public void setBtn(String txt) {
        // findViewById returns null when the layout lacks the id; this check then makes setBtn do
        // nothing instead of throwing.
        if (tvConfirm != null) {
            tvConfirm.setText(txt);
        }
    }

    public void setBtnEnable(boolean enable) {
        // Disabling the button also stops it from delivering clicks to the listener, for example
        // while settlement is still running.
        if (tvConfirm != null) {
            tvConfirm.setEnabled(enable);
        }
    }
}
