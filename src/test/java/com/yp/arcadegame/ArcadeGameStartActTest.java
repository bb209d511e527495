/*
 * Drives the arcade game screen for seat 2 of room 21 against the test server and its socket. Each
 * test starts signed in as user 7 with 1000 gold and a connected socket. open() launches the
 * screen, records its controller and waits for the room to load, and roomShows changes the room
 * answer before the request that should see it. Control frames are checked with awaitControl,
 * whose cursor seen makes each expected frame match a later frame than the one before, so a test
 * also fixes their order. Every screen a test opened and did not destroy itself is torn down
 * afterwards.
 */
package com.yp.arcadegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.common_utils.socket.WsUtils;
import com.jaldador.netword.bean.GameRoomBean;
import com.jaldador.netword.bean.UserInfoBean;
import com.jaldador.netword.utils.BusinessUtils;
import com.jaldador.netword.utils.GsonUtils;
import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

@Config(qualifiers = "w640dp-h360dp-land")
public class ArcadeGameStartActTest extends AppTest {

    /**
     * Each controller open() built, so a test that enters twice still has both screens cleaned up.
     */
    private final List<ActivityController<ArcadeGameStartAct>> opened = new ArrayList<>();
    /**
     * Index of the first socket frame awaitControl has not yet matched; it starts at 0 for each
     * test and only grows. Two awaits of the same data, such as action 1 after the fire button and
     * again after lin_bj, therefore need two separate frames.
     */
    private int seen;

