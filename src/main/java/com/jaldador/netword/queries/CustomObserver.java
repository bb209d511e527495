package com.jaldador.netword.queries;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.commonui.baseui.BaseActivitySimple;
import com.blankj.utilcode.util.Utils;
import com.jaldador.netword.Data;

import rx.Subscriber;

/**
 * Subscriber for the game server's answers: a {@link Data} with code 200 goes to onCustomNext,
 * another code to onDefeated with the server's message, a failed request to onErrorCustom.
 * The server's message is shown on the screen given, or as a toast of the app when none is.
 */
public abstract class CustomObserver<T> extends Subscriber<T> {

    private static final String TAG = "CustomObserver";

    private BaseActivitySimple activity;
    private Fragment fragment;
    private int type;

    public CustomObserver() {
    }

    public CustomObserver(BaseActivitySimple activity) {
        this.activity = activity;
    }

    public CustomObserver(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * @param type 1 shows the loading dialog of the activity until the answer comes
     */
    public CustomObserver(BaseActivitySimple activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * onStart runs on the subscribing thread, which may be a background one, so the dialog is
     * shown through runOnUiThread.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (type == 1 && activity != null && activity.alertDialog != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> activity.alertDialog.show());
        }
    }

    @Override
    public void onNext(T t) {
        // Hidden first so the dialog goes away even if the handler below throws.
        hideLoading();
        // Only Data answers are checked; any other T goes straight to onCustomNext.
        if (t instanceof Data && ((Data) t).code != 200) {
            Data data = (Data) t;
            onDefeated(data.message, data.code);
            return;
        }
        onCustomNext(t);
    }

    @Override
    public void onCompleted() {
        // Hidden here and in onError too; isShowing guards the dismiss, so repeated calls do
        // nothing.
        hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        onErrorCustom(e);
    }

    protected void onErrorCustom(Throwable e) {
        Log.e(TAG, "request failed", e);
        // Network failures show a fixed message and call the one-argument onDefeated directly, so
        // the message is not shown twice.
        showMessage("网络异常，请稍后重试");
        onDefeated("网络异常，请稍后重试");
    }

    protected void onDefeated(String message, int code) {
        showMessage(message);
        onDefeated(message);
    }

    protected abstract void onCustomNext(T t);

    protected abstract void onDefeated(String message);

    private void showMessage(String message) {
        // A null or empty message shows nothing, but onDefeated still runs.
        if (message == null || message.isEmpty()) {
            return;
        }
        // A finishing activity shows nothing and does not fall back; a fragment without a context
        // shows nothing either.
        if (activity != null && !activity.isFinishing()) {
            activity.showToast(message);
        } else if (fragment != null && fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
        } else if (activity == null && fragment == null) {
            // Only an observer built with neither screen falls back to a toast of the app.
            Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
        }
    }

    private void hideLoading() {
        if (type == 1 && activity != null && activity.alertDialog != null && activity.alertDialog.isShowing()) {
            activity.alertDialog.dismiss();
        }
    }
}
