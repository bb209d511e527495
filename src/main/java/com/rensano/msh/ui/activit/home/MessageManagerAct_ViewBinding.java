/*
 * Finds the activity's title bar and message list by id under a root view and assigns them to its
 * fields, then clears those fields on unbind.
 */
package com.rensano.msh.ui.activit.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class MessageManagerAct_ViewBinding implements Unbinder {
  private MessageManagerAct target;

  public MessageManagerAct_ViewBinding(MessageManagerAct target) {
    // Searches the whole window through the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageManagerAct_ViewBinding(MessageManagerAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageManagerAct target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ryData = null;
  }
}
