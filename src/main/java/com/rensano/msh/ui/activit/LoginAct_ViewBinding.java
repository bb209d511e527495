/*
 * Binds LoginAct's cbXY field from the source view and attaches a DebouncingOnClickListener to
 * iv_phone, lin_wx_login, tv_zcxy and tv_ysxy. Each listener forwards the clicked view to
 * LoginAct.onClick, whose switch on the view id picks the action. The four clickable views are
 * kept so unbind can remove their listeners; unbind also nulls cbXY and the target.
 */
package com.rensano.msh.ui.activit;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensano.msh.R;

public class LoginAct_ViewBinding implements Unbinder {

    private LoginAct target;

    private View ivPhoneView;

    private View linWxLoginView;

    private View tvZcxyView;

    private View tvYsxyView;

    /**
     * Looks up ids in the window's decor view, so the activity's content must already be set when
     * this runs, or the required lookups fail.
     */
    public LoginAct_ViewBinding(LoginAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginAct_ViewBinding(final LoginAct target, View source) {
        this.target = target;

        View view;
        // cbXY is the only field bound; it is required, so a layout without cb_xy makes the
        // constructor throw.
        target.cbXY = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cbXY'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
        ivPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_wx_login, "method 'onClick'");
        linWxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zcxy, "method 'onClick'");
        tvZcxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ysxy, "method 'onClick'");
        tvYsxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginAct target = this.target;
        // Clearing target first makes a second unbind call throw rather than run on views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbXY = null;

        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;
        linWxLoginView.setOnClickListener(null);
        linWxLoginView = null;
        tvZcxyView.setOnClickListener(null);
        tvZcxyView = null;
        tvYsxyView.setOnClickListener(null);
        tvYsxyView = null;
    }
}
