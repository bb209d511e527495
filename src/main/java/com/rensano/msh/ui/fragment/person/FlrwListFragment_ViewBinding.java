/*
 * Binds the fragment's RecyclerView by id under the root view it is given, and clears it again in
 * unbind. The only constructor takes that root view, so binding needs the fragment's inflated
 * view.
 */
package com.rensano.msh.ui.fragment.person;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensano.msh.R;

public class FlrwListFragment_ViewBinding implements Unbinder {
  private FlrwListFragment target;

  public FlrwListFragment_ViewBinding(FlrwListFragment target, View source) {
    this.target = target;

    target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlrwListFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryData = null;
  }
}
