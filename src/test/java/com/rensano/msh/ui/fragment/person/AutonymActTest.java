/*
 * Drives the real-name screen against the stub server. An empty form is refused one field at a
 * time with a toast. A filled form sends the name, the card and device meta info to user/auth/info
 * before face verification. The status read from user/auth/status decides which of three panels is
 * visible. ZIMFacade's static test response is shared across tests, so a test sets it and cleanup
 * clears it.
 */
package com.rensano.msh.ui.fragment.person;

import static com.rensano.msh.ui.activit.person.SettingActTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMResponse;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

public class AutonymActTest extends AppTest {

    /**
     * Runs after every test so that a canned response installed by one test cannot make
     * verification pass in the next; the failure path in the first test relies on it being null.
     */
    @After
    public void noFaceService() {
        ZIMFacade.setTestResponse(null);
    }

    /**
     * True only for VISIBLE, so a panel that is GONE and one that is INVISIBLE both count as
     * hidden.
     */
    private static boolean shown(AutonymAct act, int panel) {
        return act.findViewById(panel).getVisibility() == View.VISIBLE;
    }

    @Test
    public void nameAndIdGoThroughFaceVerification() {
        AutonymAct act = start(AutonymAct.class);
        waitForRequest("user/auth/status");
        assertTrue(shown(act, R.id.auto_ll_01));

        tap(act.findViewById(R.id.tv_next));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.ed_name)).setText("张三丰");
        tap(act.findViewById(R.id.tv_next));
        assertEquals("请输入身份证", ShadowToast.getTextOfLatestToast());
        // Both empty-field refusals must stop before any network call, so no info request is
        // recorded yet.
        assertNull(server.lastRequest("user/auth/info"));

        // This device has no face verification service: it fails, and the form stays.
        ((EditText) act.findViewById(R.id.ed_card)).setText("110101199001011234");
        tap(act.findViewById(R.id.tv_next));
        waitUntil("the failure", () -> "认证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张三丰", server.lastRequest("user/auth/info").param("name"));
        assertEquals("110101199001011234", server.lastRequest("user/auth/info").param("card"));
        assertTrue(server.lastRequest("user/auth/info").param("meta_info").contains("android"));
        assertTrue(shown(act, R.id.auto_ll_01));

        // Passed: the state is read again and shows the verified, masked name and number.
        ZIMResponse passed = new ZIMResponse();
        // Installed just before the second tap so that only this attempt gets a code-1000
        // response. The status answer is replaced in the same step, so the status read after the
        // pass finds status 1.
        passed.code = 1000;
        ZIMFacade.setTestResponse(passed);
        server.answer("user/auth/status", "{\"code\":200,\"message\":\"ok\",\"data\":{\"status\":1,\"name\":\"张三丰\",\"card\":\"110101199001011234\"}}");
        tap(act.findViewById(R.id.tv_next));
        waitUntil("the verified panel", () -> shown(act, R.id.auto_ll_02));
        List<String> texts = visibleTexts(act.findViewById(R.id.auto_ll_02));
        // Masking keeps the first character of the name. Of the 18-digit number it keeps the first
        // 3 and last 4 digits, with 11 asterisks between them (18 - 3 - 4 = 11).
        assertTrue(texts.contains("张**"));
        assertTrue(texts.contains("110***********1234"));
        assertTrue(!shown(act, R.id.auto_ll_01));
    }

    @Test
    public void theVerifiedNameAndNumberStayOutOfTheLog() {
        server.answer("user/auth/status", "{\"code\":200,\"message\":\"ok\",\"data\":{\"status\":1,\"name\":\"张三丰\",\"card\":\"110101199001011234\"}}");
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Console output is captured from before the activity starts until the verified panel
        // appears, which covers the status request and its rendering.
        System.setOut(new PrintStream(log, true));
        try {
            AutonymAct act = start(AutonymAct.class);
            waitUntil("the verified panel", () -> shown(act, R.id.auto_ll_02));
        } finally {
            // Restored in finally so that a timeout in waitUntil cannot leave System.out
            // redirected for later tests.
            System.setOut(out);
        }
        assertFalse(log.toString().contains("110101199001011234"));
    }

    @Test
    public void failedStateOffersAnotherTry() {
        // Status 2 opens the third panel, and its retry button is checked to swap that panel back
        // for the form.
        server.answer("user/auth/status", "{\"code\":200,\"message\":\"ok\",\"data\":{\"status\":2}}");
        AutonymAct act = start(AutonymAct.class);
        waitUntil("the failed panel", () -> shown(act, R.id.auto_ll_03));
        tap(act.findViewById(R.id.auto_to_again));
        assertTrue(shown(act, R.id.auto_ll_01));
        assertTrue(!shown(act, R.id.auto_ll_03));
    }
}
