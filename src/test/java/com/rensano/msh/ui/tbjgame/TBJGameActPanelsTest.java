/*
 * Opens each control panel of the coin-pusher room entered through TbjRoomTest's enter() and
 * checks what the panel requests from the stub server or sends over the socket. open clicks a
 * control and returns the latest dialog only once that dialog shows a given text. tapRow waits for
 * a list row to be laid out before clicking it. Sent socket messages are read through frames(),
 * and room id 7 and user id 1001 are the values checked in them.
 */
package com.rensano.msh.ui.tbjgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.rensano.msh.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import stubs.server.GameServer;

public class TBJGameActPanelsTest extends TbjRoomTest {

    /**
     * Waiting for the expected text, not just for any showing dialog, keeps an older dialog that
     * is still the latest from being returned.
     */
    private Dialog open(int id, String text) {
        click(id);
        waitUntil(text, () -> latestDialog() != null && latestDialog().isShowing()
                && visibleTexts(latestDialog().getWindow().getDecorView()).contains(text));
        return latestDialog();
    }

    /**
     * row is a zero-based child index; the wait avoids a null from getChildAt while the
     * RecyclerView has laid out too few children.
     */
    private static void tapRow(View root, int listId, int row) {
        RecyclerView list = root.findViewById(listId);
        waitUntil("row " + row, () -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
    }

    @Test
    public void rewardsListTheRoomsPrizesAndClaimTheOwnOne() {
        // Answered before entering with id 5, rank 3 and is_receive 0; the own-rank claim at the
        // end sends this id back.
        server.answer("user/rank/own", "{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":5,\"ranking\":3,\"coins\":88,\"is_receive\":0}}");
        enter();
        Dialog dialog = open(R.id.lin_jl, "玩**号");
        // The JP lists of the room by type, and its prize record.
        List<GameServer.Request> lists = server.requests().stream().filter(r -> r.path.equals("game/winner/lists")).collect(Collectors.toList());
        // A list with type 1 and a list with no type must both have been requested for room 7, in
        // either order.
        assertTrue(lists.stream().anyMatch(r -> "7".equals(r.param("room_id")) && "1".equals(r.param("type"))));
        assertTrue(lists.stream().anyMatch(r -> "7".equals(r.param("room_id")) && r.param("type") == null));
        List<String> texts = visibleTexts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("领取奖励") && texts.contains("50币") && texts.contains("推**人"));
        // tv_gen claims the listed prize, and the claim request must carry id 11.
        dialog.findViewById(R.id.tv_gen).performClick();
        waitForRequest("game/winner/reward");
        assertEquals("11", server.lastRequest("game/winner/reward").param("id"));
        waitUntil("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));

        // The user's own rank of the day, with its prize.
        assertEquals("1", server.lastRequest("user/rank/own").param("day_type"));
        waitUntil("the own rank", () -> visibleTexts(dialog.getWindow().getDecorView()).contains("我的排名：3"));
        // tv_get, unlike tv_gen above, claims the own-rank prize, using the id 5 answered at the
        // start.
        dialog.findViewById(R.id.tv_get).performClick();
        waitForRequest("user/rank/receive");
        assertEquals("5", server.lastRequest("user/rank/receive").param("id"));
    }

    @Test
    public void propsOpenMyPropsForTheRoom() {
        enter();
        click(R.id.cl_dj);
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals("com.rensano.msh.ui.activit.person.MyPropAct", started.getComponent().getClassName());
        // The -1 default makes a missing room_id extra fail the check instead of reading as 0.
        assertEquals(7, started.getIntExtra("room_id", -1));
    }

    @Test
    public void repairReportSendsTheChosenFault() {
        enter();
        Dialog dialog = open(R.id.iv_wx, "投币不出币");
        // Confirming with no fault chosen only shows a toast and sends no fix request.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择故障类型", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("game/play/fix"));
        // Row 1, the second item, is the fault whose text is sent as content.
        tapRow(dialog.getWindow().getDecorView(), R.id.rv_list, 1);
        dialog.findViewById(R.id.tv_sure).performClick();
        waitForRequest("game/play/fix");
        assertEquals("7", server.lastRequest("game/play/fix").param("room_id"));
        assertEquals("投币不出币", server.lastRequest("game/play/fix").param("content"));
        waitUntil("the dialog to close", () -> !dialog.isShowing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void barrageIsSentOverTheSocketOnceIn30Seconds() {
        enter();
        click(R.id.lin_danmu);
        // The popup is fetched once and reused below, so the second open is expected to show the
        // same PopupWindow instance.
        PopupWindow popup = shadowOf(act.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tapRow(popup.getContentView(), R.id.ry_damu, 1);
        waitUntil("the barrage frame", () -> !frames("barrage").isEmpty());
        // Row 1 sends barrage_id 2 along with the room and user ids, and choosing a barrage also
        // closes the popup.
        assertTrue(frames("barrage").get(0), frames("barrage").get(0).contains("\"room_id\":7,\"uid\":1001,\"barrage_id\":2"));
        assertFalse(popup.isShowing());

        click(R.id.lin_danmu);
        tapRow(popup.getContentView(), R.id.ry_damu, 0);
        assertEquals("弹幕30秒发送一次", ShadowToast.getTextOfLatestToast());
        // The always-true condition only gives queued work a turn, so that a late second frame
        // would still be counted by the next check.
        waitUntil("the socket", () -> true);
        assertEquals(1, frames("barrage").size());
    }

    @Test
    public void rechargeShowsGoldAndDiamondPackages() {
        // Both package lists are answered empty; the 1000 checked below must be visible even
        // without them.
        server.answer("market/charge/gold", "{\"code\":200,\"message\":\"ok\",\"data\":[]}");
        server.answer("market/charge/diamond", "{\"code\":200,\"message\":\"ok\",\"data\":[]}");
        enter();
        Dialog dialog = open(R.id.lin_recharge, "金币");
        waitForRequest("market/charge/gold");
        waitForRequest("market/charge/diamond");
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("1000"));
        dialog.findViewById(R.id.recharge_chong_zhi).performClick();
        assertEquals("请先选择充值金额", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("market/charge/order"));
        // Switching to the diamond tab hides the gold marker as INVISIBLE rather than GONE, so the
        // marker keeps its layout space.
        dialog.findViewById(R.id.tbj_recharge_text_02).performClick();
        waitUntil("the diamond page", () -> dialog.findViewById(R.id.tbj_recharge_view_02).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.tbj_recharge_view_01).getVisibility());
    }

    @Test
    public void rulesShowTheGameRule() {
        enter();
        // open is itself the check here: it fails unless the rule text appears in the dialog.
        open(R.id.lin_gz, "Stand-in game rules");
    }

    @Test
    public void settingsSwitchTheSounds() throws Exception {
        enter();
        Dialog dialog = open(R.id.iv_setting, "游戏音效");
        dialog.findViewById(R.id.sw_yx).performClick();
        // The first switch clears a static flag and saves isLocationAudio. Because getData
        // defaults to true here, a false can only come from a stored value.
        assertFalse(TBJGameAct.AudioLocationFlag);
        assertFalse(act.getData("isLocationAudio", true));
        dialog.findViewById(R.id.sw_zj).performClick();
        assertFalse(act.getData("isAudio", true));
        // The second switch both saves isAudio as false and pauses the live player's audio, which
        // is read by reflection.
        assertEquals(true, field(act.mLivePlayer, "audioPaused"));
    }

    @Test
    public void autoInsertsTheChosenNumberOfCoins() {
        // The room is loaded from PLAYING, with 60 passed in, so that the auto dialog inserts
        // coins while a game runs.
        server.answer("game/room/show", String.format(PLAYING, 60));
        enter();
        Dialog dialog = open(R.id.lin_auto, "开始自动投币");
        ((SeekBar) dialog.findViewById(R.id.seek_count)).setProgress(2);
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("投币次数：2次"));
        dialog.findViewById(R.id.tv_sure).performClick();
        // The button reads 停止自动 while insertions run and returns to 自动投币 once the chosen count has
        // been sent.
        assertEquals("停止自动", act.tvAuto.getText().toString());
        waitUntil("the end of the auto insertion", () -> "自动投币".contentEquals(act.tvAuto.getText()));
        // Waits for at least two frames and then requires exactly two, one per chosen insertion.
        waitUntil("the socket", () -> frames("jj_control").size() >= 2);
        assertEquals(2, frames("jj_control").size());
    }

    @Test
    public void contractPackageIsOrderedAndPaid() {
        enter();
        Dialog dialog = open(R.id.lin_bj, "包机3小时");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先选择包机时长", ShadowToast.getTextOfLatestToast());
        tapRow(dialog.getWindow().getDecorView(), R.id.rv_list, 1);
        dialog.findViewById(R.id.tv_sure).performClick();
        // Only pay is awaited; the order request is read right after, so the test expects it to
        // have been sent before pay.
        waitForRequest("game/contract/pay");
        assertEquals("2", server.lastRequest("game/contract/order").param("id"));
        assertEquals("7", server.lastRequest("game/contract/order").param("room_id"));
        assertEquals("C202401010001", server.lastRequest("game/contract/pay").param("order_no"));
        assertEquals("1", server.lastRequest("game/contract/pay").param("pay_type"));
        waitUntil("the dialog to close", () -> !dialog.isShowing());
    }

    @Test
    public void noticeAndMenuFold() {
        enter();
        click(R.id.lin_sh_chat);
        // Each click on lin_sh_chat flips the chat area between GONE and VISIBLE.
        assertEquals(View.GONE, act.linChat.getVisibility());
        click(R.id.lin_sh_chat);
        assertEquals(View.VISIBLE, act.linChat.getVisibility());
        click(R.id.iv_menu_fold);
        assertEquals(View.GONE, act.view_menu.getVisibility());
        // Folding the menu hides its entries, so the 规则 label drops out of the visible texts and
        // returns once the menu is unfolded.
        assertFalse(texts().contains("规则"));
        click(R.id.iv_menu_fold);
        assertTrue(texts().contains("规则"));
    }
}
