/*
 * Checks LoginAct. WeChat login is refused with a toast until the agreement box is checked, and
 * after that a userinfo-scope auth request reaches WeChat. A WeChat result posted on the event bus
 * logs in at the server and leads either to phone binding or, for a known user, to the invitation
 * screen with the token saved. The agreement link opens the article without sending a token.
 */
package com.rensano.msh.ui.activit;

import static com.rensano.msh.ui.activit.PhoneLoginActTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.jaldador.netword.eventbus.WxLoginBus;
import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;
import com.rensano.msh.ui.activit.person.WebFontContentAct;
import com.rensano.msh.wxapi.WeChatOnDevice;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActTest extends AppTest {

    @Test
    public void weChatLoginAsksWeChatOnceAgreed() {
        // install runs before the screen starts, so the requests the screen sends to WeChat can be
        // read back with lastRequest.
        WeChatOnDevice.install();
        LoginAct login = start(LoginAct.class);
        click(login.findViewById(R.id.lin_wx_login));
        assertEquals("请阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        assertNull(WeChatOnDevice.lastRequest());

        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        click(login.findViewById(R.id.lin_wx_login));
        Intent sent = WeChatOnDevice.lastRequest();
        // These extras identify the intent as a send-auth request with userinfo scope.
        assertEquals(1, sent.getIntExtra("_wxapi_command_type", 0));
        assertEquals("snsapi_userinfo", sent.getStringExtra("_wxapi_sendauth_req_scope"));
    }

    @Test
    public void weChatAnswerGoesToPhoneBindingOrInvitation() {
        LoginAct login = start(LoginAct.class);
        EventBus.getDefault().post(new WxLoginBus("wx-openid", "http://127.0.0.1/a.png", "小明"));
        // With the server's default answer the user is new, so LoginAct opens PhoneLoginAct with
        // actType 1. The openid passed on in "data" is 1004, taken from the server's answer rather
        // than the posted "wx-openid".
        PhoneLoginAct binding = startedActivity(login, PhoneLoginAct.class);
        assertEquals("http://127.0.0.1/a.png", server.lastRequest("user/wechat/login").param("avatar"));
        assertEquals(1, binding.getIntent().getIntExtra("actType", 0));
        assertEquals("1004", ((WxLoginBus) binding.getIntent().getSerializableExtra("data")).getOpenid());

        // This answer, with user_status 1 and an access token, makes the second login that of a
        // known user.
        server.answer("user/wechat/login", "{\"code\":200,\"message\":\"ok\",\"data\":{\"access_token\":\"wx-token\",\"user_status\":1}}");
        // The binding screen is also registered on the bus and would react to the second post, so
        // it is unregistered to leave the event to LoginAct alone.
        EventBus.getDefault().unregister(binding);
        EventBus.getDefault().post(new WxLoginBus("wx-openid", "", "小明"));
        startedActivity(login, BindInvitationCodeAct.class);
        assertEquals("wx-token", UserInfoUtil.getTOKEN());
        // The token is held in UserInfoUtil and also saved in the screen's stored data.
        assertEquals("wx-token", login.getStringData("token"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void agreementsOpenTheArticleWithoutLogin() {
        LoginAct login = start(LoginAct.class);
        click(login.findViewById(R.id.tv_ysxy));
        WebFontContentAct article = startedActivity(login, WebFontContentAct.class);
        waitForRequest("site/article/show");
        assertEquals("3", server.lastRequest("site/article/show").param("id"));
        // A missing token header counts as empty, so the article request must carry no token or an
        // empty one.
        assertEquals("", server.lastRequest("site/article/show").headers.getOrDefault("token", ""));
        // The article arrives from the server after the screen opens, so the test waits until its
        // title is shown.
        waitUntil("the article", () -> visibleTexts(article.getWindow().getDecorView()).contains("服务协议"));
        WebView content = article.findViewById(R.id.web_content);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("本协议"));
    }
}
