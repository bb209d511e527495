/*
 * Phone screen with two modes set by the actType extra: 1 binds a phone number, and 2, the
 * default, logs in. initView uses actType and App.app.isUp to pick the title, the tvNext label and
 * which views show. onClick follows the same two values to request a code through
 * PhoneLoginPresenter and start a 60-second countdown on tvNext, to start WxUtil login, or to open
 * the one-key login screen. The one-key token goes to the presenter, oneKeyLogin passes a device
 * number on to userPhoneQuickLogin, and WxUtil login results arrive as WxLoginBus events.
 */
package com.rensano.msh.ui.activit;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.common_utils.CustomCountDownTime;
import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.rensano.msh.App;
import com.rensano.msh.R;
import com.rensano.msh.presenter.PhoneLoginPresenter;
import com.rensano.msh.ui.activit.person.WebFontContentAct;
import com.jaldador.netword.eventbus.WxLoginBus;
import com.jaldador.netword.wxutils.WxUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneLoginAct extends BaseActivity<PhoneLoginPresenter> {
    @BindView(R.id.title)
    Title title;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.lin_xy)
    LinearLayout linXY;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.cb_xy)
    CheckBox cbXY;
    @BindView(R.id.ed_code)
    EditText edCode;
    private boolean isGetCode = false;


    @BindView(R.id.btn_wx)
    ImageView btnWx;
    @BindView(R.id.view_other_login)
    View viewOtherLogin;
    /**
     * Countdown on tvNext, kept so a later request or onDestroy can cancel it.
     */
    private CustomCountDownTime customCountDownTime;


    /**
     * Set from the intent in initView; 1 means binding, and the agreement checks in onClick apply
     * only when it is 2.
     */
    private int actType = 1;

    /**
     * @param activity
     * @param type     1 绑定手机号   2 手机号登录
     */
    public static void jumpPhoneLoginAct(BaseActivity activity, int type) {
        Intent intent = new Intent(activity, PhoneLoginAct.class);
        intent.putExtra("actType", type);
        activity.startActivity(intent);
    }

    /**
     * Like the two-argument version, and also puts bus into the intent under the "data" key.
     */
    public static void jumpPhoneLoginAct(BaseActivity activity, int type, WxLoginBus bus) {
        Intent intent = new Intent(activity, PhoneLoginAct.class);
        intent.putExtra("actType", type);
        intent.putExtra("data", bus);
        activity.startActivity(intent);
    }


    @Override
    protected void initPresenter() {
        mPresenter = new PhoneLoginPresenter(this);
    }


    @Override
    public void initView() {
        super.initView();

        // A missing extra falls back to 2, so a plain start of this screen opens in login mode.
        actType = getIntent().getIntExtra("actType", 2);
        title.setTitleTextContent(actType == 1 ? "手机号绑定" : "手机号登录");

        // isUp values 1, 2 and 3 show edPhone and label tvNext for code login. Any other value
        // hides btnWx and, in login mode, hides edPhone and labels tvNext for WxUtil login. For
        // example, actType 2 with isUp 0 leaves edPhone INVISIBLE and sends tv_next clicks to the
        // WxUtil branch of onClick.
        int wxType = App.app.isUp;
        if (wxType == 1 || wxType == 2 || wxType == 3) {
            btnWx.setVisibility(actType == 1 ? View.GONE : View.VISIBLE);
            tvNext.setText(actType == 1 ? "获取验证码" : "验证码登录");
            edPhone.setVisibility(View.VISIBLE);
        } else {
            btnWx.setVisibility(View.GONE);
            tvNext.setText(actType == 1 ? "获取验证码" : "微信登录");
            edPhone.setVisibility(actType == 1 ? View.VISIBLE : View.INVISIBLE);
        }


        // INVISIBLE rather than GONE keeps the space of the agreement row and the other-login area
        // in binding mode.
        linXY.setVisibility(actType == 1 ? View.INVISIBLE : View.VISIBLE);

        viewOtherLogin.setVisibility(actType == 1 ? View.INVISIBLE : View.VISIBLE);


    }


    @Override
    protected int setContentView() {
        return R.layout.activity_phone_login;
    }


    @OnClick({R.id.tv_next, R.id.tv_get_code, R.id.tv_zcxy, R.id.tv_ysxy, R.id.btn_wx, R.id.btn_one_key})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (!cbXY.isChecked() && actType == 2) {
                    showToast("请阅读并同意相关协议");
                    return;
                }
                int wxType = App.app.isUp;
                // Mirrors the initView condition: binding mode or isUp 1, 2 or 3 takes the code
                // path; otherwise tvNext was labelled for WxUtil login and starts it.
                if (actType == 1 || wxType == 1 || wxType == 2 || wxType == 3) {
                    // Only the trimmed length is checked, so any 11 characters pass, while 10 or
                    // 12 are rejected.
                    if (edPhone.getText().toString().trim().length() != 11) {
                        showToast("请输入正确的手机号");
                        return;
                    }
                    isGetCode = true;
                    mPresenter.getCode(actType, edPhone.getText().toString().trim());
                    // The countdown starts when the request is handed to the presenter, without
                    // waiting for its reply.
                    startTimer();
                } else {
                    WxUtil.getWeChatShareUtils().loginWx();
                }
                break;
            case R.id.tv_zcxy:
                WebFontContentAct.jumpWebFontContentAct(this, 2);
                break;
            case R.id.tv_ysxy:
                WebFontContentAct.jumpWebFontContentAct(this, 3);
                break;
            case R.id.btn_one_key:

                if (!cbXY.isChecked() && actType == 2) {
                    showToast("请阅读并同意相关协议");
                    return;
                }
                openLoginAuth();
                break;
            case R.id.btn_wx:
                if (!cbXY.isChecked() && actType == 2) {
                    showToast("请阅读并同意相关协议");
                    return;
                }
                WxUtil.getWeChatShareUtils().loginWx();

                break;
            default:
                break;
        }
    }


    /**
     * EventBus delivers WxLoginBus on the main thread; the presenter gets only the bus, not
     * actType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startVerPhone(WxLoginBus bus) {
        mPresenter.wxLogin(bus);
    }


    /**
     * Sets the one-key login SDK's auth screen theme, then opens that screen with two callbacks:
     * one reports whether the screen opened, the other reports the login result.
     */
    public void openLoginAuth() {
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        builder.setAuthBGImgPath(ContextCompat.getDrawable(this, R.mipmap.login_bg));
        builder.setBackPressedAvailable(true);
        builder.setLightColor(true);
        builder.setFitsSystemWindows(true);
        builder.setLogoHidden(true);


        builder.setLogBtnText("一键登录");
        builder.setLogBtnTextColor(Color.WHITE);
        builder.setLogBtnBackgroundColor(Color.parseColor("#2d66fa"));
        builder.setLogBtnOffsetBottomY(177);

        builder.setSloganOffsetBottomY(240);
        builder.setNumFieldOffsetBottomY(260);
        builder.setNumberColor(0xff333333);
        builder.setNumberSize(15);
        OneKeyLoginManager.getInstance().setAuthThemeConfig(builder.build());

        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // Any code other than 1000 is a failure to open. The result is parsed as JSON, and
                // its "message" is toasted only if the object exists and has that key.
                if (code != 1000) {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    if (jsonObject != null && jsonObject.containsKey("message")) {
                        showToast(jsonObject.getString("message"));
                    }
                }
            }
        }, new OneKeyLoginListener() {

            @Override
            public void getOneKeyLoginStatus(int code, String msg) {
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                if (1000 == code) {
                    // On 1000 the "token" from the JSON reply goes to the presenter via
                    // clMobileQuery; in both branches the auth screen is then closed.
                    JSONObject jsonObject = JSONObject.parseObject(msg);
                    String token = jsonObject.getString("token");
                    clMobileQuery(token);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                } else {
                    showToast(msg);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }
            }
        });
    }


    /**
     * clMobileQuery:(一键登录流程).
     */
    private void clMobileQuery(String token) {
        mPresenter.oneKeyLogin(token);
    }


    public void oneKeyLogin(String mobile) {
        // An empty number means the device number could not be read, so the user is sent to another
        // login method.
        if (TextUtils.isEmpty(mobile)) {
            showToast("没有获取到设备手机号，请选择其他方式登录");
            return;
        }
        mPresenter.userPhoneQuickLogin(mobile);
    }


    public void startTimer() {
        startCustomTime();
    }

    public void startCustomTime() {
        if (customCountDownTime != null) {
            customCountDownTime.cancel();
        }
        // 60000 ms with a 1000 ms step gives 60 one-second ticks on tvNext; the label, colour and
        // two drawables are passed along for the timer to use.
        customCountDownTime = new CustomCountDownTime(this, tvNext, 60000, 1000, R.color.white, "获取验证码", R.drawable.bg_blue_40_t, R.drawable.bg_blue_40_t);
        customCountDownTime.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running when the screen is destroyed.
        if (customCountDownTime != null) {
            customCountDownTime.cancel();
        }
    }
}
