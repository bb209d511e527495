/*
 * Collects an invitation code and sends it to BindInvitationCodePresenter, or lets the user skip
 * straight to MainActivity. The layout id comes from setContentView,
 * BindInvitationCodeAct_ViewBinding fills the @BindView fields, and all four clickable ids are
 * routed into onClick.
 */
package com.rensano.msh.ui.activit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.rensano.msh.MainActivity;
import com.rensano.msh.R;
import com.rensano.msh.presenter.BindInvitationCodePresenter;
import com.jaldador.netword.utils.UserInfoUtil;

//绑定邀请码
public class BindInvitationCodeAct extends BaseActivity<BindInvitationCodePresenter> {
    @BindView(R.id.title)
    Title title;
    @BindView(R.id.ed_invite_code)
    EditText edInviteCode;
    @BindView(R.id.cb_xy)
    CheckBox cbXY;

    /**
     * Creates the presenter with this activity and stores it in mPresenter, which onClick uses for
     * the bind request.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new BindInvitationCodePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setTitleTextContent("绑定邀请码");
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_bind_invitation_code;
    }

    @OnClick({R.id.tv_zcxy, R.id.tv_ysxy, R.id.tv_next, R.id.skip})
    public void onClick(View view) {
        switch (view.getId()) {
            // tv_zcxy and tv_ysxy differ only in the number passed to UserInfoUtil.getXy, 2 or 3.
            case R.id.tv_zcxy:
                UserInfoUtil.getXy(this, 2);
                break;
            case R.id.tv_ysxy:
                UserInfoUtil.getXy(this, 3);
                break;
            case R.id.tv_next:
                // The code is trimmed before the check, so an entry of only spaces counts as empty
                // and stops here with a toast; the same trimmed text is what reaches the
                // presenter.
                if (TextUtils.isEmpty(edInviteCode.getText().toString().trim())) {
                    showToast("请输入邀请码");
                    return;
                }
                mPresenter.BindInvitationCode(edInviteCode.getText().toString().trim());
                break;
            // Skipping opens MainActivity without finishing this screen.
            case R.id.skip:
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

}
