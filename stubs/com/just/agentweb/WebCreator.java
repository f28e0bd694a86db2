// Stand-in for AgentWeb's WebCreator (library not served): gives the platform WebView AgentWeb made.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
