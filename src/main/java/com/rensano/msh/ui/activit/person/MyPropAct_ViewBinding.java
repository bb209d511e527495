/*
 * Looks up MyPropAct's title and prop list by id in the given root and stores them in the
 * activity. unbind clears both, and a second unbind call throws.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

/**
 * The class is final, so it cannot be subclassed.
 */
public final class MyPropAct_ViewBinding implements Unbinder {
  private MyPropAct target;

  public MyPropAct_ViewBinding(MyPropAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPropAct_ViewBinding(MyPropAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    // The lookup throws if rv_prop is missing or is not a RecyclerView.
    target.rvProp = Utils.findRequiredViewAsType(source, R.id.rv_prop, "field 'rvProp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPropAct target = this.target;
    // Nulling target first makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvProp = null;
  }
}
