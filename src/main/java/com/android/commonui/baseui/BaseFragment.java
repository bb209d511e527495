/*
 * Base class for presenter-backed fragments. onCreate calls initPresenter so the subclass can
 * assign mPresenter, and onDestroy clears that presenter's RxManage when one exists. setSearchData
 * is an empty hook for subclasses to override.
 */
package com.android.commonui.baseui;

import android.os.Bundle;

/**
 * fragment 基类
 */
public abstract class BaseFragment<T extends BaseFragmentPresenter> extends BaseFragmentSimple {

    protected T mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }


    /**
     *初始化persenter
     */
    protected abstract void initPresenter();


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.mRxManage.clear();
        }
    }

    public void setSearchData(String value) {

    }

}
