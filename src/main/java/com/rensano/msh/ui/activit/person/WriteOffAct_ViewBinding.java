/*
 * Binds WriteOffAct's title field and routes the cancel button's click to the activity, and undoes
 * both in unbind. The one-argument constructor searches the window's decor view. unbind clears the
 * target before anything else, so a second call throws instead of clearing twice.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class WriteOffAct_ViewBinding implements Unbinder {
  private WriteOffAct target;

  private View zhuXiaoBtnView;

  public WriteOffAct_ViewBinding(WriteOffAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteOffAct_ViewBinding(final WriteOffAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    view = Utils.findRequiredView(source, R.id.zhu_xiao_btn, "method 'onClick'");
    zhuXiaoBtnView = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls onClick, and starts the next screen, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteOffAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    zhuXiaoBtnView.setOnClickListener(null);
    zhuXiaoBtnView = null;
  }
}
