/*
 * Covers SettingAct: the sound switches saved to the mss_ui preferences, the version check, logout
 * and account destruction. Logout and destruction both end the same way: an empty stored token, a
 * cleared UserInfoUtil session and PhoneLoginAct started from the application, which
 * lastStartedFromApp reads. Destruction passes through WriteOffAct and WriteOffVerAct and asks for
 * an SMS code before posting user/user/destroy. FeedBackActTest imports tap statically from here.
 */
package com.rensano.msh.ui.activit.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.common_utils.socket.JWebSocketClient;
import com.android.common_utils.socket.WsUtils;
import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;
import com.rensano.msh.ui.activit.PhoneLoginAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class SettingActTest extends AppTest {

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mss_ui", 0);
    }

    /** The activity the app started last from the application (the login screen comes that way). */
    private static String lastStartedFromApp() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when nothing was started or the intent names no component, so a failed
        // assertion shows null instead of throwing.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** A tap, then the main looper runs (ButterKnife's listeners take one tap per looper turn). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void loadUserInfo() {
        UserInfoUtil.getUserInfo();
        // The user info arrives asynchronously, so the test polls until the bean is set instead of
        // reading it right after the call.
        waitUntil("the user info", () -> UserInfoUtil.getUserInfoBean() != null);
    }

    @Test
    public void switchesAreSavedAndVersionIsCheckedWithTheServer() {
        SettingAct setting = start(SettingAct.class);
        assertEquals("1.0 (1)", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        Switch sound = setting.findViewById(R.id.sw_zj);
        assertTrue(sound.isChecked());
        tap(sound);
        // Turning the switch off writes isAudio as false, while isLocationAudio still reads true,
        // so the switch touches only its own key.
        assertFalse(prefs().getBoolean("isAudio", true));
        assertTrue(prefs().getBoolean("isLocationAudio", true));

        tap(setting.findViewById(R.id.lin_version));
        waitUntil("the version answer", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutClearsTheSessionClosesTheSocketAndOpensLogin() throws Exception {
        prefs().edit().putString("token", "tok-1").commit();
        UserInfoUtil.setTOKEN("tok-1");
        loadUserInfo();
        // The client is captured before logout so the test can still watch it close after the
        // session has been cleared.
        JWebSocketClient socket = ReflectionHelpers.getField(WsUtils.getInstance(), "client");
        // Waiting for the socket to reach the stub server first means socket::isClosed at the end
        // shows that logout closed a live connection.
        assertTrue(server.awaitConnection(10000));
        SettingAct setting = start(SettingAct.class);

        tap(setting.findViewById(R.id.tv_loginout));
        DialogFragment exit = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("exitDialog");
        // Idling lets the dialog fragment create its dialog before the exit button is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        exit.getDialog().findViewById(com.android.commonui.R.id.exit_btn).performClick();

        // Logout writes an empty token rather than removing the key, so the null default is not
        // returned.
        assertEquals("", prefs().getString("token", null));
        assertNull(UserInfoUtil.getUserInfoBean());
        assertEquals("", UserInfoUtil.getTOKEN());
        assertTrue(setting.isFinishing());
        assertEquals(PhoneLoginAct.class.getName(), lastStartedFromApp());
        waitUntil("the socket to close", socket::isClosed);
    }

    @Test
    public void accountIsDestroyedWithTheSmsCode() {
        prefs().edit().putString("token", "tok-1").commit();
        SettingAct setting = start(SettingAct.class);
        tap(setting.findViewById(R.id.lin_write_off));
        WriteOffAct notice = startedActivity(setting, WriteOffAct.class);
        tap(notice.findViewById(R.id.zhu_xiao_btn));
        WriteOffVerAct ver = startedActivity(notice, WriteOffVerAct.class);

        tap(ver.findViewById(R.id.tv_get_code));
        // With an empty phone field the screen answers with a toast first.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) ver.findViewById(R.id.ed_phone)).setText("13800000000");
        tap(ver.findViewById(R.id.tv_get_code));
        waitForRequest("site/code/sms");
        assertEquals("13800000000", server.lastRequest("site/code/sms").param("mobile"));
        assertEquals("3", server.lastRequest("site/code/sms").param("type"));
        waitUntil("the word that the code was sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        // A wrong code: the server's message, and the user stays logged in.
        server.answer("user/user/destroy", "{\"code\":400,\"message\":\"验证码错误\",\"data\":null}");
        ((EditText) ver.findViewById(R.id.ed_code)).setText("0000");
        tap(ver.findViewById(R.id.tv_next));
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the stored token is untouched and the screen stays open.
        assertEquals("tok-1", prefs().getString("token", null));
        assertFalse(ver.isFinishing());

        // Clearing makes lastRequest return the second destroy call, the one carrying code 1234.
        server.clear();
        ((EditText) ver.findViewById(R.id.ed_code)).setText("1234");
        tap(ver.findViewById(R.id.tv_next));
        waitUntil("the logout", () -> "".equals(prefs().getString("token", null)));
        assertEquals("1234", server.lastRequest("user/user/destroy").param("code"));
        assertTrue(ver.isFinishing());
        assertEquals(PhoneLoginAct.class.getName(), lastStartedFromApp());
    }
}
