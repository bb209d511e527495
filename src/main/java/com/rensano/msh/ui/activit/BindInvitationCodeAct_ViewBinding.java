/*
 * Wires BindInvitationCodeAct to its views with ButterKnife. The constructor looks up title,
 * edInviteCode and cbXY in the source view and stores them in the activity's fields. It also
 * attaches a DebouncingOnClickListener to each of tv_zcxy, tv_ysxy, tv_next and skip, and each
 * listener forwards the clicked view to the activity's onClick. The clickable views are kept in
 * fields so unbind can detach their listeners and drop every reference, after which the binding
 * cannot be used again.
 */
package com.rensano.msh.ui.activit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class BindInvitationCodeAct_ViewBinding implements Unbinder {

    private BindInvitationCodeAct target;

    private View tvZcxyView;

    private View tvYsxyView;

    private View tvNextView;

    private View skipView;

    /**
     * Uses the window's decor view as the root, so every id is looked up across the whole activity
     * window.
     */
    public BindInvitationCodeAct_ViewBinding(BindInvitationCodeAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindInvitationCodeAct_ViewBinding(final BindInvitationCodeAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails instead of returning null when an id is missing or has the
        // wrong type, and the quoted description names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
        target.edInviteCode = Utils.findRequiredViewAsType(source, R.id.ed_invite_code, "field 'edInviteCode'", EditText.class);
        target.cbXY = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cbXY'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_zcxy, "method 'onClick'");
        tvZcxyView = view;
        // The debouncing listener ignores a click that follows another before its reset has run,
        // so a fast double tap reaches onClick once.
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
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.skip, "method 'onClick'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindInvitationCodeAct target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching the
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.edInviteCode = null;
        target.cbXY = null;

        tvZcxyView.setOnClickListener(null);
        tvZcxyView = null;
        tvYsxyView.setOnClickListener(null);
        tvYsxyView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
