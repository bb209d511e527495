/*
 * Lets the user pick a coin amount from a radio group and passes it to a StartCoin callback when
 * confirm is tapped; the close icon only dismisses.
 */
package com.yp.arcadegame.weight;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yp.arcadegame.R;

public class ArcTBTipDialog extends Dialog {
    public TextView tvCancel, tvMsg;

    public ArcTBTipDialog(Activity context, StartCoin startCoin) {
        super(context);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setDimAmount(0.5f);
        }
        setContentView(R.layout.dialog_arc_tb_tip);
        findViewById(R.id.iv_dissmiss).setOnClickListener(v -> dismiss());

        RadioGroup radioGroup = findViewById(R.id.radioGroup);

        findViewById(R.id.tv_next).setOnClickListener(v -> {
            // The checked button maps to 10 or 100. Any other id, including -1 when nothing is
            // checked, yields 200.
            int countCoin = radioGroup.getCheckedRadioButtonId() == R.id.btn10 ?
                    10 : radioGroup.getCheckedRadioButtonId() == R.id.btn100 ? 100 : 200;
            // The dialog stays open after confirm; whether to dismiss it is left to the callback.
            startCoin.startCoin(countCoin);
        });
    }

    public interface StartCoin {
        void startCoin(int count);
    }

}
