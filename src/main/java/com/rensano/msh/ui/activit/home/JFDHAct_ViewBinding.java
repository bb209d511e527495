/*
 * Binds JFDHAct's view fields by id and routes clicks on the submit view to the activity's
 * onClick, then on unbind nulls the fields and detaches that click listener.
 */
package com.rensano.msh.ui.activit.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class JFDHAct_ViewBinding implements Unbinder {
  private JFDHAct target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View tvNextView;

  public JFDHAct_ViewBinding(JFDHAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public JFDHAct_ViewBinding(final JFDHAct target, View source) {
    this.target = target;

    View view;
    target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.edNav = Utils.findRequiredViewAsType(source, R.id.ed_nav, "field 'edNav'", EditText.class);
    target.tvUserJF = Utils.findRequiredViewAsType(source, R.id.tv_user_jf, "field 'tvUserJF'", TextView.class);
    target.tvConvertConfig = Utils.findRequiredViewAsType(source, R.id.tv_duihuansetting, "field 'tvConvertConfig'", TextView.class);
    // Looked up as a plain View first because it serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, limiting repeated
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JFDHAct target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryData = null;
    target.title = null;
    target.edNav = null;
    target.tvUserJF = null;
    target.tvConvertConfig = null;
    target.tvNext = null;

    // Removes the listener so the view no longer references the activity through the anonymous
    // class.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
