/*
 * Bottom-anchored result dialog set up the same way as the common confirmation dialog but
 * inflating its own layout. The title, message and two button labels come from the constructor,
 * and presses are reported through its own DialogOnClick interface.
 */
package com.android.commonui.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.commonui.R;
import com.blankj.utilcode.util.ConvertUtils;

public class GameSettlementDialog extends Dialog {

    TextView tvNav;
    private Context context;
    private DialogOnClick dialogOnClick;
    private String title;

    private String sureStr;
    private String cancelStr;
    private String msg;

    public GameSettlementDialog(Context context, DialogOnClick dialogOnClick, String title, String msg, String cancel, String sure) {
        super(context);
        this.context = context;
        this.dialogOnClick = dialogOnClick;
        this.title = title;
        this.msg = msg;
        this.cancelStr = cancel;
        this.sureStr = sure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Half-dims whatever is behind the window.
            window.setDimAmount(0.5f);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Gravity BOTTOM makes y a lift above the bottom edge: 22dp up, with a fixed width of
            // 343dp converted to pixels.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.y = ConvertUtils.dp2px(22);
            layoutParams.width = ConvertUtils.dp2px(343);
            window.setAttributes(layoutParams);
        }
        setContentView(R.layout.dialog_comm_js);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvNav = findViewById(R.id.tv_nav);
        TextView tvCancel = findViewById(R.id.tv_cannel);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvTitle.setText(title);
        tvNav.setText(msg);
        tvCancel.setText(cancelStr);
        tvSure.setText(sureStr);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming only notifies the callback; dismissal is left to the caller.
                dialogOnClick.onClick();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before onCancelBtn, so the callback sees the dialog already
                // closing.
                dismiss();
                dialogOnClick.onCancelBtn();
            }
        });

    }

    public void setMsgStr(String msgStr) {
        // Before the first onCreate there is no message view yet, so the new text is dropped and
        // the constructor's msg is shown instead.
        if (tvNav != null) {
            tvNav.setText(msgStr);
        }
    }

    public interface DialogOnClick {
        void onClick();
        void onCancelBtn();
    }


}
