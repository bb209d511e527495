/*
 * Checks the web screens: how CommWebAct loads each kind of jump, the file-access and permission
 * limits its WebView keeps, how WebFontAct shows article markup, and how AgentWebAct wires its
 * WebView into the layout, back key, downloads and activity lifecycle. Each jump is started from a
 * host activity, and the started intent is turned into a live activity before its WebView is read
 * through Robolectric's shadow, which records the last loaded URL or data without a network.
 */
package com.android.commonui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.android.commonui.R;
import com.rensano.msh.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

public class WebScreensTest extends AppTest {

    /**
     * CommWebAct and WebFontAct both keep their WebView under the id wb.
     */
    private static WebView web(Activity activity) {
        return activity.findViewById(R.id.wb);
    }

    @Test
    public void commWebActLoadsWhatEachJumpGives() {
        Activity host = start(WebFontAct.class);

        CommWebAct.jump2WebUrlAct(host, "活动", "https://pages.example/a.html");
        CommWebAct page = startedActivity(host, CommWebAct.class);
        assertTrue(visibleTexts(page.getWindow().getDecorView()).contains("活动"));
        // A URL jump loads the address as given and shows the title in the screen's views.
        assertEquals("https://pages.example/a.html", shadowOf(web(page)).getLastLoadedUrl());

        CommWebAct.jump2WebFileAct(host, "协议", "yszc.html");
        // A file jump resolves the name against the app's asset folder.
        assertEquals("file:///android_asset/yszc.html", shadowOf(web(startedActivity(host, CommWebAct.class))).getLastLoadedUrl());

        CommWebAct.jump2WebFontAct(host, "公告", "<p>维护 #2，完成 50%</p>");
        // The markup goes in through loadDataWithBaseURL unchanged; # and % would need
        // percent-encoding for loadData, so the text carries both to prove they arrive intact.
        assertEquals("<p>维护 #2，完成 50%</p>", shadowOf(web(startedActivity(host, CommWebAct.class))).getLastLoadDataWithBaseURL().data);

        CommWebAct.jump2WebFontAct1(host, "规则", "<b>规则</b>");
        ShadowWebView.LoadDataWithBaseURL article = shadowOf(web(startedActivity(host, CommWebAct.class))).getLastLoadDataWithBaseURL();
        // jump2WebFontAct1 wraps the markup in a full page with a viewport meta tag ahead of the
        // body.
        assertTrue(article.data.startsWith("<html><head><meta name=\"viewport\""));
        assertTrue(article.data.endsWith("<body><b>规则</b></body></html>"));

        CommWebAct.jump2WebImageAct(host, "图片", server.apiUrl() + "upload/p.png");
        CommWebAct image = startedActivity(host, CommWebAct.class);
        // An image jump hides the WebView, shows the image view, loads nothing in the web view and
        // fetches the picture from the test server instead.
        assertEquals(View.GONE, web(image).getVisibility());
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_show).getVisibility());
        assertEquals(null, shadowOf(web(image)).getLastLoadedUrl());
        waitForRequest("upload/p.png");
    }

    @Test
    public void commWebActKeepsPagesFromLocalFilesAndDevices() {
        CommWebAct page = start(CommWebAct.class, new Intent().putExtra("title", "活动").putExtra("url", "https://pages.example/a.html"));
        // Both file-URL access settings stay off for a page loaded over https.
        assertFalse(web(page).getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web(page).getSettings().getAllowUniversalAccessFromFileURLs());

        List<String> answers = new ArrayList<>();
        // The page's chrome client answers a camera and microphone request; the assertion wants
        // exactly one deny and no grant.
        shadowOf(web(page)).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse("https://pages.example/");
            }

            @Override
            public String[] getResources() {
                return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                answers.add("grant");
            }

            @Override
            public void deny() {
                answers.add("deny");
            }
        });
        assertEquals("[deny]", answers.toString());
    }

    @Test
    public void webFontActShowsAnArticle() {
        Intent intent = new Intent().putExtra("title", "消息").putExtra("nav1", "<p>今日奖励</p>");
        WebFontAct page = start(WebFontAct.class, intent);
        assertTrue(visibleTexts(page.getWindow().getDecorView()).contains("消息"));
        // The nav1 extra is wrapped into a page body, while the nav extra below is loaded exactly
        // as given.
        assertTrue(shadowOf(web(page)).getLastLoadDataWithBaseURL().data.contains("<body><p>今日奖励</p></body>"));
        assertFalse(web(page).getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web(page).getSettings().getAllowUniversalAccessFromFileURLs());

        WebFontAct notice = start(WebFontAct.class, new Intent().putExtra("title", "公告").putExtra("nav", "<p>第 #3 期，返利 10%</p>"));
        assertEquals("<p>第 #3 期，返利 10%</p>", shadowOf(web(notice)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void agentWebActLoadsStepsBackAndFollowsTheActivity() {
        Intent intent = new Intent().putExtra("title", "商城").putExtra("url", "https://pages.example/shop");
        ActivityController<AgentWebAct> controller = Robolectric.buildActivity(AgentWebAct.class, intent).setup();
        AgentWebAct page = controller.get();
        FrameLayout parent = page.findViewById(R.id.fl_wb);
        // AgentWeb builds the WebView itself and nests it one wrapper deep inside fl_wb.
        WebView webView = page.mAgentWeb.getWebCreator().getWebView();
        assertTrue(visibleTexts(page.getWindow().getDecorView()).contains("商城"));
        assertEquals(webView, ((ViewGroup) parent.getChildAt(0)).getChildAt(0));
        assertEquals("https://pages.example/shop", shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).pushEntryToHistory("https://pages.example/shop");
        shadowOf(webView).pushEntryToHistory("https://pages.example/shop/item");
        // With two history entries the back key steps the WebView back and is consumed, so the
        // activity keeps running.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(webView.canGoBack());
        assertFalse(page.isFinishing());

        // From here Robolectric throws on any started intent that resolves to no activity, so the
        // download of an unknown type must neither start such an intent nor finish the page.
        shadowOf(page.getApplication()).checkActivities(true);
        shadowOf(webView).getDownloadListener().onDownloadStart("https://pages.example/shop/app.pkg", "", "", "application/x-unknown", 0);
        assertFalse(page.isFinishing());

        // Each lifecycle step of the activity is expected to reach the WebView: pause, resume and
        // destroy.
        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(webView).wasOnResumeCalled());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
