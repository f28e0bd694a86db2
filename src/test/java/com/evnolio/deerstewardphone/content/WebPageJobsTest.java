/*
 * Tests log in, open WebActivity or NoticeWebActivity by tap or by route, and then replay page
 * behaviour by hand on the shadow WebView. They fetch the real H5 page to read its title and
 * links, feed link taps to shouldOverrideUrlLoading, call bridge methods on the activity
 * registered as AndroidNative, and report loads through onPageFinished. Results are read from the
 * shadow's last loaded URL, the current activity, WeChat share intents and the backend's person
 * JSON. js() and webView() always look up the current screen, so after any navigation they act on
 * the new top activity.
 */
package com.evnolio.deerstewardphone.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.evnolio.base.URLS;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.WebActivity;
import com.evnolio.deerstewardphone.assessment.list.AssessmentListActivity;
import com.evnolio.deerstewardphone.msg.NoticeWebActivity;
import com.evnolio.deerstewardphone.my.info.realname.RealNameActivity;
import com.evnolio.deerstewardphone.recond.input.InputManualActivity;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.host.AppRunner;

/**
 * The app's web screens (WebActivity, NoticeWebActivity) over the platform WebView. Robolectric's WebView runs
 * no page, so what a page does is played as the WebView would: a link tap goes to the screen's WebViewClient, a call of
 * window.AndroidNative.m(...) to the Java object the screen added under that name, a loaded page to onPageFinished.
 */
@RunWith(AppRunner.class)
public class WebPageJobsTest {

    /**
     * JUnit creates a fresh support object for each test.
     */
    private final AppTestSupport app = new AppTestSupport();

