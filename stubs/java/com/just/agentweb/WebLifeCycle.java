/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves. Passes the activity's
 * pause, resume and destroy on to the WebView (onDestroy removes it from its parent and
 * destroys it).
 */
package com.just.agentweb;

public interface WebLifeCycle {
    void onPause();

    void onResume();

    void onDestroy();
}
