/*
 * Checks the invitation-code screen. A typed code is trimmed and sent to user/user/superior, after
 * which MainActivity opens and the screen finishes. A blank code brings only a toast and no
 * request, while skip opens MainActivity and leaves the screen open. The agreement link opens
 * WebFontAct with article 2 loaded into its WebView.
 */
package com.rensano.msh.ui.activit;

import static com.rensano.msh.ui.activit.PhoneLoginActTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.android.commonui.ui.WebFontAct;
import com.rensano.msh.AppTest;
import com.rensano.msh.MainActivity;
import com.rensano.msh.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BindInvitationCodeActTest extends AppTest {

    @Test
    public void invitationCodeIsSentThenMainOpens() {
        BindInvitationCodeAct bind = start(BindInvitationCodeAct.class);
        assertTrue(visibleTexts(bind.getWindow().getDecorView()).contains("绑定邀请码"));
        ((EditText) bind.findViewById(R.id.ed_invite_code)).setText(" AB12CD ");
        // The spaces around the code are there on purpose, because the request must carry the
        // trimmed value "AB12CD".
        click(bind.findViewById(R.id.tv_next));

        startedActivity(bind, MainActivity.class);
        assertEquals("AB12CD", server.lastRequest("user/user/superior").param("invite_code"));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void emptyCodeIsRefusedAndSkipOpensMain() {
        BindInvitationCodeAct bind = start(BindInvitationCodeAct.class);
        ((EditText) bind.findViewById(R.id.ed_invite_code)).setText("  ");
        click(bind.findViewById(R.id.tv_next));
        // Input made only of spaces counts as empty, so the check stops before any request is
        // sent.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("user/user/superior"));

        click(bind.findViewById(R.id.skip));
        startedActivity(bind, MainActivity.class);
        // Unlike sending a code, skip does not finish this screen.
        assertFalse(bind.isFinishing());
    }

    @Test
    public void agreementShowsTheArticle() {
        BindInvitationCodeAct bind = start(BindInvitationCodeAct.class);
        click(bind.findViewById(R.id.tv_zcxy));
        WebFontAct article = startedActivity(bind, WebFontAct.class);
        // The agreement link asks for article id 2, whose title and HTML body are then checked on
        // the opened screen.
        assertEquals("2", server.lastRequest("site/article/show").param("id"));
        assertTrue(visibleTexts(article.getWindow().getDecorView()).contains("服务协议"));
        WebView content = article.findViewById(com.android.commonui.R.id.wb);
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, so the article
        // body can be checked without rendering it.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("本协议"));
    }
}
