/*
 * Base presenter bound to a BaseActivitySimple. The constructor stores the activity and creates an
 * empty parameter map, and the helpers read strings and SharedPreferences through that activity.
 * addThreadMode runs an Observable's work on the IO scheduler and delivers its results on the main
 * thread, and BaseActivity.onDestroy clears mRxManage.
 */
package com.android.commonui.baseui;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.common_utils.RxManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity的presenter
 */
public abstract class BaseActivityPresenter<T extends BaseActivitySimple> {
  public T mActivity;
    protected RxManage mRxManage = new RxManage();

    public Map<String,Object>map;
    public BaseActivityPresenter(T activity) {
        this.mActivity = activity;
        map = new HashMap<>();
    }


    public Observable addThreadMode(Observable observable){
        return observable
                .subscribeOn(Schedulers.io())                //线程调度
                .observeOn(AndroidSchedulers.mainThread());  //线程调度
    }

    SharedPreferences getSharedPreferences(String name, int mode){
        return mActivity.getSharedPreferences();
    }

    String getString(int resId){
        return mActivity.getString(resId);
    }

    String getStringFromSP(String key,String defaultValue){
        return mActivity.getSharedPreferences().getString(key, defaultValue);
    }

    public void showLog(String log){
        Log.i("TAG",log);
    }

    /**
     * Joins entries with commas and no spaces, so ["a", "b", "c"] gives "a,b,c" and a single entry
     * comes back unchanged. An empty list gives "", and a null list throws NullPointerException at
     * size().
     */
    public String  listUrl2String(ArrayList<String> listData){
        String resultUrl = "";
        for (int i = 0; i < listData.size(); i++) {
            if (i == 0){
                resultUrl = listData.get(i);
            }else {
                resultUrl = resultUrl + "," + listData.get(i);
            }
        }
        return resultUrl;
    }

}
