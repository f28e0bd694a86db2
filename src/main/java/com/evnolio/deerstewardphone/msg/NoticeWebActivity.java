/*
 * Shows a web page, given by url and title intent extras, in an embedded web view and lets the
 * page drive native screens. Links containing jump/recordAddPop are caught and open a popup of
 * record-entry choices; the link is kept in data so PopuClickListen can read type, hasDevice and
 * userId from it. Methods exposed to JavaScript as AndroidNative open routes, set toolbar buttons,
 * store share settings or ask for history to be cleared. Bus events, received between initListener
 * and onDestroy, can reload the page, call a page function, load a target or close the screen.
 */
package com.evnolio.deerstewardphone.msg;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.daasuu.bl.BubbleLayout;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.commonui.base.BaseWebActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.WebHelper;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.listener.ToolbarRightOnClickListener;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.popup.SelectListWithColPopu;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.evnolio.base.bean.assessment.AssessmentShareBean;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class NoticeWebActivity extends BaseWebActivity implements SelectListWithColPopu.PopuClickInterface {
    /**
     * Time in milliseconds of the last accepted record-entry link; checkClickAgain compares
     * against it.
     */
    private long clickTime = 0;
    /**
     * Full URL of the last accepted jump/recordAddPop link; PopuClickListen parses it again, so a
     * popup choice does nothing until one has been stored.
     */
    private String data;
    private PopupWindow popupWindow;
    private BubbleLayout bubbleLayout;
    private SelectListWithColPopu selectListPopu;
    /**
     * Items the current popup was built with; a different item list leads to a new popup instead
     * of reusing the old one.
     */
    private ArrayList<String> popuItems;
    private boolean popuShow = false;
    private String title;
    private AssessmentShareBean assessmentShareBean;
    /**
     * Set by appClear and consumed once in onPageFinished, so history is cleared only after the
     * next page has loaded and that page stays as the current entry.
     */
    private boolean willClearHistory = false;

    /**
     * Returns true when less than 1500 ms have passed since the last accepted call, without
     * updating the time; otherwise it records now and returns false. E.g. accepted at 10000, a
     * call at 11000 is rejected, and a call at 11600 is accepted because it is 1600 ms after
     * 10000.
     */
    private boolean checkClickAgain() {
        Date date = new Date();

        if (Math.abs(date.getTime() - clickTime) < 1500) {
            return true;
        }
        clickTime = new Date().getTime();
        return false;
    }

    @Override
    protected void initWebViewClient() {
        mWebViewClient = new WebHelper.AgentWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d("webview", "shouldOverrideUrlLoading url:" + request.getUrl());
                // Only links containing jump/recordAddPop are handled natively; every other link
                // falls through to the base client and loads normally.
                if (request.getUrl().toString().contains("jump/recordAddPop")) {
                    // A second tap within 1500 ms is swallowed so the popup or route does not open
                    // twice.
                    if (checkClickAgain()) {
                        return true;
                    }
                    data = request.getUrl().toString();
                    if (!StringUtils.isEmpty(data)) {
                        int type = ConvertUtils.string2int(StringUtil.getParam(data, "type"), 0);
                        // userId is everything after the first userId= up to the end of the URL;
                        // e.g. ...?type=1&hasDevice=0&userId=42 gives 42.
                        String userId = data.substring(data.indexOf("userId=") + "userId=".length(),data.length());
                        // Type 2 skips the popup and goes straight to the temperature input
                        // screen.
                        if (type == 2) {
                            ARouter.getInstance().build("/app/app_recond_input_temp")
                                    .withString("userId", userId)
                                    .navigation();
                            return true;
                        }
                    }
                    // The default choices are device measurement and manual entry, and hasDevice=0
                    // swaps the first for device binding. This matches PopuClickListen, where row
                    // 0 measures or binds and row 1 is manual entry.
                    List<String> deviceItems = Arrays.asList("设备测量", "手动录入");
                    ArrayList<String> items = new ArrayList<>(deviceItems);
                    if (data.contains("hasDevice=0")) {
                        List<String> bindItems = Arrays.asList("绑定设备", "手动录入");
                        items = new ArrayList<>(bindItems);
                    }
                    // The existing popup is reused only when its items match; otherwise a new one
                    // is made with this activity as its click callback.
                    if (selectListPopu == null || !items.equals(popuItems)) {
                        popuItems = items;
                        selectListPopu = new SelectListWithColPopu(NoticeWebActivity.this, view, NoticeWebActivity.this, items, false, false
                                , R.color.btn_color_green, 1);
                    } else {
                        selectListPopu.show();
                    }
                    // Returning true keeps the web view from navigating to the intercepted link.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Log.d("webview", "onLoadResource url:" + url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("webview", "onPageStarted url:" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (willClearHistory) {
                    // The flag is reset before clearHistory, so each appClear call clears history
                    // only once.
                    willClearHistory = false;
                    mAgentWeb.getWebCreator().getWebView().clearHistory();
                }
                Log.d("webview", "onPageFinished url:" + url);
            }

        };

    }

    @Override
    protected void initWebChromeClient() {
        mWebChromeClient = new WebHelper.AgentWebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null) {
                    // Long page titles are cut to their first 15 characters for the toolbar; a
                    // null title leaves the toolbar text unchanged.
                    if (title.length() > 15) {
                        title = title.substring(0, 15);
                    }
                    toolBarHelper.setTitleBarType(1, title);
                }
                Log.d("webview", "onReceivedTitle");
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
                // Grants every origin geolocation access without prompting; false means the grant
                // is not remembered.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
    }

    @Override
    public void FailBack(int requestCode, String error) {

    }

    @Override
    public void SuccessBack(int requestCode, Object obj) {

    }

    @Override
    protected void initParam() {
        // initView calls contains on loadUrl, so the url extra has to be present.
        loadUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        super.initView();
        // An empty or missing title extra shows a blank bar until onReceivedTitle replaces it.
        toolBarHelper.setTitleBarType(1, StringUtils.isEmpty(title) ? "" : title);
        // The toolbar back area goes through onBack, like the hardware back key, so it steps back
        // through web history first.
        toolBarHelper.getMbackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // Pages whose URL contains integralRule.html get a red app bar background.
        if (loadUrl.contains("integralRule.html")) {
            toolBarHelper.setAppBarBackImage(R.color.layout_red);
        }
        mAgentWeb.getWebCreator().getWebView().getSettings().setDatabaseEnabled(true);
        // Geolocation data is kept in a private app directory named database.
        String path = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        mAgentWeb.getWebCreator().getWebView().getSettings().setGeolocationDatabasePath(path);
        mAgentWeb.getWebCreator().getWebView().getSettings().setGeolocationEnabled(true);
        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // AndroidNative; JavaScript itself is enabled in the settings below.
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(this, "AndroidNative");

        // Remote debugging of web contents is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持view窗口缩放,不设置也可以
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void initListener() {
        // Paired with the unregister in onDestroy, so onBusEvent stops receiving events once the
        // activity is gone.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void PopuClickListen(View view, int postion, int col) {
        if (StringUtils.isEmpty(data)) return;

        int type = ConvertUtils.string2int(StringUtil.getParam(data, "type"), 0);
        boolean hasDevice = true;
        if (data.contains("hasDevice=0")) {
            hasDevice = false;
        }
        String userId = data.substring(data.indexOf("userId=") + "userId=".length(),data.length());

        // Type 2 goes to temperature input whatever row was picked, and then closes this screen.
        if (type == 2) {//体温直接录入
            ARouter.getInstance().build("/app/app_recond_input_temp")
                    .withString("userId", userId)
                    .navigation();
            finish();
            return;
        }

        // When hasDevice is not 0, row 0 first shows a confirm dialog, and only its button opens
        // the measuring screen with type and userId. Without a device, row 0 opens device binding.
        if (postion == 0) {
            if (hasDevice) {//绑定了设备，跳设备测量
                DialogUtil.getInstance().showTopImageDlg(this, -1, "提示", "测量前请确认要测量用户是否正确，并且是否已开启了测量设备哦！", "已确认", "", 1, new OnClickListener() {
                    @Override
                    public void click(View v, int which) {
                        ARouter.getInstance().build("/app/app_recond_input_info")
                                .withInt("type", type)
                                .withString("userId", userId)
                                .navigation();
                    }
                });
            } else {//跳设备绑定
                ARouter.getInstance().build("/app/app_equipment_bind")
                        .navigation();
            }

        } else if (postion == 1) {//手动录入
            if (type == 0) {
                ARouter.getInstance().build("/app/app_recond_input_manual")
                        .withInt("type", type)
                        .withString("userId", userId)
                        .navigation();
            } else if (type == 1) {//血糖
                ARouter.getInstance().build("/app/app_recond_input_sugar")
                        .withString("userId", userId)
                        .navigation();
            } else if (type == 2) {//体温
                ARouter.getInstance().build("/app/app_recond_input_temp")
                        .withString("userId", userId)
                        .navigation();
                finish();
            }
        }
    }


    /**
     * Steps back in the web view's history when possible; the activity is finished only when back
     * reports nothing to go back to.
     */
    private void onBack() {
        Log.d("webview", "getUrl url:" + mAgentWeb
                .getWebCreator().getWebView().getUrl());
        if (!mAgentWeb.back()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        // Back-area clicks go through onBack, and then the base class also handles the click.
        if (view.getId() == R.id.ll_back) {
            onBack();
        }
        super.onViewClicked(view);
    }


    @JavascriptInterface
    public void assignedComplete(String url) {
        Log.d("webview", "assignedComplete: " + url);
        BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_recond_send").setType(1).setId(url));
    }


    @JavascriptInterface
    public void jumpMyAssessment() {
        Log.d("webview", "jumpMyAssessment");
        ARouter.getInstance().build("/app/assessment_list")
                .navigation();
    }

    @JavascriptInterface
    public void jumpRealName(String url) {
        Log.d("webview", "jumpRealName: " + url);
        ARouter.getInstance().build("/app/app_my_real_name")
                .withString("url", url)
                .navigation();
    }
    @JavascriptInterface
    public void jumpRealNameByJson(String jsonStr) {
        Log.d("webview", "jumpRealNameByJson: " + jsonStr);
        //从json中获取url 和 callback
        Map<String,String> jsonMap = GsonUtil.gson().fromJson(jsonStr,Map.class);
        ARouter.getInstance().build("/app/app_my_real_name")
                .withString("url", jsonMap.get("url"))
                .withString("callback", jsonMap.get("callback"))
                .navigation();
    }
    @JavascriptInterface
    public void configShare(String jsonStr) {
        Log.d("webview", "configShare: " + jsonStr);
        try {
            AssessmentShareBean assessmentShareBean = GsonUtil.gson().fromJson(jsonStr,AssessmentShareBean.class);
            this.assessmentShareBean = assessmentShareBean;
        }catch (Exception e){
        }
    }
    @JavascriptInterface
    public void clickStepOutBtn() {
        Log.d("webview", "clickStepOutBtn");
        if (loadUrl.contains("assessmentManagement/healthAssessment.html")){
            ARouter.getInstance().build("/app/app_web").withString("url", loadUrl)
                    .withString("title", title)
                    .navigation();
        }
        finish();
    }

    @JavascriptInterface
    public void appClear() {
        willClearHistory = true;
        Log.d("webview", "appClear");
    }

    @JavascriptInterface
    public void configSetingBtn(boolean isShow,String jumpUrl) {
        Log.d("webview", "configSetingBtn");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow){
                    toolBarHelper.setToolbarRightImage(R.mipmap.ic_my_set_white, new ToolbarRightOnClickListener() {
                        @Override
                        public void rightClickAction() {
                            ARouter.getInstance().build("/app/app_web_notice")
                                    .withString("url", jumpUrl)
                                    .withString("title", "")
                                    .navigation();

                        }
                    });
                }else {
                    toolBarHelper.getMrightIV().setVisibility (View.GONE);
                }
            }
        });

        Log.d("webview", "configSetingBtn");
    }

    @JavascriptInterface
    public void configRightTitleBtn(boolean isShow,String title,String jumpUrl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow){
                    toolBarHelper.setToolbarRightText(title, R.color.white, new ToolbarRightOnClickListener() {
                        @Override
                        public void rightClickAction() {
                            ARouter.getInstance().build("/app/app_web_notice")
                                    .withString("url", jumpUrl)
                                    .withString("title", "")
                                    .navigation();

                        }
                    });
                }else {
                    toolBarHelper.getMrightTV().setVisibility(View.GONE);
                }
            }
        });
        Log.d("webview", "configRightTitleBtn");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On the evaluation questionnaire page, leaving the screen calls the page's
        // evaluationMain.handleSubmit with 1. Other pages and a null URL are left alone.
        String currentUrl = mAgentWeb.getWebCreator().getWebView().getUrl();
        if (currentUrl != null && currentUrl.contains("assessmentManagement/evaluationQuestionnaire.html")){
            mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:evaluationMain.handleSubmit(1)");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent eventBus) {
        if (eventBus == null) return;
        if (eventBus instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) eventBus;
            if(activityEvent.getRouterValue().equals("/app/app_web")) {
                if (activityEvent.getType() == 9) {
                    if (mAgentWeb != null && !StringUtils.isEmpty(activityEvent.getTarget())){
                        if (mAgentWeb.getWebCreator().getWebView().getUrl().contains(activityEvent.getTarget())) {
                            if (StringUtils.isEmpty((String) activityEvent.getResult())) {
                                mAgentWeb.getWebCreator().getWebView().reload();
                            } else {
                                mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" + (String) activityEvent.getResult() + "()");
                            }
                        } else {
                            mAgentWeb.getWebCreator().getWebView().loadUrl(activityEvent.getTarget());
                        }
                    }
                }else if (activityEvent.getType()==4){
                    finish();
                }
            }
        }
    }

}