    static void signIn(int uid, int gold) {
        UserInfoBean user = GsonUtils.getInstance().fromJson("{\"uid\":" + uid + ",\"info\":{\"uid\":" + uid
                + ",\"gold\":\"" + gold + "\",\"integral\":\"50\"}}", UserInfoBean.class);
        try {
            // The signed-in user sits in a private static field of UserInfoUtil; gold is written
            // as a JSON string.
            Field field = UserInfoUtil.class.getDeclaredField("userInfoBean");
            field.setAccessible(true);
            field.set(null, user);
        } catch (ReflectiveOperationException e) {
            // Turns a reflection failure into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Answers game/room/show with the stand-in room changed as given (JSON members). */
    static void roomShows(String members) {
        // The given members follow lookers inside data, so passing "game_uid":8 ends the data
        // object as "lookers":0,"game_uid":8}; they must be valid JSON members with no leading
        // comma.
        server.answer("game/room/show", "{\"code\":200,\"message\":\"ok\",\"data\":{\"title\":\"深海捕鱼\",\"mode\":2,"
                + "\"live_url\":\"rtmp://live.stand-in/arcade/1\",\"multiple\":5,\"lookers\":0," + members + "}}");
    }

    @Before
    public void connectSocket() throws InterruptedException {
        answerFrom("arcade");
        signIn(7, 1000);
        // Getting the socket singleton is what connects it; the wait of up to 10 seconds makes
        // sure the screen finds a live socket.
        WsUtils.getInstance();
        assertTrue(server.awaitConnection(10000));
    }

    @After
    public void leave() {
        for (ActivityController<ArcadeGameStartAct> controller : opened) {
            // Tests that destroy a screen themselves are skipped here.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    private ArcadeGameStartAct open() {
        GameRoomBean.DataDTO room = GsonUtils.getInstance().fromJson(
                "{\"id\":21,\"title\":\"深海捕鱼\",\"type\":1,\"live_url\":\"rtmp://live.stand-in/arcade/1\"}", GameRoomBean.DataDTO.class);
        // Play index 2 is the seat the screen then sends as position 2 in its requests and frames.
        Intent intent = new Intent().putExtra("roomData", room).putExtra("playIndex", 2).putExtra("backUrl", "/room/arcade_back.png");
        // setup() takes the activity through create, start and resume, so loading has begun when
        // it returns.
        ActivityController<ArcadeGameStartAct> controller = Robolectric.buildActivity(ArcadeGameStartAct.class, intent).setup();
        opened.add(controller);
        waitForRequest("game/room/show");
        return controller.get();
    }

    /** Waits for a jj_control frame of room 21 with this data, sent after the last one awaited. */
    private void awaitControl(String data) {
        // The data must follow room_id directly and match member for member, so a direction
        // frame's data, which has no action member, never matches a frame that has one.
        String wanted = "\"room_id\":21,\"data\":" + data;
        waitUntil("a frame " + data, () -> {
            List<String> frames = server.frames();
            for (int i = seen; i < frames.size(); i++) {
                if (frames.get(i).contains(wanted)) {
                    seen = i + 1;
                    return true;
                }
            }
            return false;
        });
    }

    private static ScheduledFuture<?> autoFireTask() {
        try {
            Field field = ArcadeGameStartAct.class.getDeclaredField("autoFireTask");
            field.setAccessible(true);
            // The task is kept in a static field, so get(null) reads it without an instance, and a
            // later screen would see it too.
            return (ScheduledFuture<?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down and event time are both now, coordinates are in the view's own space and meta state
        // is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void enteringLoadsTheRoomAndStartingPaysOneCoin() {
        ArcadeGameStartAct act = open();
        // Entering sends both a look and a show request, each for this room and seat.
        assertEquals("21", server.lastRequest("game/room/look").param("id"));
        assertEquals("2", server.lastRequest("game/room/show").param("position"));
        waitUntil("the room's state", () -> act.linYY.getVisibility() == View.VISIBLE);
        assertEquals("开始游戏", act.tvRoomState.getText().toString());
        assertEquals("3人围观中", act.tvUserNub.getText().toString());
        assertNotNull(act.mLivePlayer);
        waitUntil("the notice", () -> act.tvNotice.getText().toString().equals("Stand-in arcade notice"));
        waitForRequest("site/article/show");
        assertEquals("10", server.lastRequest("site/article/show").param("id"));
        waitUntil("the rules article", () -> {
            android.webkit.WebView web = (android.webkit.WebView) act.wvSm.getView();
            // The rules article reaches the WebView through loadDataWithBaseURL; the shadow
            // returns null until that happens.
            return shadowOf(web).getLastLoadDataWithBaseURL() != null
                    && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("点“开炮”发射");
        });
        click(act.getWindow().getDecorView(), R.id.lin_sm);
        assertEquals(View.VISIBLE, act.linSm1.getVisibility());

        // Game owner 7 is the signed-in user, so after the start the room reads as this user's
        // game.
        roomShows("\"game_uid\":7,\"time_left\":60,\"playUser\":{\"uid\":7}");
        click(act.getWindow().getDecorView(), R.id.lin_yy);
        waitForRequest("game/play/start");
        assertEquals("21", server.lastRequest("game/play/start").param("room_id"));
        assertEquals("2", server.lastRequest("game/play/start").param("position"));
        // Starting sends action 7 and then one coin with action 3, in that order.
        awaitControl("{\"position\":2,\"action\":\"7\",\"num\":\"1\",\"direction\":\"1\"}");
        awaitControl("{\"position\":2,\"action\":\"3\",\"num\":\"1\",\"direction\":\"1\"}");
        waitUntil("the controls", () -> act.rocker.getVisibility() == View.VISIBLE);
        // Multiple 5 comes from the room answer, balance 1000 and points 50 from the signed-in
        // user.
        assertEquals("倍数：5   币余额：1000   积分：50", act.tvRoomSetting.getText().toString());
        assertEquals(View.INVISIBLE, act.linYY.getVisibility());
    }

    @Test
    public void goldIsCheckedBeforeStartingAndBeforeInsertingCoins() {
        // Overrides the 1000 gold from setup so that both the start and the coin insert are
        // refused.
        signIn(7, 40);
        ArcadeGameStartAct act = open();
        waitUntil("the room's state", () -> act.linYY.getVisibility() == View.VISIBLE);
        click(act.getWindow().getDecorView(), R.id.lin_yy);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        click(act.getWindow().getDecorView(), R.id.tv_tb);
        Dialog coins = latestDialog();
        click(coins.getWindow().getDecorView(), R.id.btn10);
        // Cleared so the next assertion sees a new toast, not the one from the refused start.
        ShadowToast.reset();
        click(coins.getWindow().getDecorView(), R.id.tv_next);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(coins.isShowing());
        // Neither refusal may reach the server: no start request and no coin frame with action 3.
        assertNull(server.lastRequest("game/play/start"));
        assertTrue(server.frames().stream().noneMatch(f -> f.contains("\"action\":\"3\"")));
    }

    @Test
    public void anotherPlayersRoomIsReservedAndTheReservationCancelled() {
        // Another user, 8, holds the seat and one reservation exists, so the button offers to
        // reserve.
        roomShows("\"game_uid\":8,\"reserves\":1");
        ArcadeGameStartAct act = open();
        waitUntil("the reserve button", () -> act.tvRoomState.getText().toString().equals("预约游戏"));
        assertEquals("当前预约人数1", act.tvYy.getText().toString());

        // Answers the reload after reserving with a reservation by user 7, which turns the button
        // into cancel.
        roomShows("\"game_uid\":8,\"reserves\":1,\"reserve\":{\"uid\":7}");
        click(act.getWindow().getDecorView(), R.id.lin_yy);
        waitForRequest("game/reserve/store");
        assertEquals("2", server.lastRequest("game/reserve/store").param("position"));
        waitUntil("the cancel button", () -> act.tvRoomState.getText().toString().equals("取消预约"));
        click(act.getWindow().getDecorView(), R.id.lin_yy);
        waitForRequest("game/reserve/cancel");
        assertEquals("21", server.lastRequest("game/reserve/cancel").param("room_id"));
    }

    @Test
    public void everyControlSendsItsFrame() {
        roomShows("\"game_uid\":7,\"time_left\":60,\"playUser\":{\"uid\":7}");
        ArcadeGameStartAct act = open();
        View root = act.getWindow().getDecorView();
        waitUntil("the controls", () -> act.rocker.getVisibility() == View.VISIBLE);

        click(root, R.id.iv_fs);
        // Each button sends one frame with its own action and num 1.
        awaitControl("{\"position\":2,\"action\":\"1\",\"num\":\"1\",\"direction\":\"1\"}");
        click(root, R.id.iv_bs);
        awaitControl("{\"position\":2,\"action\":\"2\",\"num\":\"1\",\"direction\":\"1\"}");
        click(root, R.id.iv_sd);
        awaitControl("{\"position\":2,\"action\":\"5\",\"num\":\"1\",\"direction\":\"1\"}");
        click(root, R.id.iv_top);
        // Direction buttons send a frame without an action member: up is direction 1 and shows
        // ivTopTrue, right is direction 4 and hides it.
        awaitControl("{\"position\":2,\"num\":\"1\",\"direction\":\"1\"}");
        assertEquals(View.VISIBLE, act.ivTopTrue.getVisibility());
        click(root, R.id.iv_right);
        awaitControl("{\"position\":2,\"num\":\"1\",\"direction\":\"4\"}");
        assertEquals(View.GONE, act.ivTopTrue.getVisibility());

        click(root, R.id.tv_tb);
        Dialog coins = latestDialog();
        click(coins.getWindow().getDecorView(), R.id.btn100);
        click(coins.getWindow().getDecorView(), R.id.tv_next);
        // The coin dialog's 100 button makes the insert frame carry num 100.
        awaitControl("{\"position\":2,\"action\":\"3\",\"num\":\"100\",\"direction\":\"1\"}");

        click(root, R.id.lin_bj);
        // The first lin_bj click sends action 6 followed by action 1; the second sends action 7.
        awaitControl("{\"position\":2,\"action\":\"6\",\"num\":\"1\",\"direction\":\"1\"}");
        awaitControl("{\"position\":2,\"action\":\"1\",\"num\":\"1\",\"direction\":\"1\"}");
        click(root, R.id.lin_bj);
        awaitControl("{\"position\":2,\"action\":\"7\",\"num\":\"1\",\"direction\":\"1\"}");

        act.ivFs.performLongClick();
        // A long press on fire sends action 6, and a plain click afterwards sends action 7.
        awaitControl("{\"position\":2,\"action\":\"6\",\"num\":\"1\",\"direction\":\"1\"}");
        click(root, R.id.iv_fs);
        awaitControl("{\"position\":2,\"action\":\"7\",\"num\":\"1\",\"direction\":\"1\"}");

        // Rocker coordinates are relative to its top left corner. With a rocker 200 px wide, side
        // is 100, so the press at (100, 0) is top centre, direction 1, and the move to (0, 100) is
        // left centre, direction 3.
        float side = act.rocker.getWidth() / 2f;
        touch(act.rocker, MotionEvent.ACTION_DOWN, side, 0);
        awaitControl("{\"position\":2,\"num\":\"1\",\"direction\":\"1\"}");
        touch(act.rocker, MotionEvent.ACTION_MOVE, 0, side);
        awaitControl("{\"position\":2,\"num\":\"1\",\"direction\":\"3\"}");
        touch(act.rocker, MotionEvent.ACTION_UP, 0, side);

        View pad = act.joystick_view;
        // Pressing at the bottom centre, one pixel inside the pad, gives direction 2.
        touch(pad, MotionEvent.ACTION_DOWN, pad.getWidth() / 2f, pad.getHeight() - 1);
        awaitControl("{\"position\":2,\"num\":\"1\",\"direction\":\"2\"}");
        touch(pad, MotionEvent.ACTION_UP, pad.getWidth() / 2f, pad.getHeight() - 1);
    }

    @Test
    public void autoFireRunsOnceAtATimeAndEndsWithTheRoom() {
        roomShows("\"game_uid\":7,\"time_left\":60,\"playUser\":{\"uid\":7}");
        ArcadeGameStartAct act = open();
        waitUntil("the controls", () -> act.rocker.getVisibility() == View.VISIBLE);
        act.ivFs.performLongClick();
        // The first long press stores its scheduled task in the static field.
        ScheduledFuture<?> first = autoFireTask();
        act.ivFs.performLongClick();
        // A second long press cancels the running task before storing its own, so only one auto
        // fire runs at a time.
        assertTrue(first.isCancelled());
        ScheduledFuture<?> second = autoFireTask();
        assertFalse(second.isCancelled());
        opened.get(0).pause().stop().destroy();
        // Destroying the screen cancels the task still stored.
        assertTrue(second.isCancelled());
    }

    @Test
    public void settlingStopsUploadsTheSnapshotAndWaitsForTheRoomToFree() {
        roomShows("\"game_uid\":7,\"time_left\":60,\"playUser\":{\"uid\":7}");
        ArcadeGameStartAct act = open();
        waitUntil("the countdown", () -> act.tvTimer.getVisibility() == View.VISIBLE);

        click(act.getWindow().getDecorView(), R.id.lin_js);
        Dialog confirm = latestDialog();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("确定要结算下机吗?"));
        // Confirming stops and settles: action 7, then action 4, then the snapshot upload for seat
        // 2.
        click(confirm.getWindow().getDecorView(), com.android.commonui.R.id.tv_sure);
        awaitControl("{\"position\":2,\"action\":\"7\",\"num\":\"1\",\"direction\":\"1\"}");
        awaitControl("{\"position\":2,\"action\":\"4\",\"num\":\"1\",\"direction\":\"1\"}");
        waitForRequest("game/play/upimg");
        assertEquals("2", server.lastRequest("game/play/upimg").param("position"));
        // The snapshot travels as a data URI.
        assertTrue(server.lastRequest("game/play/upimg").param("settlement_img").startsWith("data:image/png;base64,/9j/"));
        Dialog waiting = act.settlementWaitingDialog;
        assertTrue(waiting.isShowing());
        TextView button = waiting.findViewById(R.id.tv_cannal);
        assertEquals("结算中", button.getText().toString());
        // While settling, the waiting dialog's button is disabled and reads as in progress.
        assertFalse(button.isEnabled());

        // The machine frees the seat: the socket tells so.
        roomShows("\"game_uid\":0");
        // The room answer was changed to a free seat before this event, so a reload after it finds
        // the seat free; position 2 and player 7 match this seat and user.
        server.send("{\"type\":\"game\",\"statues\":\"success\",\"position\":\"2\",\"play_uid\":\"7\"}");
        waitUntil("the end of the settlement", button::isEnabled);
        assertEquals("结算完成", button.getText().toString());
        assertEquals("开始游戏", act.tvRoomState.getText().toString());
        // Closing the finished dialog keeps the player in the room.
        button.performClick();
        assertFalse(waiting.isShowing());
        assertFalse(act.isFinishing());

        // Back finishes the screen; the leave request is awaited only after the screen is
        // destroyed.
        act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(act.isFinishing());
        opened.get(0).pause().stop().destroy();
        waitForRequest("game/room/leave");
        Map<String, Object> signed = new HashMap<>();
        signed.put("id", 21);
        signed.put("position", 2);
        // The expected sign is computed by the same BusinessUtils.checkSign over id 21 and
        // position 2, given as numbers rather than strings.
        assertEquals(BusinessUtils.checkSign(signed), server.lastRequest("game/room/leave").param("sign"));
    }

    @Test
    public void theCountdownEndSettlesOnItsOwn() {
        // With 2 seconds left, the countdown ends within the test and settlement starts with no
        // click.
        roomShows("\"game_uid\":7,\"time_left\":2,\"playUser\":{\"uid\":7}");
        ArcadeGameStartAct act = open();
        waitUntil("the countdown", () -> act.tvTimer.getVisibility() == View.VISIBLE);
        awaitControl("{\"position\":2,\"action\":\"7\",\"num\":\"1\",\"direction\":\"1\"}");
        awaitControl("{\"position\":2,\"action\":\"4\",\"num\":\"1\",\"direction\":\"1\"}");
        assertTrue(act.settlementWaitingDialog.isShowing());
        assertEquals(View.INVISIBLE, act.tvTimer.getVisibility());
        waitForRequest("game/play/upimg");
    }

    @Test
    public void socketEventsReachTheRoom() {
        ArcadeGameStartAct act = open();
        waitUntil("the room's state", () -> act.linYY.getVisibility() == View.VISIBLE);

        server.send("{\"type\":\"coin\",\"statues\":\"success\",\"gold\":\"880\",\"integral_total\":\"66\"}");
        // A coin event replaces balance and points with its gold and integral_total.
        waitUntil("the balance", () -> act.tvRoomSetting.getText().toString().equals("倍数：5   币余额：880   积分：66"));

        server.send("{\"type\":\"barrage\",\"statues\":\"success\",\"barrage_type\":\"5\",\"content\":\"机器维护中\"}");
        // Barrage type 5 is shown as a system notice dialog, not as a running barrage.
        waitUntil("the system notice", () -> latestDialog() != null && latestDialog().isShowing()
                && visibleTexts(latestDialog().getWindow().getDecorView()).contains("机器维护中"));
        assertTrue(visibleTexts(latestDialog().getWindow().getDecorView()).contains("系统通知"));

        // A barrage runs through its lane and is taken away when its animation ends.
        List<View> shown = new ArrayList<>();
        // A ViewGroup holds only one hierarchy listener, so this replaces any the screen set on
        // rlBack for the rest of the test.
        act.rlBack.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        server.send("{\"type\":\"barrage\",\"statues\":\"success\",\"barrage_type\":\"1\",\"nickname\":\"小鱼\",\"content\":\"加油\"}");
        waitUntil("the barrage", () -> shown.size() == 1);
        // A running barrage shows nickname and content joined: 小鱼 and 加油 give 小鱼加油.
        assertTrue(visibleTexts(shown.get(0)).contains("小鱼加油"));
        // With barrages turned off, the next one must not be added.
        ArcadeGameStartAct.DanmuFlag = false;
        server.send("{\"type\":\"barrage\",\"statues\":\"success\",\"barrage_type\":\"1\",\"content\":\"再来\"}");
        // The failure toast of a frame sent after the barrage marks the point by which the barrage
        // would have been added.
        server.send("{\"type\":\"x\",\"statues\":\"fail\",\"message\":\"操作太频繁\"}");
        waitUntil("the failure", () -> "操作太频繁".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, shown.size());

        server.send("{\"type\":\"reserve\",\"statues\":\"success\",\"count\":3,\"uid\":8,\"position\":\"2\"}");
        // A reservation event for another user shows the queue length.
        waitUntil("the queue", () -> act.tvYy.getText().toString().equals("当前排队人数:3"));
        server.send("{\"type\":\"reserve\",\"statues\":\"success\",\"count\":1,\"uid\":7,\"position\":\"2\"}");
        // The same event naming user 7 tells this user it is their turn.
        waitUntil("the turn", () -> latestDialog().isShowing()
                && visibleTexts(latestDialog().getWindow().getDecorView()).contains("轮到你玩了"));
        click(latestDialog().getWindow().getDecorView(), com.android.commonui.R.id.tv_sure);
        // Accepting the turn starts the game.
        waitForRequest("game/play/start");
        click(latestDialog().getWindow().getDecorView(), com.android.commonui.R.id.tv_sure);
        // The following confirm must not cancel the reservation.
        assertNull(server.lastRequest("game/reserve/cancel"));
    }

    @Test
    public void aChosenBarrageIsSentOncePer30Seconds() {
        ArcadeGameStartAct act = open();
        click(act.getWindow().getDecorView(), R.id.iv_danmu);
        androidx.recyclerview.widget.RecyclerView list = act.danmuDialog.getContentView().findViewById(R.id.ry_damu);
        waitUntil("the barrages", () -> list.getChildCount() == 3);
        assertEquals("厉害", text(list.getChildAt(1), R.id.tv_nav));
        list.getChildAt(1).performClick();
        // The chosen barrage goes out as its id with room and user, and the popup closes.
        waitUntil("the barrage frame", () -> server.frames().contains("{\"type\":\"barrage\",\"room_id\":21,\"uid\":7,\"barrage_id\":2}"));
        assertFalse(act.danmuDialog.isShowing());

        click(act.getWindow().getDecorView(), R.id.iv_danmu);
        // A second choice right away falls inside the 30 second limit: a toast and no frame.
        list.getChildAt(0).performClick();
        assertEquals("弹幕30秒发送一次", ShadowToast.getTextOfLatestToast());
        assertTrue(server.frames().stream().noneMatch(f -> f.contains("\"barrage_id\":1")));
    }

    @Test
    public void rewardsAreListedAndTheOwnOneClaimed() {
        ArcadeGameStartAct act = open();
        click(act.getWindow().getDecorView(), R.id.lin_jl);
        waitForRequest("game/winner/lists");
        assertEquals("21", server.lastRequest("game/winner/lists").param("room_id"));
        androidx.fragment.app.DialogFragment awards = (androidx.fragment.app.DialogFragment)
                act.getSupportFragmentManager().findFragmentByTag("ArcAwardDialog");
        androidx.recyclerview.widget.RecyclerView list = awards.getDialog().findViewById(R.id.rv_list);
        waitUntil("the winners", () -> list.getChildCount() == 2);
        assertEquals(List.of("海**鱼", "1200分", "100币"), visibleTexts(list.getChildAt(0)));
        // The claim button of the first winner is hidden.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.tv_gen).getVisibility());
        // Cleared so that the next lists request awaited is the reload after claiming, answered
        // with a single winner.
        server.clear();
        server.answer("game/winner/lists", "{\"code\":200,\"message\":\"ok\",\"data\":{\"data\":[{\"id\":33,\"uid\":9,"
                + "\"status\":2,\"amount\":\"800\",\"reward_amount\":\"40\",\"user_info\":{\"avatar\":\"/avatar/9.png\",\"nickname\":\"\"}}]}}");
        click(list.getChildAt(1), R.id.tv_gen);
        waitForRequest("game/winner/reward");
        // The claim carries the id of the second winner from the first list.
        assertEquals("32", server.lastRequest("game/winner/reward").param("id"));
        waitForRequest("game/winner/lists");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        waitUntil("the reloaded winners", () -> list.getChildCount() == 1);
        // The empty nickname leaves only the two amounts among the row's texts.
        assertEquals(List.of("800分", "40币"), visibleTexts(list.getChildAt(0)));
    }

    @Test
    public void goldIsBoughtAndPointsExchangedInTheRoom() {
        ArcadeGameStartAct act = open();
        click(act.getWindow().getDecorView(), R.id.lin_recharge);
        waitForRequest("market/charge/gold");
        androidx.fragment.app.DialogFragment recharge = (androidx.fragment.app.DialogFragment)
                act.getSupportFragmentManager().findFragmentByTag("T");
        View sheet = recharge.getDialog().getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView packages = sheet.findViewById(R.id.ry_data);
        waitUntil("the packages", () -> packages.getChildCount() == 3);
        assertTrue(visibleTexts(packages.getChildAt(1)).containsAll(List.of("300", "30元", "赠送5竞技点", "活动")));
        packages.getChildAt(1).performClick();
        // Buying the second package orders its id 2 and pays that order with pay type 1.
        click(sheet, R.id.recharge_chong_zhi);
        waitForRequest("market/charge/pay");
        assertEquals("2", server.lastRequest("market/charge/order").param("id"));
        assertEquals("GO202401010001", server.lastRequest("market/charge/pay").param("order_no"));
        assertEquals("1", server.lastRequest("market/charge/pay").param("pay_type"));

        // Switches the sheet to exchanging points for gold; both rate texts must show the same
        // rate and limit.
        click(sheet, R.id.tbj_recharge_text_02);
        waitUntil("the exchange rate", () -> text(sheet, R.id.tv_duihuansetting).equals("兑换金币比例 100.0:1，可兑换10金币")
                && text(sheet, R.id.tbj_recharge_text).equals("兑换金币比例 100.0:1，可兑换10金币"));
        android.widget.EditText amount = sheet.findViewById(R.id.ed_nav);
        amount.setText("11");
        click(sheet, R.id.tv_next);
        // 11 is one over the limit of 10 and is refused with a toast.
        assertEquals("所输入大于可兑换数量10", ShadowToast.getTextOfLatestToast());
        // Twenty digits are beyond the range of a long; the click carries no assertion, so it must
        // only not throw.
        amount.setText("99999999999999999999");
        click(sheet, R.id.tv_next);
        amount.setText("8");
        click(sheet, R.id.tv_next);
        waitForRequest("user/coins/convert");
        // 8 is within the limit and is sent as the coin count.
        assertEquals("8", server.lastRequest("user/coins/convert").param("coins"));
        waitUntil("the exchange", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void settingsAreSavedAndReadOnTheNextEntry() {
        ArcadeGameStartAct act = open();
        click(act.getWindow().getDecorView(), R.id.lin_setting);
        Dialog settings = latestDialog();
        View view = settings.getWindow().getDecorView();
        assertTrue(((android.widget.Switch) view.findViewById(R.id.sw_zj)).isChecked());
        click(view, R.id.sw_zj);
        click(view, R.id.sw_yx);
        click(view, R.id.tv_next);
        assertFalse(settings.isShowing());
        assertFalse(ArcadeGameStartAct.AudioFlag);

        // Both static flags are set to true so that reading them false on the next entry shows the
        // screen loaded the saved settings instead of keeping the statics.
        ArcadeGameStartAct.AudioFlag = true;
        ArcadeGameStartAct.LongClickFireFlag = true;
        opened.get(0).pause().stop().destroy();
        ArcadeGameStartAct again = open();
        assertFalse(ArcadeGameStartAct.AudioFlag);
        assertFalse(ArcadeGameStartAct.LongClickFireFlag);
        click(again.getWindow().getDecorView(), R.id.lin_setting);
        // The sw_yx switch comes back unchecked, as saved.
        assertFalse(((android.widget.Switch) latestDialog().findViewById(R.id.sw_yx)).isChecked());
    }
}
