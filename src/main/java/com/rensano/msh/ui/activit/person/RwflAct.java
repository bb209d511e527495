/*
 * A screen titled for task welfare that works as a menu: each of three rows opens its own
 * activity.
 */
package com.rensano.msh.ui.activit.person;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.rensano.msh.R;

/**
 * 任务福利
 */
@Deprecated
public class RwflAct extends BaseActivity {
    @BindView(R.id.title)
    Title title;

    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("任务福利");
    }


    @Override
    protected void initPresenter() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_rwfl;
    }

    @OnClick({R.id.lin_fl, R.id.ll_every_task, R.id.ll_vip})
    public void onClick(View view) {
        // Dispatch is by view id, and an id other than the three bound ones does nothing. Each
        // branch starts a new activity without finishing this one.
        switch (view.getId()) {
            case R.id.lin_fl://福利中心
                startActivity(new Intent(this, FlCenterAct.class));
                break;
            case R.id.ll_every_task:
                startActivity(new Intent(this, EveryTaskAct.class));
                break;
            case R.id.ll_vip:
                startActivity(new Intent(this, VipTaskAct.class));
                break;
        }
    }
}
