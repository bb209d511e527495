/*
 * Looks up FlCenterAct's five views by id in the given root and stores them in the activity's
 * fields. unbind clears them once and throws on a second call.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.youth.banner.Banner;

public class FlCenterAct_ViewBinding implements Unbinder {
  private FlCenterAct target;

  public FlCenterAct_ViewBinding(FlCenterAct target) {
    // The window's decor view is used as the root when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  public FlCenterAct_ViewBinding(FlCenterAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so a layout change
    // fails here rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'banner'", Banner.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    target.easyIndicator = Utils.findRequiredViewAsType(source, R.id.easy_indicator, "field 'easyIndicator'", EasyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FlCenterAct target = this.target;
    // target being null means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views of its layout.
    target.title = null;
    target.banner = null;
    target.rvTab = null;
    target.easyIndicator = null;
    target.viewPager = null;
  }
}
