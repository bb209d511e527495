package com.android.commonui.baseui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * Base of the landscape game screens: a BaseActivitySimple with a presenter, locked to landscape.
 */
public abstract class HorBaseActivity<T extends BaseActivityPresenter> extends BaseActivitySimple {

    public T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested after super.onCreate, so initView and initData have already run. A screen that
        // starts in portrait may be recreated in landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter stays null unless a subclass sets it. Its subscriptions are cleared after the
        // base teardown.
        if (mPresenter != null) {
            mPresenter.mRxManage.clear();
        }
    }
}
