/*
 * Handles the login paths of PhoneLoginAct: requesting a code and moving on to PhoneLoginCodeAct,
 * logging in by code, binding a phone to an openid, logging in with a WxLoginBus profile, and
 * quick login. In quick login, oneKeyLogin exchanges a token for a mobile number that is handed to
 * the activity, and userPhoneQuickLogin logs in with a mobile number plus the device's Android ID.
 * Each successful login stores the token and then goes through checkInviteCode, which picks the
 * next screen. Unlike the code-screen presenter, these paths finish only this activity.
 */
package com.rensano.msh.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.blankj.utilcode.util.DeviceUtils;
import com.rensano.msh.MainActivity;
import com.rensano.msh.ui.activit.BindInvitationCodeAct;
import com.rensano.msh.ui.activit.PhoneLoginAct;
import com.rensano.msh.ui.activit.PhoneLoginCodeAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.CheckInviteBean;
import com.jaldador.netword.bean.LoginBean;
import com.jaldador.netword.bean.OneKeyLoginBean;
import com.jaldador.netword.eventbus.WxLoginBus;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

public class PhoneLoginPresenter extends BaseActivityPresenter<PhoneLoginAct> {

    public PhoneLoginPresenter(PhoneLoginAct mView) {
        super(mView);
    }

    /**
     * 获取验证码
     */
    public void getCode(int type, String phone) {
        // Clearing the shared map drops keys such as code or id left by another method of this
        // presenter.
        map.clear();
        map.put("type", type);
        map.put("mobile", phone);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getCode(map))
                .subscribe(new CustomObserver<Data>() {
                    @Override
                    protected void onCustomNext(Data result) {
                        mActivity.showToast(result.message);
                        // On success the code screen opens with the phone, the request type as
                        // actType and this activity's own data extra forwarded, while this
                        // activity stays open.
                        Intent intent = new Intent(mActivity, PhoneLoginCodeAct.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        bundle.putInt("actType", type);
                        bundle.putSerializable("data", mActivity.getIntent().getSerializableExtra("data"));
                        intent.putExtras(bundle);
                        mActivity.startActivity(intent);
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
                        // The token is saved before the follow-up checkInviteCode request is
                        // started; putData keeps a copy under "token".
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
                        // bind_status 0 leads to BindInvitationCodeAct and any other value leads
                        // to MainActivity; afterward only this activity is finished.
                        if (result.data.getBind_status() == 0) {
                            mActivity.startActivity(new Intent(mActivity, BindInvitationCodeAct.class));
                        } else {
                            mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                        }
                        mActivity.finish();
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
        // wxLoginBus must be non-null here, because its openid is read before the request is made.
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
                        // Binding goes straight to MainActivity and skips the invitation-code
                        // check.
                        mActivity.startActivity(new Intent(mActivity,MainActivity.class));
                        mActivity.finish();
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }


    /**
     * 微信登录
     */
    public void wxLogin(WxLoginBus wxLoginBus) {
        // All three profile fields are read from wxLoginBus, so it must be non-null.
        map.clear();
        map.put("avatar", wxLoginBus.getAvatar());
        map.put("openid", wxLoginBus.getOpenid());
        map.put("nickname", wxLoginBus.getNickname());
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().wxLogin(map))
                .subscribe(new CustomObserver<Data<LoginBean>>() {
                    @Override
                    protected void onCustomNext(Data<LoginBean> result) {
                        // With user_status 1 the token is stored and the invitation check follows.
                        // Any other value, for example 0, replaces wxLoginBus.openid with the
                        // returned id, reopens PhoneLoginAct in mode 1 carrying that object, and
                        // finishes this instance.
                        if (result.data.getUser_status() == 1) {
                            mActivity.showToast("登录成功");
                            UserInfoUtil.setTOKEN(result.data.getAccess_token());
                            mActivity.putData("token", result.data.getAccess_token());
                            checkInviteCode();
                        } else {
                            // bindPhone sends a WxLoginBus openid under the key id, so after this
                            // replacement the object carries the server's id in that field.
                            wxLoginBus.openid = result.data.getId();
                            PhoneLoginAct.jumpPhoneLoginAct(mActivity, 1, wxLoginBus);
                            mActivity.finish();
                        }
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

    public void oneKeyLogin(String token) {
        map.clear();
        // The token is sent as cltoken, with source fixed to adr; only the mobile number from the
        // response reaches the activity.
        map.put("cltoken", token);
        map.put("source","adr");
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().oneKeyLogin(map))
                .subscribe(new CustomObserver<Data<OneKeyLoginBean>>() {
                    @Override
                    protected void onCustomNext(Data<OneKeyLoginBean> oneKeyLoginBeanData) {
                        mActivity.oneKeyLogin(oneKeyLoginBeanData.data.getMobile());
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

    public void userPhoneQuickLogin(String mobile) {
        map.clear();
        map.put("mobile", mobile);
        // Adds the device's Android ID from DeviceUtils next to the mobile number; success then
        // follows the same token-and-invitation path as code login.
        map.put("deviceid", DeviceUtils.getAndroidID());
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().userPhoneQuickLogin(map))
                .subscribe(new CustomObserver<Data<LoginBean>>() {
                    @Override
                    protected void onCustomNext(Data<LoginBean> result) {
                        mActivity.showToast("登录成功");
                        UserInfoUtil.setTOKEN(result.data.getAccess_token());
                        mActivity.putData("token", result.data.getAccess_token());
                        checkInviteCode();
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

}
