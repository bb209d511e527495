/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves. The WebChromeClient
 * base the app subclasses; it drives AgentWeb's progress line from the page's load progress and
 * hides the line when loading is done.
 */
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {

    private ProgressBar indicator;

    void setIndicator(ProgressBar indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator == null) return;
        indicator.setProgress(newProgress);
        indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
