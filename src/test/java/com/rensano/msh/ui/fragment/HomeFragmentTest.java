/*
 * Exercises the home tab of the main screen: its header, banner, winners ticker, room lists with
 * sorting and filtering, the start-up dialog chain and the quick links. Tests start MainActivity
 * and pick the HomeFragment by its tab tag. When the first load must see an answer, it is set with
 * server.answer before start. The tests then wait for views, dialogs, requests or started
 * activities. The start-up chain shows an update dialog, a sign-in dialog and a
 * continuous-recharge offer one after another, so startHomeSignedToday marks today as signed and
 * waits for the last of these before tests that tap the lists or the filter. started,
 * roomRequests, choose and checked are shared lookups over started intents, recorded room requests
 * and radio groups.
 */
package com.rensano.msh.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.yz.ui.chat.ChatActivity;
import com.jaldador.netword.bean.GameRoomBean;
import com.rensano.msh.AppTest;
import com.rensano.msh.MainActivity;
import com.rensano.msh.R;
import com.rensano.msh.ui.activit.home.AwardsRecordAct;
import com.rensano.msh.ui.activit.home.IncentiveAct;
import com.rensano.msh.ui.activit.home.MessageManagerAct;
import com.rensano.msh.ui.activit.person.EdieUserInfoAct;
import com.rensano.msh.ui.activit.person.EveryTaskAct;
import com.rensano.msh.ui.activit.person.FlCenterAct;
import com.rensano.msh.ui.tbjgame.TBJGameAct;
import com.rensano.msh.ui.tbjgame.dialog.SignDialog;
import com.rensano.msh.weight.ContinuousRechargeDialog;
import com.rensano.msh.weight.TipDialog;
import com.rensano.msh.weight.UpAppVersionDialog;
import com.yp.arcadegame.ArcadeGameAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

public class HomeFragmentTest extends AppTest {

    /**
     * Set by startHome and used by later steps to look up views and the activities that main
     * started.
     */
    private MainActivity main;

    private HomeFragment startHome() {
        main = start(MainActivity.class);
        // The cast gives null if no fragment sits under that tag; callers then reach the
        // fragment's view fields directly.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_HOME));
    }

