/*
 * Base presenter bound to a BaseFragment. It keeps the fragment, an empty parameter map created
 * per instance, and an RxManage that BaseFragment.onDestroy clears. addThreadMode subscribes
 * upstream on Schedulers.io(), delivers on the Android main thread and returns the wrapped
 * Observable for the caller to subscribe to.
 */
package com.android.commonui.baseui;

import com.android.common_utils.RxManage;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * fragment的presenter
 */
 public abstract class BaseFragmentPresenter<T extends BaseFragment> {
    protected RxManage mRxManage = new RxManage();
    public T mFragment;

    public Map<String,Object>map;
    public BaseFragmentPresenter(T fragment) {
        this.mFragment = fragment;
        map = new HashMap<>();
    }

   public Observable addThreadMode(Observable observable){
       return observable
               .subscribeOn(Schedulers.io())                //线程调度
               .observeOn(AndroidSchedulers.mainThread());  //线程调度
   }

    String getString(int resId){
       return mFragment.getString(resId);
    }

    EmptyData emptyData = new EmptyData();



    class EmptyData{

    }


}
