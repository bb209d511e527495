/*
 * Shows a settings sheet anchored to the bottom of the screen. It has two switches that mirror the
 * static audio and long-press-fire flags in ArcadeGameStartAct, and it reports changes through
 * OnStatusChangeListener. The dialog reads those flags but never writes them. A change is reported
 * when the user taps a switch. The confirm button reports it again if the switch still differs
 * from the flag, then closes the dialog. If the listener updates the flag, the confirm button
 * finds no difference and sends nothing more.
 */
package com.yp.arcadegame.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;

import com.blankj.utilcode.util.ConvertUtils;
import com.yp.arcadegame.ArcadeGameStartAct;
import com.yp.arcadegame.R;

public class ArcSettingDialog extends Dialog {
    public ArcSettingDialog(Context context, OnStatusChangeListener onStatusChangeListener) {
        super(context);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setDimAmount(0.5f);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            // The sheet sits on the bottom edge, is lifted 22dp and is 343dp wide; dp2px converts
            // these values using the display density.
            lp.gravity = Gravity.BOTTOM;
            lp.y = ConvertUtils.dp2px(22);
            lp.width = ConvertUtils.dp2px(343);
            dialogWindow.setAttributes(lp);
        }
        setContentView(R.layout.dialog_arc_setting);
        Switch sw_zj = findViewById(R.id.sw_zj);
        Switch sw_yx = findViewById(R.id.sw_yx);
        findViewById(R.id.iv_dissmiss).setOnClickListener(v -> dismiss());
        // Both switches take their start state before any listener is attached, so these
        // setChecked calls report nothing.
        sw_zj.setChecked(ArcadeGameStartAct.AudioFlag);
        sw_yx.setChecked(ArcadeGameStartAct.LongClickFireFlag);
        sw_zj.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is false for programmatic setChecked calls, so only a real user tap gets
            // past this check.
            if (!buttonView.isPressed()) {
                return;
            }
            // A change is reported only when the switch differs from the stored flag. Toggling
            // back to the stored value sends nothing.
            if (sw_zj.isChecked() != ArcadeGameStartAct.AudioFlag) {
                onStatusChangeListener.onAudioChange(sw_zj.isChecked());
            }
        });
        sw_yx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            if (sw_yx.isChecked() != ArcadeGameStartAct.LongClickFireFlag) {
                onStatusChangeListener.onLongClickChange(sw_yx.isChecked());
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            // Confirm sends any difference that is still outstanding, for example when the earlier
            // callback did not update the flag.
            if (sw_zj.isChecked() != ArcadeGameStartAct.AudioFlag) {
                onStatusChangeListener.onAudioChange(sw_zj.isChecked());
            }
            if (sw_yx.isChecked() != ArcadeGameStartAct.LongClickFireFlag) {
                onStatusChangeListener.onLongClickChange(sw_yx.isChecked());
            }
            dismiss();
        });
    }


    /**
     * Callback for setting changes; this dialog calls only onAudioChange and onLongClickChange.
     */
    public interface OnStatusChangeListener {
        void onAudioChange(boolean isCheck);

        void onLongClickChange(boolean isCheck);

        void onDanmuChange(boolean isCheck);
    }
}
