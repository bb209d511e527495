package com.android.commonui.baseui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Root of every activity: inflates the layout that setContentView() names, binds ButterKnife,
 * registers with EventBus when the class has @Subscribe methods, keeps the activity in
 * ActivityManager, then runs initPresenter(), initView() and initData().
 */
public abstract class BaseActivitySimple extends AppCompatActivity {

    /**
     * Preferences of the app, shared with the fragments (BaseFragmentSimple reads "mss_ui").
     */
    public static final String PREFERENCES = "mss_ui";

    public String TAG = getClass().getSimpleName();

    /**
     * Loading dialog, shown while an upload or a request with a loading flag runs.
     */
    public AlertDialog alertDialog;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added first and removed last in onDestroy, so ActivityManager holds the activity for its
        // whole life.
        ActivityManager.addActivity(this);
        // The light status bar flag exists only from API 23 (M). Below that, the bar keeps its
        // default icons.
        if (isBlackStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Inflates the subclass's layout id before ButterKnife.bind, which needs the views in
        // place.
        setContentView(setContentView());
        unbinder = ButterKnife.bind(this);
        // EventBus.register throws when the class has no @Subscribe method, so registration
        // happens only when hasSubscribers finds one. isRegistered stops a second registration.
        if (hasSubscribers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // onDestroy dismisses this dialog if it is still showing, so its window does not leak.
        alertDialog = new AlertDialog.Builder(this).setMessage("加载中...").setCancelable(false).create();
        // The presenter is set up first, so initView and initData can use it.
        initPresenter();
        initView();
        initData();
    }

    private boolean hasSubscribers() {
        return hasSubscribers(this, BaseActivitySimple.class);
    }

    /** Whether the subscriber's class, below {@code base}, declares a @Subscribe method. */
    static boolean hasSubscribers(Object subscriber, Class<?> base) {
        // Walks from the runtime class up to base, stopping before it. Methods of base and its
        // superclasses are never checked.
        for (Class<?> c = subscriber.getClass(); c != null && c != base; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected abstract int setContentView();

    protected abstract void initPresenter();

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Whether the status bar draws dark icons on a light background.
     */
    public boolean isBlackStatusBar() {
        return true;
    }

    /**
     * Whether the content keeps clear of the status bar; full-screen pages turn it off.
     */
    public void setPadding(boolean padding) {
        // Acts on the layout's root view. Does nothing if no layout has been set yet.
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(padding);
        }
    }

    public void setActivityTag(String tag) {
        TAG = tag;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public SharedPreferences getSharedPreferences() {
        return getSharedPreferences(PREFERENCES, MODE_PRIVATE);
    }

    public String getStringData(String key) {
        return getSharedPreferences().getString(key, null);
    }

    public boolean getData(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    public void putData(String key, String value) {
        // commit writes on the calling thread and returns only when the write is done.
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public void putData(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManager.removeActivity(this);
    }
}
