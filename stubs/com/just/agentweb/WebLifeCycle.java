// Stand-in for AgentWeb's WebLifeCycle (library not served): passes the host's pause/resume/destroy to the WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
