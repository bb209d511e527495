/*
 * ButterKnife binding for IncentiveAct. It assigns seven view fields from the given root view. It
 * also attaches debouncing click listeners to tv_detial and tv_copy, and both listeners call the
 * same onClick, which tells the two apart by view id. unbind nulls the fields and removes both
 * listeners, and it may run only once.
 */
package com.rensano.msh.ui.activit.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rensano.msh.R;

public class IncentiveAct_ViewBinding implements Unbinder {
  private IncentiveAct target;

  /**
   * The clickable views are kept here rather than in the activity, so unbind can detach their
   * listeners.
   */
  private View detialView;

  private View copyView;

  public IncentiveAct_ViewBinding(IncentiveAct target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IncentiveAct_ViewBinding(final IncentiveAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.tvPeopleNub = Utils.findRequiredViewAsType(source, R.id.tv_people_nub, "field 'tvPeopleNub'", TextView.class);
    target.tvPeopleMoney = Utils.findRequiredViewAsType(source, R.id.tv_people_money, "field 'tvPeopleMoney'", TextView.class);
    target.tvIncentiveCode = Utils.findRequiredViewAsType(source, R.id.tv_incentive_code, "field 'tvIncentiveCode'", TextView.class);
    target.incentive_name_01 = Utils.findRequiredViewAsType(source, R.id.incentive_name_01, "field 'incentive_name_01'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", RoundedImageView.class);
    target.incentive_gui_zhe = Utils.findRequiredViewAsType(source, R.id.incentive_gui_zhe, "field 'incentive_gui_zhe'", TextView.class);
    // One local variable is reused for both clickable lookups; each view is saved to its own field
    // before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_detial, "method 'onClick'");
    detialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_copy has no activity field; it exists here only to receive clicks.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncentiveAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target has been cleared.
    this.target = null;

    target.title = null;
    target.tvPeopleNub = null;
    target.tvPeopleMoney = null;
    target.tvIncentiveCode = null;
    target.incentive_name_01 = null;
    target.iv_avatar = null;
    target.incentive_gui_zhe = null;

    // Detaching the listeners stops a late tap from calling onClick after the fields are null.
    detialView.setOnClickListener(null);
    detialView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
