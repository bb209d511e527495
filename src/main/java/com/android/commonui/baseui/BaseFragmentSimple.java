/*
 * Base fragment that inflates the layout id from setContentView(), swallows every touch on its
 * root view, binds ButterKnife in initView and registers with EventBus when it has subscribers.
 * onDestroy undoes the binding and the registration. initData runs from onActivityCreated, after
 * the view exists. Small helpers store strings in, and read strings or booleans from, the host
 * activity's private "mss_ui" preferences; other helpers hide the keyboard and show short toasts.
 */
package com.android.commonui.baseui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * fragment 基类
 */
 public abstract class BaseFragmentSimple extends Fragment {

    private Unbinder unbinder;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        // Returning true consumes every touch on the root, so touches do not fall through to
        // whatever lies beneath this fragment's view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //用于屏蔽事件向下传递
                return true;
            }
        });
        initView(view);
        // Only a fragment with @Subscribe methods registers (EventBus rejects one without); the
        // check prevents a second register when the view is recreated, which EventBus rejects.
        if (BaseActivitySimple.hasSubscribers(this, BaseFragmentSimple.class) && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return view;
    }

    protected abstract int setContentView();

    public void initData() {

    }

    public String getStringData(String key){
        // Returns null when the key is absent; getBooleanData returns false in that case.
        return getSharedPreferences("mss_ui").getString(key,null);
    }

    public boolean getBooleanData(String key){
        return getSharedPreferences("mss_ui").getBoolean(key,false);
    }

    public void putData(String key,String value){
        SharedPreferences sp = getSharedPreferences("mss_ui");
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key,value);
        // commit writes synchronously on the calling thread, and its success flag is not checked.
        editor.commit();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }


    /**
     * Subclasses that override this must call super, because onDestroy unbinds the unbinder set
     * here.
     */
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = true;
    }

    private boolean isFirstLoad = true;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void closeKeyboard(View v){
        InputMethodManager manager = ((InputMethodManager) getActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE));
        // A flags value of 0 hides the keyboard for the window that v belongs to.
        if (manager != null)
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Needs an attached host activity, since getActivity() supplies the preferences.
     */
    protected SharedPreferences getSharedPreferences(String name){
        return getActivity().getSharedPreferences(name, Activity.MODE_PRIVATE);
    }

    protected void showToast(int text){
        Toast.makeText(getContext(),getString(text),Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text){
        Toast.makeText(getContext(),text,Toast.LENGTH_SHORT).show();
    }
}
