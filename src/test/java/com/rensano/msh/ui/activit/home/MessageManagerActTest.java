/*
 * Opens the message list, taps the first, unread message and checks the whole path. The tap
 * requests site/article/show with its id and starts WebFontAct with the article's title and HTML.
 * The row's unread mark then disappears.
 */
package com.rensano.msh.ui.activit.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.ui.WebFontAct;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;

import org.junit.Test;

public class MessageManagerActTest extends AppTest {

    @Test
    public void openingAnUnreadMessageShowsItAndMarksItRead() {
        server.answer("site/article/show", "{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":1,\"title\":\"系统公告\",\"content\":\"<p>新房间上线啦</p>\"}}");
        MessageManagerAct act = start(MessageManagerAct.class);
        RecyclerView list = act.findViewById(R.id.ry_data);
        waitUntil("the messages", () -> list.getAdapter().getItemCount() == 2);
        // The row is looked up by adapter position, so the check holds however the list has laid
        // out its children.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_unread).getVisibility());

        first.performClick();
        waitForRequest("site/article/show");
        assertEquals("1", server.lastRequest("site/article/show").param("id"));
        // The article screen starts only after the show request answers, so the test waits for a
        // pending started intent before taking it.
        waitUntil("the article", () -> shadowOf(act).peekNextStartedActivity() != null);
        Intent article = shadowOf(act).getNextStartedActivity();
        assertEquals(WebFontAct.class.getName(), article.getComponent().getClassName());
        assertEquals("系统公告", article.getStringExtra("title"));
        // The article's HTML content is passed in the nav1 extra exactly as the server sent it.
        assertEquals("<p>新房间上线啦</p>", article.getStringExtra("nav1"));
        // The unread mark is hidden after the open, with GONE rather than INVISIBLE.
        waitUntil("the read mark", () -> list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_unread).getVisibility() == View.GONE);
    }
}