    /** The intent of the next activity started, once it is one of the given class. */
    private static Intent started(Activity from, String className) {
        // peekNextStartedActivity leaves the intent queued, so the wait lasts until the head of
        // the queue is of the named class. getNextStartedActivity then removes it, so a following
        // call sees only later starts.
        waitUntil("the start of " + className, () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(className);
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Each game/room/index request becomes "type:value" in recording order; for example, type 1
     * sent with source adr gives "1:adr".
     */
    private static List<String> roomRequests(String param) {
        return server.requests().stream().filter(r -> r.path.equals("game/room/index"))
                .map(r -> r.param("type") + ":" + r.param(param)).collect(Collectors.toList());
    }

    /**
     * Player 7 with 120 unread messages, which the header caps at "99+", and level 3, which shows
     * the level-04 icon.
     */
    private static final String USER = "{\"code\":200,\"message\":\"ok\",\"data\":{\"uid\":7,\"nickname\":\"阿强\",\"level\":3,"
            + "\"unreadMessage\":\"120\",\"info\":{\"gold\":\"88\",\"integral\":\"66\"}}}";

    /** Today's sign-in key of user 7 (USER). */
    private static String todayKey() {
        Calendar now = Calendar.getInstance();
        // The uid followed by year/month/day without zero padding; Calendar months count from 0,
        // so month index 2 (March) is written as 3.
        return "7" + now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The home tab of player 7 (USER), who signed in today, once its start-up chain has ended with
     * the continuous-recharge offer: no start-up dialog can show after a later one.
     */
    private HomeFragment startHomeSignedToday() {
        // commit writes synchronously, so the mark is stored before the home tab looks for it; the
        // key must match todayKey exactly, or the sign-in dialog would show again.
        RuntimeEnvironment.getApplication().getSharedPreferences("mss_ui", 0).edit().putString(todayKey(), "signed").commit();
        server.answer("user/user/show", USER);
        HomeFragment home = startHome();
        waitUntil("the continuous-recharge offer", () -> latestDialog() instanceof ContinuousRechargeDialog);
        return home;
    }

    @Test
    public void headerShowsUserInfoWithUnreadCappedAt99() {
        server.answer("user/user/show", USER);
        HomeFragment home = startHome();
        waitUntil("the header", () -> "阿强".contentEquals(home.tvNickName.getText()));
        assertEquals("88", home.tvUserGold.getText().toString());
        assertEquals("66", home.tv_user_ji_fen.getText().toString());
        assertEquals("ID 7", home.tv_id.getText().toString());
        // 120 is over 99, so the badge reads "99+" rather than the count.
        assertEquals("99+", home.tv_unread_total.getText().toString());
        assertEquals(View.VISIBLE, home.tv_unread_total.getVisibility());
        // For this player level 3 maps to icon_level_04, one past the level number.
        assertEquals(com.android.commonui.R.mipmap.icon_level_04, shadowOf(home.ivLevel.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bannerTapOpensPicturePreview() {
        HomeFragment home = startHome();
        // The banner request is asserted straight after start with no wait, so it has already gone
        // out with type 1 by the time start returns.
        assertEquals("1", server.lastRequest("site/data/banner").param("type"));
        waitUntil("the banner", () -> home.banner.getRealCount() > 0);
        // The first shown ImageView under the banner, in depth-first child order.
        ImageView picture = findImage(home.banner);
        picture.performClick();
        Intent preview = started(main, "com.luck.picture.lib.PictureExternalPreviewActivity");
        // The preview gets every real banner item, not only the tapped one.
        assertEquals(home.banner.getRealCount(), preview.getParcelableArrayListExtra("previewSelectList").size());
    }

    private static ImageView findImage(View view) {
        // isShown also requires every ancestor to be visible, which skips banner pages that are
        // not on screen.
        if (view instanceof ImageView && view.isShown()) {
            return (ImageView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no shown image lies under view.
        return null;
    }

    @Test
    public void winnersTickerOpensAwardsRecord() {
        HomeFragment home = startHome();
        // The ticker holds two children once the winners have loaded; the first test below reads
        // one of their texts.
        waitUntil("the winners", () -> home.viewFlipper.getChildCount() == 2);
        assertTrue(visibleTexts(home.viewFlipper).contains("用户**在**房间中了大奖,共500分"));
        home.viewFlipper.performClick();
        started(main, AwardsRecordAct.class.getName());
    }

    @Test
    public void startUpChainRunsUpdateSignInOfferAndSocket() throws Exception {
        // The version answer is set before start so that the first check finds version 2.0, and
        // the chain opens with the update dialog.
        server.answer("site/data/version", "{\"code\":200,\"message\":\"ok\",\"data\":{\"code\":2,\"version\":\"2.0\",\"summary\":\"修复问题\",\"download\":\"http://127.0.0.1/a.apk\"}}");
        server.answer("user/user/show", USER);
        startHome();
        waitUntil("the update dialog", () -> latestDialog() instanceof UpAppVersionDialog);
        assertTrue(visibleTexts(latestDialog().getWindow().getDecorView()).contains("最新版本：2.0\n修复问题"));
        // Dismissing the update dialog lets the sign-in dialog follow in the chain.
        latestDialog().findViewById(R.id.iv_dissmiss).performClick();

        waitUntil("the sign-in dialog", () -> latestDialog() instanceof SignDialog);
        Dialog sign = latestDialog();
        // Waits for a reward label starting with "+" so that the tap lands on a sign-in dialog
        // already filled with its rewards.
        waitUntil("the sign-in rewards", () -> visibleTexts(sign.findViewById(R.id.lin_sign1)).stream().anyMatch(t -> t.startsWith("+")));
        sign.findViewById(R.id.tv_next).performClick();
        waitForRequest("user/sign/store");
        waitUntil("the continuous-recharge offer", () -> latestDialog() instanceof ContinuousRechargeDialog);
        assertFalse(sign.isShowing());
        // Signing sends user/sign/store and stores "signed" under today's key, the same mark that
        // startHomeSignedToday writes by hand.
        assertEquals("signed", RuntimeEnvironment.getApplication().getSharedPreferences("mss_ui", 0).getString(todayKey(), null));
        assertTrue(((TextView) latestDialog().findViewById(R.id.tv_next)).getText().toString().endsWith(" 立即购买"));
        // The last step of the chain connects to the stub server, and awaitConnection must see
        // that within the limit of 10000 it is given.
        assertTrue(server.awaitConnection(10000));
    }

    @Test
    public void signedTodaySkipsTheSignInDialog() {
        startHomeSignedToday();
        // For a player already signed in today, no sign-in dialog has been shown at any point, and
        // no update dialog under the default version answer either.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof SignDialog || d instanceof UpAppVersionDialog));
    }

    @Test
    public void roomTapOpensItsGameWithTheRoom() {
        HomeFragment home = startHome();
        // One room list fragment per game; both lists load three rooms from the stub's answers,
        // and their requests carry source adr for types 1 and 2.
        GameRoomFragment tbj = home.fragments.get(0);
        GameRoomFragment arcade = home.fragments.get(1);
        waitUntil("both room lists", () -> tbj.adapter.getData().size() == 3 && arcade.adapter.getData().size() == 3);
        assertTrue(roomRequests("source").containsAll(List.of("1:adr", "2:adr")));

        // Tapping a room first asks game/room/show for it, then starts the game with the room as
        // the serializable data extra; here that is room 11.
        tbj.ryData.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent game = started(main, TBJGameAct.class.getName());
        assertEquals("11", server.lastRequest("game/room/show").param("id"));
        assertEquals(11, ((GameRoomBean.DataDTO) game.getSerializableExtra("data")).getId());

        arcade.ryData.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent arcadeGame = started(main, ArcadeGameAct.class.getName());
        assertEquals("推币机一号房", ((GameRoomBean.DataDTO) arcadeGame.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void faultyOfflineOrClosedRoomsShowWhyInsteadOfOpening() {
        // The signed-today start ensures no later start-up dialog covers the refusal dialogs that
        // latestDialog must return.
        HomeFragment home = startHomeSignedToday();
        GameRoomFragment tbj = home.fragments.get(0);
        waitUntil("the room list", () -> tbj.adapter.getData().size() == 3);
        // In the stub's list, position 1 is a faulty room and position 2 needs VIP5. Both are
        // refused on the spot with no game/room/show request, as the null check below confirms.
        tbj.ryData.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(visibleTexts(latestDialog().getWindow().getDecorView()).contains("机器故障，暂时无法进入房间"));
        // Position 2 may not be laid out yet, so it is scrolled into view and its holder is waited
        // for before being tapped.
        tbj.ryData.scrollToPosition(2);
        waitUntil("the third room", () -> tbj.ryData.findViewHolderForAdapterPosition(2) != null);
        tbj.ryData.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(visibleTexts(latestDialog().getWindow().getDecorView()).contains("VIP5以上才能进入"));
        assertEquals(null, server.lastRequest("game/room/show"));

        // A show answer with status 0 makes even the first room, which opens normally in
        // roomTapOpensItsGameWithTheRoom, be refused as offline.
        server.answer("game/room/show", "{\"code\":200,\"message\":\"ok\",\"data\":{\"status\":0}}");
        tbj.ryData.scrollToPosition(0);
        waitUntil("the first room", () -> tbj.ryData.findViewHolderForAdapterPosition(0) != null);
        tbj.ryData.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil("the offline notice", () -> latestDialog() instanceof TipDialog
                && visibleTexts(latestDialog().getWindow().getDecorView()).contains("机器离线，暂时无法进入房间"));
        // None of the three taps started an activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sortAndRefreshReloadEveryRoomTab() {
        HomeFragment home = startHome();
        // Both lists first load with idle_first 0, and the sort button reloads them with 1.
        waitUntil("both room lists", () -> roomRequests("idle_first").containsAll(List.of("1:0", "2:0")));
        main.findViewById(R.id.iv_del_frist).performClick();
        waitUntil("the sorted lists", () -> roomRequests("idle_first").containsAll(List.of("1:1", "2:1")));
        // Clearing means the refresh check below can pass only on new requests; they still carry
        // idle_first 1, so the sort choice survives a refresh.
        server.clear();
        main.findViewById(R.id.iv_del_refresh).performClick();
        waitUntil("the refreshed lists", () -> roomRequests("idle_first").containsAll(List.of("1:1", "2:1")));
    }

    /**
     * position counts all children of the group and clicks the one at that index.
     */
    private static void choose(Dialog dialog, int group, int position) {
        RadioGroup radios = dialog.findViewById(group);
        radios.getChildAt(position).performClick();
    }

    private static String checked(Dialog dialog, int group) {
        RadioGroup radios = dialog.findViewById(group);
        // Reads the label of the checked button; with none checked the id is -1, findViewById
        // gives null and the getText call throws.
        return ((RadioButton) radios.findViewById(radios.getCheckedRadioButtonId())).getText().toString();
    }

    @Test
    public void filterReloadsBothRoomListsWithTheChoices() {
        startHomeSignedToday();
        main.findViewById(R.id.btn_filter).performClick();
        waitUntil("the filter", () -> latestDialog() != null && latestDialog().findViewById(R.id.rgp_room_multiple) != null);
        Dialog filter = latestDialog();
        // The choices map to request parameters: the fourth multiple gives multiple 30, then
        // level_code 1, model 2, isreward 0 and status 0, as asserted below.
        choose(filter, R.id.rgp_room_multiple, 3);
        choose(filter, R.id.rgp_vip_level, 2);
        choose(filter, R.id.rgp_device_type, 2);
        choose(filter, R.id.rgp_room_award, 2);
        choose(filter, R.id.rgp_device_status, 3);
        // Clearing first keeps the lists loaded at start from meeting the wait below.
        server.clear();
        filter.findViewById(R.id.btn_confirm).performClick();

        waitUntil("the filtered lists", () -> roomRequests("multiple").containsAll(List.of("1:30", "2:30")));
        assertEquals("1", server.lastRequest("game/room/index").param("level_code"));
        assertEquals("2", server.lastRequest("game/room/index").param("model"));
        assertEquals("0", server.lastRequest("game/room/index").param("isreward"));
        assertEquals("0", server.lastRequest("game/room/index").param("status"));
        assertFalse(filter.isShowing());
    }

    @Test
    public void filterShowsTheSavedChoicesAndResetClearsThem() {
        HomeFragment home = startHomeSignedToday();
        // Saved values must appear checked when the dialog opens; reset then puts each group back
        // on its 全部 option.
        home.filterSave(5, 0, 1, 1, 4);
        main.findViewById(R.id.btn_filter).performClick();
        waitUntil("the filter", () -> latestDialog() != null && latestDialog().findViewById(R.id.rgp_room_multiple) != null);
        Dialog filter = latestDialog();
        assertEquals("100倍", checked(filter, R.id.rgp_room_multiple));
        assertEquals("有奖励", checked(filter, R.id.rgp_room_award));
        assertEquals("故障", checked(filter, R.id.rgp_device_status));
        filter.findViewById(R.id.btn_reset).performClick();
        assertEquals("全部", checked(filter, R.id.rgp_room_multiple));
        assertEquals("全部", checked(filter, R.id.rgp_device_status));
    }

    @Test
    public void customerServiceOpensTheServiceChat() {
        // The service id and name are written to pre_utils before start; the chat screen later
        // shows them together as "客服小美  ID：9".
        RuntimeEnvironment.getApplication().getSharedPreferences("pre_utils", 0).edit()
                .putInt("KF_ID", 9).putString("KF_NAME", "客服小美").commit();
        startHome();
        main.findViewById(R.id.lin_ol_kf).performClick();
        Intent chat = started(main, "com.android.yz.ui.chat.ChatActivity");
        // resolveActivity checks that the package manager knows a matching chat activity, which a
        // check on the class name alone would not.
        assertNotNull(chat.resolveActivity(main.getPackageManager()));
        assertEquals("u_", chat.getStringExtra("user_type"));
        // The shadow only records the start, so the chat screen is built from the intent and set
        // up here to check its title line.
        Activity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertTrue(visibleTexts(screen.getWindow().getDecorView()).contains("客服小美  ID：9"));
    }

    @Test
    public void quickLinksOpenTheirScreensAndTheRechargeTab() {
        startHome();
        // links[i] opens screens[i]; each started call takes that intent off the queue, so every
        // link's start is checked on its own.
        int[] links = {R.id.ll_mrqd, R.id.iv_rwfl, R.id.lin_incentive, R.id.iv_avatar, R.id.ll_msg};
        Class<?>[] screens = {EveryTaskAct.class, FlCenterAct.class, IncentiveAct.class, EdieUserInfoAct.class, MessageManagerAct.class};
        for (int i = 0; i < links.length; i++) {
            main.findViewById(links[i]).performClick();
            started(main, screens[i].getName());
        }
        // The add button switches to the recharge tab instead of starting an activity, so the
        // check is on the nav's checked button.
        main.findViewById(R.id.iv_user_add).performClick();
        RadioGroup nav = main.findViewById(R.id.nav);
        // indexOfChild gives the tab position of the checked button; with none checked,
        // findViewById(-1) is null and indexOfChild returns -1, so the wait goes on.
        waitUntil("the recharge tab", () -> nav.indexOfChild(nav.findViewById(nav.getCheckedRadioButtonId())) == MainActivity.TAB_RECHARGE);
    }
}
