/*
 * Tests the invite screen and its detail pages. Each test loads the user info first and installs
 * the fake WeChat before opening IncentiveAct. The first checks the invite summary, shares the
 * invite link to WeChat once configBean is loaded, then opens IncentiveDetailAct and walks its two
 * pager tabs. The second shows that when the config request fails, tapping share sends nothing to
 * WeChat.
 */
package com.rensano.msh.ui.activit.home;

import static com.rensano.msh.ui.activit.person.SettingActTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;
import com.rensano.msh.wxapi.WeChatOnDevice;

import org.junit.Test;

import java.util.List;

public class IncentiveActTest extends AppTest {

    @Test
    public void invitesAreShownSharedAndDetailedInTwoTabs() {
        // The screen reads the loaded user bean, so the load is started and awaited before the
        // activity opens.
        UserInfoUtil.getUserInfo();
        waitUntil("the user info", () -> UserInfoUtil.getUserInfoBean() != null);
        WeChatOnDevice.install();
        IncentiveAct act = start(IncentiveAct.class);
        waitUntil("the invite summary", () -> "2".equals(((TextView) act.findViewById(R.id.tv_people_nub)).getText().toString()));
        assertEquals("AB12CD", ((TextView) act.findViewById(R.id.tv_incentive_code)).getText().toString());
        assertEquals("20", ((TextView) act.findViewById(R.id.tv_people_money)).getText().toString());
        // Sharing reads configBean, so the tap below must wait for it. Without it, as the second
        // test shows, no share is sent.
        waitUntil("the config that sharing reads", () -> act.configBean != null);
        waitUntil("the rules", () -> ((TextView) act.findViewById(R.id.incentive_gui_zhe)).getText().length() > 0);

        tap(act.findViewById(R.id.tv_copy));
        Intent share = WeChatOnDevice.lastRequest();
        assertNotNull(share);
        // The share goes out as a WeChat webpage object, whose url sits under the SDK's
        // _wxwebpageobject_webpageUrl extra.
        assertEquals("http://127.0.0.1/share", share.getExtras().getString("_wxwebpageobject_webpageUrl"));

        tap(act.findViewById(R.id.tv_detial));
        IncentiveDetailAct detail = startedActivity(act, IncentiveDetailAct.class);
        // The earnings tab, loaded beside it, lists 好友甲 too: wait for a time only the invited list has.
        waitUntil("the invited people", () -> visibleTexts(detail.findViewById(R.id.view_pager)).contains("2024-01-02 10:00:00"));
        assertTrue(visibleTexts(detail.findViewById(R.id.view_pager)).containsAll(List.of("好友甲", "+10金币")));

        ViewPager pager = detail.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Switching to tab 1 without animation makes the pager load the earnings page. That issues
        // user/invite/reward, and the wait looks for a time only the earnings list has.
        pager.setCurrentItem(1, false);
        waitForRequest("user/invite/reward");
        waitUntil("the earnings", () -> visibleTexts(pager).contains("2024-01-05 09:00:00"));
    }

    @Test
    public void shareDoesNothingWithoutTheConfig() {
        UserInfoUtil.getUserInfo();
        waitUntil("the user info", () -> UserInfoUtil.getUserInfoBean() != null);
        WeChatOnDevice.install();
        server.answer("site/data/config", "{\"code\":500,\"message\":\"服务繁忙\",\"data\":null}");
        IncentiveAct act = start(IncentiveAct.class);
        // The failed config request must have been made before the tap, so the share sees a
        // settled missing config.
        waitForRequest("site/data/config");
        tap(act.findViewById(R.id.tv_copy));
        assertNull(WeChatOnDevice.lastRequest());
    }
}
