/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves. The built but not yet
 * loaded web view: it creates Android's WebView inside the parent (in a FrameLayout, under the
 * progress line when one was asked for), ready() applies the web settings and go(url) loads.
 */
package com.just.agentweb;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PreAgentWeb {

    private final WebView webView;
    private boolean ready;

    PreAgentWeb(AgentWeb.Builder builder) {
        FrameLayout container = new FrameLayout(builder.activity);
        webView = new WebView(builder.activity);
        container.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ProgressBar indicator = null;
        if (builder.useIndicator) {
            indicator = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setVisibility(View.GONE);
            int height = Math.round(3 * builder.activity.getResources().getDisplayMetrics().density);
            container.addView(indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }

        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        android.webkit.WebChromeClient chrome = builder.webChromeClient != null
                ? builder.webChromeClient : new WebChromeClient();
        if (chrome instanceof WebChromeClient) ((WebChromeClient) chrome).setIndicator(indicator);
        webView.setWebChromeClient(chrome);

        builder.parent.addView(container, builder.layoutParams);
    }

    /** Turns on JavaScript and DOM storage. */
    public PreAgentWeb ready() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        ready = true;
        return this;
    }

    /** Loads url (about:blank when null or empty) and returns the finished AgentWeb. */
    public AgentWeb go(String url) {
        if (!ready) ready();
        webView.loadUrl(url == null || url.isEmpty() ? "about:blank" : url);
        return new AgentWeb(webView);
    }
}
