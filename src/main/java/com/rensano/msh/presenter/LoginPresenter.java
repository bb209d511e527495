/*
 * Logs a user in with the avatar, openid and nickname carried by a WxLoginBus, then sends them to
 * the right screen. If user_status is 1, the token is stored and checkInviteCode runs; otherwise
 * the bus goes on to PhoneLoginAct with mode 1. checkInviteCode opens BindInvitationCodeAct when
 * bind_status is 0 and MainActivity otherwise, and finishes LoginAct in both cases.
 */
package com.rensano.msh.presenter;

import android.content.Intent;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.MainActivity;
import com.rensano.msh.ui.activit.BindInvitationCodeAct;
import com.rensano.msh.ui.activit.LoginAct;
import com.rensano.msh.ui.activit.PhoneLoginAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.CheckInviteBean;
import com.jaldador.netword.bean.LoginBean;
import com.jaldador.netword.eventbus.WxLoginBus;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

public class LoginPresenter extends BaseActivityPresenter<LoginAct> {
    public LoginPresenter(LoginAct mActivity) {
        super(mActivity);
    }


    public void wxLogin( WxLoginBus wxLoginBus) {

        map.clear();
        map.put("avatar", wxLoginBus.getAvatar());
        map.put("openid", wxLoginBus.getOpenid());
        map.put("nickname", wxLoginBus.getNickname());

        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().wxLogin(map))
                .subscribe(new CustomObserver<Data<LoginBean>>() {
                    @Override
                    protected void onCustomNext(Data<LoginBean> response) {
                        // user_status 1 is the only value treated as a finished login; any other
                        // value, such as 0 or 2, leads to the phone step.
                        if (response.data.getUser_status() == 1)
                        {
                            mActivity.showToast("登录成功");
                            // The token is saved both in UserInfoUtil and through the activity's
                            // putData before checkInviteCode is called.
                            UserInfoUtil.setTOKEN(response.data.getAccess_token());
                            mActivity.putData("token",response.data.getAccess_token());
                            checkInviteCode();
                        } else {
                            // The bus's openid field is overwritten with the server's user id
                            // before forwarding, so PhoneLoginAct receives that id rather than the
                            // original openid.
                            wxLoginBus.openid = response.data.getId();
                            PhoneLoginAct.jumpPhoneLoginAct(mActivity, 1, wxLoginBus);
                        }
                    }

                    @Override
                    protected void onDefeated(String errorInfo) {

                    }
                }));
    }


    public void checkInviteCode()
    {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().checkInviteCode())
                .subscribe(new CustomObserver<Data<CheckInviteBean>>() {
                    @Override
                    protected void onCustomNext(Data<CheckInviteBean> response) {
                        // Only bind_status 0 opens the binding screen; any other value goes
                        // straight to MainActivity.
                        if (response.data.getBind_status()==0){
                            mActivity.startActivity(new Intent(mActivity, BindInvitationCodeAct.class));
                        }else {
                            mActivity.startActivity(new Intent(mActivity,MainActivity.class));

                        }
                        // finish runs in both branches, closing LoginAct so Back does not return
                        // to it.
                        mActivity.finish();
                    }

                    @Override
                    protected void onDefeated(String errorInfo) {

                    }
                }));
    }
}
