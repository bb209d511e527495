/*
 * Stand-in for Chuanglan's ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), which no
 * registry here serves. One-key login needs the phone carrier's sign-in service, which this
 * device does not have, so openLoginAuth answers as such a phone would: the sign-in page does not
 * open, OpenLoginAuthListener gets code CODE_UNAVAILABLE (1023) and the JSON
 * {"code":1023,"message":"..."}, and OneKeyLoginListener is not called.
 *
 * Tests only: OneKeyLoginManager.setTestToken(token) makes later openLoginAuth calls succeed:
 * OpenLoginAuthListener gets 1000, then OneKeyLoginListener gets 1000 and {"token":token};
 * setTestToken(null) restores the default. Listeners run on the main thread, after openLoginAuth
 * has returned. The manager keeps whether the sign-in page and its loading spinner are showing.
 */
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {

    public static final int CODE_SUCCESS = 1000;
    /** The code reported when one-key login is not available on this device. */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static volatile String testToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig authThemeConfig;
    private boolean authPageShowing;
    private boolean loadingVisible;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** For tests only: the token later logins hand back with code 1000; null restores the default. */
    public static void setTestToken(String token) {
        testToken = token;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        authThemeConfig = config;
    }

    /**
     * Opens the sign-in page and reports through the two listeners (see the class comment).
     *
     * @param finishAfterLogin close the sign-in page by itself once the login result is reported
     */
    public void openLoginAuth(final boolean finishAfterLogin, final OpenLoginAuthListener openListener,
                              final OneKeyLoginListener loginListener) {
        final String token = testToken;
        // No sign-in page ever opens and authThemeConfig is never read here, while the real SDK
        // shows the carrier's page styled by that config.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    authPageShowing = false;
                    if (openListener != null) {
                        openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE,
                                json("code", CODE_UNAVAILABLE, "message", "本机号码一键登录不可用，请选择其他方式登录"));
                    }
                    return;
                }
                authPageShowing = true;
                loadingVisible = true;
                if (openListener != null) {
                    openListener.getOpenLoginAuthStatus(CODE_SUCCESS, json("code", CODE_SUCCESS, "message", "success"));
                }
                if (loginListener != null) {
                    loginListener.getOneKeyLoginStatus(CODE_SUCCESS, json("code", CODE_SUCCESS, "token", token));
                }
                if (finishAfterLogin) finishAuthActivity();
            }
        });
    }

    /** Shows or hides the loading spinner of the sign-in page. */
    public void setLoadingVisibility(boolean visible) {
        // Only the flag changes, since this stub has no spinner to show.
        loadingVisible = visible;
    }

    /** Closes the sign-in page. */
    public void finishAuthActivity() {
        authPageShowing = false;
        loadingVisible = false;
    }

    private static String json(String key1, Object value1, String key2, Object value2) {
        try {
            return new JSONObject().put(key1, value1).put(key2, value2).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
