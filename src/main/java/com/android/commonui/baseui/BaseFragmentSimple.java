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



    @Subscribe
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        // Consumes every touch on the root so it does not fall through to views behind this
        // fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //用于屏蔽事件向下传递
                return true;
            }
        });
        initView(view);
        // The check prevents a second register when the view is recreated, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Subscribe
    protected abstract int setContentView();

    @Subscribe
    public void initData() {

    }

    @Subscribe
    public String getStringData(String key){
        // All values live in the private "mss_ui" file; a missing key returns null, or false for
        // booleans.
        return getSharedPreferences("mss_ui").getString(key,null);
    }

    @Subscribe
    public boolean getBooleanData(String key){
        return getSharedPreferences("mss_ui").getBoolean(key,false);
    }

    @Subscribe
    public void putData(String key,String value){
        SharedPreferences sp = getSharedPreferences("mss_ui");
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key,value);
        // commit writes synchronously and blocks the calling thread until the file is saved.
        editor.commit();
    }


    @Subscribe
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }


    @Subscribe
    protected void initView(View view) {
        // Called from onCreateView; overrides must call super or unbinder stays null and onDestroy
        // throws.
        unbinder = ButterKnife.bind(this, view);
    }

    @Subscribe
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = true;
    }

    private boolean isFirstLoad = true;

    @Subscribe
    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Unregisters only in onDestroy, so events can still arrive while the view is destroyed
        // but the fragment lives.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    protected void closeKeyboard(View v){
        InputMethodManager manager = ((InputMethodManager) getActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (manager != null)
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Subscribe
    protected SharedPreferences getSharedPreferences(String name){
        // Requires an attached activity; getActivity returns null before attach or after detach.
        return getActivity().getSharedPreferences(name, Activity.MODE_PRIVATE);
    }

    @Subscribe
    protected void showToast(int text){
        Toast.makeText(getContext(),getString(text),Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void showToast(String text){
        Toast.makeText(getContext(),text,Toast.LENGTH_SHORT).show();
    }
}
