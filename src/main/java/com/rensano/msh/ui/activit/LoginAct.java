/*
 * Entry login screen that offers phone login and WxUtil login and links to the two agreement
 * pages. Clicks arrive through LoginAct_ViewBinding into onClick, and WxUtil login first requires
 * the cbXY box to be checked. Its result comes back as a WxLoginBus event, which startVerPhone
 * passes to LoginPresenter.
 */
package com.rensano.msh.ui.activit;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseActivity;
import com.rensano.msh.R;
import com.rensano.msh.presenter.LoginPresenter;
import com.rensano.msh.ui.activit.person.WebFontContentAct;
import com.jaldador.netword.eventbus.WxLoginBus;
import com.jaldador.netword.wxutils.WxUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginAct extends BaseActivity<LoginPresenter> {
    @BindView(R.id.cb_xy)
    CheckBox cbXY;

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
    }

    @Override
    public void initView() {
        super.initView();
        setPadding(false);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.iv_phone, R.id.lin_wx_login, R.id.tv_zcxy, R.id.tv_ysxy})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens PhoneLoginAct with type 2, the phone-login mode, so no agreement check is
            // needed here: PhoneLoginAct checks its own cbXY in that mode.
            case R.id.iv_phone:
                PhoneLoginAct.jumpPhoneLoginAct(this, 2);
                break;
            case R.id.lin_wx_login:
                // Only WxUtil login is gated on the agreement box here; the phone button and
                // agreement links are not.
                if (!cbXY.isChecked()) {
                    showToast("请阅读并同意相关协议");
                    return;
                }
                WxUtil.getWeChatShareUtils().loginWx();
                break;
            // The agreement links open WebFontContentAct with 2 and 3, the same pair of numbers
            // PhoneLoginAct uses for the same ids.
            case R.id.tv_zcxy:
                WebFontContentAct.jumpWebFontContentAct(this, 2);
                break;
            case R.id.tv_ysxy:
                WebFontContentAct.jumpWebFontContentAct(this, 3);
                break;
        }
    }

    /**
     * Runs on the main thread when a WeChat login result is posted, and passes it to the presenter
     * for the login, which goes on to phone binding for a new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startVerPhone(WxLoginBus bus) {
        mPresenter.wxLogin(bus);
    }
}
