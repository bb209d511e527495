/*
 * Checks PhoneLoginAct started with actType 2, and the code and binding screens that follow it.
 * App.app.isUp chooses the mode: 1 shows phone entry with an SMS code, while 0 hides the phone
 * field and turns the main button into WeChat login. The tests cover SMS code login, the input
 * rules with the 60-second countdown, one-key login exchanging its token for a phone number, and
 * WeChat login for a new user who binds a phone or a known user who continues by invitation
 * status. Each test sets the server answers it needs before acting, and the one-key test token is
 * cleared after every test.
 */
package com.rensano.msh.ui.activit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.jaldador.netword.eventbus.WxLoginBus;
import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.App;
import com.rensano.msh.AppTest;
import com.rensano.msh.MainActivity;
import com.rensano.msh.R;
import com.rensano.msh.wxapi.WeChatOnDevice;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PhoneLoginActTest extends AppTest {

    /**
     * setTestToken is static, so a token left set would carry over into later tests, and
     * oneKeyLoginFailures expects none at first.
     */
    @After
    public void noOneKeyToken() {
        OneKeyLoginManager.setTestToken(null);
    }

    /**
     * Also used by the other screen tests. It runs the main looper after the click, because
     * ButterKnife's listeners drop a further click until the looper has run.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PhoneLoginAct loginScreen() {
        // The tests start from actType 2; the binding screen opened after WeChat login carries
        // actType 1 instead.
        return start(PhoneLoginAct.class, new Intent().putExtra("actType", 2));
    }

    @Test
    public void phoneCodeLoginSavesTokenAndOpensInvitationCode() {
        // With isUp set to 1, phone entry is on and the main button offers code login.
        App.app.isUp = 1;
        PhoneLoginAct login = loginScreen();
        TextView next = login.findViewById(R.id.tv_next);
        assertEquals("验证码登录", next.getText().toString());
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000000");
        click(next);

        PhoneLoginCodeAct codeAct = startedActivity(login, PhoneLoginCodeAct.class);
        assertEquals("13800000000", server.lastRequest("site/code/sms").param("mobile"));
        assertEquals("2", server.lastRequest("site/code/sms").param("type"));
        // By the time the code screen opens, the login screen's button has started its countdown
        // from 60 seconds.
        assertEquals("60s", next.getText().toString());
        assertTrue(visibleTexts(codeAct.getWindow().getDecorView()).contains("立即登录"));
        // A 400 answer makes the code screen show the server's message as a toast and stay open.
        server.answer("user/login/mobile", "{\"code\":400,\"message\":\"验证码错误\",\"data\":null}");
        ((EditText) codeAct.findViewById(R.id.et_code)).setText("0000");
        click(codeAct.findViewById(R.id.tv_next));
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(codeAct.isFinishing());
        // Passing null removes the override, so the next login gets the default answer that
        // carries stub-token-mobile.
        server.answer("user/login/mobile", null);
        ((EditText) codeAct.findViewById(R.id.et_code)).setText("1234");
        click(codeAct.findViewById(R.id.tv_next));

        startedActivity(codeAct, BindInvitationCodeAct.class);
        assertEquals("1234", server.lastRequest("user/login/mobile").param("code"));
        assertEquals("13800000000", server.lastRequest("user/login/mobile").param("mobile"));
        assertEquals("stub-token-mobile", UserInfoUtil.getTOKEN());
        assertEquals("stub-token-mobile", codeAct.getStringData("token"));
        // The invitation check already carries the new token, so the token is stored before that
        // request is sent.
        assertEquals("stub-token-mobile", server.lastRequest("user/user/check_invite").headers.get("token"));
        assertTrue(codeAct.isFinishing());
        // After a successful login, the code screen and the login screen both finish.
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneEntryRulesAndCountdown() {
        App.app.isUp = 1;
        PhoneLoginAct login = loginScreen();
        TextView next = login.findViewById(R.id.tv_next);
        EditText phone = login.findViewById(R.id.ed_phone);
        phone.setText("13800000000");
        click(next);
        // The agreement check runs first, before the number is validated.
        assertEquals("请阅读并同意相关协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        // A 10-digit number is refused with a toast and no SMS request, while the 11-digit one
        // below is accepted.
        phone.setText("1380000000");
        click(next);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("site/code/sms"));

        phone.setText("13800000000");
        click(next);
        waitForRequest("site/code/sms");
        // idleFor moves the looper clock forward. After 30 s the button reads 30s and is not
        // clickable. A further 31 s makes 61 s, past the 60-second countdown, so the label returns
        // and the button is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s", next.getText().toString());
        assertFalse(next.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", next.getText().toString());
        assertTrue(next.isClickable());
    }

    @Test
    public void withPhoneEntryOffNextIsWeChatLogin() {
        WeChatOnDevice.install();
        App.app.isUp = 0;
        PhoneLoginAct login = loginScreen();
        TextView next = login.findViewById(R.id.tv_next);
        assertEquals("微信登录", next.getText().toString());
        // The phone field is INVISIBLE and so keeps its space, while the separate WeChat button is
        // GONE because the main button now does its job.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.ed_phone).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.btn_wx).getVisibility());
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        click(next);
        assertEquals("snsapi_userinfo", WeChatOnDevice.lastRequest().getStringExtra("_wxapi_sendauth_req_scope"));
        // Only the request to WeChat is sent; no server login happens until a WeChat result
        // arrives.
        assertNull(server.lastRequest("user/wechat/login"));
    }

    @Test
    public void oneKeyLoginExchangesTokenForPhoneAndLogsIn() {
        // With a test token set, one-key login goes ahead, and the token reaches the server as
        // cltoken with source adr.
        OneKeyLoginManager.setTestToken("cl-token");
        PhoneLoginAct login = loginScreen();
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        click(login.findViewById(R.id.btn_one_key));

        startedActivity(login, BindInvitationCodeAct.class);
        assertEquals("cl-token", server.lastRequest("user/login/get_phone").param("cltoken"));
        assertEquals("adr", server.lastRequest("user/login/get_phone").param("source"));
        // The number from the get_phone answer is sent to quick_phone, whose answer supplies the
        // token.
        assertEquals("13800000000", server.lastRequest("user/login/quick_phone").param("mobile"));
        assertEquals("stub-token-quick", UserInfoUtil.getTOKEN());
    }

    @Test
    public void oneKeyLoginFailures() {
        PhoneLoginAct login = loginScreen();
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        click(login.findViewById(R.id.btn_one_key));
        // With no test token, one-key login is refused with a toast before any request is sent.
        assertEquals("本机号码一键登录不可用，请选择其他方式登录", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("user/login/get_phone"));

        OneKeyLoginManager.setTestToken("cl-token");
        // An empty mobile in the get_phone answer stops the flow with a toast, so quick_phone is
        // never called.
        server.answer("user/login/get_phone", "{\"code\":200,\"message\":\"ok\",\"data\":{\"mobile\":\"\"}}");
        click(login.findViewById(R.id.btn_one_key));
        waitUntil("the empty number message",
                () -> "没有获取到设备手机号，请选择其他方式登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.lastRequest("user/login/quick_phone"));
    }

    @Test
    public void weChatLoginOfNewUserBindsPhone() {
        App.app.isUp = 0;
        PhoneLoginAct login = loginScreen();
        EventBus.getDefault().post(new WxLoginBus("wx-openid", "http://127.0.0.1/a.png", "小明"));

        PhoneLoginAct binding = startedActivity(login, PhoneLoginAct.class);
        assertEquals("wx-openid", server.lastRequest("user/wechat/login").param("openid"));
        assertEquals("小明", server.lastRequest("user/wechat/login").param("nickname"));
        // The login screen finishes once the binding screen opens.
        assertTrue(login.isFinishing());
        assertTrue(visibleTexts(binding.getWindow().getDecorView()).contains("手机号绑定"));
        TextView next = binding.findViewById(R.id.tv_next);
        assertEquals("获取验证码", next.getText().toString());
        ((EditText) binding.findViewById(R.id.ed_phone)).setText("13900000000");
        click(next);

        PhoneLoginCodeAct codeAct = startedActivity(binding, PhoneLoginCodeAct.class);
        // Binding asks for SMS type 1, where the login in the first test asked for type 2.
        assertEquals("1", server.lastRequest("site/code/sms").param("type"));
        assertTrue(visibleTexts(codeAct.getWindow().getDecorView()).contains("绑定账号"));
        ((EditText) codeAct.findViewById(R.id.et_code)).setText("5678");
        click(codeAct.findViewById(R.id.tv_next));

        startedActivity(codeAct, MainActivity.class);
        // The id 1004 comes from the WeChat login answer and marks the account that the phone is
        // bound to.
        assertEquals("1004", server.lastRequest("user/login/bind_mobile").param("id"));
        assertEquals("13900000000", server.lastRequest("user/login/bind_mobile").param("mobile"));
        assertEquals("5678", server.lastRequest("user/login/bind_mobile").param("code"));
        assertEquals("stub-token-bind", UserInfoUtil.getTOKEN());
        // After binding, MainActivity opens directly and no invitation check is sent.
        assertNull(server.lastRequest("user/user/check_invite"));
        assertTrue(codeAct.isFinishing());
        assertTrue(binding.isFinishing());
    }

    @Test
    public void weChatLoginOfKnownUserChecksInvitation() {
        // A known user whose check_invite answer has bind_status 1 goes straight to MainActivity,
        // with the WeChat token saved.
        server.answer("user/wechat/login", "{\"code\":200,\"message\":\"ok\",\"data\":{\"access_token\":\"wx-token\",\"user_status\":1,\"id\":\"7\"}}");
        server.answer("user/user/check_invite", "{\"code\":200,\"message\":\"ok\",\"data\":{\"bind_status\":1}}");
        PhoneLoginAct login = loginScreen();
        EventBus.getDefault().post(new WxLoginBus("wx-openid", "", "小明"));

        startedActivity(login, MainActivity.class);
        assertEquals("wx-token", UserInfoUtil.getTOKEN());
        assertEquals("wx-token", login.getStringData("token"));
    }
}
