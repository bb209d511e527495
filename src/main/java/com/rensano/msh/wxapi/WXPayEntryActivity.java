/*
 * Handles WeChat SDK results much like WXEntryActivity. A login trades its code for tokens saved
 * in "WX_SP" and ends in a WxLoginBus event, and a share shows a toast. A successful payment shows
 * a toast, posts WxPayBus and then calls UserInfoUtil.getUserInfoBean(). Unlike WXEntryActivity,
 * every response type falls through to one finish() at the end of onResp, so this activity closes
 * after any result, including a failed payment.
 */
package com.rensano.msh.wxapi;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.commonui.R;
import com.android.commonui.baseui.BaseActivity;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jaldador.netword.eventbus.WxLoginBus;
import com.jaldador.netword.eventbus.WxPayBus;
import com.jaldador.netword.utils.GsonUtils;
import com.jaldador.netword.utils.UserInfoUtil;
import com.jaldador.netword.wxutils.BuildConfig;
import com.jaldador.netword.wxutils.HttpsUtils;
import com.jaldador.netword.wxutils.WxUserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected int setContentView() {
        return R.layout.un_emptyview;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setActivityTag("WXEntryActivity");
        super.onCreate(savedInstanceState);
         // handleIntent reads the SDK result from the launching intent and dispatches it to this
         // handler's onReq or onResp.
         IWXAPI api = WXAPIFactory.createWXAPI(this, BuildConfig.WEIXIN_APP_ID, true);
        //注册回调事件
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i(TAG, "==========================");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i(TAG, "--------------------------");

        // The branches do not finish the activity themselves. They rely on the shared finish()
        // after the if chain.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            //登录回调
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // With a null code no token request is sent.
            if (null != resp.code) {
                UserInfoUtil.WXCode = resp.code;
                getAccessToken(UserInfoUtil.WXCode);
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            //微信分享回调
            String result = "";
            // Any code other than ERR_OK, a user cancel included, shows the failure text.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = "分享成功";
                    break;
                default:
                    result = "分享失败";
                    break;
            }
            ToastUtils.s(getApplicationContext(), result);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //微信支付回调
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only reached for ERR_OK. A failed or cancelled payment shows nothing and posts
                // no event, though the activity still closes below.
                showToast("充值成功");
                Log.i("TAG","=-=====================");
                EventBus.getDefault().post(new WxPayBus());
                UserInfoUtil.getUserInfoBean();
            }
        }

        // Runs after whichever branch ran, or after none for an unknown type, so the activity
        // closes once onResp has handled the result.
        this.finish();

    }

    /**
     * Exchanges a login code for tokens using the app id, app secret and code. Success and failure
     * both arrive through the listener.
     */
    public void getAccessToken(String code) {

        //获取access_token
        SharedPreferences SpWxTemp = getSharedPreferences("WX_SP", MODE_PRIVATE);// 存入数据
        SharedPreferences.Editor WxSpEditor = SpWxTemp.edit();

        Log.d(TAG, "-----获取到的code----");
        String AccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + com.jaldador.netword.wxutils.BuildConfig.WEIXIN_APP_ID + "&secret="
                + com.jaldador.netword.wxutils.BuildConfig.WEIXIN_AppSecret + "&code="
                + code + "&grant_type=authorization_code";
        Log.d(TAG, "--------即将获取到的access_token的地址--------");
        HttpsUtils.sendHttpRequest(AccessTokenUrl, new HttpsUtils.HttpCallBackListener() {

            @Override
            public void onFinish(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d(TAG, "-----获取到的json数据1-----");
                    // A missing key makes getString throw JSONException. All four reads come
                    // before any put, so a partial response saves nothing and shows the failure
                    // toast.
                    String access_token = jsonObject.getString("access_token");
                    Log.d(TAG, "--------获取到的access_token的地址--------");
                    String openid = jsonObject.getString("openid");
                    String refresh_token = jsonObject.getString("refresh_token");
                    String expires_in = jsonObject.getString("expires_in");
                    //refesh_token尚未使用，可在需要重新获取access_token时使用
                    if (!access_token.equals("")) {
                        WxSpEditor.putString("access_token", access_token);
                        WxSpEditor.apply();
                    }
                    if (!refresh_token.equals("")) {
                        WxSpEditor.putString("refresh_token", refresh_token);
                        WxSpEditor.apply();
                    }
                    // An empty openid skips the profile request, so no WxLoginBus is posted even
                    // if tokens were saved.
                    if (!openid.equals("")) {
                        WxSpEditor.putString("wxopenid", openid);
                        WxSpEditor.apply();
                        getPersonMessage(access_token, expires_in, refresh_token, openid);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("通过code获取数据没有成功");
                }
            }

            @Override
            public void onError(Exception e) {
                showToast("通过code获取数据没有成功");
            }
        });
    }

    /**
     * 获取个人信息
     */
    private void getPersonMessage(String access_token, final String expires_in, final String refresh_token, String openid) {
        // Builds the profile request from the token and openid returned by the exchange.
        String pms_url = "https://api.weixin.qq.com/sns/userinfo?access_token="
                + access_token + "&openid=" + openid;
        HttpsUtils.sendHttpRequest(pms_url, new HttpsUtils.HttpCallBackListener() {

            @Override
            public void onFinish(String response) {
                try {
                    // The JSONObject parse throws on malformed text, which is caught and printed,
                    // so Gson only sees text that parsed as a JSON object.
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d(TAG, "------获取到的个人信息------" + jsonObject.toString());
                    WxUserInfoBean wxUserInfoBean = GsonUtils.getInstance().fromJson(response, WxUserInfoBean.class);
                    // Subscribers receive the profile's openid, headimgurl and nickname.
                    EventBus.getDefault().post(new WxLoginBus(wxUserInfoBean.getOpenid(), wxUserInfoBean.getHeadimgurl(), wxUserInfoBean.getNickname()));


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed profile request only shows a toast, and no login event is posted.
                showToast("通过openid获取数据没有成功");

            }
        });

    }



}
