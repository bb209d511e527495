/*
 * Base class for presenter-backed activities. It locks the screen to portrait in onCreate and, on
 * destroy, clears the presenter's RxManage if a subclass has set mPresenter. Through AutoSize's
 * CustomAdapt it sizes layouts against a 375dp screen width.
 */
package com.android.commonui.baseui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Activity基类
 */
public  abstract  class BaseActivity<T extends BaseActivityPresenter> extends BaseActivitySimple implements CustomAdapt {


    public T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.mRxManage.clear();
        }
    }
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
