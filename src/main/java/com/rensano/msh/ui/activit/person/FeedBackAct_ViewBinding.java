/*
 * Connects FeedBackAct to its layout: finds the title, image picker, text field and submit button
 * in the given root, stores the views in the activity's fields, and routes submit clicks to
 * FeedBackAct.onClick. unbind reverses this once and clears every field and the click listener.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.SelectIamgeVIew;
import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class FeedBackAct_ViewBinding implements Unbinder {
  private FeedBackAct target;

  private View btnTiJiaoView;

  public FeedBackAct_ViewBinding(FeedBackAct target) {
    // The window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackAct_ViewBinding(final FeedBackAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.selectImageView = Utils.findRequiredViewAsType(source, R.id.selectimg, "field 'selectImageView'", SelectIamgeVIew.class);
    target.edNav = Utils.findRequiredViewAsType(source, R.id.ed_nav, "field 'edNav'", EditText.class);
    // findRequiredView throws if the layout lacks btn_ti_jiao; the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_ti_jiao, "method 'onClick'");
    btnTiJiaoView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on
    // submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackAct target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.selectImageView = null;
    target.edNav = null;

    // Removing the listener drops the button's reference to the activity captured by the click
    // callback.
    btnTiJiaoView.setOnClickListener(null);
    btnTiJiaoView = null;
  }
}
