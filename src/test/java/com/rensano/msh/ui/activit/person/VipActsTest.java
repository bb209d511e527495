/*
 * Tests the VIP screens against a user set through Users and the stub server. The tests cover
 * VipTaskAct's level card and claimable tasks, the top level with no next level, VipEquitiesAct's
 * per-level rights and rules link, and VipLevelAct's level tabs. VipLevelAct first asks
 * user/user/level with no level parameter for the user's own level, then sends the chosen level
 * each time a tab or radio button is picked.
 */
package com.rensano.msh.ui.activit.person;

import static com.rensano.msh.Taps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.ui.WebFontAct;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@Config(qualifiers = "w360dp-h760dp")
public class VipActsTest extends AppTest {

    private static long count(String path) {
        // Counts recorded requests on one path; the task list loads once on open, so a count of 2
        // means it was fetched again after the claim.
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void vipTasksShowTheLevelCardAndClaimOnlyAnOpenTask() {
        Users.signIn("100", "2");
        Users.vipLevel(2);
        VipTaskAct act = start(VipTaskAct.class);
        View root = act.getWindow().getDecorView();
        // Users.vipLevel(2) supplies 320 coins of a 500 amount, a need of 680 and a next amount of
        // 1000; the card shows these next to the nickname from signIn.
        assertTrue(visibleTexts(root).containsAll(Arrays.asList("测试玩家", "VIP 2", "680", "元升至VIP3", "320", "/1000", "当前累计充值金额：¥ 500")));
        RecyclerView tasks = act.findViewById(R.id.ry_data);
        waitUntil("the tasks", () -> tasks.getChildCount() == 3 && visibleTexts(root).containsAll(Arrays.asList("VIP1", "已领取", "VIP3")));

        // Rows 0 and 2 are tapped first and must send nothing: the one recorded claim, checked by
        // a count of 1, is row 1's, with id 32.
        click(tasks.getChildAt(0).findViewById(R.id.tv_status));
        click(tasks.getChildAt(2).findViewById(R.id.tv_status));
        click(tasks.getChildAt(1).findViewById(R.id.tv_status));
        waitForRequest("market/level/receive");
        assertEquals(1, count("market/level/receive"));
        assertEquals("32", server.lastRequest("market/level/receive").param("id"));
        waitUntil("the claim's toast", () -> ShadowToast.showedToast("领取成功"));
        waitUntil("the list again", () -> count("market/level/index") == 2);
    }

    @Test
    public void theTopLevelHasNoNextLevel() {
        Users.signIn("100", "21");
        Users.vipLevel(21);
        VipTaskAct act = start(VipTaskAct.class);
        // With level code 21, the card uses the full-level wording instead of naming a next level,
        // and its background is ic_deng_ji_25.
        assertTrue(visibleTexts(act.getWindow().getDecorView()).containsAll(Arrays.asList("VIP 21", "元升至满级")));
        assertEquals(R.mipmap.ic_deng_ji_25, shadowOf(act.vip_level_linear.getBackground()).getCreatedFromResId());
    }

    @Test
    public void vipEquitiesShowTheChosenLevelsRightsAndTheRules() {
        Users.signIn("100", "2");
        Users.vipLevel(2);
        VipEquitiesAct act = start(VipEquitiesAct.class);
        View root = act.getWindow().getDecorView();
        assertTrue(visibleTexts(root).containsAll(Arrays.asList("VIP2", "再充值680元升级到VIP3")));
        // The seek bar's progress is the coins value from Users.vipLevel, 320.
        assertEquals(320, act.seekBar.getProgress());
        waitUntil("the first level's rights", () -> visibleTexts(root).containsAll(Arrays.asList("积分换金币10:1", "30秒", "5枚")));
        assertEquals("无", ((TextView) act.findViewById(R.id.tv_czcz)).getText().toString());

        // Selecting gallery item 1 replaces the shown rights with the second level's set.
        act.gallery.setSelection(1);
        waitUntil("the second level's rights", () -> visibleTexts(root).containsAll(Arrays.asList(
                "积分换金币9:1", "赠送2%", "2倍房及以下等级", "60秒", "免费锁机5分钟", "10枚")));

        click(act.findViewById(R.id.vip_task_shuo_ming));
        waitForRequest("site/article/show");
        assertEquals("22", server.lastRequest("site/article/show").param("id"));
        // The rules link first fetches article 22 and only then starts WebFontAct, so the test
        // polls; peek leaves the intent in place for the reads that follow.
        waitUntil("the rules", () -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(WebFontAct.class.getName(), shadowOf(act).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("服务协议", shadowOf(act).peekNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void vipLevelsShowTheUsersLevelThenAnyChosenOne() {
        VipLevelAct act = start(VipLevelAct.class);
        View root = act.getWindow().getDecorView();
        waitUntil("the user's level", () -> visibleTexts(root).containsAll(Arrays.asList("素银享7项等级权益", "300", "/1000", "再获 700 竞技点即可升级", "锁机时长10分钟")));
        // The first request carries no level parameter, so the stub answers with the user's own
        // level.
        assertNull(server.lastRequest("user/user/level").param("level"));
        RecyclerView tabs = act.findViewById(R.id.rv_tab);
        assertTrue(tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name).isSelected());
        assertEquals(View.VISIBLE, act.ivCurrentLevel.getVisibility());
        // The level views in clBase are tagged with their level as a string, and only the shown
        // level's view has the icon_current background.
        assertEquals(R.mipmap.icon_current, shadowOf(act.clBase.findViewWithTag("2").getBackground()).getCreatedFromResId());

        server.answer("user/user/level", "{\"code\":200,\"message\":\"ok\",\"data\":{\"level\":4,\"exp\":300,\"next_exp\":3000,"
                + "\"next_need_exp\":2700,\"level_title\":\"彩金\",\"room_limit\":\"20倍房\",\"paiwei_num\":2,\"suoji_length\":30,"
                + "\"weiguan_num\":1,\"weiguan_buy\":1,\"coin_num\":200,\"paiwei_baohu\":1,\"user_level_rate\":\"8\"}}");
        click(tabs.findViewHolderForAdapterPosition(4).itemView);
        waitUntil("the chosen level", () -> visibleTexts(root).contains("彩金享8项等级权益"));
        assertEquals("4", server.lastRequest("user/user/level").param("level"));
        // ivCurrentLevel is hidden once the shown level is not the user's own.
        assertEquals(View.GONE, act.ivCurrentLevel.getVisibility());
        assertEquals(R.mipmap.icon_current, shadowOf(act.clBase.findViewWithTag("4").getBackground()).getCreatedFromResId());
        assertNotEquals(R.mipmap.icon_current, shadowOf(act.clBase.findViewWithTag("2").getBackground()).getCreatedFromResId());
        assertTrue(tabs.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_name).isSelected());
        assertFalse(tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name).isSelected());

        click(act.btnLevel);
        assertEquals(View.VISIBLE, act.rgpLevel.getVisibility());
        ((RadioButton) act.findViewById(R.id.rbtn_8)).setChecked(true);
        // Checking rbtn_8 requests level 7, and the radio group is then hidden as INVISIBLE, not
        // GONE.
        waitUntil("the top level asked", () -> "7".equals(server.lastRequest("user/user/level").param("level")));
        assertEquals(View.INVISIBLE, act.rgpLevel.getVisibility());
    }
}