    @Test
    public void measurementsPageOpensLoggedInAndItsAddRecordLinkOffersManualEntry() throws Exception {
        app.login();
        tap("我的");
        app.click(R.id.tv_measure);
        app.waitFor(WebActivity.class);
        // The shadow reports the address passed to loadUrl.
        String url = webView().getUrl();
        // The measurement page opens with the login token and the person id in its query.
        assertTrue(url, url.startsWith(URLS.BASE_WEB_URL + "h5/distr/Statistics/index.html?token=" + DataHelper.getToken()
                + "&personId=" + DataHelper.getUserId()));

        // the page as the H5 server gives it: its title goes to the toolbar, its 添加记录 link is caught by the screen
        String page = fetch(url);
        // The non-greedy group takes the first title element only.
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(page);
        assertTrue(page, title.find());
        // The shadow runs no page, so the title callback is invoked as the WebView would invoke
        // it; the screen puts the title in its toolbar.
        shadowOf(webView()).getWebChromeClient().onReceivedTitle(webView(), title.group(1));
        assertTrue(app.describe(), app.shows(title.group(1)));
        // its 血压 tab is a plain link the WebView follows
        Matcher bp = Pattern.compile("href='([^']*)'>血压<").matcher(page);
        assertTrue(page, bp.find());
        // resolve handles query-only hrefs, which java.net.URL would not join as a browser does.
        String bpUrl = resolve(url, bp.group(1));
        // false means the screen lets the WebView follow the tab link itself. The shadow does not
        // follow it, so the load is made by hand.
        assertFalse(linkTapped(bpUrl));
        webView().loadUrl(bpUrl);
        page = fetch(bpUrl);
        Matcher add = Pattern.compile("href='(jump/recordAddPop[^']*)'").matcher(page);
        assertTrue(page, add.find());
        String link = resolve(bpUrl, add.group(1));
        // true means the screen took the link and opened its own chooser. Its first option is 绑定设备
        // when the link carries hasDevice=0, and 设备测量 otherwise.
        assertTrue(linkTapped(link));
        assertTrue(app.texts().toString(), app.shows(link.contains("hasDevice=0") ? "绑定设备" : "设备测量") && app.shows("手动录入"));

        tap("手动录入");
        InputManualActivity input = app.waitFor(InputManualActivity.class);
        // Manual entry is opened for the logged-in user with type 0.
        assertEquals(DataHelper.getUserId(), input.getIntent().getStringExtra("userId"));
        assertEquals(0, input.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void assessmentPageSendsTheUserToRealNameAndIsCalledBackAfterwards() {
        app.login();
        // openWeb already asserts that the route loaded exactly this address.
        WebActivity web = openWeb("/app/app_web", JumpUtil.getAssessmentListUrl(DataHelper.getUserId()), "健康评估");
        String url = webView().getUrl();

        // Bridge calls may post their work, so idle runs it before the current screen is checked.
        js().jumpMyAssessment();
        app.idle();
        assertTrue(app.current() instanceof AssessmentListActivity);
        app.back();

        // The page passes its own address and the name of a JavaScript function to call on return.
        js().jumpRealNameByJson("{\"url\":\"" + url + "\",\"callback\":\"reload\"}");
        app.idle();
        RealNameActivity realName = app.waitFor(RealNameActivity.class);
        assertEquals(url, realName.getIntent().getStringExtra("url"));
        // SuperTextView keeps its input in an inner EditText, which is what gets typed into.
        app.type(((SuperTextView) app.view(R.id.stv_name)).getCenterEditText(), "张伟");
        app.type(((SuperTextView) app.view(R.id.stv_idcard)).getCenterEditText(), "110101198005120014");
        app.click(R.id.rb_sure);
        app.waitFor(WebActivity.class);
        assertSame(web, app.current());
        // On return, the screen runs the callback by loading it as a javascript: URL.
        assertEquals("javascript:reload()", shadowOf(webView()).getLastLoadedUrl());
        assertTrue(app.backend().person(AppTestSupport.PHONE), app.backend().person(AppTestSupport.PHONE).contains("\"isAuth\":\"1\""));

        // 跳出: the assessment page starts afresh in a new screen
        js().clickStepOutBtn();
        app.idle();
        // The old screen is destroyed, and the new one loads the same assessment address from the
        // start.
        assertTrue(web.isDestroyed());
        assertNotSame(web, app.current());
        assertEquals(url, webView().getUrl());
    }

    @Test
    public void reportPageSharesWhatThePageConfiguredAndIgnoresMalformedJson() {
        app.login();
        weChatInstalled();
        // The share parameters ride in the page's query; shareImg is left empty.
        String url = URLS.BASE_WEB_URL + "h5/report/index.html?taskCode=T1&token=" + DataHelper.getToken() + "&shareTitle=报告&shareImg=&shareDes=说明";
        openWeb("/app/app_web", url, "风险评估报告");
        pageFinished();

        // before the page configures a share, the screen's own address goes out, without the login
        app.click(R.id.iv_right);
        app.idleUntil(() -> weChatRequests().size() == 1);
        SendMessageToWX.Req req = weChatRequests().get(0);
        // Example: the token value is deleted and isShare=true appended, so
        // "...token=<token>&shareTitle=报告..." becomes
        // "...token=&shareTitle=报告&shareImg=&shareDes=说明&isShare=true".
        assertEquals(url.replace(DataHelper.getToken(), "") + "&isShare=true", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("报告", req.message.title);

        js().configShare("{\"shareUrl\":\"" + URLS.BASE_WEB_URL + "h5/report/index.html?taskCode=T1\",\"shareTitle\":\"高血压评估报告\",\"shareDesc\":\"低危\"}");
        // The malformed JSON comes after a valid one; the assertions below show that the valid
        // configuration is still in force.
        js().configShare("{\"shareUrl\": oops");
        app.press(R.id.iv_right);
        app.idleUntil(() -> weChatRequests().size() == 2);
        req = weChatRequests().get(1);
        assertEquals(URLS.BASE_WEB_URL + "h5/report/index.html?taskCode=T1&isShare=true", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("高血压评估报告", req.message.title);
        assertEquals("低危", req.message.description);
    }

    @Test
    public void settingsButtonLocationHistoryClearingAndClosingAsThePageAndTheAppAsk() {
        app.login();
        WebActivity web = openWeb("/app/app_web", JumpUtil.getAssessmentListUrl(DataHelper.getUserId()), "健康评估");
        String settings = URLS.BASE_WEB_URL + "h5/FollowUp/views/assessmentManagement/reference.html?token=" + DataHelper.getToken();

        js().configSetingBtn(true, "tel:120");
        app.click(R.id.iv_right);
        // A tel: address is not loaded into the WebView.
        assertFalse("only web addresses are loaded", shadowOf(webView()).getLastLoadedUrl().startsWith("tel:"));
        js().configSetingBtn(true, settings);
        app.press(R.id.iv_right);
        assertEquals(settings, shadowOf(webView()).getLastLoadedUrl());
        js().configSetingBtn(false, "");
        // Passing false hides the right button outright.
        assertEquals(View.GONE, app.current().findViewById(R.id.iv_right).getVisibility());

        // the page asks for the location: granted without asking the user, not remembered
        boolean[] granted = new boolean[2];
        // The callback records the allow and retain flags the screen passes back.
        shadowOf(webView()).getWebChromeClient().onGeolocationPermissionsShowPrompt(URLS.BASE_WEB_URL,
                (origin, allow, retain) -> { granted[0] = allow; granted[1] = retain; });
        assertTrue(granted[0]);
        assertFalse(granted[1]);

        // appClear does not clear at once; the history is cleared at the next onPageFinished.
        js().appClear();
        assertFalse(shadowOf(webView()).wasClearHistoryCalled());
        pageFinished();
        assertTrue(shadowOf(webView()).wasClearHistoryCalled());

        // a saved reading closes the measurement web page (event type 4)
        com.raldadex.commonui.eventbus.BusManager.getBus().post(new com.raldadex.commonui.event.ActivityEvent().setRouterValue("/app/app_web").setType(4));
        // idle lets the bus event be delivered and the screen finish.
        app.idle();
        assertTrue(web.isDestroyed());
    }

    @Test
    public void backOnAnEvaluationDetailOpenedFromTheAssessmentListReloadsTheList() {
        app.login();
        String list = JumpUtil.getAssessmentListUrl(DataHelper.getUserId());
        WebActivity web = openWeb("/app/app_web", list, "健康评估");
        // The detail page is loaded over the list. Back then reloads the list address in the same
        // screen instead of leaving it.
        webView().loadUrl(URLS.BASE_WEB_URL + "h5/FollowUp/views/assessmentManagement/evaluationDetail.html?taskCode=T1");

        app.back();
        assertSame(web, app.current());
        assertEquals(list, webView().getUrl());
    }

    @Test
    public void noticePageRightButtonsOpenTheLinkedPages() {
        app.login();
        tap("我的");
        app.idleUntil(() -> app.view(R.id.tv_high_risk_screening).isShown());
        app.idleFor(1000);
        app.click(R.id.tv_high_risk_screening);
        NoticeWebActivity notice = app.waitFor(NoticeWebActivity.class);
        assertTrue(webView().getUrl(), webView().getUrl().startsWith(URLS.BASE_WEB_URL + "h5/highRiskResearch/highRiskResearch.html?token="));
        String history = URLS.BASE_WEB_URL + "h5/report/index.html?taskCode=T2&token=" + DataHelper.getToken();

        // Only NoticeWebActivity has this bridge call, so Bridge sends it to n directly.
        js().configRightTitleBtn(true, "历史记录", history);
        app.idle();
        app.clickText("历史记录");
        // The right title button opens its address in a new notice screen, not in place.
        app.waitFor(NoticeWebActivity.class);
        assertNotSame(notice, app.current());
        assertEquals(history, webView().getUrl());
        app.back();

        assertSame(notice, app.current());
        js().configRightTitleBtn(false, "", "");
        app.idle();
        assertFalse(app.shows("历史记录"));
        // On the notice screen, the settings button also opens a new screen, unlike in
        // WebActivity, where the address loads in place.
        js().configSetingBtn(true, history);
        app.idle();
        app.click(R.id.iv_right);
        app.waitFor(NoticeWebActivity.class);
        assertNotSame(notice, app.current());
    }

    // ------------------------------------------------------------------ helpers

    /** The bridge object the current web screen added to its WebView as window.AndroidNative. */
    private Bridge js() {
        // Each screen registers itself as the JavaScript interface, so the returned object is the
        // activity.
        Object o = shadowOf(webView()).getJavascriptInterface("AndroidNative");
        if (o instanceof WebActivity) return new Bridge((WebActivity) o, null);
        // Anything that is not a WebActivity is cast to the notice screen; w stays null, so every
        // call goes to n.
        return new Bridge(null, (NoticeWebActivity) o);
    }

    /** Both screens' bridges have the same methods, without a common type: calls the one there is. */
    private static final class Bridge {
        /**
         * Exactly one of the two fields is set by js().
         */
        final WebActivity w;
        final NoticeWebActivity n;

        Bridge(WebActivity w, NoticeWebActivity n) {
            this.w = w;
            this.n = n;
        }

        void jumpMyAssessment() { if (w != null) w.jumpMyAssessment(); else n.jumpMyAssessment(); }
        void jumpRealNameByJson(String json) { if (w != null) w.jumpRealNameByJson(json); else n.jumpRealNameByJson(json); }
        void configShare(String json) { if (w != null) w.configShare(json); else n.configShare(json); }
        void clickStepOutBtn() { if (w != null) w.clickStepOutBtn(); else n.clickStepOutBtn(); }
        void appClear() { if (w != null) w.appClear(); else n.appClear(); }
        void configSetingBtn(boolean show, String url) { if (w != null) w.configSetingBtn(show, url); else n.configSetingBtn(show, url); }
        void configRightTitleBtn(boolean show, String title, String url) { n.configRightTitleBtn(show, title, url); }
    }

    private WebView webView() {
        return (WebView) app.view(R.id.webView);
    }

    private <T extends Activity> T openWeb(String route, String url, String title) {
        app.go(app.route(route).withString("url", url).withString("title", title));
        // The cast is unchecked; T comes from the caller's assignment target.
        @SuppressWarnings("unchecked")
        T web = (T) app.current();
        assertEquals(url, webView().getUrl());
        return web;
    }

    /** The WebView has loaded the page now shown. */
    private void pageFinished() {
        // Reports the current address as finished, as the WebView does once a page has loaded.
        shadowOf(webView()).getWebViewClient().onPageFinished(webView(), webView().getUrl());
        app.idle();
    }

    /** The user taps a link to the address on the page: the WebView asks the screen's client first; true if the screen took it. */
    private boolean linkTapped(String url) {
        // A main-frame GET with a user gesture, as a tap on a link produces.
        boolean taken = shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        app.idle();
        return taken;
    }

    /** The address a link on the page at base leads to, as a browser resolves it. */
    private static String resolve(String base, String href) throws Exception {
        // Fetched HTML escapes ampersands in attributes, so they are unescaped before resolving.
        href = href.replace("&amp;", "&");
        // Example: base ".../index.html?a=1" with href "?b=2" gives ".../index.html?b=2".
        // Otherwise java.net.URL resolves relative to the base, so "jump/x" against
        // ".../Statistics/index.html?t" gives ".../Statistics/jump/x".
        return href.startsWith("?") ? base.replaceFirst("\\?.*$", "") + href : new URL(new URL(base), href).toString();
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole body and decodes it as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    private void tap(String text) {
        View v = app.viewWithText(text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        app.click(v);
    }

    /** WeChat is on the phone (its signature is not checked: the app creates its API with checkSignature false). */
    private void weChatInstalled() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature("00")};
        // Robolectric's package manager then reports WeChat as installed to the app.
        shadowOf(app.app().getPackageManager()).installPackage(wx);
    }

    /** The share requests the app handed to WeChat, oldest first. */
    private List<SendMessageToWX.Req> weChatRequests() {
        List<SendMessageToWX.Req> out = new ArrayList<>();
        // app.external records intents the app sent out; the ones for WeChat carry the SDK request
        // in their extras.
        for (Intent i : app.external) {
            if (i.getComponent() != null && i.getComponent().getPackageName().equals("com.tencent.mm") && i.getExtras() != null) {
                out.add(new SendMessageToWX.Req(i.getExtras()));
            }
        }
        return out;
    }
}
