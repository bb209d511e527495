/*
 * Binds WriteOffVerAct's title, phone and code fields and its get-code and next buttons. Both
 * clicks go to the activity's single onClick, which tells them apart by view id. unbind clears the
 * target first, so a second call throws IllegalStateException. It then nulls each field and
 * detaches both listeners.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class WriteOffVerAct_ViewBinding implements Unbinder {
  private WriteOffVerAct target;

  private View tvGetCodeView;

  private View tvNextView;

  public WriteOffVerAct_ViewBinding(WriteOffVerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteOffVerAct_ViewBinding(final WriteOffVerAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // tv_get_code is looked up once and used twice. It is cast to TextView for the tvGetCode field
    // and kept as a plain View so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_next has no field in the activity, so only the view reference for its listener is kept.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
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
    WriteOffVerAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvGetCode = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
