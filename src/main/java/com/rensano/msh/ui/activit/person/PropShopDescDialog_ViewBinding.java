/*
 * Binds the title and content text views of a PropShopDescDialog from the given root view. unbind
 * clears them and the target, and throws if called a second time.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensano.msh.R;

public class PropShopDescDialog_ViewBinding implements Unbinder {
  private PropShopDescDialog target;

  public PropShopDescDialog_ViewBinding(PropShopDescDialog target, View source) {
    this.target = target;

    // Both ids must be present as TextViews, or the lookup throws and names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PropShopDescDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
