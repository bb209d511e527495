/*
 * Looks up the activity's three view fields by id under a root view and assigns them, then nulls
 * them again on unbind so the activity no longer holds its views.
 */
package com.rensano.msh.ui.activit.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;

public class IncentiveDetailAct_ViewBinding implements Unbinder {
  private IncentiveDetailAct target;

  public IncentiveDetailAct_ViewBinding(IncentiveDetailAct target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public IncentiveDetailAct_ViewBinding(IncentiveDetailAct target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the layout or the view has another
    // type.
    target.mEasyIndicator2 = Utils.findRequiredViewAsType(source, R.id.easy_indicator2, "field 'mEasyIndicator2'", EasyIndicator.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mContentViewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
  }

  @Override
  public void unbind() {
    IncentiveDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above instead of
    // running twice.
    this.target = null;

    target.mEasyIndicator2 = null;
    target.mContentViewPager = null;
    target.title = null;
  }
}
