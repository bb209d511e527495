/*
 * Base class for bottom-anchored dialogs. onCreateDialog builds a title-less Dialog from the
 * subclass's createView(), binds ButterKnife to that view, makes the window background transparent
 * and pins the window full width to the bottom. initViews runs later, in onActivityCreated, so
 * bound views exist by then. The EventBus registration made in onCreateDialog is undone in dismiss
 * or onDestroy, whichever runs first.
 */
package com.android.commonui.baseui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * DialogFragment基类
 */
public  abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registered here when the dialog has @Subscribe methods (EventBus rejects one without),
        // unregistered in dismiss or, when closed by back or an outside tap, in onDestroy.
        if (BaseActivitySimple.hasSubscribers(this, BaseDialogFragment.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The view returned here becomes both the dialog content and the ButterKnife binding
        // target.
        View view = createView();
        dialog.setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            setWindowAttributes(window);
        }
        return dialog;
    }

    /**
     * Public so subclasses can change placement. The default sets gravity BOTTOM and width
     * MATCH_PARENT and keeps the window's existing height.
     */
    public void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes this a no-op when dismiss has already unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // unbinder is assigned in onCreateDialog, so this relies on the dialog having been
        // created.
        unbinder.unbind();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    protected abstract View createView();

    protected abstract void initViews();

}
