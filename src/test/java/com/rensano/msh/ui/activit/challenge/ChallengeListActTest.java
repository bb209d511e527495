/*
 * Tests the challenge list and its detail screen against canned server JSON. page and item build
 * list replies, and row reads a list row's visible texts in view order. The first test follows a
 * list row into ChallengeSpecAct, joins the challenge and declines the protection-card offer. The
 * second binds a record whose user is null into a holder that already showed a player. The third
 * checks which state label each has_num and end_time pair gives, then walks through paging, a
 * failed page, an empty page and a refresh.
 */
package com.rensano.msh.ui.activit.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensano.msh.AppTest;
import com.rensano.msh.R;
import com.rensano.msh.SignedIn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class ChallengeListActTest extends AppTest {

    /**
     * Wraps the given items in the success envelope with a fixed pagination meta. The meta is
     * identical for every page built here, so pages differ only in their data array; page() with
     * no items gives an empty array.
     */
    private static String page(String... items) {
        return "{\"code\":200,\"message\":\"ok\",\"data\":{\"data\":[" + String.join(",", items) + "],"
                + "\"meta\":{\"pagination\":{\"total\":9,\"count\":1,\"per_page\":10,\"current_page\":1,\"total_pages\":2,"
                + "\"links\":{\"previous\":\"\",\"next\":\"\"}}}}}";
    }

    /**
     * One challenge with fixed game and type fields. The id also names it 挑战<id>, and hasNum and
     * endTime decide which state label the row shows. uids is spliced raw into a JSON array, so
     * callers pass already-quoted values such as "\"7\"" or "\"7\",\"1002\"".
     */
    private static String item(int id, int hasNum, String endTime, String uids) {
        return "{\"id\":" + id + ",\"uid\":\"1\",\"gameid\":1,\"length\":1,\"numbers\":4,\"type\":1,\"type_info\":4,"
                + "\"start_time\":\"2024-05-01 20:00:00\",\"end_time\":\"" + endTime + "\",\"has_num\":" + hasNum
                + ",\"name\":\"挑战" + id + "\",\"type_name\":\"积分奖\",\"uids\":[" + uids + "]}";
    }

    /**
     * The assertions pick texts by position (0, 1, 4), so they depend on the order visibleTexts
     * walks the row's views.
     */
    private static List<String> row(RecyclerView list, int index) {
        return visibleTexts(list.getChildAt(index));
    }

    @Test
    public void opensAChallengeAndJoinsIt() {
        SignedIn.player(server);
        ChallengeListAct listAct = start(ChallengeListAct.class);
        waitForRequest("user/challenge/list");
        // The first load asks for page 1 with isup 0.
        assertEquals("1", server.lastRequest("user/challenge/list").param("page"));
        assertEquals("0", server.lastRequest("user/challenge/list").param("isup"));
        RecyclerView list = listAct.findViewById(R.id.rv_list);
        waitUntil("the challenges", () -> list.getChildCount() == 2);
        // With no canned list answer the server's standing reply gives two rows. The first reads
        // title, state 挑战中, duration, headcount and 我的挑战.
        assertEquals(List.of("推币机JP3奖挑战", "挑战中", "2小时", "4人", "我的挑战"), row(list, 0));

        list.getChildAt(0).findViewById(R.id.btn_see).performClick();
        ChallengeSpecAct spec = startedActivity(listAct, ChallengeSpecAct.class);
        // The detail request carries the id of the tapped row, 12, in its path.
        waitForRequest("user/challenge/detail/12");
        View page = spec.getWindow().getDecorView();
        waitUntil("the challenge", () -> visibleTexts(page).contains("推币机"));
        List<String> texts = visibleTexts(page);
        assertTrue(texts.containsAll(List.of("2小时", "4人", "JP3奖", "挑战时长内打出JP3奖次数最多者获胜。")));
        assertTrue(texts.containsAll(List.of("玩家1001", "已完成", "3次", "玩家1002", "进行中")));
        // The in-progress record must not show a result count of 0次.
        assertFalse(texts.contains("0次"));

        spec.findViewById(R.id.iv_join).performClick();
        waitForRequest("user/challenge/enter");
        assertEquals("12", server.lastRequest("user/challenge/enter").param("challenge_id"));
        // Joining sends challenge_id 12, then shows the 参与成功 toast and a dialog whose second text
        // offers the protection card. The wait covers the dialog appearing after the request
        // answers.
        waitUntil("the protection offer", () -> latestDialog() != null && latestDialog().isShowing());
        assertEquals("参与成功", ShadowToast.getTextOfLatestToast());
        Dialog prop = latestDialog();
        assertTrue(visibleTexts(prop.getWindow().getDecorView()).get(1).startsWith("是否启用排位保护卡"));
        // Declining with tv_stop must close the offer without sending any daoju/protect request.
        prop.findViewById(R.id.tv_stop).performClick();
        waitUntil("the offer to close", () -> !prop.isShowing());
        assertNull(server.lastRequest("daoju/protect"));
    }

    @Test
    public void aRecordWithoutAPlayerShowsNoOtherPlayersName() {
        // The second record has a null user, so binding it must not leave the first record's
        // nickname on screen.
        server.answer("user/challenge/detail", "{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":12,\"length\":2,\"numbers\":4,"
                + "\"game_name\":\"推币机\",\"type_name\":\"JP3奖\",\"start_time\":\"\",\"end_time\":\"\",\"challenge_rule\":{\"challenge_rule\":\"\"},\"list\":["
                + "{\"type\":2,\"id\":1,\"result\":3,\"status\":1,\"user\":{\"nickname\":\"玩家1001\",\"avatar\":\"\"}},"
                + "{\"type\":2,\"id\":2,\"result\":1,\"status\":1,\"user\":null}]}}");
        ChallengeSpecAct spec = start(ChallengeSpecAct.class, new Intent().putExtra("id", 12));
        RecyclerView records = spec.findViewById(R.id.rv_record);
        waitUntil("the records", () -> records.getChildCount() == 2);
        // The first row's holder shows the record without a player, as when the list recycles it.
        records.getAdapter().bindViewHolder(records.getChildViewHolder(records.getChildAt(0)), 1);
        assertFalse(visibleTexts(records.getChildAt(0)).contains("玩家1001"));
    }

    @Test
    public void showsEachStateAndPagesOn() {
        SignedIn.player(server);
        // Four rows trace the state rule. has_num 1 with only uid 7 reads 可加入 with 查看房间. has_num 1
        // with 1002 added reads 挑战中 with 我的挑战. has_num 4 with no end time reads 进行中, and with an
        // end time 已结束.
        server.answer("user/challenge/list", page(item(1, 1, "", "\"7\""), item(2, 1, "", "\"7\",\"1002\""),
                item(3, 4, "", "\"7\""), item(4, 4, "2024-05-01 21:00:00", "\"7\"")));
        ChallengeListAct listAct = start(ChallengeListAct.class);
        RecyclerView list = listAct.findViewById(R.id.rv_list);
        waitUntil("the challenges", () -> list.getChildCount() == 4);
        assertEquals(List.of("挑战1", "可加入", "查看房间"), List.of(row(list, 0).get(0), row(list, 0).get(1), row(list, 0).get(4)));
        assertEquals(List.of("挑战中", "我的挑战"), List.of(row(list, 1).get(1), row(list, 1).get(4)));
        assertEquals("进行中", row(list, 2).get(1));
        assertEquals("已结束", row(list, 3).get(1));

        SmartRefreshLayout smart = listAct.findViewById(R.id.smart);
        // Page 2 returns one item, so the adapter grows from 4 to 5 and the request carries
        // page=2.
        server.answer("user/challenge/list", page(item(5, 1, "", "\"7\"")));
        assertTrue(smart.autoLoadMore());
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("2", server.lastRequest("user/challenge/list").param("page"));

        // A code 500 on page 3 adds no row. The test therefore waits on SmartRefreshLayout's
        // private loading field going false instead of on a row count.
        server.answer("user/challenge/list", "{\"code\":500,\"message\":\"服务繁忙\",\"data\":null}");
        assertTrue(smart.autoLoadMore());
        waitUntil("page 3's failure", () -> !(boolean) ReflectionHelpers.getField(smart, "loading"));
        assertEquals(5, list.getAdapter().getItemCount());

        // The failed page did not advance the counter, so page 3 is asked again. Its empty reply
        // leaves 5 rows and makes autoLoadMore return false.
        server.answer("user/challenge/list", page());
        assertTrue(smart.autoLoadMore());
        waitUntil("page 3", () -> "3".equals(server.lastRequest("user/challenge/list").param("page")));
        waitUntil("page 3's answer", () -> !(boolean) ReflectionHelpers.getField(smart, "loading"));
        assertEquals("3", server.lastRequest("user/challenge/list").param("page"));
        assertFalse(smart.autoLoadMore());
        assertEquals(5, list.getAdapter().getItemCount());

        // A refresh asks page 1 again and replaces the rows instead of appending: 5 becomes 1.
        server.answer("user/challenge/list", page(item(6, 1, "", "\"7\"")));
        assertTrue(smart.autoRefresh());
        waitUntil("the refresh", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", server.lastRequest("user/challenge/list").param("page"));
    }
}
