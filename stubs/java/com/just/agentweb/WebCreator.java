/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves. Gives access to the
 * Android WebView that AgentWeb created.
 */
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
