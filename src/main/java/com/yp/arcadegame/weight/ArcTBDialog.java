package com.yp.arcadegame.weight;

import android.app.Activity;
import android.app.Dialog;

/**
 * The coin dialog of the arcade room. ArcadeGameStartAct only keeps a field of this type; inserting
 * coins goes through ArcTBTipDialog.
 */
public class ArcTBDialog extends Dialog {
    public ArcTBDialog(Activity context) {
        // No content view is set, so shown as it is the dialog is empty.
        super(context);
    }
}
