/*
 * Shows a web page in an embedded WebView and reshapes the native toolbar, back handling and zoom
 * to match whichever page has just finished loading. The WebView client intercepts
 * "jump/recordAddPop" links to open a native choice popup, whose clicks route to native
 * record-entry screens through ARouter. Pages call back into the activity through the methods
 * exposed as "AndroidNative", which set share data, the history-clear flag and the toolbar's right
 * button. The fields loadUrl (the entry URL), data (the last intercepted link) and
 * willClearHistory carry state between these paths. The event bus is registered in initListener
 * and unregistered in onDestroy, and bus events can reload the page or run a script function in
 * it.
 */
package com.evnolio.deerstewardphone;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.commonui.base.BaseWebActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.WebHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.listener.ToolbarRightOnClickListener;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.popup.SelectListWithColPopu;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.evnolio.base.URLS;
import com.evnolio.base.bean.assessment.AssessmentShareBean;
import com.evnolio.deerstewardphone.wxapi.WXUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WebActivity extends BaseWebActivity implements SelectListWithColPopu.PopuClickInterface {


    /**
     * Title passed in the intent, shown in the toolbar until the page reports its own title, and
     * reused when clickStepOutBtn reopens the entry page.
     */
    private String title;
    /**
     * Last intercepted "jump/recordAddPop" URL; PopuClickListen reads its type, hasDevice and
     * userId parameters again when a popup row is chosen.
     */
    private String data;
    /**
     * Time in milliseconds of the last click that checkClickAgain accepted.
     */
    private long clickTime = 0;
    private SelectListWithColPopu selectListPopu;
    /**
     * Labels the current popup was built with, compared against the next list to decide whether
     * the popup can be reused.
     */
    private List<String> popuItems;
    private boolean popuShow = false;
    /**
     * Bubble menu view and its popup window, created once by initMenuPopup and shown by the
     * toolbar's add button.
     */
    private BubbleLayout bubbleLayout;
    private PopupWindow popupWindow;
    /**
     * Set by onBack or appClear; the next onPageFinished clears the WebView history and resets it,
     * so the page that loads next becomes the only history entry.
     */
    private boolean willClearHistory = false;
    /**
     * Share data sent by the page through configShare; while it is null, sharing falls back to
     * parameters read from loadUrl.
     */
    private AssessmentShareBean assessmentShareBean;

    /**
     * Reports a repeat click if less than 1500 ms have passed since the last accepted click.
     * Because clickTime is only updated on accepted clicks, the window does not slide: with an
     * accept at 0 ms, a click at 1000 ms is rejected and a click at 1600 ms is accepted.
     */
    private boolean checkClickAgain() {
        boolean isDoubleClick = false;

        if (Math.abs(new Date().getTime() - clickTime) < 1500) {
            isDoubleClick = true;
        } else {
            clickTime = new Date().getTime();
        }
        return isDoubleClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initWebViewClient() {
        mWebViewClient = new WebHelper.AgentWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                Log.d("webview", "shouldOverrideUrlLoading url:" + webResourceRequest.getUrl());
                // Record-add links never load as pages: returning true stops the WebView from
                // navigating and shows native choices instead.
                if (webResourceRequest.getUrl().toString().contains("jump/recordAddPop")) {
                    if (checkClickAgain()) {
                        return true;
                    }
                    data = webResourceRequest.getUrl().toString();
                    if (!StringUtils.isEmpty(data)) {
                        // A missing or non-numeric type becomes 0. userId is taken as everything
                        // after "userId=", so it must be the last parameter in the link.
                        int selectType = ConvertUtils.string2int(StringUtil.getParam(data, "type"), 0);
                        String userId = data.substring(data.indexOf("userId=") + 7, data.length());
                        // Type 2 skips the popup and opens the temperature entry screen directly.
                        if (selectType == 2) {
                            ARouter.getInstance().build("/app/app_recond_input_temp").withString("userId", userId).navigation();
                            return true;
                        }
                    }
                    List<String> listData = new ArrayList<>(Arrays.asList("设备测量", "手动录入"));
                    // With hasDevice=0 the first choice becomes device binding instead of device
                    // measurement; the second choice is always manual entry, and PopuClickListen
                    // relies on these row positions.
                    if (data.contains("hasDevice=0")) {
                        listData = new ArrayList<>(Arrays.asList("绑定设备", "手动录入"));
                    }
                    // A new popup is built only when none exists yet or its labels differ from the
                    // last ones; otherwise the existing one is shown again.
                    if (selectListPopu == null || !listData.equals(popuItems)) {
                        popuItems = listData;
                        selectListPopu = new SelectListWithColPopu(WebActivity.this, webView, WebActivity.this, listData, false, false, R.color.btn_color_green, 1);
                    } else
                        selectListPopu.show();
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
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
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The toolbar's right button is chosen by URL: the assessment list (unless
                // ongoing=1) gets the add menu, the assessment detail and report pages get a share
                // button, planGoingNotice pages leave the toolbar as it is, and every other page
                // hides both right views.
                if (url.contains("assessmentManagement/healthAssessment.html") && !url.contains("ongoing=1")) {
                    initMenuPopup();
                    toolBarHelper.setToolbarRightImage(R.mipmap.ic_add_white, new ToolbarRightOnClickListener() {
                        @Override
                        public void rightClickAction() {
                            int[] location = new int[2];
                            toolBarHelper.getMrightIV().getLocationInWindow(location);
                            // The arrow position and the -200 / +10 offsets place the bubble under
                            // the icon with its arrow pointing at it; for an icon at window
                            // position (900, 60) with height 56, the popup opens at (700, 126).
                            bubbleLayout.setArrowDirection(ArrowDirection.TOP).setArrowPosition(207);
                            popupWindow.showAtLocation(toolBarHelper.getMrightIV(), Gravity.NO_GRAVITY, location[0] - 200, location[1] + toolBarHelper.getMrightIV().getHeight() + 10);
                        }
                    });
                } else if (url.contains("assessmentManagement/healthAssessmentDetail.html")) {
                    toolBarHelper.setToolbarRightImage(R.mipmap.ic_assessment_share_left, new ToolbarRightOnClickListener() {
                        @Override
                        public void rightClickAction() {
                            // Sharing runs on a new thread, off the UI thread. Share data from
                            // configShare wins over the shareTitle, shareDes and shareImg
                            // parameters of loadUrl, and "&isShare=true" is appended to the shared
                            // URL in both cases.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    if (assessmentShareBean == null) {
                                        WXUtil.shareWeb(loadUrl + "&isShare=true", StringUtil.getParam(loadUrl, "shareTitle"), StringUtil.getParam(loadUrl, "shareDes"), StringUtil.getParam(loadUrl, "shareImg"));
                                    } else {
                                        WXUtil.shareWeb(assessmentShareBean.getShareUrl() + "&isShare=true", assessmentShareBean.getShareTitle(), assessmentShareBean.getShareDesc(), assessmentShareBean.getShareImg());
                                    }
                                }
                            }.start();
                        }
                    });
                } else if (url.contains("report/index.html")) {
                    toolBarHelper.setToolbarRightImage(R.mipmap.ic_assessment_share_left, new ToolbarRightOnClickListener() {
                        @Override
                        public void rightClickAction() {
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    if (assessmentShareBean == null) {
                                        // The report page differs from the detail page: only when
                                        // loadUrl has a "&token=" parameter is it passed through
                                        // StringUtil.replaceParam before sharing, and its share
                                        // parameters are URL-decoded with Uri.decode.
                                        String reportShareUrl = loadUrl;
                                        if (reportShareUrl.contains("&token="))
                                            reportShareUrl = StringUtil.replaceParam(reportShareUrl, "&token=", "");
                                        WXUtil.shareWeb(reportShareUrl + "&isShare=true", Uri.decode(StringUtil.getParam(loadUrl, "shareTitle")), Uri.decode(StringUtil.getParam(loadUrl, "shareDes")), Uri.decode(StringUtil.getParam(loadUrl, "shareImg")));
                                    } else {
                                        WXUtil.shareWeb(assessmentShareBean.getShareUrl() + "&isShare=true", assessmentShareBean.getShareTitle(), assessmentShareBean.getShareDesc(), assessmentShareBean.getShareImg());

                                    }
                                }
                            }.start();
                        }
                    });
                } else if (url.contains("planGoingNotice")) {

                } else {
                    toolBarHelper.getMrightTV().setVisibility(View.GONE);
                    toolBarHelper.getMrightIV().setVisibility(View.GONE);
                }
                // The questionnaire page shows a close icon rather than a back arrow, matching
                // onBack, which asks there whether to save before leaving.
                if (url.contains("assessmentManagement/evaluationQuestionnaire.html")) {
                    toolBarHelper.getMbackIV().setBackgroundResource(R.mipmap.ic_close_white);
                } else {
                    toolBarHelper.getMbackIV().setBackgroundResource(R.mipmap.ic_back);
                }
                // Only the report page gets built-in zoom and the wide-viewport overview layout;
                // every other page has zoom turned off again, because the settings persist between
                // pages in the same WebView.
                if (url.contains("report/index.html")) {
                    mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);
                    mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
                    mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
                } else {
                    mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(false);
                }
                // Clearing runs after the page has finished loading, so the history that remains
                // starts at this page.
                if (willClearHistory) {
                    willClearHistory = false;
                    mAgentWeb.getWebCreator().getWebView().clearHistory();
                }
            }
        };
    }

    @Override
    protected void initWebChromeClient() {
        mWebChromeClient = new WebHelper.AgentWebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles longer than 15 characters are cut to their first 15; a 20-character title
                // shows only its first 15 characters.
                if (title != null) {
                    if (title.length() > 15) {
                        title = title.substring(0, 15);
                    }
                    toolBarHelper.setTitleBarType(1, title);
                }

                // Repeats the red app bar from initView, since setting the title here may change
                // the bar.
                if (loadUrl.contains("integralRule.html"))
                    toolBarHelper.setAppBarBackImage(R.color.layout_red);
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
                // Every origin that asks is granted location; the false third argument means the
                // grant is not kept for later visits.
                callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
    }


    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initParam() {
        //在这里获得从路由界面传递过来的url数据
        loadUrl = this.getIntent().getStringExtra("url");
        title = this.getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        super.initView();
        toolBarHelper.setTitleBarType(1, StringUtils.isEmpty(title) ? "" : title);
        toolBarHelper.getMbackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        if (loadUrl.contains("integralRule.html"))
            toolBarHelper.setAppBarBackImage(R.color.layout_red);
        // The geolocation database path below is a private app directory named "database".
        mAgentWeb.getWebCreator().getWebView().getSettings().setDatabaseEnabled(true);
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath(); //设置定位的数据库路径
        if (mAgentWeb.getWebCreator() != null) {
            mAgentWeb.getWebCreator().getWebView().getSettings().setGeolocationDatabasePath(dir);
            mAgentWeb.getWebCreator().getWebView().getSettings().setGeolocationEnabled(true);
            /**
             * AndroidNative ：JS 调用注入的对象
             * 注入对象
             */
            mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(this, "AndroidNative");
            mAgentWeb.getWebCreator().getWebView().setWebContentsDebuggingEnabled(true);
            mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(false);
            mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
            mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
            mAgentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    protected void initListener() {
        // Registered here and unregistered in onDestroy, so onBusEvent receives events only while
        // the activity exists.
        BusManager.getBus().register(this);
    }


    @Override
    public void PopuClickListen(View v, int row, int col) {
        if (StringUtils.isEmpty(data)) {
            return;
        }
        int selectType = ConvertUtils.string2int(StringUtil.getParam(data, "type"), 0);
        boolean hasDevice = !data.contains("hasDevice=0");
        String userId = data.substring(data.indexOf("userId=") + 7, data.length());
        if (selectType == 2) {
            ARouter.getInstance().build("/app/app_recond_input_temp").withString("userId", userId).navigation();
            this.finish();
            return;
        }
        if (row == 0) {
            if (hasDevice) {
                // Asks the user to confirm the person and that the device is on; the measurement
                // screen opens from the confirm button.
                DialogUtil.getInstance().showTopImageDlg(WebActivity.this, -1, "提示", "测量前请确认要测量用户是否正确，并且是否已开启了测量设备哦！", "已确认", "", 1, new OnClickListener() {
                    @Override
                    public void click(View v, int id) {
                        ARouter.getInstance().build("/app/app_recond_input_info").withInt("type", selectType).withString("userId", userId).navigation();
                    }
                });
            } else {
                ARouter.getInstance().build("/app/app_equipment_bind").navigation();
            }
        } else if (row == 1) {
            if (selectType == 0) {
                ARouter.getInstance().build("/app/app_recond_input_manual").withInt("type", selectType).withString("userId", userId).navigation();
            } else if (selectType == 1) {
                ARouter.getInstance().build("/app/app_recond_input_sugar").withString("userId", userId).navigation();
            } else if (selectType == 2) {
                ARouter.getInstance().build("/app/app_recond_input_temp").withString("userId", userId).navigation();
                this.finish();
            }

        }
    }

    /**
     * Back behaviour depends on the current page: the questionnaire asks whether to save; the
     * evaluation detail returns to the assessment list by reloading the entry URL with history
     * cleared; the entry list and detail pages close the activity. Otherwise the WebView steps
     * back, and the activity closes when there is no history left.
     */
    private void onBack() {
        Log.d("webview", "getUrl url:" + mAgentWeb.getWebCreator().getWebView().getUrl());
        if (mAgentWeb.getWebCreator().getWebView().getUrl().contains("assessmentManagement/evaluationQuestionnaire.html")) {
            DialogUtil.getInstance().showTopImageDlg(WebActivity.this, -1, "提示", "是否要保存当前已经填写的问题？", "保存", "放弃", 2, new OnClickListener() {
                @Override
                public void click(View v, int id) {
                    if (id == 0) {
                        // Choice 0 is "save": the page's own submit handler runs with argument 1
                        // before going back.
                        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:evaluationMain.handleSubmit(1)");
                    }
                    mAgentWeb.back();
                    if (!mAgentWeb.back()) {
                        finish();
                    }
                }
            });
            return;
        } else if (mAgentWeb.getWebCreator().getWebView().getUrl().contains("assessmentManagement/evaluationDetail.html")) {
            // Reloading the entry list with willClearHistory set makes the list the only history
            // entry, so the next back press closes the activity instead of returning to the
            // detail.
            if (loadUrl.contains("assessmentManagement/healthAssessment.html")) {
                willClearHistory = true;
                mAgentWeb.getWebCreator().getWebView().loadUrl(loadUrl);
            } else {
                finish();
            }
            return;
        } else if (mAgentWeb.getWebCreator().getWebView().getUrl().contains("assessmentManagement/healthAssessment.html")
                && loadUrl.contains("assessmentManagement/healthAssessment.html")
                && (!mAgentWeb.getWebCreator().getWebView().getUrl().contains("ongoing=1"))) {
            finish();
        } else if (mAgentWeb.getWebCreator().getWebView().getUrl().contains("assessmentManagement/healthAssessmentDetail.html")
                && loadUrl.contains("assessmentManagement/healthAssessmentDetail.html")
        ) {
            finish();

        }
        if (!mAgentWeb.back()) {
            this.finish();
        }
    }


    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Bound through butterknife to the ll_back view; the click still reaches the base class
     * afterwards.
     */
    @OnClick({R.id.ll_back})
    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            onBack();
        }
        super.onViewClicked(view);
    }

    private void initListView(CommonListView clvList) {
        List<String> list = Arrays.asList("分享", "参考文献", "我的评估");
        // Icons are matched to labels by position, so the three labels and three icons must stay
        // in the same order.
        final int[] menuResIds = new int[]{R.mipmap.ic_assessment_share_left, R.mipmap.ic_assessment_text_left, R.mipmap.ic_assessment_left};
        clvList.setData(0, R.layout.item_pic_txt, list, new BaseAdapterListener() {
            @Override
            public void convert(int position, BaseViewHolder holder, Object item) {
                holder.setImageResource(R.id.iv_image, menuResIds[holder.getLayoutPosition()]);
                holder.setText(R.id.tv_name, (String) item);
            }
        });
        clvList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 shares the entry page with fixed title, text and image; 1 opens the
                // reference page in a new web screen; 2 opens the assessment list. The popup is
                // dismissed after any choice.
                switch (position) {
                    case 0:
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                WXUtil.shareWeb(loadUrl + "&isShare=true", "做健康评估，尽早防治疾病", "通过全面的健康风险自测，尽早了解自身可能存在的健康危险因素，及时进行干预治疗。", "https://img.share-host.example/deer_images/1611195812/lbfx266@2x.png");
                            }
                        }.start();
                        break;
                    case 1:
                        ARouter.getInstance().build("/app/app_web").withString("url", URLS.BASE_WEB_URL + "h5/FollowUp/views/assessmentManagement/reference.html").withString("title", "参考文献").navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/app/assessment_list").navigation();
                        break;
                    default:
                        break;
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Built on first use only; later calls from onPageFinished reuse the same bubble and popup.
     */
    private void initMenuPopup() {
        if (bubbleLayout == null) {
            bubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.popu_list_menu, null);
            CommonListView clvList = (CommonListView) bubbleLayout.findViewById(R.id.clv_list);
            initListView(clvList);
            popupWindow = BubblePopupHelper.create(this, bubbleLayout);
        }
    }

    /**
     * 评估任务完成
     */
    @JavascriptInterface
    public void assignedComplete(String id) {
        Log.d("webview", "assignedComplete: " + id);
        // Announces the finished assessment to bus listeners with router value
        // "/app/app_recond_send", type 1 and the id from the page.
        BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_recond_send").setType(1).setId(id));
    }

    /**
     * 我的评估
     */
    @JavascriptInterface
    public void jumpMyAssessment() {
        Log.d("webview", "jumpMyAssessment");
        ARouter.getInstance().build("/app/assessment_list").navigation();
    }

    /**
     * 实名认证
     */
    @JavascriptInterface
    public void jumpRealName(String from) {
        Log.d("webview", "jumpRealName: " + from);
        ARouter.getInstance().build("/app/app_my_real_name").withString("url", from).navigation();
    }

    /**
     * 实名认证
     */
    @JavascriptInterface
    public void jumpRealNameByJson(String json) {
        Log.d("webview", "jumpRealNameByJson: " + json);
        // Expects a JSON object with string fields url and callback, such as
        // {"url":"a","callback":"b"}; both are forwarded to the real-name screen.
        Map params = GsonUtil.gson().fromJson(json, Map.class);
        ARouter.getInstance().build("/app/app_my_real_name").withString("url", (String) params.get("url")).withString("callback", (String) params.get("callback")).navigation();
    }

    /**
     * 配置分享
     */
    @JavascriptInterface
    public void configShare(String json) {
        Log.d("webview", "configShare: " + json);
        try {
            // If the JSON does not parse, the exception is swallowed and the earlier share data
            // stays in place.
            assessmentShareBean = GsonUtil.gson().fromJson(json, AssessmentShareBean.class);
        } catch (Exception e) {

        }
    }

    /**
     * 跳出
     */
    @JavascriptInterface
    public void clickStepOutBtn() {
        Log.d("webview", "clickStepOutBtn");
        // From the assessment list, a fresh web screen is opened on the same entry URL and title
        // before this one closes; from any other entry page it just closes.
        if (loadUrl.contains("assessmentManagement/healthAssessment.html")) {
            ARouter.getInstance().build("/app/app_web").withString("url", loadUrl).withString("title", title).navigation();
        }
        finish();
    }

    /**
     * 清空历史记录
     */
    @JavascriptInterface
    public void appClear() {
        // Only sets the flag; the history is cleared after the next page finishes loading.
        willClearHistory = true;
        Log.d("webview", "appClear");
    }

    /**
     * 健康评估设置点击跳转
     */
    @JavascriptInterface
    public void configSetingBtn(boolean hasClick, String jumpUrl) {
        // The bridge is called on a background thread; the toolbar is changed on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (hasClick) {
                    toolBarHelper.setToolbarRightImage(R.mipmap.ic_my_set_white, new ToolbarRightOnClickListener() {
                        @Override
                        public void rightClickAction() {
                            // Only http or https addresses are loaded when the settings button is
                            // pressed; any other jumpUrl leaves the page unchanged.
                            if (isWebUrl(jumpUrl)) {
                                mAgentWeb.getWebCreator().getWebView().loadUrl(jumpUrl);
                            }
                        }
                    });
                } else {
                    toolBarHelper.getMrightIV().setVisibility(View.GONE);
                }
            }
        });
        Log.d("webview", "configSetingBtn");
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }


    @Override
    protected void onPause() {
        super.onPause();
        String currentUrl = mAgentWeb.getWebCreator().getWebView().getUrl();
        // Leaving the activity while the questionnaire is open submits it through the same page
        // handler used by the save choice in onBack.
        if (currentUrl != null && currentUrl.contains("assessmentManagement/evaluationQuestionnaire.html"))
            mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:evaluationMain.handleSubmit(1)");
    }

    @Override
    public void SuccessBack(int dataType, Object data) {

    }

    @Override
    public void FailBack(int code, String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            // Only events addressed to "/app/app_web" are handled: type 9 refreshes or steers the
            // page, type 4 closes the activity.
            if (activityEvent.getRouterValue().equals("/app/app_web")) {
                if (activityEvent.getType() == 9) {
                    if (mAgentWeb != null && !StringUtils.isEmpty(activityEvent.getTarget())) {
                        // If the current page already matches the target, it is reloaded when the
                        // result is empty, or else the result is called as a script function with
                        // no arguments ("refresh" becomes "javascript:refresh()"); a page that
                        // does not match loads the target URL instead.
                        if (mAgentWeb.getWebCreator().getWebView().getUrl().contains(activityEvent.getTarget())) {
                            if (StringUtils.isEmpty((String) activityEvent.getResult()))
                                mAgentWeb.getWebCreator().getWebView().reload();
                            else
                                mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" + (String) activityEvent.getResult() + "()");

                        } else {
                            mAgentWeb.getWebCreator().getWebView().loadUrl(activityEvent.getTarget());
                        }
                    }
                } else if (activityEvent.getType() == 4) {
                    finish();
                }
            }
        }
    }
}
