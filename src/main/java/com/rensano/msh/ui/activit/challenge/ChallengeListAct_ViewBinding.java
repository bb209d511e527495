/*
 * ButterKnife binding for ChallengeListAct. It assigns the title bar, the rv_list RecyclerView and
 * the SmartRefreshLayout from the given root view into the activity's fields. unbind nulls those
 * fields and may run only once.
 */
package com.rensano.msh.ui.activit.challenge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensano.msh.R;

public final class ChallengeListAct_ViewBinding implements Unbinder {
  private ChallengeListAct target;

  public ChallengeListAct_ViewBinding(ChallengeListAct target) {
    // The activity's decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeListAct_ViewBinding(ChallengeListAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChallengeListAct target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvList = null;
    target.smart = null;
  }
}
