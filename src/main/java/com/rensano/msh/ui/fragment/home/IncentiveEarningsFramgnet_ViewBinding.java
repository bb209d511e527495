package com.rensano.msh.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensano.msh.R;

/**
 * Binds the earnings fragment's RecyclerView field to ry_data, and clears it on unbind.
 */
public class IncentiveEarningsFramgnet_ViewBinding implements Unbinder {
  private IncentiveEarningsFramgnet target;

  public IncentiveEarningsFramgnet_ViewBinding(IncentiveEarningsFramgnet target, View source) {
    this.target = target;

    // This throws if the view is missing or is not a RecyclerView.
    target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IncentiveEarningsFramgnet target = this.target;
    // Unbinding twice throws because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryData = null;
  }
}
