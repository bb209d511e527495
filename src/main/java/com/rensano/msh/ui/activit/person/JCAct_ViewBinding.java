/*
 * Looks up JCAct's title view in the given root and stores it in the activity. unbind clears it
 * once.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class JCAct_ViewBinding implements Unbinder {
  private JCAct target;

  public JCAct_ViewBinding(JCAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public JCAct_ViewBinding(JCAct target, View source) {
    this.target = target;

    // The lookup throws if the title id is missing or the view is not a Title.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
  }

  @Override
  public void unbind() {
    JCAct target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
