package com.jaldador.netword.wxutils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;
import com.jaldador.netword.bean.PayBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login, payment and sharing through the WeChat SDK. The app registers with WeChat on the
 * first call; WeChat answers in com.rensano.msh.wxapi.WXEntryActivity / WXPayEntryActivity.
 */
public class WxUtil {

    private static WxUtil wxUtil;

    private final IWXAPI api;

    private WxUtil() {
        // Built with the application context, so the singleton holds no activity; true asks the
        // SDK to check the app's signature.
        api = WXAPIFactory.createWXAPI(Utils.getApp(), BuildConfig.WEIXIN_APP_ID, true);
        api.registerApp(BuildConfig.WEIXIN_APP_ID);
    }

    public static WxUtil getWeChatShareUtils() {
        if (wxUtil == null) {
            wxUtil = new WxUtil();
        }
        return wxUtil;
    }

    /**
     * Asks WeChat for a login code; the answer arrives in WXEntryActivity as a SendAuth.Resp.
     */
    public void loginWx() {
        SendAuth.Req req = new SendAuth.Req();
        // This scope lets the returned code fetch the nickname and avatar, not only the openid.
        req.scope = "snsapi_userinfo";
        // WeChat returns state unchanged in the response, so the answer can be matched to this
        // request.
        req.state = "login";
        api.sendReq(req);
    }

    /**
     * Hands the server's WeChat payment order to WeChat; the answer arrives in WXPayEntryActivity.
     */
    public void wxPay(PayBean.PayInfoBean payInfo) {
        PayReq req = new PayReq();
        // Every field is copied from the server's order as is. The sign covers them, so changing
        // any one makes WeChat reject the payment.
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = payInfo.getPackageX();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        api.sendReq(req);
    }

    /**
     * Shares a web page to WeChat: scene 0 a chat (WXSceneSession), 1 the moments. The thumbnail
     * is scaled to 120x120 to stay within WeChat's 32 KB limit. The answer arrives in
     * WXEntryActivity.
     */
    public void shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // Scaling to 120x120 ignores the aspect ratio, so a non-square image is stretched; the
            // given bitmap is left as it is.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time-based id lets the response be matched to this request; two shares in the same
        // millisecond would share an id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
