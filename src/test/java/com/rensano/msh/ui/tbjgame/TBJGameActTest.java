package com.rensano.msh.ui.tbjgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.common_utils.socket.WsUtils;
import com.jaldador.netword.bean.GameRoomBean;
import com.jaldador.netword.bean.UserInfoBean;
import com.jaldador.netword.utils.GsonUtils;
import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

public class TBJGameActTest extends AppTest {

    static final int ME = 1001;
    static final String PLAYING = "{\"code\":200,\"message\":\"ok\",\"data\":{\"title\":\"推币机01号\",\"status\":2,"
            + "\"live_url\":\"rtmp://127.0.0.1/live/tbj01\",\"multiple\":5,\"game_uid\":1001,\"time_left\":%d,"
            + "\"playUser\":{\"uid\":1001,\"nickname\":\"测试玩家\",\"avatar\":\"http://127.0.0.1/u.png\"}}}";

    private ActivityController<TBJGameAct> controller;
    protected TBJGameAct act;

    @Before
    public void connectSocket() throws Exception {
        // The room is entered from the main screen, which has loaded the user and opened the socket.
        signIn("1000");
        WsUtils.getInstance();
        assertTrue(server.awaitConnection(10000));
    }

    @After
    public void leave() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    static void signIn(String gold) throws Exception {
        UserInfoBean user = GsonUtils.getInstance().fromJson("{\"uid\":" + ME + ",\"nickname\":\"测试玩家\",\"avatar\":\"http://127.0.0.1/u.png\","
                + "\"info\":{\"uid\":" + ME + ",\"gold\":\"" + gold + "\",\"integral\":\"20\",\"diamond\":\"3\"}}", UserInfoBean.class);
        Field field = UserInfoUtil.class.getDeclaredField("userInfoBean");
        field.setAccessible(true);
        field.set(null, user);
    }

    /** Enters room 7 as the room list does and waits for its state. */
    protected TBJGameAct enter() {
        GameRoomBean.DataDTO room = new GameRoomBean.DataDTO();
        room.setId(7);
        room.setTitle("推币机01号");
        room.setLive_url("rtmp://127.0.0.1/live/tbj01");
        room.setLevel_code(2);
        Intent intent = new Intent().putExtra("data", room);
        controller = Robolectric.buildActivity(TBJGameAct.class, intent).setup();
        act = controller.get();
        waitUntil("the room state", () -> act.tvRoomState.getText().length() > 0 || act.linTb.getVisibility() == View.VISIBLE);
        return act;
    }

    protected void click(int id) {
        act.findViewById(id).performClick();
        waitUntil("the click", () -> true);
    }

    protected List<String> frames(String type) {
        return server.frames().stream().filter(f -> f.contains("\"" + type + "\"")).collect(Collectors.toList());
    }

    protected List<String> texts() {
        return visibleTexts(act.getWindow().getDecorView());
    }

