/*
 * Tests MyPropAct's list, where rows 0, 1 and 2 are the shield, lock and no-watch props in the
 * stub's order. With a room_id extra, the lock and no-watch props post to their own paths with
 * that room, and the shield asks for confirmation before posting daoju/protect. Each successful
 * use reloads daoju/list/my. Without the extra, both room props are refused with a toast and
 * nothing is sent.
 */
package com.rensano.msh.ui.activit.person;

import static com.rensano.msh.Taps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.rensano.msh.App;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@Config(qualifiers = "w360dp-h760dp")
public class MyPropActTest extends AppTest {

    private static long count(String path) {
        // Counts every recorded request on a path: the list loads once on open, so each successful
        // use takes the count to 2, then 3, then 4.
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private static MyPropAct open(Intent intent) {
        MyPropAct act = start(MyPropAct.class, intent);
        waitUntil("my props", () -> visibleTexts(act.rvProp).containsAll(Arrays.asList("排位保护石", "2个", "锁机石", "禁围石")));
        return act;
    }

    @Test
    public void inARoomALockAndANoWatchPropAreUsedThereAndTheShieldAfterAsking() {
        MyPropAct act = open(new Intent(App.app, MyPropAct.class).putExtra("room_id", 7));
        click(act.rvProp.getChildAt(1));
        waitForRequest("daoju/lock");
        assertEquals("7", server.lastRequest("daoju/lock").param("room_id"));
        waitUntil("my props again", () -> count("daoju/list/my") == 2);

        click(act.rvProp.getChildAt(2));
        waitForRequest("daoju/forbid/look");
        assertEquals("7", server.lastRequest("daoju/forbid/look").param("room_id"));
        waitUntil("the use's toast and my props again", () -> ShadowToast.showedToast("使用成功") && count("daoju/list/my") == 3);

        click(act.rvProp.getChildAt(0));
        Dialog ask = latestDialog();
        assertTrue(visibleTexts(ask.getWindow().getDecorView()).contains("是否启用[排位保护石]，开启后对战失败不会扣除竞技点，仅一次挑战有效。"));
        // The tap only opened the dialog; the null result shows nothing was posted before the use
        // button was pressed.
        assertNull(server.lastRequest("daoju/protect"));
        click(ask.findViewById(R.id.tv_use));
        waitForRequest("daoju/protect");
        waitUntil("the shield's toast and my props again", () -> ShadowToast.showedToast("启用成功") && count("daoju/list/my") == 4);
    }

    @Test
    public void outsideARoomTheRoomPropsAreRefused() {
        // A null intent leaves the activity with no room_id.
        MyPropAct act = open(null);
        click(act.rvProp.getChildAt(1));
        assertEquals("锁机卡只能在游戏房间内使用", ShadowToast.getTextOfLatestToast());
        click(act.rvProp.getChildAt(2));
        assertEquals("禁止围观卡只能在游戏房间内使用", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("daoju/lock"));
        assertNull(server.lastRequest("daoju/forbid/look"));
    }
}
