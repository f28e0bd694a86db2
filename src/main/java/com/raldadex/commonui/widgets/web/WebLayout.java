/*
 * Supplies AgentWeb with a custom container inflated from a layout resource, together with the
 * WebView found inside it.
 */
package com.raldadex.commonui.widgets.web;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.raldadex.commonui.R;
import com.just.agentweb.IWebLayout;

public class WebLayout implements IWebLayout {

    private Activity mActivity = null;
    private WebView mWebView = null;

    private final LinearLayout mTwinklingRefreshLayout;

    public WebLayout(Activity activity) {
        this.mActivity = activity;
        // The layout is inflated with no parent, so the root's layout attributes are not applied.
        // The WebView must carry the id webView in that layout.
        mTwinklingRefreshLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.common_widget_twk_webview, null);
        this.mWebView = (WebView) mTwinklingRefreshLayout.findViewById(R.id.webView);
    }

    @Override
    public ViewGroup getLayout() {
        return mTwinklingRefreshLayout;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