    @Test
    public void entersWatchesAndLeaves() throws Exception {
        enter();
        assertEquals("7", server.lastRequest("game/room/look").param("id"));
        assertEquals("7", server.lastRequest("game/room/show").param("id"));
        waitUntil("the notice", () -> texts().contains("Stand-in room notice"));
        List<String> texts = texts();
        for (String text : new String[]{"推币机01号", "VIP2", "空闲中", "2人围观中", "倍数：5", "币余额：1000", "开始游戏"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        assertEquals(2, act.linWatchUser.getChildCount());
        // The live stream plays into the room's video view.
        assertEquals("rtmp://127.0.0.1/live/tbj01", field(act.mLivePlayer, "url"));
        assertEquals(true, field(act.mLivePlayer, "playing"));
        assertSame(act.videoView, field(act.mLivePlayer, "renderView"));

        act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForRequest("game/room/leave");
        assertEquals("7", server.lastRequest("game/room/leave").param("id"));
        waitUntil("the screen to close", act::isFinishing);
    }

    @Test
    public void startsWhenFreeAndInsertsCoins() throws Exception {
        signIn("40");
        enter();
        click(R.id.lin_yy);
        // Five times ten is more gold than the player has.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("game/play/start"));

        // The balance from the socket counts.
        server.send("{\"type\":\"coin\",\"statues\":\"success\",\"gold\":\"1000\",\"integral_total\":\"100\",\"integral_win\":0}");
        waitUntil("the balance", () -> texts().contains("币余额：1000"));
        server.answer("game/room/show", String.format(PLAYING, 60));
        click(R.id.lin_yy);
        waitForRequest("game/play/start");
        assertEquals("7", server.lastRequest("game/play/start").param("room_id"));
        waitUntil("the coin buttons", () -> act.linTb.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.linYY.getVisibility());
        assertEquals(View.VISIBLE, act.rlTimer.getVisibility());

        click(R.id.tv_tb_3);
        waitUntil("the coin control", () -> !frames("jj_control").isEmpty());
        String frame = frames("jj_control").get(0);
        assertTrue(frame, frame.contains("\"uid\":1001") && frame.contains("\"room_id\":7")
                && frame.contains("\"action\":\"3\"") && frame.contains("\"num\":\"3\""));

        server.send("{\"type\":\"coin\",\"statues\":\"success\",\"gold\":\"985\",\"integral_total\":\"120\",\"integral_win\":30}");
        waitUntil("the balance", () -> texts().contains("币余额：985"));
        assertTrue(texts().contains("积分：120"));
        assertTrue(texts().contains("+30积分"));
    }

    @Test
    public void reservesAndCancelsWhileAnotherPlays() {
        server.answer("game/room/show", "{\"code\":200,\"message\":\"ok\",\"data\":{\"title\":\"推币机01号\",\"status\":2,"
                + "\"multiple\":5,\"game_uid\":2002,\"reserves\":1,\"reserve\":{\"uid\":2003}}}");
        enter();
        assertEquals("预约游戏", act.tvRoomState.getText().toString());
        assertEquals("当前预约人数1", act.tvYy.getText().toString());
        click(R.id.lin_yy);
        waitForRequest("game/reserve/store");
        assertEquals("7", server.lastRequest("game/reserve/store").param("room_id"));
        waitUntil("the cancel", () -> "取消预约".contentEquals(act.tvRoomState.getText()));
        click(R.id.lin_yy);
        waitForRequest("game/reserve/cancel");
        assertNull(server.lastRequest("game/play/start"));

        // The queue emptied: the room is loaded again.
        server.answer("game/room/show", null);
        server.send("{\"type\":\"reserve\",\"statues\":\"success\",\"count\":0,\"uid\":2003,\"position\":\"0\"}");
        waitUntil("the free room", () -> "开始游戏".contentEquals(act.tvRoomState.getText()));
    }

    @Test
    public void countdownEndSettlesTheGame() {
        server.answer("game/room/show", String.format(PLAYING, 1));
        enter();
        waitForRequest("game/play/stop");
        assertEquals("7", server.lastRequest("game/play/stop").param("room_id"));
        assertEquals("2", server.lastRequest("game/play/stop").param("type"));
        assertEquals("0s", act.tvTimer.getText().toString());
    }

    @Test
    public void playerLeavingIsAskedAndSettled() {
        server.answer("game/room/show", String.format(PLAYING, 60));
        enter();
        act.rlBack.performClick();
        waitUntil("the settle question", () -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(visibleTexts(latestDialog().getWindow().getDecorView()).contains("确定要结算下机吗?"));
        assertNull(server.lastRequest("game/room/leave"));
        latestDialog().findViewById(R.id.tv_sure).performClick();
        waitForRequest("game/room/leave");
        assertEquals("1", server.lastRequest("game/play/stop").param("type"));
        waitUntil("the screen to close", act::isFinishing);
    }

    @Test
    public void locksAndReleasesTheMachine() {
        server.answer("game/room/show", String.format(PLAYING, 60));
        enter();
        assertEquals("锁机", act.tvLock.getText().toString());
        click(R.id.lin_sj);
        waitForRequest("game/lock/index");
        waitUntil("the lock tip", () -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(visibleTexts(latestDialog().getWindow().getDecorView()).contains("锁机后其他玩家无法上机，最长锁定5分钟"));
        latestDialog().findViewById(R.id.tv_sure).performClick();
        waitForRequest("game/lock/store");
        assertEquals("7", server.lastRequest("game/lock/store").param("room_id"));
        waitUntil("the release", () -> "解锁".contentEquals(act.tvLock.getText()));
        click(R.id.lin_sj);
        waitForRequest("game/lock/cancel");
        waitUntil("the lock again", () -> "锁机".contentEquals(act.tvLock.getText()));

        server.send("{\"type\":\"lock\",\"statues\":\"1\",\"uid\":2002,\"second\":120}");
        waitUntil("another's lock", () -> "已锁机".contentEquals(act.tvLock.getText()));
        assertTrue(texts().contains("锁机剩余120秒"));
        server.send("{\"type\":\"lock\",\"statues\":\"0\",\"uid\":2002,\"second\":0}");
        waitUntil("the released lock", () -> "锁机".contentEquals(act.tvLock.getText()));
        assertEquals(View.GONE, act.tvTime.getVisibility());
    }

    @Test
    public void contractEndShowsItsResult() {
        enter();
        server.send("{\"type\":\"contract_end\",\"statues\":\"success\",\"title\":\"包机结束\",\"coin\":300,\"integral\":45,\"content\":\"感谢您的包机\"}");
        waitUntil("the contract result", () -> latestDialog() != null && latestDialog().isShowing());
        List<String> texts = visibleTexts(latestDialog().getWindow().getDecorView());
        for (String text : new String[]{"包机结束", "测试玩家", "推币机01号", "300", "45", "感谢您的包机"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        latestDialog().findViewById(R.id.tv_next).performClick();
        assertFalse(latestDialog().isShowing());
    }

    static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
