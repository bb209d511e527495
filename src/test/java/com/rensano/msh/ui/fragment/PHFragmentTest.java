/*
 * Tests the rank tab, whose three boards are the instance1, instance2 and instance3 pages of
 * PHFragment. Each board is reached by its own switch and has a day period and a week period, a
 * podium, list rows, an own-rank line with a prize button, likes and a help article. openRankTab
 * signs in a player, starts the main screen and selects the tab. The tests then find requests by
 * path, type and day_type through rankRequest before checking what each page shows. The tap helper
 * idles the main looper after a click so that its effect lands before the next step.
 */
package com.rensano.msh.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.ui.WebFontAct;
import com.rensano.msh.AppTest;
import com.rensano.msh.MainActivity;
import com.rensano.msh.R;
import com.rensano.msh.SignedIn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.GameServer;

public class PHFragmentTest extends AppTest {

    private MainActivity main;

    /**
     * Sign-in comes before start, so the board loads go out as that player.
     */
    private PHFragment openRankTab() {
        SignedIn.player(server);
        main = start(MainActivity.class);
        RadioGroup nav = main.findViewById(R.id.nav);
        nav.getChildAt(MainActivity.TAB_RANK).performClick();
        return (PHFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_RANK));
    }

    /** The latest ranking request for a board (type) and period (day_type), or null. */
    private static GameServer.Request rankRequest(String path, String type, String dayType) {
        // found is overwritten on every match, so the last matching request in recording order
        // wins, and the result is null if none match. type and dayType are the receivers of
        // equals, so a request without those params never matches.
        GameServer.Request found = null;
        for (GameServer.Request request : server.requests()) {
            if (request.path.equals(path) && type.equals(request.param("type")) && dayType.equals(request.param("day_type"))) {
                found = request;
            }
        }
        return found;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheChallengeBoardLikesReceivesAndHelps() {
        PHFragment ph = openRankTab();
        // The own-rank request is the one awaited; the index request of the same board is read
        // straight after it.
        waitUntil("the challenge board", () -> rankRequest("user/rank/own", "3", "1") != null);
        GameServer.Request board = rankRequest("user/rank/index", "3", "1");
        // The first page, of up to 50 rows.
        assertEquals("1", board.param("page"));
        assertEquals("50", board.param("limit"));
        View page = ph.instance3.requireView();
        waitUntil("the own rank", () -> text(page, R.id.tv_user_rank).equals("5"));
        // First place is the middle child (1), second is child 0 and third is child 2; the list
        // below holds the rest, from fourth place on.
        ViewGroup podium = page.findViewById(R.id.lin_rank_top);
        assertEquals("榜首玩家", visibleTexts(podium.getChildAt(1)).get(1));
        assertTrue(visibleTexts(podium.getChildAt(1)).contains("120点"));
        assertEquals(List.of("第二名", "第三名"), List.of(visibleTexts(podium.getChildAt(0)).get(1), visibleTexts(podium.getChildAt(2)).get(1)));
        RecyclerView list = page.findViewById(R.id.ry_data);
        waitUntil("the rest of the board", () -> list.getChildCount() == 1);
        assertTrue(visibleTexts(list.getChildAt(0)).containsAll(List.of("4", "第四名")));
        // On the challenge board the line shows 竞技点 followed by the like count.
        assertEquals("35竞技点  3次获赞", text(page, R.id.tv_dz));
        assertEquals("20竞技点", text(page, R.id.tv_prize));
        assertEquals("待领取", text(page, R.id.tv_get));

        ((ViewGroup) podium.getChildAt(1)).getChildAt(3).performClick();
        waitForRequest("user/rank/like");
        // Child 3 of the first-place block is its like button, and the like is sent with that
        // entry's id 101.
        assertEquals("101", server.lastRequest("user/rank/like").param("id"));
        waitUntil("the like toast", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));

        // The button reads 待领取 while the prize is unclaimed; receiving sends the own entry's id
        // 205.
        tap(page.findViewById(R.id.tv_get));
        waitForRequest("user/rank/receive");
        assertEquals("205", server.lastRequest("user/rank/receive").param("id"));
        waitUntil("the prize toast", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));

        server.answer("site/article/show", "{\"code\":200,\"message\":\"ok\",\"data\":{\"title\":\"排行榜说明\",\"content\":\"<p>每周结算</p>\"}}");
        // The help button fetches article 7 and opens WebFontAct with the article's title.
        ph.requireView().findViewById(R.id.ph_help).performClick();
        waitForRequest("site/article/show");
        assertEquals("7", server.lastRequest("site/article/show").param("id"));
        WebFontAct help = startedActivity(main, WebFontAct.class);
        assertEquals("排行榜说明", help.getIntent().getStringExtra("title"));
    }

    @Test
    public void boardsPeriodsAndThePrizeButtonFollowTheData() {
        // An own entry with id 0 and 30 coins: no own rank yet, but a prize to show.
        server.answer("user/rank/own", "{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":0,\"ranking\":0,\"likes\":0,\"coins\":30,\"is_receive\":0}}");
        PHFragment ph = openRankTab();
        // tv_z opens the points board (type 2, page instance1), first on the day period (day_type
        // 1).
        tap(ph.requireView().findViewById(R.id.tv_z));
        View page = ph.instance1.requireView();
        waitUntil("the points board", () -> rankRequest("user/rank/own", "2", "1") != null);
        waitUntil("the own rank", () -> text(page, R.id.tv_get).equals("待领取"));
        assertEquals("880积分  0次获赞", text(page, R.id.tv_dz));
        // On this board the prize shows as x followed by the coins, so 30 reads "x30".
        assertEquals("x30", text(page, R.id.tv_prize));
        // Fewer rows than a page: nothing more to load.
        assertFalse(((SmartRefreshLayout) page.findViewById(R.id.smart)).autoLoadMore());

        // No own entry yet (id 0): the prize cannot be asked for.
        tap(page.findViewById(R.id.tv_get));
        assertEquals("您还没有排行榜数据,暂无法领取", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("user/rank/receive"));

        // The next own answer has id 9 and is_receive 1, so the weekly board shows the prize as
        // received and disables the button.
        server.answer("user/rank/own", "{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":9,\"ranking\":2,\"likes\":1,\"coins\":30,\"is_receive\":1}}");
        tap(page.findViewById(R.id.ph_zhou_bang_btn));
        // The weekly switch changes the award title at once, before any answer arrives.
        assertEquals("本周奖励", text(page, R.id.tv_award_title));
        waitUntil("the weekly board", () -> rankRequest("user/rank/own", "2", "2") != null);
        waitUntil("the received prize", () -> text(page, R.id.tv_get).equals("已领取"));
        assertFalse(page.findViewById(R.id.tv_get).isEnabled());

        // Coming back to the rank tab reloads the board on show.
        RadioGroup nav = main.findViewById(R.id.nav);
        // The position of the weekly board's latest index request in the record; after the tab
        // round trip the latest one must sit later, which proves that a reload happened.
        int weekly = server.requests().indexOf(rankRequest("user/rank/index", "2", "2"));
        nav.getChildAt(MainActivity.TAB_CHALLENGE).performClick();
        nav.getChildAt(MainActivity.TAB_RANK).performClick();
        waitUntil("the board again", () -> server.requests().indexOf(rankRequest("user/rank/index", "2", "2")) > weekly);

        // coins 0 hides the prize button on the recharge board.
        server.answer("user/rank/own", "{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":9,\"ranking\":2,\"likes\":1,\"coins\":0,\"is_receive\":0}}");
        // tv_r opens the recharge board (type 1, page instance2), and its day switch sends
        // day_type 1.
        tap(ph.requireView().findViewById(R.id.tv_r));
        View charge = ph.instance2.requireView();
        tap(charge.findViewById(R.id.ph_ri_bang_btn));
        waitUntil("the recharge board", () -> rankRequest("user/rank/own", "1", "1") != null);
        waitUntil("no prize", () -> charge.findViewById(R.id.tv_get).getVisibility() == View.GONE);
    }
}
