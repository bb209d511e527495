/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves. The WebViewClient
 * base the app subclasses; it keeps Android's default behaviour (the WebView loads every link).
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
