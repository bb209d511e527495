/*
 * Binds SettingAct's title, its two switches and its version text. It also attaches debounced
 * click listeners to six rows, and all of them forward to the activity's single onClick. Each
 * clickable view is kept in its own field so unbind can detach its listener later. unbind clears
 * the four bound fields, removes the listeners and drops the target. Every id must exist in the
 * layout, or construction throws.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class SettingAct_ViewBinding implements Unbinder {
  private SettingAct target;

  private View tvLoginoutView;

  private View linFwxyView;

  private View linYsxyView;

  private View linWriteOffView;

  private View linVersionView;

  private View linYjfkView;

  public SettingAct_ViewBinding(SettingAct target) {
    // The one-argument form searches the activity's decor view, which holds the layout only after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it.
   */
  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    // swSY is bound to the id sw_zj.
    target.swSY = Utils.findRequiredViewAsType(source, R.id.sw_zj, "field 'swSY'", Switch.class);
    target.swYX = Utils.findRequiredViewAsType(source, R.id.sw_yx, "field 'swYX'", Switch.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loginout, "method 'onClick'");
    tvLoginoutView = view;
    // Each click view forwards to the same onClick, which switches on the view id; debouncing
    // suppresses rapid repeat taps such as a double tap on logout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same pattern as the row above: the shared local view is reassigned for each lookup, and
    // the field keeps the reference.
    view = Utils.findRequiredView(source, R.id.lin_fwxy, "method 'onClick'");
    linFwxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ysxy, "method 'onClick'");
    linYsxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_write_off, "method 'onClick'");
    linWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_version, "method 'onClick'");
    linVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yjfk, "method 'onClick'");
    linYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAct target = this.target;
    // Calling unbind twice throws, because the first pass nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled here. The switches' change listeners set in SettingAct stay
    // attached.
    target.title = null;
    target.swSY = null;
    target.swYX = null;
    target.tvVersion = null;

    // Listeners are cleared before the view references are dropped, because these fields are the
    // only handle this class has on those views.
    tvLoginoutView.setOnClickListener(null);
    tvLoginoutView = null;
    linFwxyView.setOnClickListener(null);
    linFwxyView = null;
    linYsxyView.setOnClickListener(null);
    linYsxyView = null;
    linWriteOffView.setOnClickListener(null);
    linWriteOffView = null;
    linVersionView.setOnClickListener(null);
    linVersionView = null;
    linYjfkView.setOnClickListener(null);
    linYjfkView = null;
  }
}
