/*
 * Stand-in for Alipay's ZIM face verification SDK (com.alipay.face.api), which no registry here
 * serves. Face verification is a remote sign-in service that this device does not have, so
 * verify(...) answers as a device without it would: the callback gets a ZIMResponse with code
 * CODE_UNAVAILABLE (1001), never 1000 (passed). getMetaInfos returns a JSON description of the
 * device and app (device type and model, OS version, app package and version) for the server.
 *
 * Tests only: ZIMFacade.setTestResponse(response) makes every later verify report that response
 * instead (e.g. one with code 1000); setTestResponse(null) restores the default.
 * The callback runs on the main thread, after verify has returned.
 */
package com.alipay.face.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {

    /** The code reported when the verification service is not available. */
    public static final int CODE_UNAVAILABLE = 1001;

    private static volatile ZIMResponse testResponse;

    ZIMFacade() {
    }

    /** For tests only: the response every later verify reports; null restores the default. */
    public static void setTestResponse(ZIMResponse response) {
        testResponse = response;
    }

    public static String getMetaInfos(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("deviceType", "android");
            info.put("deviceModel", Build.MODEL);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("appName", context.getPackageName());
            String version = "";
            try {
                PackageInfo pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (pkg.versionName != null) version = pkg.versionName;
            } catch (Exception ignored) {
                // Version stays empty when the package manager cannot tell.
            }
            info.put("appVersion", version);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info.toString();
    }

    /**
     * Starts verification of certifyId and reports the result to callback on the main thread.
     */
    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, final ZIMCallback callback) {
        // certifyId, useMsgBox and extParams are ignored and no camera screen opens, unlike the
        // real SDK, which runs a face check for certifyId.
        final ZIMResponse response;
        ZIMResponse forced = testResponse;
        if (forced != null) {
            response = forced;
        } else {
            response = new ZIMResponse();
            response.code = CODE_UNAVAILABLE;
        }
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.response(response);
            }
        });
    }
}
