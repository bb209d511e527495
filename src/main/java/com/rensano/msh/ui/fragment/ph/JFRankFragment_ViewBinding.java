/*
 * Connects JFRankFragment's annotated fields to views in the inflated layout and routes clicks to
 * its onClick. The constructor looks up each id in source, casts the view to the field's type and
 * assigns it. The two tab buttons and the claim button get a DebouncingOnClickListener that
 * forwards to target.onClick. unbind reverses this once: it nulls every field and detaches the
 * three listeners, and a second call throws.
 */
package com.rensano.msh.ui.fragment.ph;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensano.msh.R;

public class JFRankFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled in unbind; the null check there is what makes a second
     * unbind fail.
     */
    private JFRankFragment target;

    public JFRankFragment_ViewBinding(JFRankFragment target, View source) {
        this.target = target;

        // findRequiredView fails with the given description when the id is missing from the
        // layout, so every listed id must exist for binding to succeed.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.ivJiangtai = Utils.findRequiredViewAsType(source, R.id.iv_jiangtai, "field 'ivJiangtai'", ImageView.class);
        target.view_week_award = Utils.findRequiredView(source, R.id.view_week_award, "field 'view_week_award'");
        target.lin_userinfo = Utils.findRequiredView(source, R.id.lin_userinfo, "field 'lin_userinfo'");
        // Reused for each clickable view, so one reference is both cast into the field and stored
        // for unbind.
        View view;
        target.ph_ri_bang_btn = Utils.castView(view = Utils.findRequiredView(source, R.id.ph_ri_bang_btn, "field 'ph_ri_bang_btn' and method 'onClick'"), R.id.ph_ri_bang_btn, "field 'ph_ri_bang_btn'", TextView.class);
        // Kept so that unbind can remove this listener after the fragment's field has been nulled.
        riBangBtnView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
        // hands every click to the fragment's single switch in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ph_zhou_bang_btn = Utils.castView(view = Utils.findRequiredView(source, R.id.ph_zhou_bang_btn, "field 'ph_zhou_bang_btn' and method 'onClick'"), R.id.ph_zhou_bang_btn, "field 'ph_zhou_bang_btn'", TextView.class);
        zhouBangBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
        target.linRankTop = Utils.findRequiredViewAsType(source, R.id.lin_rank_top, "field 'linRankTop'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
        target.tvUserRank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tvUserRank'", TextView.class);
        target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
        target.ivUnitWeek = Utils.findRequiredViewAsType(source, R.id.iv_unit_week, "field 'ivUnitWeek'", ImageView.class);
        target.ivUnitIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_unit_icon1, "field 'ivUnitIcon1'", ImageView.class);
        target.ivUnitIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_unit_icon2, "field 'ivUnitIcon2'", ImageView.class);
        target.ivUnitIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_unit_icon3, "field 'ivUnitIcon3'", ImageView.class);
        target.ivLevel1 = Utils.findRequiredViewAsType(source, R.id.iv_level_1, "field 'ivLevel1'", ImageView.class);
        target.ivLevel2 = Utils.findRequiredViewAsType(source, R.id.iv_level_2, "field 'ivLevel2'", ImageView.class);
        target.ivLevel3 = Utils.findRequiredViewAsType(source, R.id.iv_level_3, "field 'ivLevel3'", ImageView.class);
        // The claim button follows the same pattern as the tabs: field, saved view and forwarding
        // listener.
        target.tvGetPrize = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGetPrize' and method 'onClick'"), R.id.tv_get, "field 'tvGetPrize'", TextView.class);
        tvGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAwardTitle = Utils.findRequiredViewAsType(source, R.id.tv_award_title, "field 'tvAwardTitle'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        JFRankFragment target = this.target;
        // Binding must have happened and must not have been cleared already.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.ivJiangtai = null;
        target.view_week_award = null;
        target.lin_userinfo = null;
        target.ph_ri_bang_btn = null;
        target.ph_zhou_bang_btn = null;
        target.ryData = null;
        target.linRankTop = null;
        target.ivAvatar = null;
        target.tvNickName = null;
        target.ivLevel = null;
        target.tvDz = null;
        target.tvUserRank = null;
        target.tvPrize = null;
        target.ivUnitWeek = null;
        target.ivUnitIcon1 = null;
        target.ivUnitIcon2 = null;
        target.ivUnitIcon3 = null;
        target.ivLevel1 = null;
        target.ivLevel2 = null;
        target.ivLevel3 = null;
        target.tvGetPrize = null;
        target.tvAwardTitle = null;
        target.smartRefreshLayout = null;

        // Listeners are removed through the saved views, because the fragment's fields are already
        // null at this point.
        riBangBtnView.setOnClickListener(null);
        riBangBtnView = null;
        zhouBangBtnView.setOnClickListener(null);
        zhouBangBtnView = null;
        tvGetView.setOnClickListener(null);
        tvGetView = null;
    }

    /**
     * Click-target views saved only so that unbind can detach their listeners.
     */
    private View riBangBtnView;
    private View zhouBangBtnView;
    private View tvGetView;
}
