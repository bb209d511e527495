/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves. AgentWeb wraps
 * Android's own WebView: with(activity) starts a builder that takes the parent view, an optional
 * thin progress line on top of the page (useDefaultIndicator), and the WebViewClient and
 * WebChromeClient; createAgentWeb() builds the WebView inside the parent, ready() turns on
 * JavaScript and DOM storage, and go(url) loads the address (about:blank when it is empty).
 * The built AgentWeb gives the WebView (getWebCreator().getWebView()), steps back through page
 * history on the Back key (handleKeyEvent), and pauses, resumes and destroys the WebView with
 * the activity (getWebLifeCycle()).
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class AgentWeb {

    private final WebView webView;
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;

    AgentWeb(@NonNull final WebView webView) {
        this.webView = webView;
        this.webCreator = new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
        this.webLifeCycle = new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    public static Builder with(@NonNull Activity activity) {
        return new Builder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /**
     * @return true if the key was used: Back with page history goes back one page
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class Builder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean useIndicator;
        android.webkit.WebViewClient webViewClient;
        android.webkit.WebChromeClient webChromeClient;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** The view the WebView is added to, with the layout params it gets there. */
        public Builder setAgentWebParent(@NonNull ViewGroup parent, @NonNull ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Shows a thin progress line over the top of the page while it loads. */
        public Builder useDefaultIndicator() {
            useIndicator = true;
            return this;
        }

        public Builder setWebChromeClient(android.webkit.WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder setWebViewClient(android.webkit.WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (parent == null) throw new IllegalStateException("setAgentWebParent must be called first");
            return new PreAgentWeb(this);
        }
    }
}
