/*
 * Second cancellation screen. The user types a phone number to request an SMS code of type
 * CODE_TYPE_WRITE_OFF, then submits the typed code to the presenter's destroy. The presenter built
 * in initPresenter serves both click branches. Each code request also starts a fresh countdown on
 * the get-code text, and the last one made is cancelled in onDestroy.
 */
package com.rensano.msh.ui.activit.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common_utils.CustomCountDownTime;
import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.rensano.msh.R;
import com.rensano.msh.presenter.WriteOffVerPre;

/**
 * Account cancellation, second step: an SMS code to the user's phone, then the account is
 * destroyed with that code (WriteOffVerPre logs out on success).
 */
public class WriteOffVerAct extends BaseActivity<WriteOffVerPre> {

    /**
     * SMS code type of account cancellation (1 binds a phone, 2 logs in).
     */
    private static final int CODE_TYPE_WRITE_OFF = 3;

    @BindView(R.id.title)
    Title title;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private CustomCountDownTime customCountDownTime;

    @Override
    protected void initPresenter() {
        mPresenter = new WriteOffVerPre(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_write_off_ver;
    }

    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("注销账号");
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Input is trimmed before the emptiness check and again before sending, so a phone
                // field of only spaces counts as empty and shows the toast.
                if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                mPresenter.getCode(CODE_TYPE_WRITE_OFF, edPhone.getText().toString().trim());
                // The countdown runs 60000 ms in 1000 ms ticks on tvGetCode. It starts as soon as
                // the request is handed to the presenter, before any answer comes back.
                customCountDownTime = new CustomCountDownTime(this, tvGetCode, 60000, 1000, R.color.white, "获取验证码", R.drawable.bg_blue_40_t, R.drawable.bg_blue_40_t);
                customCountDownTime.start();
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(edCode.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }
                // Only the trimmed code is passed on; the phone field is not read on this path.
                mPresenter.destroy(edCode.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown exists only after a code was requested, hence the null check; cancelling
        // it stops further ticks on a destroyed screen.
        if (customCountDownTime != null) {
            customCountDownTime.cancel();
        }
    }
}
