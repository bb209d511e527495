/*
 * ButterKnife binding for PhoneLoginCodeAct. It looks up title, et_code and tv_next in the given
 * root view and writes them into the activity's fields. Clicks on tv_next go through a debouncing
 * listener to the activity's onClick. unbind reverses all of this and may run only once.
 */
package com.rensano.msh.ui.activit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class PhoneLoginCodeAct_ViewBinding implements Unbinder {
  private PhoneLoginCodeAct target;

  /**
   * Kept so that unbind can detach the click listener after the activity's field has been cleared.
   */
  private View tvNextView;

  public PhoneLoginCodeAct_ViewBinding(PhoneLoginCodeAct target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginCodeAct_ViewBinding(final PhoneLoginCodeAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // A single lookup supplies both the tvNext field and the view that receives the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginCodeAct target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etCode = null;
    target.tvNext = null;

    // Removing the listener stops a late click from reaching an activity whose fields are now
    // null.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
