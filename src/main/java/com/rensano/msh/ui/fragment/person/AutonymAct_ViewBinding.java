/*
 * Connects AutonymAct's views to its fields and routes three buttons to its onClick method. The
 * constructor finds each required view by id under the given root and fails if one is missing or
 * has the wrong type. Clicks pass through DebouncingOnClickListener before reaching onClick.
 * unbind reverses this by clearing the activity's fields and the button listeners, and it can be
 * called only once.
 */
package com.rensano.msh.ui.fragment.person;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class AutonymAct_ViewBinding implements Unbinder {
  private AutonymAct target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, because the target's
   * own fields do not hold the buttons.
   */
  private View viewTvNext;

  private View viewAutoToMain;

  private View viewAutoToAgain;

  public AutonymAct_ViewBinding(AutonymAct target) {
    // With no root given, the activity's window decor view is used as the root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AutonymAct_ViewBinding(final AutonymAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edCard = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'edCard'", EditText.class);
    target.auto_ll_01 = Utils.findRequiredViewAsType(source, R.id.auto_ll_01, "field 'auto_ll_01'", LinearLayout.class);
    target.auto_ll_02 = Utils.findRequiredViewAsType(source, R.id.auto_ll_02, "field 'auto_ll_02'", LinearLayout.class);
    target.auto_ll_03 = Utils.findRequiredViewAsType(source, R.id.auto_ll_03, "field 'auto_ll_03'", LinearLayout.class);
    target.auto_ll_04 = Utils.findRequiredViewAsType(source, R.id.auto_ll_04, "field 'auto_ll_04'", LinearLayout.class);
    target.ed_name_text = Utils.findRequiredViewAsType(source, R.id.ed_name_text, "field 'ed_name_text'", TextView.class);
    target.ed_card_text = Utils.findRequiredViewAsType(source, R.id.ed_card_text, "field 'ed_card_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewTvNext = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so rapid taps on next do not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_to_main, "method 'onClick'");
    viewAutoToMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_to_again, "method 'onClick'");
    viewAutoToAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AutonymAct target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edName = null;
    target.edCard = null;
    target.auto_ll_01 = null;
    target.auto_ll_02 = null;
    target.auto_ll_03 = null;
    target.auto_ll_04 = null;
    target.ed_name_text = null;
    target.ed_card_text = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewAutoToMain.setOnClickListener(null);
    viewAutoToMain = null;
    viewAutoToAgain.setOnClickListener(null);
    viewAutoToAgain = null;
  }
}
