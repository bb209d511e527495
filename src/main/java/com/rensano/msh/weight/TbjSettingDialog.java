/*
 * Shows two switches, seeded from TBJGameAct.AudioFlag and AudioLocationFlag, and reports each
 * toggle to OnStatusChangeListener. The dialog itself never writes those flags, so what it shows
 * next time depends on what the listener stores.
 */
package com.rensano.msh.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Switch;

import com.rensano.msh.R;
import com.rensano.msh.ui.tbjgame.TBJGameAct;

/**
 * The game room's sound switches: the live stream's sound and the room's own sounds, set from
 * TBJGameAct's flags; the listener keeps each change.
 */
public class TbjSettingDialog extends Dialog {

    public interface OnStatusChangeListener {
        void onAudioChange(boolean isCheck);

        void onLocationAudioChange(boolean isCheck);
    }

    public TbjSettingDialog(Context context, OnStatusChangeListener listener) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }
        setContentView(R.layout.dialog_tbj_setting);
        Switch swZj = findViewById(R.id.sw_zj);
        Switch swYx = findViewById(R.id.sw_yx);
        // The checked states are set before the listeners are attached, so seeding them reports
        // nothing to the listener.
        swZj.setChecked(TBJGameAct.AudioFlag);
        swYx.setChecked(TBJGameAct.AudioLocationFlag);
        // Called on every toggle, each time with the new state.
        swZj.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onAudioChange(isChecked));
        swYx.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onLocationAudioChange(isChecked));
        findViewById(R.id.iv_dissmiss).setOnClickListener(v -> dismiss());
    }
}
