/*
 * First screen of account cancellation: it titles the page and, on a tap of its one bound button,
 * opens WriteOffVerAct. It does not finish itself, so back returns here.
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
 * Account cancellation notice: zhu_xiao_btn goes on to the SMS check (WriteOffVerAct).
 */
public class WriteOffAct extends BaseActivity {

    @BindView(R.id.title)
    Title title;

    @Override
    protected void initPresenter() {
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_write_off;
    }

    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("注销账号");
    }

    /**
     * The view argument is unused because only one id is bound to this handler.
     */
    @OnClick(R.id.zhu_xiao_btn)
    public void onClick(View view) {
        startActivity(new Intent(this, WriteOffVerAct.class));
    }
}
