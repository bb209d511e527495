package com.rensano.msh;

import com.android.commonui.baseui.BaseActivity;
import com.rensano.msh.presenter.MainPresenter;

/**
 * The main screen, reached once logged in. It hosts the top-level tabs.
 */
public class MainActivity extends BaseActivity<MainPresenter> {

    @Override
    protected int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(this);
    }
}
