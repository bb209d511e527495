/*
 * Drives the main screen's challenge tab under Robolectric. Each test opens the tab through the
 * nav bar and waits for the options to fill in. It then taps choices and checks the parameters of
 * the user/challenge/send request that the stub server records, followed by the dialogs, toasts
 * and activities that come after. The main field holds the activity that openChallengeTab started,
 * so later steps can look up activities it started or finish it. The tap helper idles the main
 * looper after each click, which the runs of several taps in a row need.
 */
package com.rensano.msh.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rensano.msh.App;
import com.rensano.msh.AppTest;
import com.rensano.msh.MainActivity;
import com.rensano.msh.R;
import com.rensano.msh.SignedIn;
import com.rensano.msh.ui.activit.challenge.ChallengeListAct;
import com.rensano.msh.ui.activit.challenge.ChallengeRuleAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.GameServer;

public class ChallengeFragmentTest extends AppTest {

    private MainActivity main;

    /** Opens the challenge tab from the main screen's nav bar, once its options have loaded. */
    private View openChallengeTab() {
        // A fresh activity on every call; theGameOnOfferFollowsTheHiddenSetting relies on this to
        // reopen the tab after it changes the hidden setting.
        main = start(MainActivity.class);
        RadioGroup nav = main.findViewById(R.id.nav);
        nav.getChildAt(MainActivity.TAB_CHALLENGE).performClick();
        // The fragment is found under the tab index turned into a string tag, so this works only
        // once the click has added it; requireView throws if the fragment's view has not been
        // created yet.
        View tab = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_CHALLENGE)).requireView();
        // The first time option gets its label only once the options have arrived, so an empty
        // label means the tab is not ready for taps.
        waitUntil("the challenge options", () -> ((TextView) option(tab, R.id.cl_time, 0)).getText().length() > 0);
        return tab;
    }

    /**
     * Options are the direct children of the row container, counted from 0; getChildAt gives null
     * past the last one, and the cast throws if row is not a ViewGroup.
     */
    private static View option(View tab, int row, int index) {
        return ((ViewGroup) tab.findViewById(row)).getChildAt(index);
    }

    /** A tap, then the main looper runs so that ButterKnife's debouncing lets the next tap through. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsTheChosenChallengeAndTurnsOnProtection() {
        View tab = openChallengeTab();
        // With the default data the fourth time option is hidden, so only the first three lengths
        // can be picked.
        assertEquals(View.GONE, option(tab, R.id.cl_time, 3).getVisibility());

        tap(tab.findViewById(R.id.btn_coin_machine));
        tap(option(tab, R.id.cl_time, 1));
        tap(option(tab, R.id.cl_num, 3));
        // The prize-type row shows only after the prize icon is tapped; the next assertion checks
        // that before its third option is chosen.
        tap(tab.findViewById(R.id.iv_prize));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.cl_prize_type).getVisibility());
        tap(option(tab, R.id.cl_prize_type, 2));
        tap(tab.findViewById(R.id.iv_post_mission));

        waitForRequest("user/challenge/send");
        GameServer.Request sent = server.lastRequest("user/challenge/send");
        // Tracing the taps: the coin-machine game goes out as gameid 1, the second time option as
        // length 2, the fourth count option as numbers 8, and the third prize type as type_info 3
        // with type 2.
        assertEquals("1", sent.param("gameid"));
        assertEquals("2", sent.param("length"));
        assertEquals("8", sent.param("numbers"));
        assertEquals("2", sent.param("type"));
        assertEquals("3", sent.param("type_info"));
        // The home tab's start-up dialogs may show too: the offer is the dialog with "启用".
        Dialog[] offer = new Dialog[1];
        // The one-slot array lets the lambda hand back the dialog it found; reduce keeps the last
        // match, so the most recently shown dialog with tv_use wins.
        waitUntil("the protection offer", () -> (offer[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_use) != null).reduce((a, b) -> b).orElse(null)) != null);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        Dialog prop = offer[0];
        assertTrue(visibleTexts(prop.getWindow().getDecorView()).get(1).startsWith("是否启用排位保护石"));
        prop.findViewById(R.id.tv_use).performClick();
        waitForRequest("daoju/protect");
        waitUntil("the toast", () -> "启用成功".equals(ShadowToast.getTextOfLatestToast()));
        // Accepting sends daoju/protect, shows the success toast and closes the offer.
        assertFalse(prop.isShowing());
    }

    @Test
    public void theGameOnOfferFollowsTheHiddenSetting() {
        // hidden_tbj is an app-wide field set before the tab opens; with 1 the coin-machine button
        // is gone, so the untouched choice sent is game 2.
        App.app.hidden_tbj = 1;
        View tab = openChallengeTab();
        assertEquals(View.GONE, tab.findViewById(R.id.btn_coin_machine).getVisibility());
        tap(tab.findViewById(R.id.iv_post_mission));
        waitForRequest("user/challenge/send");
        // Untouched options go out as the first ones offered, with the points type.
        GameServer.Request sent = server.lastRequest("user/challenge/send");
        assertEquals("2", sent.param("gameid"));
        assertEquals("1", sent.param("length"));
        assertEquals("2", sent.param("numbers"));
        assertEquals("1", sent.param("type"));
        // Finishing the first activity lets the second openChallengeTab start a fresh one, and
        // server.clear drops the first run's requests so that lastRequest below sees only the
        // second send.
        main.finish();

        server.clear();
        // With 2 the devil-city button is hidden and game 1 becomes the default, while the prize
        // row stays visible.
        App.app.hidden_tbj = 2;
        tab = openChallengeTab();
        assertEquals(View.GONE, tab.findViewById(R.id.btn_devil_city).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.cl_prize).getVisibility());
        tap(tab.findViewById(R.id.iv_post_mission));
        waitForRequest("user/challenge/send");
        assertEquals("1", server.lastRequest("user/challenge/send").param("gameid"));
    }

    @Test
    public void opensTheRulesAndTheChallengeList() {
        // Runs before start, so the main screen opens with the player that SignedIn sets up on the
        // stub server.
        SignedIn.player(server);
        View tab = openChallengeTab();
        String rule = ((TextView) tab.findViewById(R.id.tv_introduction)).getText().toString();
        assertTrue(rule.startsWith("1. 发布挑战后"));

        tap(tab.findViewById(R.id.btn_rule));
        // The rule screen must show exactly the text that the tab shows under tv_introduction.
        ChallengeRuleAct rules = startedActivity(main, ChallengeRuleAct.class);
        assertEquals(rule, ((TextView) rules.findViewById(R.id.tv_rule)).getText().toString());
        assertTrue(visibleTexts(rules.getWindow().getDecorView()).contains("规则说明"));

        tap(tab.findViewById(R.id.tv_challenge_list));
        startedActivity(main, ChallengeListAct.class);
    }
}
