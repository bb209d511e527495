/*
 * Checks the paged entry grid: entries are split into pages of eight in a ViewPager, a row of dots
 * marks the page shown, and tapping an entry starts the activity class it names with its title and
 * URL. The helpers build a pager of n entries, fetch the grid fragment of the current page, and
 * find which dot uses the orange drawable.
 */
package com.android.commonui.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.commonui.R;
import com.android.commonui.entity.GrildEntity;
import com.android.commonui.ui.CommWebAct;
import com.android.commonui.ui.WebFontAct;
import com.android.commonui.weight.fragment.GrildAdapter;
import com.rensano.msh.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class GrildViewPageTest extends AppTest {

    private static GrildViewPage pager(WebFontAct host, int items) {
        ArrayList<GrildEntity> list = new ArrayList<>();
        for (int i = 1; i <= items; i++) {
            // Each entry names CommWebAct as the screen to open and carries its own URL, so a tap
            // can be traced to one entry.
            list.add(new GrildEntity("入口" + i, CommWebAct.class.getName(), R.mipmap.logo).setUrl("https://pages.example/" + i));
        }
        GrildViewPage view = new GrildViewPage(host, null);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(view);
        view.initView(host, list);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** The grid of the page shown. */
    private static RecyclerView page(GrildViewPage view) {
        ViewPager pager = view.findViewById(R.id.viewpage);
        // The adapter's fragment for the current position holds the grid as its root view.
        return (RecyclerView) ((GrildAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static int orangeDot(GrildViewPage view) {
        LinearLayout dots = view.findViewById(R.id.lin_dot);
        int found = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            Drawable dot = ((ImageView) dots.getChildAt(i)).getDrawable();
            // Keeps the last orange dot found; -1 means no dot is orange.
            if (shadowOf(dot).getCreatedFromResId() == R.drawable.orange_conrners_90) found = i;
        }
        return found;
    }

    @Test
    public void pagesEightEntriesAtATimeWithDotsAndOpensAnEntry() {
        WebFontAct host = start(WebFontAct.class);
        GrildViewPage view = pager(host, 10);
        ViewPager pager = view.findViewById(R.id.viewpage);
        // Ten entries make two pages, eight and two, each with a dot.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) view.findViewById(R.id.lin_dot)).getChildCount());
        assertEquals(0, orangeDot(view));
        assertEquals(8, page(view).getAdapter().getItemCount());

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, orangeDot(view));
        RecyclerView second = page(view);
        assertEquals("[入口9, 入口10]", visibleTexts(second).toString());

        second.getChildAt(1).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(CommWebAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("入口10", opened.getStringExtra("title"));
        assertEquals("https://pages.example/10", opened.getStringExtra("url"));

        // Pages come to entries divided by eight, rounded up: 16 fit two pages, 17 need a third.
        assertEquals(2, ((ViewPager) pager(host, 16).findViewById(R.id.viewpage)).getAdapter().getCount());
        assertEquals(3, ((ViewPager) pager(host, 17).findViewById(R.id.viewpage)).getAdapter().getCount());
    }

    @Test
    public void entryPagesLeaveTextPostedOnTheBusAlone() {
        pager(start(WebFontAct.class), 3);
        // A posted string equal to an entry's title is expected to show no toast.
        EventBus.getDefault().post("入口1");
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
