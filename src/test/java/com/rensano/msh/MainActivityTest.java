/*
 * Checks MainActivity along two paths. With a token already saved, the splash screen leads to
 * MainActivity on the home tab, and the home fragment loads the user data with that token in its
 * request header. When MainActivity opens, its socket reaches the server, and a connect message
 * carrying a client id makes the app send that id back to user/info/client.
 */
package com.rensano.msh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.ui.activit.SplAct;
import com.rensano.msh.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void savedTokenStartsOnTheHomeTab() {
        // The token is committed synchronously before SplAct is created, so it is already stored
        // when the app reads the mss_ui preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("mss_ui", 0).edit().putString("token", "tok-1").commit();
        SplAct splAct = start(SplAct.class);
        MainActivity main = startedActivity(splAct, MainActivity.class);

        RadioGroup nav = main.findViewById(R.id.nav);
        // The index of the checked radio button within the nav group must equal TAB_HOME, and
        // fragment tag "0" must be a visible HomeFragment.
        assertEquals(MainActivity.TAB_HOME, nav.indexOfChild(nav.findViewById(nav.getCheckedRadioButtonId())));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0") instanceof HomeFragment && main.getSupportFragmentManager().findFragmentByTag("0").isVisible());
        // The user info and the home texts come from server answers, so the test runs the looper
        // until both are present instead of asserting at once.
        waitUntil("the home screen", () -> UserInfoUtil.getUserInfoBean() != null && visibleTexts(main.findViewById(
                R.id.home_activity_frag_container)).containsAll(List.of("推币机", "魔鬼城", "ID " + UserInfoUtil.getUuid())));
        assertEquals("tok-1", server.lastRequest("user/user/show").headers.get("token"));
    }

    @Test
    public void socketClientIdIsBoundWithTheServer() throws Exception {
        start(MainActivity.class);
        assertTrue(server.awaitConnection(10000));
        // The connect message is sent by the server side. Its client id must come back as the
        // client_id parameter of user/info/client.
        server.send("{\"type\":\"connect\",\"client_id\":\"client-42\",\"statues\":\"success\"}");
        waitUntil("the client id to be bound", () -> server.lastRequest("user/info/client") != null
                && "client-42".equals(server.lastRequest("user/info/client").param("client_id")));
    }
}
