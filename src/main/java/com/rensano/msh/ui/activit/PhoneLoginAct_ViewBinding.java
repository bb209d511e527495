/*
 * Connects PhoneLoginAct to its layout by storing nine views in the activity's fields. For
 * tv_next, tv_get_code, btn_wx, tv_zcxy, tv_ysxy and btn_one_key it attaches a
 * DebouncingOnClickListener that forwards the view to PhoneLoginAct.onClick. Three of these views
 * are both a field and a click target, so each is found once and then cast. unbind reverses all of
 * it and may run only once.
 */
package com.rensano.msh.ui.activit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class PhoneLoginAct_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value is what marks the binding as already released.
     */
    private PhoneLoginAct target;

    private View tvNextView;

    private View tvGetCodeView;

    private View btnWxView;

    private View tvZcxyView;

    private View tvYsxyView;

    private View btnOneKeyView;

    public PhoneLoginAct_ViewBinding(PhoneLoginAct target) {
        // Uses the decor view of the activity's window as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneLoginAct_ViewBinding(final PhoneLoginAct target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
        // tv_next is looked up once, with a description naming both the field and the method.
        // castView then checks that it is a TextView before the field is set, and the same view is
        // kept in tvNextView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linXY = Utils.findRequiredViewAsType(source, R.id.lin_xy, "field 'linXY'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.cbXY = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cbXY'", CheckBox.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onClick'");
        target.btnWx = Utils.castView(view, R.id.btn_wx, "field 'btnWx'", ImageView.class);
        btnWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // viewOtherLogin is a plain View, so findRequiredView is used without a type cast.
        target.viewOtherLogin = Utils.findRequiredView(source, R.id.view_other_login, "field 'viewOtherLogin'");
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
        // Like tv_zcxy and tv_ysxy, btn_one_key is only a click target and has no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.btn_one_key, "method 'onClick'");
        btnOneKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneLoginAct target = this.target;
        // A second unbind throws here, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine bound fields are nulled, so the activity keeps no references to views after
        // unbind.
        target.title = null;
        target.tvNext = null;
        target.linXY = null;
        target.tvGetCode = null;
        target.edPhone = null;
        target.cbXY = null;
        target.edCode = null;
        target.btnWx = null;
        target.viewOtherLogin = null;

        // Listeners are removed before the kept views are dropped, so a click arriving later no
        // longer reaches the activity.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        btnWxView.setOnClickListener(null);
        btnWxView = null;
        tvZcxyView.setOnClickListener(null);
        tvZcxyView = null;
        tvYsxyView.setOnClickListener(null);
        tvYsxyView = null;
        btnOneKeyView.setOnClickListener(null);
        btnOneKeyView = null;
    }
}
