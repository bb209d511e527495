/*
 * Checks the winners record screen. The first load asks page 1 and shows two rows, and a load-more
 * asks page 2, growing the list to four. An empty data array on the first page shows the 暂无数据
 * empty view in place of rows.
 */
package com.rensano.msh.ui.activit.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.rensano.msh.AppTest;
import com.rensano.msh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class AwardsRecordActTest extends AppTest {

    @Test
    public void listsWinnersPageByPage() {
        AwardsRecordAct act = start(AwardsRecordAct.class);
        RecyclerView list = act.findViewById(R.id.ry_data);
        // The wait tests the adapter for null before reading its count, since the list may not
        // have one yet.
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("1", server.lastRequest("game/winner/index").param("page"));
        // "推币机一..." is a long game name shown cut short with an ellipsis.
        assertTrue(visibleTexts(list).containsAll(java.util.List.of("幸运星", "推币机一...", "大奖", "500分")));

        ((SmartRefreshLayout) act.findViewById(R.id.smart)).autoLoadMore();
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 4);
        // The second request must carry page 2, proving the page counter advanced after the first
        // load.
        assertEquals("2", server.lastRequest("game/winner/index").param("page"));
    }

    @Test
    public void emptyFirstPageShowsTheEmptyView() {
        server.answer("game/winner/index", "{\"code\":200,\"message\":\"ok\",\"data\":{\"data\":[]}}");
        AwardsRecordAct act = start(AwardsRecordAct.class);
        RecyclerView list = act.findViewById(R.id.ry_data);
        waitUntil("the empty view", () -> visibleTexts(list).contains("暂无数据"));
    }
}
