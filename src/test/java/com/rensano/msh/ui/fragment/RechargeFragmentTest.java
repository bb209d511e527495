/*
 * Tests the recharge tab: its gold, diamond and points pages, jumps to a page posted as
 * JumpRechargeBus on EventBus, buying a package with WeChat or Alipay, the pay sheet, the points
 * exchange and the links to bills, rules and the agreement. openRechargeTab starts the main
 * screen, waits for the player's info, selects the tab and waits for the gold list. page, pick and
 * next then reach into child pages, list rows and started intents. A purchase sends
 * market/charge/order and then market/charge/pay. The pay answer either hands a pay request to the
 * WeChat app that installWeChat puts on the device, or runs Alipay's PayTask with a test status
 * that is reset after each test.
 */
package com.rensano.msh.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.rensano.msh.Taps.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.jaldador.netword.eventbus.WxPayBus;
import com.jaldador.netword.utils.UserInfoUtil;
import com.jaldador.netword.wxutils.WxUtil;
import com.rensano.msh.App;
import com.rensano.msh.AppTest;
import com.rensano.msh.MainActivity;
import com.rensano.msh.R;
import com.rensano.msh.Taps;
import com.rensano.msh.event.JumpRechargeBus;
import com.rensano.msh.ui.activit.person.MyBillAct;
import com.rensano.msh.ui.activit.person.WebFontContentAct;
import com.rensano.msh.ui.fragment.person.AutonymAct;
import com.rensano.msh.ui.fragment.recharge.RechargeListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class RechargeFragmentTest extends AppTest {

    /**
     * A pay answer carrying a WeChat payInfo; its prepayid and package come back as extras of the
     * intent sent to WeChat.
     */
    private static final String WX_PAY = "{\"code\":200,\"message\":\"ok\",\"data\":{\"payInfo\":{\"appid\":\"wxapp\","
            + "\"partnerid\":\"1900\",\"prepayid\":\"wx-prepay-7\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\","
            + "\"timestamp\":\"1700000000\",\"sign\":\"s1\"}}}";

    private MainActivity main;

    @After
    public void reset() {
        // The PayTask test status is static, so it is set back after every test to keep it out of
        // the next one.
        PayTask.setTestResultStatus(null);
    }

    /** The main screen on its recharge tab, with the gold list loaded. */
    private RechargeFragment openRechargeTab() {
        main = start(MainActivity.class);
        waitUntil("the player's info", () -> UserInfoUtil.getUserInfoBean() != null);
        main.selectTab(MainActivity.TAB_RECHARGE);
        // Looked up by the literal tag "3" rather than through a MainActivity constant.
        RechargeFragment fragment = (RechargeFragment) main.getSupportFragmentManager().findFragmentByTag("3");
        waitUntil("the gold packages", () -> visibleTexts(page(fragment, 0)).contains("30.00元"));
        return fragment;
    }

    private static View page(RechargeFragment fragment, int index) {
        // index follows the order in which the child fragment manager holds the pages: in these
        // tests 0 is gold, 1 diamond and 2 points; getView is null until a page has built its
        // view.
        Fragment page = fragment.getChildFragmentManager().getFragments().get(index);
        return page.getView();
    }

    private static void pick(View page, int position) {
        RecyclerView list = page.findViewById(R.id.ry_data);
        // Throws if that position is not laid out, since findViewHolderForAdapterPosition then
        // returns null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Puts a WeChat app on the device, as the WeChat SDK recognises it. */
    private static void installWeChat() throws Exception {
        // The SDK checks the installed app's signature against its own constant, so the constant
        // is read by reflection and put on the fake package.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) signature.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(App.app.getPackageManager()).installPackage(info);
        // Clears WxUtil's static wxUtil field so the next use builds a new instance after the
        // package is installed.
        Field instance = WxUtil.class.getDeclaredField("wxUtil");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static Intent startedWeChat() {
        Intent[] found = new Intent[1];
        // The pay intent is read from the application's shadow rather than the activity's; the
        // array slot hands it out of the lambda.
        waitUntil("WeChat to be asked to pay", () -> (found[0] = shadowOf(App.app).getNextStartedActivity()) != null);
        return found[0];
    }

    @Test
    public void rechargeTabShowsItsPagesAndJumpsToTheAskedOne() {
        RechargeFragment fragment = openRechargeTab();
        ViewPager pager = fragment.getView().findViewById(R.id.view_pager);
        // Three pages while points are not hidden.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(visibleTexts(fragment.getView().findViewById(R.id.tab)).containsAll(java.util.Arrays.asList("金币", "钻石", "积分")));
        waitUntil("the header balance", () -> "1200".contentEquals(((TextView) fragment.getView().findViewById(R.id.tv_user_gold)).getText())
                && "20".contentEquals(((TextView) fragment.getView().findViewById(R.id.tv_user_diamond)).getText()));

        // A posted jump switches the pager at once, so the current item is checked without
        // waiting.
        EventBus.getDefault().post(new JumpRechargeBus(1));
        assertEquals(1, pager.getCurrentItem());
        waitUntil("the diamond packages", () -> visibleTexts(page(fragment, 1)).contains("月卡"));
        EventBus.getDefault().post(new JumpRechargeBus(2));
        assertEquals(2, pager.getCurrentItem());
        // Opening the points page sends user/coins/convert_config for its exchange settings.
        waitForRequest("user/coins/convert_config");
    }

    @Test
    public void aFirstJumpFromAnotherTabOpensTheAskedPage() {
        // The recharge tab has not been selected; the posted jump alone must leave its pager on
        // page 1.
        main = start(MainActivity.class);
        EventBus.getDefault().post(new JumpRechargeBus(1));
        RechargeFragment fragment = (RechargeFragment) main.getSupportFragmentManager().findFragmentByTag("3");
        assertEquals(1, ((ViewPager) fragment.getView().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void hiddenPointsLeaveTwoPagesAndIgnoreAJumpToPoints() {
        // hidden_score 1 drops the points page, so a jump to index 2 leaves the pager on page 0.
        App.app.hidden_score = 1;
        RechargeFragment fragment = openRechargeTab();
        ViewPager pager = fragment.getView().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        EventBus.getDefault().post(new JumpRechargeBus(2));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void buyingAPackageWithWeChatCreatesTheOrderAndHandsThePaymentToWeChat() throws Exception {
        installWeChat();
        View gold = page(openRechargeTab(), 0);
        server.answer("market/charge/pay", WX_PAY);
        // Row 1 is the package with id 12 sent to market/charge/order; that order's order_no then
        // goes to market/charge/pay with pay_type 2 once WeChat is checked.
        pick(gold, 1);
        click(gold.findViewById(R.id.check_wei_xin));
        click(gold.findViewById(R.id.recharge_chong_zhi));

        waitForRequest("market/charge/pay");
        assertEquals("12", server.lastRequest("market/charge/order").param("id"));
        assertEquals("CZ202401010001", server.lastRequest("market/charge/pay").param("order_no"));
        assertEquals("2", server.lastRequest("market/charge/pay").param("pay_type"));
        Intent weChat = startedWeChat();
        assertEquals("com.tencent.mm", weChat.getComponent().getPackageName());
        // The pay request's fields travel to WeChat as _wxapi_payreq_ extras.
        assertEquals("wx-prepay-7", weChat.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals("Sign=WXPay", weChat.getStringExtra("_wxapi_payreq_packagevalue"));
    }

    @Test
    public void alipayPaysThroughThePaymentServiceAndTheListReloads() {
        View gold = page(openRechargeTab(), 0);
        // With this status set, the Alipay path ends with the app logging 支付成功 under TAG and
        // reloading the gold list through market/charge/gold.
        PayTask.setTestResultStatus("9000");
        // Clearing ensures that the gold reload awaited below is a new request.
        server.clear();
        pick(gold, 0);
        click(gold.findViewById(R.id.recharge_chong_zhi));

        waitForRequest("market/charge/pay");
        // With WeChat not checked, the payment goes out as pay_type 1.
        assertEquals("1", server.lastRequest("market/charge/pay").param("pay_type"));
        waitUntil("Alipay's answer", () -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("支付成功")));
        waitForRequest("market/charge/gold");
    }

    @Test
    public void payingNeedsAPackageAndTheAgreementAndRealNameOpensTheCheck() throws Exception {
        View gold = page(openRechargeTab(), 0);
        click(gold.findViewById(R.id.recharge_chong_zhi));
        assertEquals("请先选择充值金额", ShadowToast.getTextOfLatestToast());

        pick(gold, 0);
        resetThrottles(); // ToastUtils shows one toast in 1.5 s
        // pay_check starts checked, so this click clears the agreement and the order is refused;
        // the later click checks it again.
        click(gold.findViewById(R.id.pay_check));
        click(gold.findViewById(R.id.recharge_chong_zhi));
        assertEquals("请阅读并同意《用户充值协议》", ShadowToast.getTextOfLatestToast());
        // Idling lets any queued work run, so the null check proves no order was made.
        shadowOf(main.getMainLooper()).idle();
        assertNull(server.lastRequest("market/charge/order"));

        // A 500 answer with this message makes the app start AutonymAct for the real-name check
        // instead of paying.
        server.answer("market/charge/pay", "{\"code\":500,\"message\":\"请先实名后才能充值\",\"data\":null}");
        click(gold.findViewById(R.id.pay_check));
        click(gold.findViewById(R.id.recharge_chong_zhi));
        waitUntil("the real-name check", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(AutonymAct.class.getName());
        });
    }

    @Test
    public void payDialogCreatesTheOrderCountsDownAndPaysWithTheChosenMethod() throws Exception {
        installWeChat();
        RechargeFragment fragment = openRechargeTab();
        pick(page(fragment, 0), 1);
        // The tab-level button opens the pay sheet as a child DialogFragment tagged payDialog,
        // which creates the order for package 12 at once.
        click(fragment.getView().findViewById(R.id.recharge_btn_chong_zhi));
        waitForRequest("market/charge/order");
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("payDialog");
        View sheet = dialog.getDialog().getWindow().getDecorView();
        assertEquals("12", server.lastRequest("market/charge/order").param("id"));
        // The countdown already reads 00:29:59, one second under thirty minutes, alongside the
        // 30.00 price.
        waitUntil("the price and the countdown", () -> visibleTexts(sheet).contains("30.00")
                && visibleTexts(sheet).contains("剩余支付时间：00:29:59"));
        // The diamond option is hidden for a charge order; for a contract order it shows, as the
        // next test uses.
        assertEquals(View.GONE, sheet.findViewById(com.android.commonui.R.id.pay_diamond).getVisibility());

        // With no pay method chosen, the next button sends no pay request.
        click(sheet.findViewById(R.id.tv_next));
        shadowOf(main.getMainLooper()).idle();
        assertNull(server.lastRequest("market/charge/pay"));

        server.answer("market/charge/pay", WX_PAY);
        click(sheet.findViewById(R.id.lin_wx));
        click(sheet.findViewById(R.id.tv_next));
        waitForRequest("market/charge/pay");
        assertEquals("2", server.lastRequest("market/charge/pay").param("pay_type"));
        assertEquals("wx-prepay-7", startedWeChat().getStringExtra("_wxapi_payreq_prepayid"));

        // After WxPayBus is posted and the looper is idled, the sheet is no longer added.
        EventBus.getDefault().post(new WxPayBus());
        shadowOf(main.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void payDialogForAContractOrderPaysWithDiamonds() {
        main = start(MainActivity.class);
        // Built by hand with the arguments 2, null, 5, 7; the 7 comes back as room_id in
        // game/contract/order.
        com.jaldador.netword.weight.PayDialog dialog = new com.jaldador.netword.weight.PayDialog(main, 2, null, 5, 7);
        server.answer("game/contract/order", "{\"code\":200,\"message\":\"ok\",\"data\":{\"order_no\":\"HY1\",\"contract_price\":\"9.90\"}}");
        server.answer("game/contract/pay", "{\"code\":200,\"message\":\"ok\",\"data\":null}");
        dialog.show(main.getSupportFragmentManager(), "payDialog");
        waitForRequest("game/contract/order");
        assertEquals("7", server.lastRequest("game/contract/order").param("room_id"));
        View sheet = dialog.getDialog().getWindow().getDecorView();
        waitUntil("the price", () -> visibleTexts(sheet).contains("9.90"));

        // For a contract order the diamond option pays at once with pay_type 4 and the order's
        // number, then closes the sheet with a success toast.
        click(sheet.findViewById(com.android.commonui.R.id.pay_diamond));
        waitForRequest("game/contract/pay");
        assertEquals("4", server.lastRequest("game/contract/pay").param("pay_type"));
        assertEquals("HY1", server.lastRequest("game/contract/pay").param("order_no"));
        waitUntil("the sheet to close", () -> !dialog.isAdded());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsPageExchangesWithinTheLimitAndRefreshesTheUser() throws Exception {
        RechargeFragment fragment = openRechargeTab();
        EventBus.getDefault().post(new JumpRechargeBus(2));
        View points = page(fragment, 2);
        // The page states the rate and a limit of 10 gold, which the amounts below test from both
        // sides.
        waitUntil("the exchange rate", () -> visibleTexts(points).contains("兑换金币比例 100.0:1，可兑换10金币"));

        EditText amount = points.findViewById(R.id.ed_nav);
        // 11 is over the limit of 10, so the result is a toast and no convert request.
        amount.setText("11");
        click(points.findViewById(R.id.tv_next));
        assertEquals("所输入大于可兑换数量10", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("user/coins/convert"));

        // Zeroes UserInfoUtil's static lastUserInfoRequestTime so that the refresh after the
        // exchange is not skipped as too recent and fetches the new 1234 balance.
        Field last = UserInfoUtil.class.getDeclaredField("lastUserInfoRequestTime");
        last.setAccessible(true);
        last.set(null, 0L);
        server.answer("user/user/show", "{\"code\":200,\"message\":\"ok\",\"data\":{\"info\":{\"gold\":1234,\"integral\":50}}}");
        amount.setText("10");
        click(points.findViewById(R.id.tv_next));
        waitForRequest("user/coins/convert");
        // The amount typed in is sent as coins.
        assertEquals("10", server.lastRequest("user/coins/convert").param("coins"));
        waitUntil("the new balance", () -> visibleTexts(fragment.getView()).contains("1234"));
    }

    @Test
    public void billsRulesAndAgreementOpenFromTheRechargePages() {
        RechargeFragment fragment = openRechargeTab();
        View gold = page(fragment, 0);
        click(fragment.getView().findViewById(R.id.recharge_zhang_dan));
        // The tab-level bill button passes no type, read here as the -1 default, while the gold
        // page's record button passes 1.
        assertEquals(-1, next(MyBillAct.class).getIntExtra("type", -1));
        click(gold.findViewById(R.id.btn_record));
        assertEquals(1, next(MyBillAct.class).getIntExtra("type", -1));
        click(gold.findViewById(R.id.pay_rule));
        // Rules open article 8, and the agreement opens article 24.
        assertEquals(8, next(WebFontContentAct.class).getIntExtra("id", 0));
        click(gold.findViewById(R.id.pay_xie_yi));
        assertEquals(24, next(WebFontContentAct.class).getIntExtra("id", 0));
    }

    @Test
    public void theRechargeAgreementShowsBelowThePackages() {
        RechargeFragment fragment = openRechargeTab();
        RechargeListFragment gold = (RechargeListFragment) fragment.getChildFragmentManager().getFragments().get(0);
        // getXy is called directly with article 24; its fetched text then shows on the gold page.
        gold.getXy(main, 24);
        waitForRequest("site/article/show");
        assertEquals("24", server.lastRequest("site/article/show").param("id"));
        waitUntil("the agreement", () -> visibleTexts(gold.getView()).stream().anyMatch(t -> t.startsWith("本协议是您与本平台之间")));
    }

    /**
     * Takes the next started intent off main's queue and checks its class; throws if nothing was
     * started.
     */
    private Intent next(Class<? extends Activity> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
