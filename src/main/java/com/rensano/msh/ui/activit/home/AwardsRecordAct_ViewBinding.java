/*
 * ButterKnife binding for AwardsRecordAct. It assigns the title bar, the ry_data RecyclerView and
 * the smart refresh layout from the root view, and unbind nulls them again.
 */
package com.rensano.msh.ui.activit.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensano.msh.R;

public class AwardsRecordAct_ViewBinding implements Unbinder {
  private AwardsRecordAct target;

  public AwardsRecordAct_ViewBinding(AwardsRecordAct target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AwardsRecordAct_ViewBinding(AwardsRecordAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
    // The smart id is bound to the field smartRefreshLayout, so field name and id differ.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AwardsRecordAct target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ryData = null;
    target.smartRefreshLayout = null;
  }
}
