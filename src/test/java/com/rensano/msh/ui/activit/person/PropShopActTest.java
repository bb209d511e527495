/*
 * Walks through PropShopAct: choosing a prop row, typing an amount, switching the price from gold
 * to points, and exchanging through daoju/exchange. tvNeeded is the row's unit price times the
 * amount and is recomputed when the currency changes. tvTotal shows the balance in the chosen
 * currency. A refused exchange keeps the typed amount and shows the server's message, and the
 * rules and my-props buttons open a dialog and MyPropAct.
 */
package com.rensano.msh.ui.activit.person;

import static com.rensano.msh.Taps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensano.msh.AppTest;
import com.rensano.msh.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.server.GameServer;

@Config(qualifiers = "w360dp-h760dp")
public class PropShopActTest extends AppTest {

    private static PropShopAct open() {
        PropShopAct act = start(PropShopAct.class);
        // open returns only once gold prices and the gold balance of 1000 are shown, so every test
        // starts in the gold currency.
        waitUntil("the props at gold prices", () -> visibleTexts(act.rvProp).containsAll(Arrays.asList("50金币/个", "[素银及以上购买]"))
                && "1000".equals(act.tvTotal.getText().toString()));
        return act;
    }

    @Test
    public void choosesAPropAndAnAmountAndExchangesItForPoints() {
        PropShopAct act = open();
        click(act.rvProp.getChildAt(1));
        act.tvAmount.setText("3");
        // Row 1 costs 100 gold each here, so an amount of 3 needs 300.
        assertEquals("300", act.tvNeeded.getText().toString());

        click(act.tvIntegral);
        assertTrue(visibleTexts(act.rvProp).contains("40积分/个"));
        assertEquals("200", act.tvTotal.getText().toString());
        assertEquals("积分", act.tvType.getText().toString());
        // In points the same prop costs 40 each, so 3 × 40 = 120, and the balance shown becomes
        // the points balance of 200.
        assertEquals("120", act.tvNeeded.getText().toString());

        click(act.ivCommit);
        waitForRequest("daoju/exchange");
        GameServer.Request exchange = server.lastRequest("daoju/exchange");
        assertEquals("2", exchange.param("daoju_id"));
        assertEquals("3", exchange.param("nums"));
        assertEquals("3", exchange.param("type"));
        // The amount sent is the computed total, 120, not the unit price; the type sent after
        // switching to points is 3.
        assertEquals("120", exchange.param("amount"));
        waitUntil("the exchange's toast", () -> ShadowToast.showedToast("兑换成功"));
        assertEquals("0", act.tvAmount.getText().toString());
        // After success both fields reset to 0 and the shop list is requested a second time.
        assertEquals("0", act.tvNeeded.getText().toString());
        waitUntil("the shop again", () -> server.requests().stream().filter(r -> r.path.equals("daoju/list")).count() == 2);
    }

    @Test
    public void aRefusedExchangeSaysWhyAndTheRulesAndMyPropsOpen() {
        server.answer("daoju/exchange", "{\"code\":500,\"message\":\"金币不足\",\"data\":null}");
        PropShopAct act = open();
        click(act.rvProp.getChildAt(0));
        act.tvAmount.setText("30");
        click(act.ivCommit);
        waitUntil("the refusal", () -> ShadowToast.showedToast("金币不足"));
        // Row 0 costs 50 gold each, so 30 × 50 = 1500 is sent even though the server refuses it.
        assertEquals("1500", server.lastRequest("daoju/exchange").param("amount"));
        assertEquals("30", act.tvAmount.getText().toString());

        click(act.btn_rule);
        Dialog rules = latestDialog();
        assertTrue(visibleTexts(rules.getWindow().getDecorView()).containsAll(Arrays.asList("兑换说明", "兑换的道具放入我的道具，在游戏房间内使用")));

        click(act.tvMyProp);
        assertEquals(MyPropAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
