/*
 * ButterKnife binding for ChallengeRuleAct. It assigns the title bar and the tv_rule text view
 * into the activity's fields, and unbind nulls them again; a second unbind throws.
 */
package com.rensano.msh.ui.activit.challenge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public final class ChallengeRuleAct_ViewBinding implements Unbinder {
  private ChallengeRuleAct target;

  public ChallengeRuleAct_ViewBinding(ChallengeRuleAct target) {
    // The window's decor view is the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeRuleAct_ViewBinding(ChallengeRuleAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengeRuleAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvRule = null;
  }
}
