/*
 * Binds EveryTaskAct's title, points label, day-slot row, sign button and task list by id. It
 * routes sign-button clicks through a debounced listener to the activity's onClick. unbind clears
 * those fields and the listener, and it throws if called twice.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class EveryTaskAct_ViewBinding implements Unbinder {
    private EveryTaskAct target;

    private View tvSignStatusView;

    public EveryTaskAct_ViewBinding(EveryTaskAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public EveryTaskAct_ViewBinding(final EveryTaskAct target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
        target.every_task_ji_fen = Utils.findRequiredViewAsType(source, R.id.every_task_ji_fen, "field 'every_task_ji_fen'", TextView.class);
        target.linQD = Utils.findRequiredViewAsType(source, R.id.lin_qd, "field 'linQD'", LinearLayout.class);
        // The sign button is both a field and a click target, so it is found once and then cast.
        // The same view is kept so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_sign_status, "field 'tvSignStatus' and method 'onClick'");
        target.tvSignStatus = Utils.castView(view, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
        tvSignStatusView = view;
        // Rapid repeat taps collapse into a single onClick, so a double tap leads to one
        // submitSign call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EveryTaskAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.every_task_ji_fen = null;
        target.linQD = null;
        target.tvSignStatus = null;
        target.ryData = null;

        // Removing the listener drops its reference to the activity.
        tvSignStatusView.setOnClickListener(null);
        tvSignStatusView = null;
    }
}
