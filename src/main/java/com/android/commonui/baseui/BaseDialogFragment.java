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

    @Subscribe
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registered here on every dialog creation and unregistered only in dismiss, so a dialog
        // closed without dismiss stays registered.
        EventBus.getDefault().register(this);
        View view = createView();
        dialog.setContentView(view);
        // Binding must follow createView so the views exist to be bound.
        unbinder = ButterKnife.bind(this, view);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background lets the content view's own shape show at the bottom.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            setWindowAttributes(window);
        }
        return dialog;
    }

    /**
     * Default places the dialog at the bottom at full width; subclasses may override for another
     * position or size.
     */
    public void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Subscribe
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Subscribe
    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set only in onCreateDialog; destroying before a dialog was created would
        // throw here.
        unbinder.unbind();
    }

    @Subscribe
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    protected abstract View createView();

    @Subscribe
    protected abstract void initViews();

}
