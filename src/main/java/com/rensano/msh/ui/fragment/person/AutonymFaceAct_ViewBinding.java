/*
 * Binds AutonymFaceAct's title, two text views and bottom bar by id under the given root, and
 * forwards clicks on the agree button to onClick through a debouncing listener. The one-argument
 * constructor uses the activity's decor view as the root. unbind clears those fields and the
 * listener, and it throws if called a second time.
 */
package com.rensano.msh.ui.fragment.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class AutonymFaceAct_ViewBinding implements Unbinder {
  private AutonymFaceAct target;

  /**
   * Kept so unbind can detach the listener, because the target has no field for the agree button.
   */
  private View viewAutonymAgree;

  public AutonymFaceAct_ViewBinding(AutonymFaceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutonymFaceAct_ViewBinding(final AutonymFaceAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.autonym_text_01 = Utils.findRequiredViewAsType(source, R.id.autonym_text_01, "field 'autonym_text_01'", TextView.class);
    target.autonym_text_02 = Utils.findRequiredViewAsType(source, R.id.autonym_text_02, "field 'autonym_text_02'", TextView.class);
    target.autonym_linear_bottom = Utils.findRequiredViewAsType(source, R.id.autonym_linear_bottom, "field 'autonym_linear_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.autonym_agree, "method 'onClick'");
    viewAutonymAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AutonymFaceAct target = this.target;
    // target is set to null just below, so this check is what makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.autonym_text_01 = null;
    target.autonym_text_02 = null;
    target.autonym_linear_bottom = null;

    viewAutonymAgree.setOnClickListener(null);
    viewAutonymAgree = null;
  }
}
