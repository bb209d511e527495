/*
 * Binds the title of a RwflAct and wires three rows to its onClick through debounced click
 * listeners. The clickable views are kept in fields so unbind can detach their listeners. unbind
 * clears the title, the listeners and the target, and throws if called twice.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class RwflAct_ViewBinding implements Unbinder {
  private RwflAct target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View linFlView;

  private View llEveryTaskView;

  private View llVipView;

  public RwflAct_ViewBinding(RwflAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public RwflAct_ViewBinding(final RwflAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    view = Utils.findRequiredView(source, R.id.lin_fl, "method 'onClick'");
    linFlView = view;
    // The listener captures the final target and forwards the clicked view, so onClick can tell
    // the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_every_task, "method 'onClick'");
    llEveryTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onClick'");
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RwflAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removing the listeners ends the anonymous classes' hold on the activity.
    linFlView.setOnClickListener(null);
    linFlView = null;
    llEveryTaskView.setOnClickListener(null);
    llEveryTaskView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
  }
}
