/*
 * Links BindIncentiveAct's annotated view fields to the views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that root, so the content view must already be set. findRequiredViewAsType fails when an id
 * is missing or the view has the wrong type, so a layout change that drops or retypes one of these
 * ids breaks binding at startup.
 */
package com.rensano.msh.ui.fragment.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.CustomOtpView;
import com.android.commonui.weight.Title;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rensano.msh.R;

public class BindIncentiveAct_ViewBinding implements Unbinder {
  private BindIncentiveAct target;

  public BindIncentiveAct_ViewBinding(BindIncentiveAct target) {
    // The decor view is the whole window, so every id in the activity's layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public BindIncentiveAct_ViewBinding(BindIncentiveAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.edInviteCode = Utils.findRequiredViewAsType(source, R.id.ed_invite_code, "field 'edInviteCode'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", CustomOtpView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.incentive_success_tip = Utils.findRequiredViewAsType(source, R.id.incentive_success_tip, "field 'incentive_success_tip'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", RoundedImageView.class);
    target.incentive_name_01 = Utils.findRequiredViewAsType(source, R.id.incentive_name_01, "field 'incentive_name_01'", TextView.class);
    target.incentive_gui_zhe = Utils.findRequiredViewAsType(source, R.id.incentive_gui_zhe, "field 'incentive_gui_zhe'", TextView.class);
  }

  @Override
  public void unbind() {
    BindIncentiveAct target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any later use of these
    // fields will then throw.
    target.title = null;
    target.edInviteCode = null;
    target.etCode = null;
    target.tvNext = null;
    target.incentive_success_tip = null;
    target.iv_avatar = null;
    target.incentive_name_01 = null;
    target.incentive_gui_zhe = null;
  }
}
