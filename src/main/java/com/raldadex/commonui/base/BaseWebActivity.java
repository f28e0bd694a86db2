/*
 * Hosts a web page inside the ll_container layout through WebHelper, and builds the web view only
 * once a URL is known. initView builds it straight away when loadUrl was set before initView runs;
 * otherwise a later setLoadUrl call builds it. initWeb first calls the two abstract client hooks,
 * so whatever they put in mWebViewClient and mWebChromeClient is handed to initWebVew. Pause,
 * resume and destroy are forwarded to AgentWeb's lifecycle whenever the web view exists. goBack
 * steps back through the history, skips blank entries, and closes the activity when no history is
 * left.
 */
package com.raldadex.commonui.base;

import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.R;
import com.raldadex.commonui.helper.WebHelper;
import com.just.agentweb.AgentWeb;

public abstract class BaseWebActivity<T extends BaseContract.BasePresenter> extends BaseActivity<T> {

    protected LinearLayout mLinearLayout;
    protected WebHelper webHelper;

    /**
     * Both clients stay null unless the subclass hooks assign them, and initWebVew receives them
     * as they are.
     */
    protected WebHelper.AgentWebViewClient mWebViewClient = null;
    protected WebHelper.AgentWebChromeClient mWebChromeClient = null;
    /**
     * Null until initWeb runs, which is why goBack and every lifecycle override check it first.
     */
    protected AgentWeb mAgentWeb;
    protected String loadUrl = "";
    protected String html = "";

    @Override
    protected void initView() {
        mLinearLayout = findViewById(R.id.ll_container);
        webHelper = new WebHelper(this, mLinearLayout);
        // With the default empty loadUrl, no web view is built here and setLoadUrl has to create
        // it later.
        if (!StringUtils.isEmpty(loadUrl)) {
            initWeb();
        }
    }

    protected void initWeb() {
        initWebViewClient();
        initWebChromeClient();
        mAgentWeb = webHelper.initWebVew(loadUrl, mWebViewClient, mWebChromeClient);
    }

    protected abstract void initWebViewClient();

    protected abstract void initWebChromeClient();

    /**
     * Example: the current entry is at index 2 and index 1 is about:blank, so url becomes
     * "about:blank", the WebView steps back and the method runs again.
     */
    protected void goBack() {
        if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            WebBackForwardList copyBackForwardList = mAgentWeb.getWebCreator().getWebView().copyBackForwardList();
            if (copyBackForwardList != null && copyBackForwardList.getSize() != 0) {
                int currentIndex = copyBackForwardList.getCurrentIndex();
                // url starts as the current entry and is replaced by the previous entry when one
                // exists, so the blank test looks at where a back step would land.
                String url = copyBackForwardList.getItemAtIndex(currentIndex).getUrl();
                WebHistoryItem itemAtIndex = copyBackForwardList.getItemAtIndex(currentIndex - 1);
                if (itemAtIndex != null) {
                    url = itemAtIndex.getUrl();
                }
                // Blank previous entries are skipped one at a time by recursion; it ends when
                // no history is left and the activity finishes.
                if (StringUtils.isEmpty(url) || "about:blank".equals(url)) {
                    // skip blank history entries
                    mAgentWeb.getWebCreator().getWebView().goBack();
                    goBack();
                } else {
                    mAgentWeb.back();
                }
            } else {
                // An empty history list falls back on AgentWeb's own back handling.
                mAgentWeb.back();
            }
        } else {
            // Runs when there is no web view or nothing to go back to.
            finish();
        }
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unlike pause and resume, the web view is destroyed after the superclass call.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    /**
     * Must run after initView, because both branches use webHelper, which initView creates. The
     * first call builds the web view with this URL, and later calls only pass the URL to the
     * helper.
     */
    public void setLoadUrl(String url) {
        this.loadUrl = url;
        if (mAgentWeb == null) {
            initWeb();
        } else {
            webHelper.setLoadUrl(url);
        }
    }
}
