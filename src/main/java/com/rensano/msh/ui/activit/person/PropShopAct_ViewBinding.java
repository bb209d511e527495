/*
 * Connects the fields of a PropShopAct to the views of its layout and later releases them. The
 * constructor looks up each required view by resource id and assigns it straight into the
 * activity's fields, cast where a type is given. unbind then clears every one of those fields and
 * the stored target. Construction must come first, and unbind may run only once per binding.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public final class PropShopAct_ViewBinding implements Unbinder {
  private PropShopAct target;

  public PropShopAct_ViewBinding(PropShopAct target) {
    // Without an explicit root, the activity's window decor view is searched, so the content view
    // must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PropShopAct_ViewBinding(PropShopAct target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must contain all sixteen ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.rvProp = Utils.findRequiredViewAsType(source, R.id.rv_prop, "field 'rvProp'", RecyclerView.class);
    target.tvIntros = Utils.findRequiredViewAsType(source, R.id.tv_intros, "field 'tvIntros'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    // tvAmount is bound as an EditText, the only editable input among these fields.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", EditText.class);
    target.tvNeeded = Utils.findRequiredViewAsType(source, R.id.tv_needed, "field 'tvNeeded'", TextView.class);
    // vGold and vIntegral are taken as plain View, so any view type under these ids is accepted.
    target.vGold = Utils.findRequiredView(source, R.id.v_gold, "field 'vGold'");
    target.vIntegral = Utils.findRequiredView(source, R.id.v_integral, "field 'vIntegral'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivCommit = Utils.findRequiredViewAsType(source, R.id.iv_commit, "field 'ivCommit'", ImageView.class);
    // tvMyProp is read from the id iv_my_prop, and that view must be a TextView in the layout.
    target.tvMyProp = Utils.findRequiredViewAsType(source, R.id.iv_my_prop, "field 'tvMyProp'", TextView.class);
    target.btn_rule = Utils.findRequiredViewAsType(source, R.id.btn_rule, "field 'btn_rule'", ImageView.class);
    target.iv_gold = Utils.findRequiredViewAsType(source, R.id.iv_gold, "field 'iv_gold'", ImageView.class);
  }

  @Override
  public void unbind() {
    PropShopAct target = this.target;
    // A second unbind throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvProp = null;
    target.tvIntros = null;
    target.tvTotal = null;
    target.tvGold = null;
    target.tvIntegral = null;
    target.tvCurrent = null;
    target.tvAmount = null;
    target.tvNeeded = null;
    target.vGold = null;
    target.vIntegral = null;
    target.tvType = null;
    target.ivCommit = null;
    target.tvMyProp = null;
    target.btn_rule = null;
    target.iv_gold = null;
  }
}
