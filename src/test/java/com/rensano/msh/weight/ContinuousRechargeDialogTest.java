/*
 * Shows the continuous-recharge dialog over the main screen with the offer the test server
 * returns. The first test checks that choosing another price tier reloads the offer for that
 * price. It then pays, creating an order for today's package and settling it through Alipay's test
 * result. The second test checks that a failed reload leaves the first tier and its price in
 * place.
 */
package com.rensano.msh.weight;

import static com.rensano.msh.Taps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jaldador.netword.bean.ContinuousRechargeBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.rensano.msh.AppTest;
import com.rensano.msh.MainActivity;
import com.rensano.msh.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ContinuousRechargeDialogTest extends AppTest {

    @After
    public void unpaid() {
        // The Alipay test status is static, so it is cleared to keep a paid result from reaching
        // the next test.
        PayTask.setTestResultStatus(null);
    }

    /** The offer of the stand-in server in its dialog, shown on the main screen. */
    private ContinuousRechargeDialog shownOffer() {
        MainActivity main = start(MainActivity.class);
        // The offer is fetched through the same Retrofit call the app uses, blocking until the
        // first result.
        ContinuousRechargeBean offer = RetrofitUtils.getInstance().getContinuousRecharge(null).toBlocking().first().data;
        // Drops the requests made while fetching, so the recorded requests start with what the
        // dialog sends.
        server.clear();
        ContinuousRechargeDialog dialog = new ContinuousRechargeDialog(main, offer);
        dialog.show();
        waitUntil("the offer", () -> visibleTexts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList(
                "2", "连续充值第2天，额外赠送15%", "￥30", "￥68", "￥30 立即购买", "15%")));
        assertTrue(dialog.findViewById(R.id.tv_price_1).isSelected());
        return dialog;
    }

    @Test
    public void pickingATierAndPayingBuysTodaysPackage() {
        ContinuousRechargeDialog dialog = shownOffer();
        View root = dialog.getWindow().getDecorView();

        // The reload for the new tier answers with day 1 and a package id of 41, which the later
        // order request must carry.
        server.answer("market/charge/continuous", "{\"code\":200,\"message\":\"ok\",\"data\":{\"cur_continuous\":1,"
                + "\"price_cates\":[{\"name\":\"30.00\"},{\"name\":\"68.00\"}],\"list\":[{\"id\":41,\"desc1\":\"连续充值第1天，额外赠送25%\"}]}}");
        click(dialog.findViewById(R.id.tv_price_2));
        waitForRequest("market/charge/continuous");
        assertEquals("68.00", server.lastRequest("market/charge/continuous").param("price"));
        waitUntil("the new offer's day", () -> visibleTexts(root).contains("连续充值第1天，额外赠送25%")
                && "1".contentEquals(((TextView) dialog.findViewById(R.id.tv_chong_zhi_day)).getText()));
        assertTrue(dialog.findViewById(R.id.tv_price_2).isSelected());
        assertTrue(!dialog.findViewById(R.id.tv_price_1).isSelected());
        assertTrue(visibleTexts(root).contains("￥68 立即购买"));

        // The result the Alipay task gives back for this payment.
        PayTask.setTestResultStatus("9000");
        click(dialog.findViewById(R.id.tv_next));
        waitForRequest("market/charge/pay");
        assertEquals("41", server.lastRequest("market/charge/order").param("id"));
        assertEquals("CZ202401010001", server.lastRequest("market/charge/pay").param("order_no"));
        assertEquals("1", server.lastRequest("market/charge/pay").param("pay_type"));
        // Success shows only in the log under the tag TAG; by then the dialog must be closed.
        waitUntil("Alipay's answer", () -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("支付成功")));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aFailedTierReloadKeepsTheTierShownAndItsOffer() {
        ContinuousRechargeDialog dialog = shownOffer();
        // A code 500 answer carries the message that the dialog shows as a toast.
        server.answer("market/charge/continuous", "{\"code\":500,\"message\":\"服务繁忙\",\"data\":null}");
        click(dialog.findViewById(R.id.tv_price_2));
        waitUntil("the failure", () -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.findViewById(R.id.tv_price_1).isSelected());
        assertTrue(!dialog.findViewById(R.id.tv_price_2).isSelected());
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("￥30 立即购买"));
    }
}
