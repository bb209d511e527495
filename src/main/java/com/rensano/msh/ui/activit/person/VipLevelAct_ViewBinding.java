/*
 * Binds the views of a VipLevelAct layout into the activity's fields through ButterKnife and
 * clears them again in unbind; no click handlers are attached here. All lookups run once in the
 * constructor against a root view. unbind can run only once because it nulls the stored target
 * before clearing the fields.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public final class VipLevelAct_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the top of unbind relies on this.
     */
    private VipLevelAct target;

    @UiThread
    public VipLevelAct_ViewBinding(VipLevelAct target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipLevelAct_ViewBinding(VipLevelAct target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming the quoted field, if the id is missing or the view
        // has a different class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
        target.clBase = Utils.findRequiredViewAsType(source, R.id.cl_base, "field 'clBase'", ConstraintLayout.class);
        target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
        target.rvEquity = Utils.findRequiredViewAsType(source, R.id.rv_equity, "field 'rvEquity'", RecyclerView.class);
        target.tvEquity = Utils.findRequiredViewAsType(source, R.id.tv_equity, "field 'tvEquity'", TextView.class);
        target.tvCurrentPoints = Utils.findRequiredViewAsType(source, R.id.tv_current_points, "field 'tvCurrentPoints'", TextView.class);
        target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
        target.tvLeftPoints = Utils.findRequiredViewAsType(source, R.id.tv_left_points, "field 'tvLeftPoints'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        // These four use the untyped lookup, so only the view's presence is checked and each field
        // receives a plain View.
        target.vBase = Utils.findRequiredView(source, R.id.v_level_base, "field 'vBase'");
        target.vCurrent = Utils.findRequiredView(source, R.id.v_level_current, "field 'vCurrent'");
        target.btnLevel = Utils.findRequiredView(source, R.id.btn_level, "field 'btnLevel'");
        target.ivCurrentLevel = Utils.findRequiredView(source, R.id.iv_current_level, "field 'ivCurrentLevel'");
        target.rgpLevel = Utils.findRequiredViewAsType(source, R.id.rgp_level, "field 'rgpLevel'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipLevelAct target = this.target;
        // A second call throws here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing every view reference lets the view tree be collected even if the activity
        // object is still reachable.
        target.title = null;
        target.clBase = null;
        target.rvTab = null;
        target.rvEquity = null;
        target.tvEquity = null;
        target.tvCurrentPoints = null;
        target.tvTotalPoints = null;
        target.tvLeftPoints = null;
        target.ivLevel = null;
        target.vBase = null;
        target.vCurrent = null;
        target.btnLevel = null;
        target.ivCurrentLevel = null;
        target.rgpLevel = null;
    }
}
