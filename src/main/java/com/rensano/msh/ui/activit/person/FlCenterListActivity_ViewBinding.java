/*
 * Finds FlCenterListActivity's title and list by id in the given root and stores them in the
 * activity. unbind clears both once and throws on a repeat.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class FlCenterListActivity_ViewBinding implements Unbinder {
  private FlCenterListActivity target;

  public FlCenterListActivity_ViewBinding(FlCenterListActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FlCenterListActivity_ViewBinding(FlCenterListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong view type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlCenterListActivity target = this.target;
    // Nulling target makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ryData = null;
  }
}
