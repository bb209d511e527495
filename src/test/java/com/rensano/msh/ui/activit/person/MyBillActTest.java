/*
 * Covers MyBillAct's tabbed record pages: opening on the tab named by the type extra, paging the
 * gold flow with load-more and refresh, retrying a failed load-more, and the empty view when the
 * default tab's load fails. Each page is a fragment's view read back through the pager's
 * FragmentAdapter. requests filters the server's recorded calls by path and type parameter in the
 * order they were made, so get(n) is the nth call made for that tab.
 */
package com.rensano.msh.ui.activit.person;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rensano.msh.App;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.adapter.FragmentAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.GameServer;

public class MyBillActTest extends AppTest {

    private static List<GameServer.Request> requests(String path, String type) {
        // A null type keeps every request on the path; otherwise only those whose type parameter
        // equals it are kept.
        return server.requests().stream()
                .filter(r -> r.path.equals(path) && (type == null || type.equals(r.param("type"))))
                .collect(Collectors.toList());
    }

    private static View page(ViewPager pager, int index) {
        return ((FragmentAdapter<?>) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void billOpensOnTheAskedTabAndPagesThroughIt() {
        // Extra type 1 selects pager item 1, whose list asks user/coins/index with type 1; the
        // adjacent page also loads, with type 2.
        MyBillAct bill = start(MyBillAct.class, new Intent(App.app, MyBillAct.class).putExtra("type", 1));
        ViewPager pager = bill.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        View gold = page(pager, 1);
        waitUntil("the gold flow", () -> visibleTexts(gold).containsAll(Arrays.asList("充值", "+300金币", "-20金币")));
        assertEquals("1", requests("user/coins/index", "1").get(0).param("page"));
        waitUntil("the diamond flow beside it", () -> !requests("user/coins/index", "2").isEmpty());

        SmartRefreshLayout refresh = gold.findViewById(R.id.smart);
        refresh.autoLoadMore();
        // Load-more fetches page 2, which the stub answers with the same rows, so the row appears
        // twice; the refresh then asks page 1 again and replaces the rows, bringing the count back
        // to one.
        waitUntil("the second page", () -> Collections.frequency(visibleTexts(gold), "+300金币") == 2);
        assertEquals("2", requests("user/coins/index", "1").get(1).param("page"));
        refresh.autoRefresh();
        waitUntil("the first page again", () -> requests("user/coins/index", "1").size() == 3);
        waitUntil("one page of rows", () -> Collections.frequency(visibleTexts(gold), "+300金币") == 1);
        assertEquals("1", requests("user/coins/index", "1").get(2).param("page"));

        pager.setCurrentItem(4);
        waitUntil("the challenge records", () -> visibleTexts(page(pager, 4)).containsAll(Arrays.asList("周末挑战赛", "120", "积分赛")));
        pager.setCurrentItem(3);
        waitUntil("the recharge records", () -> visibleTexts(page(pager, 3)).contains("+300金币"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        MyBillAct bill = start(MyBillAct.class, new Intent(App.app, MyBillAct.class).putExtra("type", 1));
        View gold = page(bill.findViewById(R.id.view_pager), 1);
        waitUntil("the gold flow", () -> visibleTexts(gold).contains("+300金币"));
        waitUntil("the diamond flow beside it", () -> !requests("user/coins/index", "2").isEmpty());

        // Only the next load-more receives this error body; passing null afterwards returns the
        // path to the stub's normal answer.
        server.answer("user/coins/index", "{\"code\":500,\"message\":\"服务繁忙\",\"data\":null}");
        SmartRefreshLayout refresh = gold.findViewById(R.id.smart);
        refresh.autoLoadMore();
        waitUntil("the failure", () -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        server.answer("user/coins/index", null);
        // waitUntil keeps calling autoLoadMore until it returns true; the third type-1 request
        // must again ask for page 2, so the failure did not advance the page counter.
        waitUntil("another try", refresh::autoLoadMore);
        waitUntil("its answer", () -> Collections.frequency(visibleTexts(gold), "+300金币") == 2);
        assertEquals("2", requests("user/coins/index", "1").get(2).param("page"));
    }

    @Test
    public void aFailedLoadShowsTheEmptyPageOfTheDefaultTab() {
        // The error is set before start, so the first load of item 0, which uses game/play/index,
        // receives it.
        server.answer("game/play/index", "{\"code\":500,\"message\":\"服务繁忙\",\"data\":null}");
        MyBillAct bill = start(MyBillAct.class);
        ViewPager pager = bill.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        waitUntil("the empty page", () -> visibleTexts(page(pager, 0)).contains("暂无数据"));
    }
}
