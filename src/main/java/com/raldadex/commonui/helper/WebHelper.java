package com.raldadex.commonui.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.raldadex.commonui.widgets.web.WebLayout;

/**
 * Puts an AgentWeb page into a screen's container: the web view (in the library's WebLayout)
 * fills the container and uses the screen's clients.
 */
public class WebHelper {

    private final Activity mActivity;
    private final LinearLayout mContainer;
    private AgentWeb mAgentWeb;

    public WebHelper(Activity activity, LinearLayout container) {
        this.mActivity = activity;
        this.mContainer = container;
    }

    /**
     * Builds the web view in the container and starts loading url. A null client stands for the
     * default one of its kind.
     */
    public AgentWeb initWebVew(String url, AgentWebViewClient webViewClient, AgentWebChromeClient webChromeClient) {
        mAgentWeb = AgentWeb.with(mActivity)
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .setWebViewClient(webViewClient != null ? webViewClient : new AgentWebViewClient())
                .setWebChromeClient(webChromeClient != null ? webChromeClient : new AgentWebChromeClient())
                .setWebLayout(new WebLayout(mActivity))
                .createAgentWeb()
                .ready()
                .go(url);
        return mAgentWeb;
    }

    /**
     * Loads another address into the web view built by initWebVew; before that it does nothing.
     */
    public void setLoadUrl(String url) {
        if (mAgentWeb != null) {
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
    }

    /**
     * Web pages (http, https and in-page schemes) load in the web view; other links (tel:,
     * mailto:, an app's own scheme, …) are handed to the app that handles them, and are
     * dropped when none does.
     */
    public static class AgentWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleOtherScheme(view.getContext(), request.getUrl());
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return url != null && handleOtherScheme(view.getContext(), Uri.parse(url));
        }

        private static boolean handleOtherScheme(Context context, Uri uri) {
            String scheme = uri == null ? null : uri.getScheme();
            if (scheme == null) {
                return false;
            }
            scheme = scheme.toLowerCase();
            if (scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                    || scheme.equals("data") || scheme.equals("javascript") || scheme.equals("file")) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app for this link; the page stays where it is.
            }
            return true;
        }
    }

    /**
     * The web view's chrome client; the platform's behaviour (dialogs for JavaScript alerts,
     * confirms and prompts) unless a screen overrides it.
     */
    public static class AgentWebChromeClient extends WebChromeClient {
    }
}
