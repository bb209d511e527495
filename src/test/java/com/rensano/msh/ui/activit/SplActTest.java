/*
 * Drives the splash screen through its consent dialog against the fake server. Accepting the
 * dialog sends the config request and moves on to phone login. Dismissing it finishes the screen
 * without asking for config.
 */
package com.rensano.msh.ui.activit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.rensano.msh.App;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;

import org.junit.Test;

public class SplActTest extends AppTest {

    @Test
    public void confirmingConsentLoadsConfigAndOpensPhoneLogin() {
        // The canned config reply carries a huawei field of 3. The app-wide flags isUp and
        // hidden_tbj are checked after this reply has been loaded.
        server.answer("site/data/config", "{\"code\":200,\"message\":\"ok\",\"data\":{\"huawei\":3}}");
        SplAct splAct = start(SplAct.class);
        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());
        assertTrue(visibleTexts(consent.getWindow().getDecorView()).contains("服务协议和隐私政策"));

        consent.findViewById(R.id.tv_next).performClick();

        waitForRequest("site/data/config");
        // The login screen must be one the splash itself started, and the splash must be finishing
        // rather than staying behind it.
        PhoneLoginAct login = startedActivity(splAct, PhoneLoginAct.class);
        assertEquals(1, App.app.isUp);
        assertEquals(2, App.app.hidden_tbj);
        assertTrue(splAct.isFinishing());
        assertTrue(visibleTexts(login.getWindow().getDecorView()).contains("手机号登录"));
    }

    @Test
    public void decliningConsentCloses() {
        SplAct splAct = start(SplAct.class);
        latestDialog().findViewById(R.id.iv_dissmiss).performClick();
        assertTrue(splAct.isFinishing());
        // Declining must stop before the network: the config path has no recorded request at all.
        assertEquals(null, server.lastRequest("site/data/config"));
    }
}
