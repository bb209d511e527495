/*
 * Tests the daily tasks and sign-in screen. Helpers read one day cell's reward text and sign-in
 * mark, and the preferences where the screen records today's sign-in. The first test checks the
 * week's rewards and marks, signs today, then claims a finished task and expects the task list to
 * reload. The second shows that a stored mark for today disables sign-in on open, and that a reply
 * with null coins still signs but leaves the total unchanged.
 */
package com.rensano.msh.ui.activit.person;

import static com.rensano.msh.Taps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.baseui.BaseActivitySimple;
import com.rensano.msh.App;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

/** On a phone-sized screen, so that the whole task list shows under the sign-in card. */
@Config(qualifiers = "w360dp-h760dp")
public class EveryTaskActTest extends AppTest {

    /** The key under which the screen records today's sign-in, as HomeFragment reads it. */
    private static String todayKey() {
        // Calendar months start at 0, hence the +1. Nothing is zero-padded, so 1 May 2024 gives ME
        // followed by "2024/5/1".
        Calendar c = Calendar.getInstance();
        return Users.ME + "" + c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH);
    }

    private static SharedPreferences preferences() {
        // Each test clears this file first, so no mark from an earlier test or day carries over.
        return App.app.getSharedPreferences(BaseActivitySimple.PREFERENCES, Context.MODE_PRIVATE);
    }

    private static TextView reward(EveryTaskAct act, int day) {
        // lin_qd holds one cell per day, 0-based. Each cell's first child is a LinearLayout
        // holding the reward text and then the mark image.
        LinearLayout cell = (LinearLayout) ((LinearLayout) act.findViewById(R.id.lin_qd)).getChildAt(day);
        return (TextView) ((LinearLayout) cell.getChildAt(0)).getChildAt(0);
    }

    private static boolean signed(EveryTaskAct act, int day) {
        LinearLayout cell = (LinearLayout) ((LinearLayout) act.findViewById(R.id.lin_qd)).getChildAt(day);
        ImageView mark = (ImageView) ((LinearLayout) cell.getChildAt(0)).getChildAt(1);
        // A day counts as signed when its mark was created from icon_select_ed.
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.icon_select_ed;
    }

    @Test
    public void signsTodayAndClaimsAFinishedTask() {
        Users.signIn("100", "1");
        preferences().edit().clear().commit();
        EveryTaskAct act = start(EveryTaskAct.class);
        View root = act.getWindow().getDecorView();
        // The wait covers the last day's reward, +100, and the task texts together, so both the
        // sign-in data and the task list have arrived.
        waitUntil("the days, their rewards and the tasks", () -> "+100".equals(reward(act, 6).getText().toString())
                && visibleTexts(root).containsAll(Arrays.asList("玩一局推币机", "领取", "未完成", "已领取")));
        assertEquals("+10", reward(act, 0).getText().toString());
        // Day index 1 shows the signed mark and index 2 does not.
        waitUntil("the two days signed", () -> signed(act, 1));
        assertFalse(signed(act, 2));
        assertEquals("100", act.every_task_ji_fen.getText().toString());

        click(act.tvSignStatus);
        waitForRequest("user/sign/store");
        // Signing adds the award to the total, 100 to 130 here. It also disables the button and
        // stores "signed" under today's key.
        waitUntil("the new total", () -> "130".equals(act.every_task_ji_fen.getText().toString()));
        assertTrue(ShadowToast.showedToast("签到成功"));
        assertFalse(act.tvSignStatus.isEnabled());
        assertEquals("signed", preferences().getString(todayKey(), null));

        RecyclerView tasks = act.findViewById(R.id.ry_data);
        // Claiming the first task sends id 11 with type 1. After the 领取成功 toast, market/task/day
        // is requested a second time to reload the list.
        click(tasks.getChildAt(0).findViewById(R.id.tv_status));
        waitForRequest("market/task/receive");
        assertEquals("11", server.lastRequest("market/task/receive").param("id"));
        assertEquals("1", server.lastRequest("market/task/receive").param("type"));
        waitUntil("the claim's toast", () -> ShadowToast.showedToast("领取成功"));
        waitUntil("the list again", () -> server.requests().stream().filter(r -> r.path.equals("market/task/day")).count() == 2);
    }

    @Test
    public void aDaySignedOnThisDeviceStaysSignedAndAnUnreadableAwardKeepsTheTotal() {
        Users.signIn("100", "1");
        // A "signed" mark already stored for today is enough to open the screen with sign-in
        // disabled.
        preferences().edit().clear().putString(todayKey(), "signed").commit();
        assertFalse(start(EveryTaskAct.class).tvSignStatus.isEnabled());

        preferences().edit().clear().commit();
        // With coins null, sign-in still disables the button and stores today's mark, but the
        // total stays at 100.
        server.answer("user/sign/store", "{\"code\":200,\"message\":\"签到成功\",\"data\":{\"coins\":null}}");
        EveryTaskAct act = start(EveryTaskAct.class);
        click(act.tvSignStatus);
        waitUntil("the sign-in", () -> !act.tvSignStatus.isEnabled());
        assertEquals("signed", preferences().getString(todayKey(), null));
        assertEquals("100", act.every_task_ji_fen.getText().toString());
    }
}
