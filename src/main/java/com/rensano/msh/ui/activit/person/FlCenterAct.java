package com.rensano.msh.ui.activit.person;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.rensano.msh.R;
import com.rensano.msh.presenter.WelfareTaskPresenter;
import com.jaldador.netword.bean.BannerBean;
import com.jaldador.netword.bean.WelfareTaskTitleBean;

import java.util.List;

/**
 * The welfare centre, opened from the home screen and the task hub. Its tabs and banner are the
 * welfare-centre issue's work; this is the screen's frame.
 */
public class FlCenterAct extends BaseActivity<WelfareTaskPresenter> {

    @Override
    protected int setContentView() {
        return R.layout.activity_fl_center;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WelfareTaskPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        Title title = findViewById(R.id.title);
        title.setTitleTextContent("福利中心");
    }

    public void setTabLayout(List<WelfareTaskTitleBean> list) {
    }

    public void setBannerListData(List<BannerBean> list) {
    }
}
