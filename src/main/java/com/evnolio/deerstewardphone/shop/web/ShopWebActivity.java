/*
 * Shows a web page with the toolbar title taken first from the intent and then from the page
 * itself. initParam reads the "url" and "title" extras into the inherited loadUrl and the local
 * title field. initView then sets the toolbar. initWebViewClient and initWebChromeClient install
 * subclasses of the WebHelper agent clients. These mostly forward to the agent clients and add
 * logging, title handling and a geolocation confirmation dialog. initPresenter creates a
 * ShopWebPresenter that reports back through the SuccessBack and FailBack view callbacks.
 */
package com.evnolio.deerstewardphone.shop.web;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.base.BaseWebActivity;
import com.raldadex.commonui.helper.WebHelper;
import com.evnolio.deerstewardphone.R;

public class ShopWebActivity extends BaseWebActivity<ShopWebPresenter> implements ShopWebContract.View {
    @BindView(R.id.ll_container)
    LinearLayout                    llContainer;
    /**
     * Title from the intent extra; it may be null, and only initView reads it.
     */
    private String                  title;
    private String                  serviceId;
    private int                     type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_agreement;
    }
    @Override
    protected void initParam() {
        // Neither extra is checked here, so a missing "url" leaves loadUrl null.
        loadUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        // The base setup runs before the toolbar is touched; the toolbar gets type 1 and the
        // intent title, or an empty string when that extra is missing or empty.
        super.initView();
        toolBarHelper.setTitleBarType(1,
                StringUtils.isEmpty(title) ? "" : title);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initWebViewClient() {
        mWebViewClient = new WebHelper.AgentWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only logs each navigation; the agent client's default decision is returned
                // unchanged.
                Log.d("webview","shouldOverrideUrlLoading url:"+request.getUrl());
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Log.d("webview","onLoadResource url:"+url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
    }

    @Override
    protected void initWebChromeClient() {
        mWebChromeClient = new WebHelper.AgentWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                   // The title parameter shadows the field, so the field keeps the intent value.
                   // Titles containing "http" are ignored, so a URL reported as the page title
                   // does not replace the toolbar text. A 20-character title is cut to its first
                   // 15 characters; a 15-character one is kept whole.
                   if (title != null && !title.contains("http")) {
                        if (title.length() > 15) {
                            title = title.substring(0, 15);
                        }
                        toolBarHelper.setTitleBarType(1, title);
                    }
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The page's location request is confirmed by the user. OK grants it and then runs
                // the agent client's own handler. Cancel or dismissing the dialog denies it. Each
                // call passes retain=false, so the choice is not remembered and the next request
                // asks again.
                new AlertDialog.Builder(ShopWebActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            callback.invoke(origin, true, false);
                            super.onGeolocationPermissionsShowPrompt(origin, callback);
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog, which) ->
                                callback.invoke(origin, false, false))
                        .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                        .show();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
    }

    @Override
    protected void initPresenter() {
        // The presenter is created only once and gets this activity as its view.
        if (mPresenter == null) {
            mPresenter = new ShopWebPresenter(this);
        }
    }

    @Override
    public void SuccessBack(int method, Object object) {

    }

    @Override
    public void FailBack(int method, String msg) {

    }
}
