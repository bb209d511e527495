/*
 * Shows the points exchange screen, with only its title set here.
 */
package com.rensano.msh.ui.activit.person;

import butterknife.BindView;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.rensano.msh.R;
import com.rensano.msh.presenter.IntegralConverPresenter;

/**
 * 积分兑换
 */
public class JCAct extends BaseActivity<IntegralConverPresenter> {

    @BindView(R.id.title)
    Title title;

    @Override
    protected void initPresenter() {
        // The presenter is created here even though this class calls none of its methods.
        mPresenter = new IntegralConverPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_jcact;
    }

    @Override
    public void initView() {
        super.initView();
        // The title text is set in code instead of the layout.
        title.setTitleTextContent("积分兑换");
    }
}
