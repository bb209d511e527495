/*
 * Looks up MyJiangPinAct's title, refresh layout and list by id in the given root and stores them
 * in the activity. unbind clears all three once.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensano.msh.R;

public class MyJiangPinAct_ViewBinding implements Unbinder {
  private MyJiangPinAct target;

  public MyJiangPinAct_ViewBinding(MyJiangPinAct target) {
    // The window's decor view is the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public MyJiangPinAct_ViewBinding(MyJiangPinAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    // The refresh layout must be present, since the activity sets its listeners in initView.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyJiangPinAct target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.smartRefreshLayout = null;
    target.ryData = null;
  }
}
