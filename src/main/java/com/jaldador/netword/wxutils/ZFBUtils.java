package com.jaldador.netword.wxutils;

import com.alipay.sdk.app.PayTask;
import com.android.commonui.baseui.BaseActivitySimple;

import java.util.Map;

/**
 * Alipay payment: hands the server's order string to the Alipay SDK off the main thread and
 * reports the result on it (resultStatus 9000 is paid).
 */
public class ZFBUtils {

    public interface ZfbListener {
        void paySuccess();

        void payFial();
    }

    private final BaseActivitySimple activity;
    private final ZfbListener listener;

    public ZFBUtils(BaseActivitySimple activity, ZfbListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void startPayy(String payInfo) {
        // payV2 blocks until the user leaves the Alipay screen, so it must not run on the main
        // thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
            // Any other status, or none at all, reports payFial.
            boolean paid = "9000".equals(result.get("resultStatus"));
            // The activity stays referenced until payV2 returns; runOnUiThread still delivers if
            // it has finished by then.
            activity.runOnUiThread(() -> {
                if (paid) {
                    listener.paySuccess();
                } else {
                    listener.payFial();
                }
            });
        }).start();
    }
}
