// Stand-in for AgentWeb's JsInterfaceHolder (library not served): adds Java objects to the page's JavaScript.
package com.just.agentweb;

public interface JsInterfaceHolder {
    /** Exposes object to the page as window[name] (WebView.addJavascriptInterface). */
    JsInterfaceHolder addJavaObject(String name, Object object);
}
