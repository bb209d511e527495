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

import java.util.Arrays;

public class ContinuousRechargeDialogTest extends AppTest {

    @After
    public void unpaid() {
        PayTask.setTestResultStatus(null);
    }

    @Test
    public void pickingATierAndPayingBuysTodaysPackage() {
        MainActivity main = start(MainActivity.class);
        ContinuousRechargeBean offer = RetrofitUtils.getInstance().getContinuousRecharge(null).toBlocking().first().data;
        server.clear();
        ContinuousRechargeDialog dialog = new ContinuousRechargeDialog(main, offer);
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        waitUntil("the offer", () -> visibleTexts(root).containsAll(Arrays.asList(
                "2", "连续充值第2天，额外赠送15%", "￥30", "￥68", "￥30 立即购买", "15%")));
        assertTrue(dialog.findViewById(R.id.tv_price_1).isSelected());

        server.answer("market/charge/continuous", "{\"code\":200,\"message\":\"ok\",\"data\":{\"cur_continuous\":1,"
                + "\"price_cates\":[{\"name\":\"30.00\"},{\"name\":\"68.00\"}],\"list\":[{\"id\":41,\"desc1\":\"连续充值第1天，额外赠送25%\"}]}}");
        click(dialog.findViewById(R.id.tv_price_2));
        assertTrue(dialog.findViewById(R.id.tv_price_2).isSelected());
        assertTrue(visibleTexts(root).contains("￥68 立即购买"));
        waitForRequest("market/charge/continuous");
        assertEquals("68.00", server.lastRequest("market/charge/continuous").param("price"));
        waitUntil("the new offer's day", () -> visibleTexts(root).contains("连续充值第1天，额外赠送25%")
                && "1".contentEquals(((TextView) dialog.findViewById(R.id.tv_chong_zhi_day)).getText()));

        PayTask.setTestResultStatus("9000");
        click(dialog.findViewById(R.id.tv_next));
        waitForRequest("market/charge/pay");
        assertEquals("41", server.lastRequest("market/charge/order").param("id"));
        assertEquals("CZ202401010001", server.lastRequest("market/charge/pay").param("order_no"));
        assertEquals("1", server.lastRequest("market/charge/pay").param("pay_type"));
        waitUntil("Alipay's answer", () -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("支付成功")));
        assertTrue(!dialog.isShowing());
    }
}
