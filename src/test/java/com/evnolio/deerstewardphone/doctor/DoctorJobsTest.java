/*
 * Drives the user's doctor list and what hangs off it: listing and caching doctors, a doctor's
 * profile, chatting with unread counts, asking for a video consultation, dialling the service
 * number and navigating with a map app. Most tests log in, open the list with openMyDoctors and
 * act on its rows. The doctor's side is reached over HTTP on the backend's control path, which
 * control() derives from the backend base URL. get and post send the requests, and data() checks
 * that an answer has code 0 and returns its data array. Outgoing intents are read from
 * app.external and the IM login from TIMManager.
 */
package com.evnolio.deerstewardphone.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.doctor.list.DoctorListActivity;
import com.evnolio.deerstewardphone.login.login.LoginPageActivity;
import com.evnolio.deerstewardphone.my.map.MapDetailActivity;
import com.tencent.imsdk.IMServerStandIn;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.activity.ChatActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.URLEncoder;

import standin.backend.PaymentNotice;

/**
 * The user's doctors, a doctor's profile, chatting with the doctor over IM and asking for a video
 * consultation, dialling and the map helpers; the doctor is played through the backend stand-in's IM controls (/standin/im/...).
 */
@RunWith(FreshImRunner.class)
public class DoctorJobsTest {

    /** The seeded account without a bound phone (logs in with its ID number); its doctor d3 has no address. */
    private static final String NO_PHONE_ID = "110101195203150026";

    private final AppTestSupport app = new AppTestSupport();

