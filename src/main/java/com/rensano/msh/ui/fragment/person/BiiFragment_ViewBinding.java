/*
 * Finds BiiFragment's RecyclerView and SmartRefreshLayout by id under the fragment's root view and
 * fails if either is missing. unbind clears both fields and throws if it is called twice.
 */
package com.rensano.msh.ui.fragment.person;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensano.msh.R;

public class BiiFragment_ViewBinding implements Unbinder {
  private BiiFragment target;

  public BiiFragment_ViewBinding(BiiFragment target, View source) {
    this.target = target;

    target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the fragment's fields can still be cleared after this.target is set
    // to null.
    BiiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryData = null;
    target.smartRefreshLayout = null;
  }
}
