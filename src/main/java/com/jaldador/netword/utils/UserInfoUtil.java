/*
 * Keeps the logged-in user's state in static fields and refreshes it from the server. getUserInfo
 * starts a chain: its success stores the user info, posts GetNewUserInfoBus and calls
 * getUserLevelInfo. That call's success stores the VIP level, posts VipWeightBus and calls
 * getRechargeConfig, which stores the recharge config and posts RechargeConfigBus. A failure at
 * any step ends the chain and leaves the earlier data in place. The token is cached in memory and
 * in SPUtils under "LOGIN_TOKEN", and the getXy variants fetch a titled text by id, then either
 * open it in WebFontAct or pass its content to a listener.
 */
package com.jaldador.netword.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.android.commonui.baseui.ActivityManager;
import com.android.commonui.ui.WebFontAct;
import com.luck.picture.lib.tools.SPUtils;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.RechargeConfigBean;
import com.jaldador.netword.bean.UserInfoBean;
import com.jaldador.netword.bean.UserVipLevelBean;
import com.jaldador.netword.bean.XyBean;
import com.jaldador.netword.eventbus.GetNewUserInfoBus;
import com.jaldador.netword.eventbus.RechargeConfigBus;
import com.jaldador.netword.eventbus.VipWeightBus;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoUtil {
    private static String TAG = "UserInfoUtil";
    private static UserVipLevelBean userVipLevelBean;

    private static RechargeConfigBean rechargeConfigBean;
    private static UserInfoBean userInfoBean;
    /**
     * Time in milliseconds of the last getUserInfo request that was sent; it starts at 0, so the
     * first call always goes through.
     */
    private static long lastUserInfoRequestTime;
    /**
     * In-memory copy of the stored token; getTOKEN fills it from storage when it is empty.
     */
    private static String TOKEN;
    public static String WXCode;
    public static String CITY;
    public static String SESSIONID;

    public final static int IM_SDK_APP_ID = 0;
    public final static String IM_SDK_APP_KEY = "YOUR_IM_SDK_APP_KEY";

    /**
     * Null until getUserLevelInfo succeeds, and again after clearUserInfo.
     */
    public static UserVipLevelBean getUserVipLevelBean() {
        return userVipLevelBean;
    }

    /**
     * Null until getRechargeConfig first succeeds.
     */
    public static RechargeConfigBean getRechargeConfigBean() {
        return rechargeConfigBean;
    }

    public static UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    /**
     * The recharge config is left in place; the token is cleared, the stored one too.
     */
    public static void clearUserInfo() {
        userVipLevelBean = null;
        userInfoBean = null;
        TOKEN = null;
        SPUtils.getInstance().remove("LOGIN_TOKEN");
    }

    /**
     * Returns the uid as text, or an empty string when no user info is loaded, so callers never
     * get null.
     */
    public static String getUuid() {
        if (userInfoBean != null) {
            return userInfoBean.getUid() + "";
        } else {
            return "";
        }
    }

    /**
     * Never returns null: an empty memory copy is first reloaded from storage, and if that is also
     * empty the result is "".
     */
    public static String getTOKEN() {
        if (TextUtils.isEmpty(TOKEN)) {
            TOKEN = SPUtils.getInstance().getString("LOGIN_TOKEN");
        }
        if (TextUtils.isEmpty(TOKEN)) {
            return "";
        }
        return TOKEN;
    }

    /**
     * A null or empty token is ignored and leaves the current one in place, so clearing has to go
     * through clearUserInfo.
     */
    public static void setTOKEN(String token) {
        if (!TextUtils.isEmpty(token)) {
            SPUtils.getInstance().put("LOGIN_TOKEN", token);
            TOKEN = token;
        }
    }

    public static void getUserInfo() {
        long time = System.currentTimeMillis();
        // Calls within 10 seconds of the last sent request are dropped. With a request sent at
        // 1,000,000 ms, a call at 1,009,999 returns here and one at 1,010,000 sends again.
        if (time - lastUserInfoRequestTime < 10000) {
            return;
        }
        // The time is recorded before the request, so a failed request still blocks further calls
        // for the same 10 seconds.
        lastUserInfoRequestTime = time;
        RetrofitUtils.getInstance().getUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<UserInfoBean>>(ActivityManager.getLastActivity()) {
                    @Override
                    protected void onCustomNext(Data<UserInfoBean> data) {
                        userInfoBean = data.data;
                        EventBus.getDefault().post(new GetNewUserInfoBus());
                        // Chained here, so the level and recharge requests only start after fresh
                        // user info has arrived.
                        getUserLevelInfo();
                    }

                    @Override
                    protected void onDefeated(String message) {

                    }
                });

    }

    public static void getUserLevelInfo() {
        RetrofitUtils.getInstance().getUserLevelInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data<UserVipLevelBean>>(ActivityManager.getLastActivity()) {
                    @Override
                    protected void onCustomNext(Data<UserVipLevelBean> data) {
                        userVipLevelBean = data.data;
                        EventBus.getDefault().post(new VipWeightBus());
                        getRechargeConfig();
                    }

                    @Override
                    protected void onDefeated(String message) {

                    }
                });
    }

    public static void getRechargeConfig() {
        RetrofitUtils.getInstance().getRechargeConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data<RechargeConfigBean>>() {
                    @Override
                    protected void onCustomNext(Data<RechargeConfigBean> data) {
                        rechargeConfigBean = data.data;
                        EventBus.getDefault().post(new RechargeConfigBus());
                    }

                    @Override
                    protected void onDefeated(String message) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Opens the returned title and content in WebFontAct from the given activity; the id is the
     * only parameter sent.
     */
    public static void getXy(Activity activity, int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitUtils.getInstance().getXy(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data<XyBean>>(ActivityManager.getLastActivity()) {
                    @Override
                    protected void onCustomNext(Data<XyBean> data) {
                        WebFontAct.jump2WebFontAct(activity, data.data.getTitle(), data.data.getContent());
                    }

                    @Override
                    protected void onDefeated(String message) {

                    }
                });
    }

    public interface GetXYContentListener {
        void onNext(String content);
    }
    /**
     * Here the parameters are signed: BusinessUtils.checkSign runs over the map holding only the
     * id, and its result is then added as "sign". Only the content reaches the listener; the title
     * is dropped.
     */
    public static void getXy(int id, GetXYContentListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("sign",BusinessUtils.checkSign(params));
        RetrofitUtils.getInstance().getXy(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data<XyBean>>() {
                    @Override
                    protected void onCustomNext(Data<XyBean> data) {
                       listener.onNext(data.data.getContent());
                    }

                    @Override
                    protected void onDefeated(String message) {

                    }
                });
    }

    /**
     * Same request as getXy with an activity, but the text is opened with jump2WebFontAct1.
     */
    public static void getXy1(Activity activity, int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitUtils.getInstance().getXy(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data<XyBean>>(ActivityManager.getLastActivity()) {
                    @Override
                    protected void onCustomNext(Data<XyBean> data) {
                        WebFontAct.jump2WebFontAct1(activity, data.data.getTitle(), data.data.getContent());
                    }

                    @Override
                    protected void onDefeated(String message) {

                    }
                });
    }

    /**
     * Same as the getXy1 above, except that showLoading is passed to the observer as 1 or 0.
     */
    public static void getXy1(Activity activity, int id, boolean showLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitUtils.getInstance().getXy(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data<XyBean>>(ActivityManager.getLastActivity(), showLoading ? 1 : 0) {
                    @Override
                    protected void onCustomNext(Data<XyBean> data) {
                        WebFontAct.jump2WebFontAct1(activity, data.data.getTitle(), data.data.getContent());
                    }

                    @Override
                    protected void onDefeated(String message) {

                    }
                });
    }
}
