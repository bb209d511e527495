/*
 * Binds GameRoomFragment's grid and refresh layout from its root view and clears both on unbind.
 * Both lookups are required and typed, so a missing or mistyped view makes construction fail.
 */
package com.rensano.msh.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensano.msh.R;

public class GameRoomFragment_ViewBinding implements Unbinder {
  private GameRoomFragment target;

  public GameRoomFragment_ViewBinding(GameRoomFragment target, View source) {
    this.target = target;

    target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GameRoomFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryData = null;
    target.smartRefreshLayout = null;
  }
}
