/*
 * Wires the views of a VipEquitiesAct layout into the activity's fields through ButterKnife,
 * attaches one debounced click handler, and undoes all of it in unbind. The constructor looks up
 * each required id under a root view and assigns it to the matching activity field. The one view
 * that gets a handler is also kept here, so unbind can remove its listener. The binding must be
 * built after the activity's layout is in place, and unbind may run only once.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class VipEquitiesAct_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private VipEquitiesAct target;

    /**
     * Kept only so unbind can detach the click listener, which holds a reference to the activity.
     */
    private View vipTaskShuoMingView;

    @UiThread
    public VipEquitiesAct_ViewBinding(VipEquitiesAct target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipEquitiesAct_ViewBinding(final VipEquitiesAct target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent
        // under source or the view is not of the given class; a failure part-way leaves the
        // earlier fields already assigned.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_pro, "field 'seekBar'", SeekBar.class);
        target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_money, "field 'tvNeedMoney'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
        target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvDHBL = Utils.findRequiredViewAsType(source, R.id.tv_dhbl, "field 'tvDHBL'", TextView.class);
        target.tvCzzs = Utils.findRequiredViewAsType(source, R.id.tv_czcz, "field 'tvCzzs'", TextView.class);
        target.tvDMQX = Utils.findRequiredViewAsType(source, R.id.tv_dmqx, "field 'tvDMQX'", TextView.class);
        target.tvFJQX = Utils.findRequiredViewAsType(source, R.id.tv_fjqx, "field 'tvFJQX'", TextView.class);
        target.tvRCHY = Utils.findRequiredViewAsType(source, R.id.tv_rchy, "field 'tvRCHY'", TextView.class);
        target.tvFJDD = Utils.findRequiredViewAsType(source, R.id.tv_fjdd, "field 'tvFJDD'", TextView.class);
        target.tvSJQX = Utils.findRequiredViewAsType(source, R.id.tv_sjqx, "field 'tvSJQX'", TextView.class);
        target.tvLQJB = Utils.findRequiredViewAsType(source, R.id.tv_lqjb, "field 'tvLQJB'", TextView.class);
        target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", Gallery.class);


        view = Utils.findRequiredView(source, R.id.vip_task_shuo_ming, "method 'onClick'");
        vipTaskShuoMingView = view;
        // The debouncing listener collapses taps that arrive together, so a quick double tap runs
        // target.onClick once.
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
        VipEquitiesAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call fail at the check above instead of
        // nulling the fields a second time.
        this.target = null;

        target.title = null;
        target.seekBar = null;
        target.tvNeedMoney = null;
        target.tvNickname = null;
        target.tv_vip = null;
        target.tvVipLevel = null;
        target.ivAvatar = null;
        target.tvDHBL = null;
        target.tvCzzs = null;
        target.tvDMQX = null;
        target.tvFJQX = null;
        target.tvRCHY = null;
        target.tvFJDD = null;
        target.tvSJQX = null;
        target.tvLQJB = null;
        target.gallery = null;

        // Removing the listener drops the view's reference to the anonymous class, which captures
        // the activity.
        vipTaskShuoMingView.setOnClickListener(null);
        vipTaskShuoMingView = null;
    }
}
