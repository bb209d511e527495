/*
 * A settings screen. Two switches store sound preferences, a line shows the installed version, and
 * a set of rows opens agreements, account removal, feedback, an online version check or a logout
 * confirmation. The version check is requested from SettingPresenter. setVersionData compares a
 * received version code with the installed one and either opens an upgrade dialog or shows a
 * toast. Logout clears the stored token, the websocket connection and the cached user info before
 * jumping to login.
 */
package com.rensano.msh.ui.activit.person;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common_utils.BusinessUtils;
import com.android.common_utils.socket.WsUtils;
import com.android.commonui.baseui.ActivityManager;
import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.rensano.msh.R;
import com.rensano.msh.presenter.SettingPresenter;
import com.rensano.msh.weight.GameCommDialog;
import com.rensano.msh.weight.UpAppVersionDialog;
import com.jaldador.netword.bean.AppVersionCodeBean;
import com.jaldador.netword.utils.UserInfoUtil;
import com.jaldador.netword.weight.ExitDialog;

public class SettingAct extends BaseActivity<SettingPresenter> {
    @BindView(R.id.title)
    Title title;
    @BindView(R.id.sw_zj)
    Switch swSY;
    @BindView(R.id.sw_yx)
    Switch swYX;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void initPresenter() {
        mPresenter=new SettingPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("系统设置");
        // The name is followed by the code in parentheses: version name 1.2.0 with code 12 gives
        // "1.2.0 (12)".
        tvVersion.setText(BusinessUtils.getVersionName(this)+" (" + BusinessUtils.getVersionCode(this) + ")");
        // Both switches default to on when nothing is stored. The change listeners are attached
        // only after setChecked, so restoring the saved state writes nothing back.
        swSY.setChecked(getData("isAudio", true));
        swYX.setChecked(getData("isLocationAudio", true));

        swSY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   putData("isAudio", isChecked);
            }
        });
        swYX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                putData("isLocationAudio", isChecked);

            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.tv_loginout, R.id.lin_fwxy, R.id.lin_ysxy, R.id.lin_write_off, R.id.lin_version, R.id.lin_yjfk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_fwxy:
                WebFontContentAct.jumpWebFontContentAct(this, 2);
                break;
            case R.id.lin_ysxy:
                WebFontContentAct.jumpWebFontContentAct(this, 3);
                break;
            case R.id.tv_loginout:
                // A new dialog is built for each tap, and it is final so the exit listener can
                // dismiss it.
                final ExitDialog logoutDialog = new ExitDialog();
                logoutDialog.setOnExitListener(new ExitDialog.OnExitLister() {
                    @Override
                    public void onExit() {
                        logoutDialog.dismiss();
                        // The token is overwritten with an empty string, then the socket is closed
                        // and user info cleared before the jump, so the login screen starts with
                        // no session data.
                        putData("token", "");
                        WsUtils.getInstance().closeConnect();//退出连接websocket
                        UserInfoUtil.clearUserInfo();
                        ActivityManager.jump2LoginActivity();
                    }
                });
                logoutDialog.show(getSupportFragmentManager(), "exitDialog");
                break;
            case R.id.lin_write_off://注销
                startActivity(new Intent(this, WriteOffAct.class));
                break;
            case R.id.lin_version://升级
                mPresenter.getOnLineVersionCode();
                break;
                case R.id.lin_yjfk://意见反馈
                startActivity(new Intent(this, FeedBackAct.class));
                break;
        }
    }
    public void setVersionData(AppVersionCodeBean versionCodeBean) {

        int code = BusinessUtils.getVersionCode(this);
        String versionName = BusinessUtils.getVersionName(this);
        // Only a strictly higher online code opens the upgrade dialog. An equal or lower code,
        // such as online 12 against installed 12, shows the up-to-date toast.
        if (versionCodeBean.getCode() > code) {

            UpAppVersionDialog versionDialog = new UpAppVersionDialog(this, versionCodeBean, versionName);
            versionDialog.show();
            versionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        } else {
            showToast("已是最新版本");
        }
    }

    GameCommDialog exitDialog;
}
