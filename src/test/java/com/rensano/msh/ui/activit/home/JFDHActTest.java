/*
 * Tests the points-to-coins exchange screen. The open method waits for the balance 1050, the VIP2
 * rate line allowing 10 coins and a history row, then clears the recorded requests. exchange types
 * an amount into ed_nav and taps tv_next. A valid amount posts user/coins/convert and reloads the
 * history and the config, while amounts over the limit are refused on the device and a server
 * refusal shows the server's message.
 */
package com.rensano.msh.ui.activit.home;

import static com.rensano.msh.Taps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.rensano.msh.AppTest;
import com.rensano.msh.R;
import com.rensano.msh.Taps;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class JFDHActTest extends AppTest {

    private JFDHAct act;

    @Before
    public void open() throws Exception {
        act = start(JFDHAct.class);
        View root = act.getWindow().getDecorView();
        waitUntil("the rate and the history", () -> visibleTexts(root).containsAll(Arrays.asList(
                "1050", "当前为VIP2，兑换比例100.0:1，可兑换10金币", "兑换5金币", "-500积分")));
        // Without this clear, the startup calls to convert_list and convert_config would already
        // satisfy the waits in the first test.
        server.clear();
    }

    private void exchange(String amount) {
        ((EditText) act.findViewById(R.id.ed_nav)).setText(amount);
        click(act.findViewById(R.id.tv_next));
    }

    @Test
    public void exchangingPointsSendsTheAmountAndReloads() {
        exchange("3");
        waitForRequest("user/coins/convert");
        assertEquals("3", server.lastRequest("user/coins/convert").param("coins"));
        waitForRequest("user/coins/convert_list");
        waitForRequest("user/coins/convert_config");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAmountOverTheLimitIsRefusedAndAFailureShowsTheServersMessage() {
        // 11 is one more than the 10 coins allowed. A 20-digit number, too big for an int or long,
        // gets the same refusal, and neither amount reaches the server.
        exchange("11");
        assertEquals("所输入大于可兑换数量", ShadowToast.getTextOfLatestToast());
        exchange("12345678901234567890");
        assertEquals("所输入大于可兑换数量", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("user/coins/convert"));

        // The refusal's message field, 积分不足, must reach the user as the toast text.
        server.answer("user/coins/convert", "{\"code\":500,\"message\":\"积分不足\",\"data\":null}");
        exchange("10");
        waitForRequest("user/coins/convert");
        waitUntil("the server's message", () -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
    }
}
