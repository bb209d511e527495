/*
 * Binds the views of the VipTaskAct layout into its fields through ButterKnife and sends taps on
 * one view to the activity's onClick through a debounced listener. The constructor resolves each
 * required id under a root view and assigns it directly to the activity's fields. unbind nulls
 * those fields and detaches the listener. The activity's initView and setVipDataShow read these
 * fields, so binding must finish before they run.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class VipTaskAct_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; its null state is what makes a repeated unbind throw.
     */
    private VipTaskAct target;

    /**
     * Held only so unbind can remove the listener from this view.
     */
    private View vipTaskShuoMingView;

    @UiThread
    public VipTaskAct_ViewBinding(VipTaskAct target) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipTaskAct_ViewBinding(final VipTaskAct target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the quoted field, when the id is
        // missing or the view has another class; any assignments made before the failure stay in
        // place.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);

        target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);

        target.vip_level_linear = Utils.findRequiredViewAsType(source, R.id.vip_level_linear, "field 'vip_level_linear'", LinearLayout.class);
        target.vip_level_tip = Utils.findRequiredViewAsType(source, R.id.vip_level_tip, "field 'vip_level_tip'", ImageView.class);
        target.vip_level_text = Utils.findRequiredViewAsType(source, R.id.vip_level_text, "field 'vip_level_text'", TextView.class);
        target.vip_level_money_00 = Utils.findRequiredViewAsType(source, R.id.vip_level_money_00, "field 'vip_level_money_00'", TextView.class);
        target.vip_level_money = Utils.findRequiredViewAsType(source, R.id.vip_level_money, "field 'vip_level_money'", TextView.class);
        target.vip_level_next = Utils.findRequiredViewAsType(source, R.id.vip_level_next, "field 'vip_level_next'", TextView.class);
        target.vip_level_value_01 = Utils.findRequiredViewAsType(source, R.id.vip_level_value_01, "field 'vip_level_value_01'", TextView.class);
        target.vip_level_value_02 = Utils.findRequiredViewAsType(source, R.id.vip_level_value_02, "field 'vip_level_value_02'", TextView.class);
        target.vip_level_value_arrow = Utils.findRequiredViewAsType(source, R.id.vip_level_value_arrow, "field 'vip_level_value_arrow'", ImageView.class);
        // The two frame views use the untyped lookup to match their plain View fields;
        // setVipDataShow sizes frame_02 from frame_01's width.
        target.vip_level_frame_view_01 = Utils.findRequiredView(source, R.id.vip_level_frame_view_01, "field 'vip_level_frame_view_01'");
        target.vip_level_frame_view_02 = Utils.findRequiredView(source, R.id.vip_level_frame_view_02, "field 'vip_level_frame_view_02'");
        target.vip_task_li_ji = Utils.findRequiredViewAsType(source, R.id.vip_task_li_ji, "field 'vip_task_li_ji'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vip_task_shuo_ming, "method 'onClick'");
        vipTaskShuoMingView = view;
        // Taps that arrive together are collapsed, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipTaskAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a second unbind fail at the check above.
        this.target = null;

        target.title = null;
        target.tvNickname = null;
        target.tv_vip = null;
        target.ryData = null;

        target.vip_level_linear = null;
        target.vip_level_tip = null;
        target.vip_level_text = null;
        target.vip_level_money_00 = null;
        target.vip_level_money = null;
        target.vip_level_next = null;
        target.vip_level_value_01 = null;
        target.vip_level_value_02 = null;
        target.vip_level_value_arrow = null;
        target.vip_level_frame_view_01 = null;
        target.vip_level_frame_view_02 = null;
        target.vip_task_li_ji = null;

        // Detaching the listener removes the view's path back to the activity, which the anonymous
        // class captures.
        vipTaskShuoMingView.setOnClickListener(null);
        vipTaskShuoMingView = null;
    }
}
