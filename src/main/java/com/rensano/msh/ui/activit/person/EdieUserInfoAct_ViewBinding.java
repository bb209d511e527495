/*
 * Connects EdieUserInfoAct to its layout. It looks up the five view fields by id and attaches
 * debounced click listeners to four rows, each calling the activity's onClick with the clicked
 * view. unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public class EdieUserInfoAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private EdieUserInfoAct target;

    /**
     * The clickable rows are kept here so that unbind can remove their listeners.
     */
    private View linAvatarView;
    private View llAddressView;
    private View linNicknameView;
    private View llBindWeiXinView;

    public EdieUserInfoAct_ViewBinding(EdieUserInfoAct target) {
        // When only the activity is given, views are searched from its window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EdieUserInfoAct_ViewBinding(final EdieUserInfoAct target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field if the id is missing or the view has another type,
        // so the layout and the fields must stay in step.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tv_wxcode = Utils.findRequiredViewAsType(source, R.id.tv_wxcode, "field 'tv_wxcode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_avatar, "method 'onClick'");
        linAvatarView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been released on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_nickname, "method 'onClick'");
        linNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bind_wei_xin, "method 'onClick'");
        llBindWeiXinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EdieUserInfoAct target = this.target;
        // A second unbind throws IllegalStateException instead of touching views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.ivAvatar = null;
        target.tvNickName = null;
        target.tvAddress = null;
        target.tv_wxcode = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        linAvatarView.setOnClickListener(null);
        linAvatarView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        linNicknameView.setOnClickListener(null);
        linNicknameView = null;
        llBindWeiXinView.setOnClickListener(null);
        llBindWeiXinView = null;
    }
}