    @Test
    public void myDoctorsAreListedKeptAndTheListLogsBackInToIm() {
        app.login();
        // Dropping the IM login before the list opens shows that the list logs back in; the last
        // line waits for the login user to match the app's IM account again.
        IMServerStandIn.forceOffline(); // the IM login was taken away meanwhile
        app.idle();

        openMyDoctors();

        assertTrue(app.describe(), app.texts().containsAll(java.util.Arrays.asList("我的医生", "王建华", "机构: 东城区社区卫生服务中心", "电话", "视频问诊", "咨询", "导航")));
        assertFalse(app.shows("陈晓")); // d2 only serves holders of its package
        // The list is also stored in the JztYS shared preferences under doctor_list; the check
        // looks for doc_d1's IM account in that JSON.
        assertTrue(SPUtils.getInstance("JztYS").getString("doctor_list").contains("\"imAccount\":\"doc_d1\""));
        app.idleUntil(() -> DataHelper.getIMAccount().equals(TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void aDoctorsProfileShowsWhatTheBackendKnows() {
        app.login();
        openMyDoctors();

        // Clicks the first R.id.ll_main found, the row's main area, which opens the doctor's
        // profile.
        app.click(R.id.ll_main);
        app.waitFor(DoctorActivity.class);
        app.idleUntil(() -> app.shows("主任医师，从事全科医疗十五年。"));

        assertTrue(app.describe(), app.texts().containsAll(java.util.Arrays.asList("医生详情", "王建华", "15", "高血压、糖尿病等慢性病管理")));
    }

    @Test
    public void chatTextsReachTheDoctorAndTheRepliesShowAndCountAsUnread() throws Exception {
        app.login();
        openMyDoctors();

        app.clickText("咨询");
        app.waitFor(ChatActivity.class);
        app.type(chatInput(), "医生您好，我这几天血压偏高");
        app.clickText("发送");
        app.idleUntil(() -> app.shows("医生您好，我这几天血压偏高"));
        // The control endpoint im/sent?to=d1 lists what the app sent to d1; the first element of
        // the first message must be the typed text.
        JSONArray sent = data(get("im/sent?to=d1"));
        assertEquals("医生您好，我这几天血压偏高", sent.getJSONObject(0).getJSONArray("elements").getJSONObject(0).getString("text"));

        // Posting to im/send makes d1 send a text to the app, as the form fields from=d1 and
        // text=<URL-encoded text>.
        post("im/send", "from", "d1", "text", "请每天早晚各测一次血压");
        app.idleUntil(() -> app.shows("请每天早晚各测一次血压"));

        // back on the list, a reply that arrives counts as unread: the row's dot shows until the chat is opened
        app.back();
        // With the list showing, the reply raises doc_d1's unread count to 1 and shows the row's
        // new-message dot; opening the chat brings the count back to 0.
        app.waitFor(DoctorListActivity.class);
        post("im/send", "from", "d1", "text", "记得按时吃药");
        app.idleUntil(() -> app.view(R.id.v_im_new).getVisibility() == View.VISIBLE);
        assertEquals(1, unread("doc_d1"));

        app.clickText("咨询");
        app.waitFor(ChatActivity.class);
        app.idleUntil(() -> app.shows("记得按时吃药"));
        assertEquals(0, unread("doc_d1"));
    }

    @Test
    public void askingForAVideoConsultationNotifiesTheDoctor() throws Exception {
        app.login();
        openMyDoctors();

        app.clickText("视频问诊");
        app.idleUntil(() -> app.shows("申请成功"));

        assertTrue(app.shows("系统已向医生发送通知，请耐心等待医生的回访。"));
        // The request is a custom IM element whose data is JSON with messageType videoCall, the
        // type the call screen reacts to.
        JSONObject elem = data(get("im/sent?to=d1")).getJSONObject(0).getJSONArray("elements").getJSONObject(0);
        assertEquals("custom", elem.getString("type"));
        assertEquals("videoCall", new JSONObject(elem.getString("data")).getString("messageType"));
    }

    @Test
    public void theCallButtonHandsTheServiceNumberToTheDialer() {
        app.login();
        openMyDoctors();

        app.clickText("电话");

        // app.external records intents that leave the app; the last one must be a dial, not a
        // direct call, carrying the service number.
        Intent dial = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void navigationFromTheListAndTheMapPageAsksForAMapAppAndHandsTheAddressToIt() {
        app.login();
        openMyDoctors();
        app.clickText("导航");
        // No map app is installed yet, so navigation only shows a toast.
        assertEquals("您尚未安装导航软件，请先安装。", app.toast());

        // Opens the map page by route with the first stored doctor, passed as a Serializable extra
        // under info.
        NurseInfo.DataBean doctor = DataHelper.getDoctorList().get(0);
        app.go(app.route("/app/app_my_map").withSerializable("info", doctor));
        app.waitFor(MapDetailActivity.class);
        app.click(((ViewGroup) app.view(R.id.mv_map)).getChildAt(0)); // the doctor's marker opens its info window
        assertTrue(app.describe(), app.shows("北京市东城区和平里5号"));
        app.click(R.id.ll_navigation);
        assertEquals("您尚未安装导航软件，请先安装。", app.toast());

        // Installs a package with the map app's name into Robolectric's package manager, so the
        // next click must hand that package an androidamap keyword-navigation URI holding the
        // address.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(app.app().getPackageManager()).installPackage(amap);
        app.click(R.id.ll_navigation);
        Intent navigation = app.external.get(app.external.size() - 1);
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        assertTrue(navigation.getDataString(), navigation.getDataString().startsWith("androidamap://keywordNavi?") && navigation.getDataString().contains("keyword=北京市东城区和平里5号"));
    }

    @Test
    public void withoutABoundPhoneCallsAreRefusedAndWithoutAnAddressNavigationIs() throws Exception {
        app.login(NO_PHONE_ID, AppTestSupport.PASSWORD);
        openMyDoctors();
        assertTrue(app.describe(), app.shows("刘洋"));
        // Counts the intents so far, since the refused dial and video request must add none.
        int dialled = app.external.size();

        // inRow picks the button in 刘洋's row, because every row shows the same button texts.
        app.click(inRow("刘洋", "电话"));
        assertTrue(app.describe(), app.shows("您的账号未绑定手机号，请联系鹿管家工作人员完善您的信息，联系电话4001234567"));
        app.click(inRow("刘洋", "视频问诊"));
        app.idle();
        assertEquals(dialled, app.external.size());
        // Nothing reached d3 over IM, so the video request was refused as well.
        assertEquals(0, data(get("im/sent?to=d3")).length());

        app.click(inRow("刘洋", "导航"));
        assertEquals("该用户地址信息有误，该功能不可用", app.toast());
    }

    @Test
    public void withOnlyAPackageWaitingForActivationChatAndVideoShowTheActivationCountdown() throws Exception {
        PaymentNotice.buyServicePackage(app.backend(), "13800000003", "3"); // 慢病管理服务包: starts 7 days after purchase unless activated
        app.login("13800000003", AppTestSupport.PASSWORD);
        openMyDoctors();

        app.clickText("咨询");
        // Chat and video both show the activation prompt and leave the list in place; nothing is
        // sent to d1.
        assertTrue(app.describe(), app.shows("您有1个未激活的服务包，\n请尽快去激活使用！"));
        assertTrue(app.current() instanceof DoctorListActivity);
        app.clickText("视频问诊");
        assertTrue(app.describe(), app.shows("您有1个未激活的服务包，\n请尽快去激活使用！"));
        assertEquals(0, data(get("im/sent?to=d1")).length());

        // the same on the doctor's profile
        app.click(R.id.ll_main);
        app.waitFor(DoctorActivity.class);
        app.click(R.id.tv_video);
        app.idle();
        assertTrue(app.describe(), app.shows("您有1个未激活的服务包，\n请尽快去激活使用！"));
        assertEquals(0, data(get("im/sent?to=d1")).length());
    }

    @Test
    public void chattingWhileImIsLoggedOutAsksToLogInAgain() {
        app.login();
        openMyDoctors();
        // IM goes offline only after the list is open, so the chat button meets a logged-out IM.
        IMServerStandIn.forceOffline();
        app.idle();

        app.clickText("咨询");
        assertTrue(app.describe(), app.shows("登录信息异常，请重新登录"));
        assertTrue(app.current() instanceof DoctorListActivity);

        app.clickText("确定");
        app.waitFor(LoginPageActivity.class);
        // Confirming logs out of the app as a whole, not only out of IM.
        assertFalse(DataHelper.isLogin());
    }

    // ------------------------------------------------------------------ helpers

    /** My tab → 医生: the doctor list, loaded. */
    private void openMyDoctors() {
        app.tab("我的");
        app.click(R.id.tv_doctor);
        app.waitFor(DoctorListActivity.class);
        // A row's chat button showing means the list has loaded.
        app.idleUntil(() -> app.shows("咨询"));
    }

    /** The shown text view with the text in the list row that shows the doctor's name. */
    private View inRow(String doctor, String text) {
        View name = app.viewWithText(doctor);
        // Walks up from the name's view to the RecyclerView's direct child, the row, then searches
        // that row for a shown TextView with exactly this text; if none matches, the error names
        // both.
        View row = name;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        View found = find(row, v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text));
        if (found == null) throw new AssertionError("no " + text + " in the row of " + doctor);
        return found;
    }

    private EditText chatInput() {
        // Takes the first shown EditText in the current window, depth first; the test relies on
        // the chat input being that one.
        return (EditText) find(app.current().getWindow().getDecorView(), v -> v instanceof EditText);
    }

    /**
     * Depth-first search that skips hidden subtrees whole: a view that isn't shown returns null
     * before it or its children are tested, so only visible views are ever found.
     */
    private static View find(View v, java.util.function.Predicate<View> p) {
        if (!v.isShown()) return null;
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static int unread(String peer) {
        // Reads the unread count the IM helper keeps for the peer's IM account.
        return com.tencent.qcloud.tim.uikit.helper.IMHelper.getInstance().getIMMsgCount(peer);
    }

    private String control() {
        // The control endpoints sit under /standin/ in place of /wechat/, so get("im/sent?to=d1")
        // requests <base>/standin/im/sent?to=d1.
        return app.backend().baseUrl().replace("/wechat/", "/standin/");
    }

    private String get(String path) throws Exception {
        return AppTestSupport.http("GET", control() + path, null, null);
    }

    private String post(String path, String... kv) throws Exception {
        // kv holds key, value pairs; values are URL-encoded as UTF-8, keys are used as given, and
        // pairs are joined with &, so ("from","d1","text","hi") becomes from=d1&text=hi.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return AppTestSupport.http("POST", control() + path, null, form.toString());
    }

    private static JSONArray data(String answer) throws Exception {
        JSONObject o = new JSONObject(answer);
        // The whole answer is the assertion message, so a non-zero code shows what the backend
        // replied.
        assertEquals(answer, 0, o.getInt("code"));
        return o.getJSONArray("data");
    }
}
