/*
 * Attaches PersonFragment's layout to the fragment's fields and sends each clickable row's clicks
 * to target.onClick. The constructor runs once against the inflated root view. It fills the
 * fragment's view fields and keeps its own handle on each click view. unbind undoes this in one
 * pass: it clears the fragment's view fields, removes every listener and drops the handles.
 * Because target is cleared as part of that pass, a second unbind call fails instead of running
 * again.
 */
package com.rensano.msh.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensano.msh.R;

/**
 * Binds the views of PersonFragment's layout to its fields and routes every clickable row to
 * target.onClick. Each click view is kept in a field here so unbind can detach its listener later.
 */
public class PersonFragment_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; unbind uses null as its marker that the bindings are
   * already gone.
   */
  private PersonFragment target;

  /**
   * Click views are held here rather than on the fragment, and only so unbind can find each one
   * again to remove its listener.
   */
  private View linEditInfo;
  private View linJf;
  private View ivRwfl;
  private View linYqjl;
  private View linBill;
  private View linJiangPin;
  private View linBindIncentive;
  private View linSmrz;
  private View linFeedBack;
  private View linSetting;
  private View linXiaoXi;
  private View linOlKf;
  private View linYxsm;
  private View linGlod;
  private View linDiamond;
  private View linEsportsPoint;
  private View linDjsc;
  private View ivVipEquities;
  private View ivCheck;

  /**
   * source must be the fragment's inflated root; every lookup uses ButterKnife's required-view
   * helpers, so a layout without one of these ids throws here, and the quoted text (for example
   * "field 'ivAvatar'") names the member that needed it.
   */
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts to the given class, so an id that points at a view of
    // another type fails here instead of at first use.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUUID = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUUID'", TextView.class);
    target.tvUserJf = Utils.findRequiredViewAsType(source, R.id.tv_user_jf, "field 'tvUserJf'", TextView.class);
    target.tvUserzs = Utils.findRequiredViewAsType(source, R.id.tv_user_zs, "field 'tvUserzs'", TextView.class);
    target.tvUserjb = Utils.findRequiredViewAsType(source, R.id.tv_user_jb, "field 'tvUserjb'", TextView.class);
    target.tvUserExp = Utils.findRequiredViewAsType(source, R.id.tv_user_exp, "field 'tvUserExp'", TextView.class);
    target.vip_level_linear = Utils.findRequiredViewAsType(source, R.id.vip_level_linear, "field 'vip_level_linear'", LinearLayout.class);
    target.vip_level_tip = Utils.findRequiredViewAsType(source, R.id.vip_level_tip, "field 'vip_level_tip'", ImageView.class);
    target.vip_level_text = Utils.findRequiredViewAsType(source, R.id.vip_level_text, "field 'vip_level_text'", TextView.class);
    target.vip_level_money_00 = Utils.findRequiredViewAsType(source, R.id.vip_level_money_00, "field 'vip_level_money_00'", TextView.class);
    target.vip_level_money = Utils.findRequiredViewAsType(source, R.id.vip_level_money, "field 'vip_level_money'", TextView.class);
    target.vip_level_next = Utils.findRequiredViewAsType(source, R.id.vip_level_next, "field 'vip_level_next'", TextView.class);
    target.vip_level_value_01 = Utils.findRequiredViewAsType(source, R.id.vip_level_value_01, "field 'vip_level_value_01'", TextView.class);
    target.vip_level_value_02 = Utils.findRequiredViewAsType(source, R.id.vip_level_value_02, "field 'vip_level_value_02'", TextView.class);
    target.vip_level_value_arrow = Utils.findRequiredViewAsType(source, R.id.vip_level_value_arrow, "field 'vip_level_value_arrow'", ImageView.class);
    // These two are looked up as plain View with no cast, so the layout may use any view type for
    // them.
    target.vip_level_frame_view_01 = Utils.findRequiredView(source, R.id.vip_level_frame_view_01, "field 'vip_level_frame_view_01'");
    target.vip_level_frame_view_02 = Utils.findRequiredView(source, R.id.vip_level_frame_view_02, "field 'vip_level_frame_view_02'");
    target.tv_unread_total = Utils.findRequiredViewAsType(source, R.id.tv_unread_total, "field 'tv_unread_total'", TextView.class);
    // One local is reused for every click lookup; each result is copied to its own field before
    // the next lookup replaces it.
    View view;
    // The string names the handler, so a failed lookup reports that onClick needed this view.
    // Every row below shares that handler, which must tell the rows apart by the id of the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.lin_edit_info, "method 'onClick'");
    linEditInfo = view;
    // ButterKnife keeps the debounce flag in DebouncingOnClickListener static, so after one tap
    // the other rows also ignore taps until the main thread resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures the final target parameter rather than the field, so it
        // still reaches the fragment after unbind sets this.target to null; removing the listener
        // is what cuts that link.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_jf, "method 'onClick'");
    linJf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The same shared handler also serves image views such as this one, not only layout rows.
    view = Utils.findRequiredView(source, R.id.iv_rwfl, "method 'onClick'");
    ivRwfl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yqjl, "method 'onClick'");
    linYqjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bill, "method 'onClick'");
    linBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_jiang_pin, "method 'onClick'");
    linJiangPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bind_incentive, "method 'onClick'");
    linBindIncentive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_smrz, "method 'onClick'");
    linSmrz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_feed_back, "method 'onClick'");
    linFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_setting, "method 'onClick'");
    linSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xiao_xi, "method 'onClick'");
    linXiaoXi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ol_kf, "method 'onClick'");
    linOlKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yxsm, "method 'onClick'");
    linYxsm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_glod, "method 'onClick'");
    linGlod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_diamond, "method 'onClick'");
    linDiamond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_esports_point, "method 'onClick'");
    linEsportsPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_djsc, "method 'onClick'");
    linDjsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_equities, "method 'onClick'");
    ivVipEquities = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "method 'onClick'");
    ivCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Undoes the constructor; it must be called at most once per binding instance.
   */
  @Override
  public void unbind() {
    PersonFragment target = this.target;
    // The local copy taken above is used for the rest of the method, since the field itself is
    // cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields leaves it holding no views from this layout once the binding
    // is released.
    target.ivAvatar = null;
    target.ivLevel = null;
    target.tvNickname = null;
    target.tvUUID = null;
    target.tvUserJf = null;
    target.tvUserzs = null;
    target.tvUserjb = null;
    target.tvUserExp = null;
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
    target.tv_unread_total = null;

    // Each listener is removed before its handle is dropped, because the handle is this binding's
    // only reference to that view; otherwise the view would keep a listener that still calls into
    // the fragment.
    linEditInfo.setOnClickListener(null);
    linEditInfo = null;
    linJf.setOnClickListener(null);
    linJf = null;
    ivRwfl.setOnClickListener(null);
    ivRwfl = null;
    linYqjl.setOnClickListener(null);
    linYqjl = null;
    linBill.setOnClickListener(null);
    linBill = null;
    linJiangPin.setOnClickListener(null);
    linJiangPin = null;
    linBindIncentive.setOnClickListener(null);
    linBindIncentive = null;
    linSmrz.setOnClickListener(null);
    linSmrz = null;
    linFeedBack.setOnClickListener(null);
    linFeedBack = null;
    linSetting.setOnClickListener(null);
    linSetting = null;
    linXiaoXi.setOnClickListener(null);
    linXiaoXi = null;
    linOlKf.setOnClickListener(null);
    linOlKf = null;
    linYxsm.setOnClickListener(null);
    linYxsm = null;
    linGlod.setOnClickListener(null);
    linGlod = null;
    linDiamond.setOnClickListener(null);
    linDiamond = null;
    linEsportsPoint.setOnClickListener(null);
    linEsportsPoint = null;
    linDjsc.setOnClickListener(null);
    linDjsc = null;
    ivVipEquities.setOnClickListener(null);
    ivVipEquities = null;
    // ivCheck is the last of the click views set in the constructor; every one of them must be
    // detached and cleared in this list.
    ivCheck.setOnClickListener(null);
    ivCheck = null;
  }
}
