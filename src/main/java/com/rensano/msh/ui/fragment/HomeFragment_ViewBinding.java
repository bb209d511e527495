/*
 * Binds HomeFragment's twelve view fields and ten click targets to a given root view, and undoes
 * that binding in unbind. The constructor looks up each required view by id, stores it on the
 * fragment, and for each clickable id installs a DebouncingOnClickListener that forwards to
 * HomeFragment.onClick. Each clickable view is also kept in its own private field so unbind can
 * detach its listener. unbind works once, after which the fragment's bound fields are null.
 */
package com.rensano.msh.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensano.msh.R;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the views; null after unbind, which is how a second unbind is
     * detected.
     */
    private HomeFragment target;

    private View view7f090231;
    private View view7f0902b7;
    private View view7f0902c4;
    private View view7f0902f7;
    private View view7f090286;
    private View view7f090243;
    private View view7f090244;
    private View view7f090278;
    private View view7f0902f8;
    private View view7f0900d0;

    /**
     * source must contain every id bound here; the first missing id throws, and the bindings after
     * it are never made.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from source or has the wrong type, so the layout and the fields must stay in
        // step.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'viewPager'", ViewPager.class);
        target.easy_indicator = Utils.findRequiredViewAsType(source, R.id.easy_indicator, "field 'easy_indicator'", EasyIndicator.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
        target.tvUserGold = Utils.findRequiredViewAsType(source, R.id.tv_user_gold, "field 'tvUserGold'", TextView.class);
        target.tv_user_ji_fen = Utils.findRequiredViewAsType(source, R.id.tv_user_ji_fen, "field 'tv_user_ji_fen'", TextView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.nearby_flipper, "field 'viewFlipper'", ViewFlipper.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'banner'", Banner.class);
        // iv_avatar is both a bound field and a click target, so it is found once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        view7f090231 = view;
        // The debouncing listener drops rapid repeat clicks before calling onClick, which then
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.tv_unread_total = Utils.findRequiredViewAsType(source, R.id.tv_unread_total, "field 'tv_unread_total'", TextView.class);
        // The remaining click targets are not fields on the fragment; only the listener is
        // attached and the view kept here for unbind.
        view = Utils.findRequiredView(source, R.id.lin_incentive, "method 'onClick'");
        view7f0902b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_ol_kf, "method 'onClick'");
        view7f0902c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mrqd, "method 'onClick'");
        view7f0902f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_add, "method 'onClick'");
        view7f090286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_frist, "method 'onClick'");
        view7f090243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_refresh, "method 'onClick'");
        view7f090244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rwfl, "method 'onClick'");
        view7f090278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onClick'");
        view7f0902f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onClick'");
        view7f0900d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Clearing target first makes a repeated unbind fail fast with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor so the fragment no longer holds views once its
        // layout is gone.
        target.viewPager = null;
        target.easy_indicator = null;
        target.tab = null;
        target.tvUserGold = null;
        target.tv_user_ji_fen = null;
        target.viewFlipper = null;
        target.banner = null;
        target.ivAvatar = null;
        target.ivLevel = null;
        target.tvNickName = null;
        target.tv_id = null;
        target.tv_unread_total = null;

        // Detaching each listener drops the reference the anonymous listener holds to target.
        view7f090231.setOnClickListener(null);
        view7f090231 = null;
        view7f0902b7.setOnClickListener(null);
        view7f0902b7 = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;
        view7f0902f7.setOnClickListener(null);
        view7f0902f7 = null;
        view7f090286.setOnClickListener(null);
        view7f090286 = null;
        view7f090243.setOnClickListener(null);
        view7f090243 = null;
        view7f090244.setOnClickListener(null);
        view7f090244 = null;
        view7f090278.setOnClickListener(null);
        view7f090278 = null;
        view7f0902f8.setOnClickListener(null);
        view7f0902f8 = null;
        view7f0900d0.setOnClickListener(null);
        view7f0900d0 = null;
    }
}
