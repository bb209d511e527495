/*
 * Stand-in for the Alipay payment SDK's PayTask (com.alipay.sdk.app), which no registry here
 * serves. Payment is a service that is not rebuilt: like a device without the Alipay app, every
 * payment comes back unpaid (resultStatus 6001, cancelled). Only a test's own call to
 * setTestResultStatus("9000") makes the next payments succeed; null goes back to unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that payV2 answers with, or null for unpaid. */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Pays the order described by orderInfo; blocks, so it must run off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Ignores orderInfo and opens no payment page, unlike the real SDK.
        Map<String, String> result = new HashMap<>();
        String status = testResultStatus == null ? "6001" : testResultStatus;
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }
}
