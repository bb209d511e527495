/*
 * Checks that MyJiangPinAct loads prizes from game/winner/index one page at a time, asking for
 * page 1 on open and page 2 on load-more, and that the second page is appended below the first
 * rather than replacing it.
 */
package com.rensano.msh.ui.activit.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rensano.msh.AppTest;
import com.rensano.msh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class MyJiangPinActTest extends AppTest {

    @Test
    public void prizesArePagedIn() {
        MyJiangPinAct act = start(MyJiangPinAct.class);
        waitUntil("the first page", () -> visibleTexts(act.findViewById(R.id.ry_data)).contains("幸运星"));
        assertEquals("1", server.lastRequest("game/winner/index").param("page"));
        assertTrue(visibleTexts(act.getWindow().getDecorView()).contains("我的奖品"));
        assertTrue(visibleTexts(act.findViewById(R.id.ry_data)).contains("500分"));

        // The second page uses a distinct nickname, so its row can be told apart from the first
        // page's row, which must still be shown.
        server.answer("game/winner/index", "{\"code\":200,\"message\":\"ok\",\"data\":{\"data\":[{\"room_title\":\"推币机二号房\",\"type_title\":\"小奖\",\"amount\":\"30\",\"user_info\":{\"avatar\":\"\",\"nickname\":\"第二页\"}}]}}");
        ((SmartRefreshLayout) act.findViewById(R.id.smart)).autoLoadMore();
        waitUntil("the second page", () -> visibleTexts(act.findViewById(R.id.ry_data)).contains("第二页"));
        assertEquals("2", server.lastRequest("game/winner/index").param("page"));
        assertTrue(visibleTexts(act.findViewById(R.id.ry_data)).contains("幸运星"));
    }
}
