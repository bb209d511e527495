/*
 * Drives the verification-code screen: requesting a code, logging in with phone and code, and
 * binding a phone to the openid carried by a WxLoginBus. A successful login stores the access
 * token through UserInfoUtil and the activity's putData, and then checkInviteCode chooses the next
 * screen from the bind status. Each path that leaves the screen finishes this activity and also
 * PhoneLoginAct, so Back from the destination returns to neither login screen.
 */
package com.rensano.msh.presenter;

import android.content.Intent;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.rensano.msh.MainActivity;
import com.rensano.msh.ui.activit.BindInvitationCodeAct;
import com.rensano.msh.ui.activit.PhoneLoginAct;
import com.rensano.msh.ui.activit.PhoneLoginCodeAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.CheckInviteBean;
import com.jaldador.netword.bean.LoginBean;
import com.jaldador.netword.eventbus.WxLoginBus;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

public class PhoneLoginCodePresenter extends BaseActivityPresenter<PhoneLoginCodeAct> {
    public PhoneLoginCodePresenter(PhoneLoginCodeAct mView) {
        super(mView);
    }


    /**
     * 获取验证码
     */
    public void getCode(int type, String phone) {
        // type and mobile are the only request keys; on success the server's message is shown as a
        // toast and nothing else changes.
        map.clear();
        map.put("type", type);
        map.put("mobile", phone);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getCode(map))
                .subscribe(new CustomObserver<Data>() {
                    @Override
                    protected void onCustomNext(Data result) {
                        mActivity.showToast(result.message);
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

    /**
     * 手机号登录
     *
     * @param code  验证码
     * @param phone 手机号
     */
    public void login(String code, String phone) {
        map.clear();
        map.put("code", code);
        map.put("mobile", phone);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().login(map))
                .subscribe(new CustomObserver<Data<LoginBean>>() {
                    @Override
                    protected void onCustomNext(Data<LoginBean> result) {
                        mActivity.showToast("登录成功");
                        // The token is written before checkInviteCode is started; putData keeps a
                        // second copy under the key "token".
                        UserInfoUtil.setTOKEN(result.data.getAccess_token());
                        mActivity.putData("token", result.data.getAccess_token());
                        checkInviteCode();
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

    /**
     * 检查邀请码绑定状态并跳转
     */
    public void checkInviteCode() {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().checkInviteCode())
                .subscribe(new CustomObserver<Data<CheckInviteBean>>() {
                    @Override
                    protected void onCustomNext(Data<CheckInviteBean> result) {
                        // A bind_status of 0 opens BindInvitationCodeAct; any other value, for
                        // example 1, opens MainActivity.
                        if (result.data.getBind_status() == 0) {
                            mActivity.startActivity(new Intent(mActivity, BindInvitationCodeAct.class));
                        } else {
                            mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                        }
                        // Both login screens are closed after the new screen starts, so neither
                        // remains on the back stack.
                        mActivity.finish();
                        ActivityUtils.finishActivity(PhoneLoginAct.class);
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

    /**
     * 绑定微信和手机号
     */
    public void bindPhone(String code, String phone, WxLoginBus wxLoginBus) {
        map.clear();
        // A null wxLoginBus returns before any request is made, with the map already cleared.
        if (wxLoginBus == null) {
            return;
        }
        // The openid from wxLoginBus is sent under the key id, together with the code and mobile.
        map.put("id", wxLoginBus.getOpenid());
        map.put("code", code);
        map.put("mobile", phone);

        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().bindPhone(map))
                .subscribe(new CustomObserver<Data<LoginBean>>() {
                    @Override
                    protected void onCustomNext(Data<LoginBean> result) {
                        mActivity.showToast("登录成功");
                        UserInfoUtil.setTOKEN(result.data.getAccess_token());
                        mActivity.putData("token", result.data.getAccess_token());
                        // After binding, the invitation-code check is skipped and MainActivity
                        // opens directly; this screen and PhoneLoginAct are closed as after login.
                        mActivity.startActivity(new Intent(mActivity,MainActivity.class));
                        mActivity.finish();
                        ActivityUtils.finishActivity(PhoneLoginAct.class);
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

}
