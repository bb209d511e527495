/*
 * Binds the fragment's RecyclerView field to the ry_data view, and clears it on unbind.
 */
package com.rensano.msh.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensano.msh.R;

public class IncentiveDetailFragment_ViewBinding implements Unbinder {
  private IncentiveDetailFragment target;

  public IncentiveDetailFragment_ViewBinding(IncentiveDetailFragment target, View source) {
    this.target = target;

    // This throws if ry_data is missing or is not a RecyclerView.
    target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IncentiveDetailFragment target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryData = null;
  }
}
