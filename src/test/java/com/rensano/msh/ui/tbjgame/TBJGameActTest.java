/*
 * Follows one room through its life on the screen. Entering sends look and show for room 7 and
 * starts the live stream. Socket messages from the stub server then update the balance, the room
 * state, the lock and the results, and leaving sends leave before the activity finishes. Several
 * steps set a new game/room/show answer and then send a socket message, after which the state text
 * follows the new answer. A game ends through the countdown (stop type 2) or when the player
 * confirms a settle (stop type 1).
 */
package com.rensano.msh.ui.tbjgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.rensano.msh.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class TBJGameActTest extends TbjRoomTest {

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
        // The watcher strip must hold exactly two child views.
        assertEquals(2, act.linWatchUser.getChildCount());
        // The live stream plays into the room's video view.
        assertEquals("rtmp://127.0.0.1/live/tbj01", field(act.mLivePlayer, "url"));
        // The player's fields are read by reflection: its URL, that it is playing, and that it
        // renders into the room's own videoView instance.
        assertEquals(true, field(act.mLivePlayer, "playing"));
        assertSame(act.videoView, field(act.mLivePlayer, "renderView"));

        // A key-down event for back alone must send leave for room 7 and close the screen.
        act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForRequest("game/room/leave");
        assertEquals("7", server.lastRequest("game/room/leave").param("id"));
        waitUntil("the screen to close", act::isFinishing);
    }

    @Test
    public void startsWhenFreeAndInsertsCoins() throws Exception {
        // The first start is checked against the balance of 40 given at sign-in.
        signIn("40");
        enter();
        click(R.id.lin_yy);
        // Five times ten is more gold than the player has.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("game/play/start"));

        // The balance from the socket counts.
        server.send("{\"type\":\"coin\",\"statues\":\"success\",\"gold\":\"1000\",\"integral_total\":\"100\",\"integral_win\":0}");
        // The coin message alone sets the shown balance to 1000, and the room is then answered
        // from PLAYING before the second tap, which must send start.
        waitUntil("the balance", () -> texts().contains("币余额：1000"));
        server.answer("game/room/show", String.format(PLAYING, 60));
        click(R.id.lin_yy);
        waitForRequest("game/play/start");
        assertEquals("7", server.lastRequest("game/play/start").param("room_id"));
        // Starting swaps the start button for the coin buttons and shows the timer.
        waitUntil("the coin buttons", () -> act.linTb.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.linYY.getVisibility());
        assertEquals(View.VISIBLE, act.rlTimer.getVisibility());

        // tv_tb_3 sends a jj_control frame whose action and num are both 3, together with the user
        // and room ids.
        click(R.id.tv_tb_3);
        waitUntil("the coin control", () -> !frames("jj_control").isEmpty());
        String frame = frames("jj_control").get(0);
        assertTrue(frame, frame.contains("\"uid\":1001") && frame.contains("\"room_id\":7")
                && frame.contains("\"action\":\"3\"") && frame.contains("\"num\":\"3\""));

        // The balance, the points total and the points won are all taken from this message: 985,
        // 120 and +30.
        server.send("{\"type\":\"coin\",\"statues\":\"success\",\"gold\":\"985\",\"integral_total\":\"120\",\"integral_win\":30}");
        waitUntil("the balance", () -> texts().contains("币余额：985"));
        assertTrue(texts().contains("积分：120"));
        assertTrue(texts().contains("+30积分"));
    }

    @Test
    public void reservesAndCancelsWhileAnotherPlays() {
        enter();
        assertEquals("开始游戏", act.tvRoomState.getText().toString());
        // Another player goes on the machine: the room is loaded again.
        server.answer("game/room/show", "{\"code\":200,\"message\":\"ok\",\"data\":{\"title\":\"推币机01号\",\"status\":2,"
                + "\"multiple\":5,\"game_uid\":2002,\"reserves\":1,\"reserve\":{\"uid\":2003}}}");
        // The game message makes the screen load the room again, now status 2, played by 2002,
        // with one reservation. The button therefore offers 预约游戏 and shows the count.
        server.send("{\"type\":\"game\",\"statues\":\"success\",\"position\":\"0\",\"play_uid\":\"2002\"}");
        waitUntil("the reservation", () -> "预约游戏".contentEquals(act.tvRoomState.getText()));
        assertEquals("当前预约人数1", act.tvYy.getText().toString());
        // With another player on the machine, the tap reserves instead of starting, and the next
        // tap cancels; neither one sends game/play/start.
        click(R.id.lin_yy);
        waitForRequest("game/reserve/store");
        assertEquals("7", server.lastRequest("game/reserve/store").param("room_id"));
        waitUntil("the cancel", () -> "取消预约".contentEquals(act.tvRoomState.getText()));
        click(R.id.lin_yy);
        waitForRequest("game/reserve/cancel");
        assertNull(server.lastRequest("game/play/start"));
        waitUntil("the reservation again", () -> "预约游戏".contentEquals(act.tvRoomState.getText()));

        // The queue emptied: the room is loaded again.
        server.answer("game/room/show", null);
        // With the busy-room answer dropped by the null above, loading the room again after this
        // empty-queue message shows 开始游戏.
        server.send("{\"type\":\"reserve\",\"statues\":\"success\",\"count\":0,\"uid\":2003,\"position\":\"0\"}");
        waitUntil("the free room", () -> "开始游戏".contentEquals(act.tvRoomState.getText()));

        // The user's reservation comes up: the game starts when the user agrees.
        server.send("{\"type\":\"reserve\",\"statues\":\"success\",\"count\":1,\"uid\":1001,\"position\":\"0\"}");
        // A reserve message naming uid 1001, the user in the sent frames, first asks in a dialog,
        // and only confirming sends start.
        waitUntil("the turn", () -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(visibleTexts(latestDialog().getWindow().getDecorView()).contains("轮到你玩了"));
        latestDialog().findViewById(R.id.tv_sure).performClick();
        waitForRequest("game/play/start");
    }

    @Test
    public void countdownEndSettlesTheGame() {
        // With 1 passed into PLAYING, the countdown ends during entry, and the screen settles with
        // stop type 2 and the timer at 0s.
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
        // While playing, back asks first, and no leave request is sent until the question is
        // confirmed.
        act.rlBack.performClick();
        waitUntil("the settle question", () -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(visibleTexts(latestDialog().getWindow().getDecorView()).contains("确定要结算下机吗?"));
        assertNull(server.lastRequest("game/room/leave"));
        latestDialog().findViewById(R.id.tv_sure).performClick();
        waitForRequest("game/room/leave");
        waitForRequest("game/play/stop");
        // A settle the player chooses is stop type 1, unlike the countdown's 2.
        assertEquals("1", server.lastRequest("game/play/stop").param("type"));
        waitUntil("the screen to close", act::isFinishing);
    }

    @Test
    public void locksAndReleasesTheMachine() {
        server.answer("game/room/show", String.format(PLAYING, 60));
        enter();
        assertEquals("锁机", act.tvLock.getText().toString());
        // Locking first fetches lock/index and shows its tip; only confirming sends lock/store for
        // room 7.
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

        // A lock by another uid, 2002, shows 已锁机 and the seconds left from the message; statues 0
        // releases it and hides the countdown text.
        server.send("{\"type\":\"lock\",\"statues\":\"1\",\"uid\":2002,\"second\":120}");
        waitUntil("another's lock", () -> "已锁机".contentEquals(act.tvLock.getText()));
        assertTrue(texts().contains("锁机剩余120秒"));
        server.send("{\"type\":\"lock\",\"statues\":\"0\",\"uid\":2002,\"second\":0}");
        waitUntil("the released lock", () -> "锁机".contentEquals(act.tvLock.getText()));
        assertEquals(View.GONE, act.tvTime.getVisibility());
    }

    @Test
    public void contractEndAndRefusalsFromTheSocket() {
        enter();
        // contract_end opens a result dialog that combines the message's title, coin, integral and
        // content with the player's name and the room title.
        server.send("{\"type\":\"contract_end\",\"statues\":\"success\",\"title\":\"包机结束\",\"coin\":300,\"integral\":45,\"content\":\"感谢您的包机\"}");
        waitUntil("the contract result", () -> latestDialog() != null && latestDialog().isShowing());
        List<String> texts = visibleTexts(latestDialog().getWindow().getDecorView());
        for (String text : new String[]{"包机结束", "测试玩家", "推币机01号", "300", "45", "感谢您的包机"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        latestDialog().findViewById(R.id.tv_next).performClick();
        assertFalse(latestDialog().isShowing());

        // A fail status on a coin message shows that message's text as a toast.
        server.send("{\"type\":\"coin\",\"statues\":\"fail\",\"message\":\"机器繁忙\"}");
        waitUntil("the refusal", () -> "机器繁忙".equals(ShadowToast.getTextOfLatestToast()));
    }

}
