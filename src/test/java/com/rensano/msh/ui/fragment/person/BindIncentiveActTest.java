/*
 * Checks the invite-code binding screen. An empty code is refused without a request, while a
 * submitted code goes to user/user/superior. The outcome shows as the next button's text (成功 or
 * 失败) and the tip below it. Every test starts from the screen opened in setup.
 */
package com.rensano.msh.ui.fragment.person;

import static com.rensano.msh.ui.activit.person.SettingActTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.android.commonui.weight.CustomOtpView;
import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BindIncentiveActTest extends AppTest {

    private BindIncentiveAct act;
    private TextView next;
    private TextView tip;

    /**
     * User info is fetched and awaited before the activity starts. The tests begin only once the
     * next button has a click listener, which setup takes as the end of the screen's bind check.
     */
    @Before
    public void openUnbound() {
        UserInfoUtil.getUserInfo();
        waitUntil("the user info", () -> UserInfoUtil.getUserInfoBean() != null);
        act = start(BindIncentiveAct.class);
        next = act.findViewById(R.id.tv_next);
        tip = act.findViewById(R.id.incentive_success_tip);
        waitUntil("the bind check", next::hasOnClickListeners);
    }

    @Test
    public void codeIsBoundAndTheScreenShowsItBound() {
        tap(next);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        // The absence of a superior request shows that the empty-code check runs before any
        // network call.
        assertNull(server.lastRequest("user/user/superior"));

        // Answered as bound for the same code before the tap, ahead of any check the screen makes
        // after binding.
        server.answer("user/user/check_invite", "{\"code\":200,\"message\":\"ok\",\"data\":{\"bind_status\":1,\"invite_code\":\"AB12CD\"}}");
        ((CustomOtpView) act.findViewById(R.id.et_code)).setOtpValue("AB12CD");
        tap(next);
        waitUntil("the bound state", () -> "成功".equals(next.getText().toString()));
        assertEquals("AB12CD", server.lastRequest("user/user/superior").param("invite_code"));
        assertEquals("您已成功绑定该邀请码", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());
    }

    @Test
    public void refusedCodeShowsTheFailure() {
        // A code-400 reply makes binding fail, and the tip shows a fixed text rather than the
        // reply's message.
        server.answer("user/user/superior", "{\"code\":400,\"message\":\"邀请码不存在\",\"data\":null}");
        ((CustomOtpView) act.findViewById(R.id.et_code)).setOtpValue("ZZ99ZZ");
        tap(next);
        waitUntil("the failure", () -> "失败".equals(next.getText().toString()));
        assertEquals("请检查邀请码是否正确", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());
    }
}
