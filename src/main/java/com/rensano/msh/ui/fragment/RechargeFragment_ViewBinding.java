/*
 * Binds RechargeFragment's pager, tabs, indicator and balance text views to its fields. The
 * constructor also routes both buttons to target.onClick through debounced listeners and keeps the
 * two button views. unbind clears all of these once, and a second unbind call throws.
 */
package com.rensano.msh.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensano.msh.R;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;

public class RechargeFragment_ViewBinding implements Unbinder {

  private RechargeFragment target;

  /**
   * Kept only so unbind can remove each button's listener.
   */
  private View rechargeBtnChongZhi;
  private View rechargeZhangDan;

  /**
   * Each lookup is required, so a layout missing any of these ids throws during construction, with
   * the quoted text naming the field or onClick.
   */
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    target.mEasyIndicator2 = Utils.findRequiredViewAsType(source, R.id.easy_indicator2, "field 'mEasyIndicator2'", EasyIndicator.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mContentViewPager'", ViewPager.class);
    target.tvUserGold = Utils.findRequiredViewAsType(source, R.id.tv_user_gold, "field 'tvUserGold'", TextView.class);
    target.tvUserDiamond = Utils.findRequiredViewAsType(source, R.id.tv_user_diamond, "field 'tvUserDiamond'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recharge_btn_chong_zhi, "method 'onClick'");
    rechargeBtnChongZhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The fragment's onClick tells the two buttons apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_zhang_dan, "method 'onClick'");
    rechargeZhangDan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    // target is cleared before the fields, so a repeated call hits this check and throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEasyIndicator2 = null;
    target.tab = null;
    target.mContentViewPager = null;
    target.tvUserGold = null;
    target.tvUserDiamond = null;
    target.tvVip = null;

    // Removing the listeners drops the views' link back to the fragment through the captured
    // target.
    rechargeBtnChongZhi.setOnClickListener(null);
    rechargeBtnChongZhi = null;
    rechargeZhangDan.setOnClickListener(null);
    rechargeZhangDan = null;
  }
}
