/*
 * Screen where the user enters a code, then either binds the phone number or logs in with it. The
 * launching Intent decides which: initView reads "actType" and "phone" once and sets the title and
 * button text to match. Tapping tv_next rejects a blank code, then hands it to the presenter's
 * bindPhone together with the phone and the Intent's serialized "data" extra (actType 1), or to
 * login otherwise.
 */
package com.rensano.msh.ui.activit;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.rensano.msh.R;
import com.rensano.msh.presenter.PhoneLoginCodePresenter;
import com.jaldador.netword.eventbus.WxLoginBus;

/**
 * 输入验证码
 */
public class PhoneLoginCodeAct extends BaseActivity<PhoneLoginCodePresenter> {
    @BindView(R.id.title)
    Title title;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * The default of 1 never applies, because initView always overwrites it from the Intent.
     */
    private int actType=1;
    private String mPhone;

    @Override
    protected void initPresenter() {
        mPresenter = new PhoneLoginCodePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // An Intent without "actType" falls back to 2, which selects login mode.
        actType = getIntent().getIntExtra("actType",2);
        mPhone = getIntent().getStringExtra("phone");
        title.setTitleTextContent(actType==1?"手机号绑定":"手机号登录");
        tvNext.setText(actType==1?"绑定账号":"立即登录");
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_phone_login_code;
    }

    @OnClick({R.id.tv_next})
    public void onClick(View view) {
        if(view.getId()==R.id.tv_next){
            // The text is trimmed first, so a code made only of spaces counts as empty.
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                showToast("请输入验证码");
                return;
            }
            if(actType==1){
                // The "data" extra is cast to WxLoginBus, so it must hold that type or be absent;
                // an absent extra passes null to the presenter.
                mPresenter.bindPhone(etCode.getText().toString().trim(),mPhone,(WxLoginBus) getIntent().getSerializableExtra("data"));
            }else {
                // Login trims mPhone, so in this mode the "phone" extra must be present.
                mPresenter.login(etCode.getText().toString().trim(),mPhone.trim());
            }
        }
    }
}
