/*
 * Exercises FlCenterAct and FlCenterListActivity against the stub server. The tests cover one tab
 * per task type, the banner request, each type's list fetched from market/task/long by its action
 * parameter, and claiming a task through market/task/receive followed by a reload. actions returns
 * the action of every recorded list request in order, so a reload is detected by an action
 * appearing once more.
 */
package com.rensano.msh.ui.activit.person;

import static com.rensano.msh.Taps.click;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensano.msh.AppTest;
import com.rensano.msh.R;
import com.xuexiang.xui.adapter.FragmentAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.GameServer;

/**
 * A fixed 360 by 760 dp screen gives the lists room to lay out the rows that getChildAt reaches.
 */
@Config(qualifiers = "w360dp-h760dp")
public class FlCenterActTest extends AppTest {

    private static List<String> actions() {
        return server.requests().stream().filter(r -> r.path.equals("market/task/long"))
                .map(r -> r.param("action")).collect(Collectors.toList());
    }

    private static void claimFirst(RecyclerView list) {
        // Taps the first row's status view, checks that the claim carries id 21 and type 2 from
        // the stub's task data, then waits for the toast; each caller then checks that the list is
        // fetched again.
        click(list.getChildAt(0).findViewById(R.id.tv_status));
        waitForRequest("market/task/receive");
        GameServer.Request claim = server.lastRequest("market/task/receive");
        assertEquals("21", claim.param("id"));
        assertEquals("2", claim.param("type"));
        waitUntil("the claim's toast", () -> ShadowToast.showedToast("领取成功"));
    }

    @Test
    public void tabsPerTaskTypeWithTheirListsBannerAndAClaim() {
        FlCenterAct act = start(FlCenterAct.class);
        RecyclerView types = act.findViewById(R.id.rv_tab);
        waitUntil("a tab per type", () -> types.getChildCount() == 3);
        assertEquals("3", server.lastRequest("site/data/banner").param("type"));
        // The three tabs request actions 1, 2 and 6 once each, so after the claim below, action 1
        // must appear exactly twice.
        waitUntil("each tab's list", () -> actions().containsAll(Arrays.asList("1", "2", "6")));

        View page = ((FragmentAdapter<?>) act.viewPager.getAdapter()).getItem(0).getView();
        waitUntil("the first tab's tasks", () -> visibleTexts(page).containsAll(Arrays.asList("累计登录3天", "(3/3)", "领取", "未完成")));
        claimFirst(page.findViewById(R.id.ry_data));
        waitUntil("the tab's list again", () -> actions().stream().filter("1"::equals).count() == 2);
    }

    @Test
    public void aTypeOpensItsOwnListWhereATaskIsClaimed() {
        FlCenterAct act = start(FlCenterAct.class);
        RecyclerView types = act.findViewById(R.id.rv_tab);
        waitUntil("a tab per type", () -> types.getChildCount() == 3);
        click(types.getChildAt(1));
        FlCenterListActivity list = startedActivity(act, FlCenterListActivity.class);
        View root = list.getWindow().getDecorView();
        waitUntil("the recharge tasks", () -> visibleTexts(root).containsAll(Arrays.asList("累计充值", "累计登录3天", "(120/3)")));
        // Clearing the recorded requests makes the final equality exact: after the claim, the only
        // list request is action 2, the type of the opened row.
        server.clear();
        claimFirst(list.findViewById(R.id.ry_data));
        waitUntil("the list again", () -> actions().equals(Arrays.asList("2")));
    }
}
