/*
 * Binds the views of a PHFragment layout into that fragment's fields and clears them again. The
 * constructor looks up ten ids under the given root view and stores each result in a field of the
 * target fragment. unbind() sets those same fields to null and detaches this binder from the
 * fragment. Only one unbind() call per binding succeeds.
 */
package com.rensano.msh.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensano.msh.R;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;

public class PHFragment_ViewBinding implements Unbinder {
  private PHFragment target;

  /**
   * Uses Butter Knife's required lookups, so an id missing from the inflated layout throws at once
   * and names the field in its message; no field is left null.
   */
  public PHFragment_ViewBinding(PHFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.mEasyIndicator2 = Utils.findRequiredViewAsType(source, R.id.easy_indicator2, "field 'mEasyIndicator2'", EasyIndicator.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mContentViewPager'", ViewPager.class);
    target.tvZ = Utils.findRequiredViewAsType(source, R.id.tv_z, "field 'tvZ'", TextView.class);
    target.tvR = Utils.findRequiredViewAsType(source, R.id.tv_r, "field 'tvR'", TextView.class);
    target.tvJ = Utils.findRequiredViewAsType(source, R.id.tv_j, "field 'tvJ'", TextView.class);
    target.tv_z_view = Utils.findRequiredView(source, R.id.tv_z_view, "field 'tv_z_view'");
    target.tv_r_view = Utils.findRequiredView(source, R.id.tv_r_view, "field 'tv_r_view'");
    target.tv_j_view = Utils.findRequiredView(source, R.id.tv_j_view, "field 'tv_j_view'");
    target.ph_help = Utils.findRequiredViewAsType(source, R.id.ph_help, "field 'ph_help'", ImageView.class);
  }

  /**
   * Nulls the target reference before clearing the views, so a second call hits the check and
   * throws instead of running twice.
   */
  @Override
  public void unbind() {
    PHFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.mEasyIndicator2 = null;
    target.mContentViewPager = null;
    target.tvZ = null;
    target.tvR = null;
    target.tvJ = null;
    target.tv_z_view = null;
    target.tv_r_view = null;
    target.tv_j_view = null;
    target.ph_help = null;
  }
}
