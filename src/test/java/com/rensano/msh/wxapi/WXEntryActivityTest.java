/*
 * Feeds WeChat's answers into the app's WeChat entry activities through the WeChat SDK's own
 * message channel and checks what each activity does. A refused login finishes without storing a
 * code. A payment answer always finishes, but reports success on the EventBus and as a toast only
 * when WeChat says it was paid.
 */
package com.rensano.msh.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.jaldador.netword.eventbus.WxPayBus;
import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.AppTest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WXEntryActivityTest extends AppTest {

    /** WeChat's answer as WeChat hands it to the app, through the SDK's own channel. */
    static Intent answerFromWeChat(Class<?> entry, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Besides the packed answer, the message carries a token under wx_token_key; the intent
        // the SDK starts comes back from Robolectric's record of started activities, ready for
        // start().
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    public static class PayResults {
        /**
         * Number of WxPayBus events received while registered.
         */
        int paid;

        @Subscribe
        public void onPaid(WxPayBus bus) {
            paid++;
        }
    }

    @Test
    public void refusedWeChatLoginClosesWithoutAskingForToken() {
        // Cleared first, so that a null afterwards shows the refusal stored nothing.
        UserInfoUtil.WXCode = null;
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        WXEntryActivity entry = start(WXEntryActivity.class, answerFromWeChat(WXEntryActivity.class, refused));
        assertTrue(entry.isFinishing());
        assertNull(UserInfoUtil.WXCode);
    }

    @Test
    public void paidAnswerTellsTheRechargeScreens() {
        PayResults results = new PayResults();
        EventBus.getDefault().register(results);
        try {
            PayResp cancelled = new PayResp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            assertTrue(start(WXPayEntryActivity.class, answerFromWeChat(WXPayEntryActivity.class, cancelled)).isFinishing());
            // A cancelled payment posts no event.
            assertEquals(0, results.paid);

            PayResp paid = new PayResp();
            paid.errCode = BaseResp.ErrCode.ERR_OK;
            assertTrue(start(WXPayEntryActivity.class, answerFromWeChat(WXPayEntryActivity.class, paid)).isFinishing());
            assertEquals(1, results.paid);
            assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        } finally {
            // The default EventBus lives for the whole run, so the subscriber is removed even when
            // an assertion fails.
            EventBus.getDefault().unregister(results);
        }
    }
}
