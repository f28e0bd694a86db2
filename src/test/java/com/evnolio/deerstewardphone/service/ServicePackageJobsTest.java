/*
 * Drives the app's service-package screens end to end under Robolectric. Each test seeds accounts
 * and purchases in the test backend through PaymentNotice and backend calls, logs in through
 * AppTestSupport, and walks the screens by clicking views found next to visible text. It then
 * checks the shown text, the started activities and their intent extras, the loaded web URLs, or
 * the package state the backend reports. The helpers share one AppTestSupport, and openHub,
 * openProgress and loginToStartDialog log in with PASSWORD, so the account must exist first.
 */
package com.evnolio.deerstewardphone.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.MainActivity;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.WebActivity;
import com.evnolio.deerstewardphone.doctor.list.DoctorListActivity;
import com.evnolio.deerstewardphone.goods.list.GoodsListActivity;
import com.evnolio.deerstewardphone.home.infomation.detail.InfomationDetailActivity;
import com.evnolio.deerstewardphone.my.server.agreement.ServerAgreementActivity;
import com.evnolio.deerstewardphone.my.server.detail.ServiceDetailActivity;
import com.evnolio.deerstewardphone.my.server.info.ServiceInfoActivity;
import com.evnolio.deerstewardphone.my.server.infomation.ServerInfomationListActivity;
import com.evnolio.deerstewardphone.my.server.introduce.ServerIntroduceActivity;
import com.evnolio.deerstewardphone.my.server.my.MyServerListActivity;
import com.evnolio.deerstewardphone.my.server.plan.detail.DiseasePlanDetailActivity;
import com.evnolio.deerstewardphone.my.server.plan.list.DiseasePlanListActivity;
import com.evnolio.deerstewardphone.my.server.video.InquirySuggestActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tim.uikit.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.backend.PaymentNotice;
import standin.host.AppRunner;

/** The service-package jobs, run from the launcher through the app's screens against the backend stand-in. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so that whole lists are laid out
public class ServicePackageJobsTest {

    /**
     * Every account made by newAccount gets this password, and openHub also logs in
     * AppTestSupport.PHONE with it, so that account must share it.
     */
    private static final String PASSWORD = "abc12345";
    /** Shop products: the chronic-disease package (starts by itself after 7 days) and the family-doctor package (waits for activation). */
    private static final String CHRONIC = "3", FAMILY_DOCTOR = "5";

    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own
     * AppTestSupport.
     */
    private final AppTestSupport app = new AppTestSupport();

    @Test
    public void hubShowsFamilyMyPackagesAndPackagesForSale() {
        // 张伟 (13800000001) holds a package that has started; his family member 李娜 holds none.
        startedPackage(AppTestSupport.PHONE);
        openHub(AppTestSupport.PHONE);

        assertEquals("服务中", rowText("慢病管理服务包", R.id.tv_server_state));
        assertEquals("服务进度", rowText("慢病管理服务包", R.id.tv_server_action));
        assertTrue(app.describe(), app.shows("张伟(本人)") && app.shows("李娜"));
        assertTrue(app.describe(), app.shows("示例 慢病管理服务包（3个月）") && app.shows("示例 家庭医生签约服务包（12个月）"));
        // Only packages are listed for sale, so the blood-pressure monitor product must be absent
        // from the hub.
        assertFalse(app.describe(), app.shows("示例 上臂式电子血压计"));

        app.click(inRow("李娜", R.id.rb_btn)); // 点击购买
        GoodsListActivity shop = app.waitFor(GoodsListActivity.class);
        // The buy button on a family member's row opens the shop with navigationTags set to 5.
        assertEquals("5", shop.getIntent().getStringExtra("navigationTags"));
    }

    @Test
    public void pendingPackageIsActivatedFromTheStartDialogThroughTheAgreement() {
        String phone = newAccount("13900000101");
        // id() takes the package id from the purchase reply, and state() looks that id up later.
        String sv = id(PaymentNotice.buyServicePackage(app.backend(), phone, FAMILY_DOCTOR));
        loginToStartDialog(phone);

        // The agreement box starts ticked, so tapping the image opens the agreement screen rather
        // than raising the toast seen in the next test.
        app.click(R.id.iv_image);
        ServerAgreementActivity agreement = app.waitFor(ServerAgreementActivity.class);
        assertEquals(app.backend().webUrl() + "h5/treaty/servTreaty.html", shadowOf(AppTestSupport.webView(agreement)).getLastLoadedUrl());
        app.clickText("我已阅读并同意，立刻激活");
        // Two confirmations are needed, first the agreement page button and then the dialog,
        // before the app returns to MainActivity.
        app.clickText("立即激活"); // 确认立即激活服务包？
        app.waitFor(MainActivity.class);

        // The backend state must read 301 here, while the untouched pending package in the next
        // test stays at 201, which shows that the activation reached the backend.
        assertEquals("301", state(phone, sv));
        assertFalse(app.describe(), app.shows("您有1个未激活的服务包，\n请尽快去激活使用！"));
    }

    @Test
    public void whileTheOnlyPackageIsPendingTheDialogAsksForTheAgreementAndDoctorChatLeadsToIt() {
        String phone = newAccount("13900000102");
        String sv = id(PaymentNotice.buyServicePackage(app.backend(), phone, FAMILY_DOCTOR));
        loginToStartDialog(phone);

        // One click unticks the box that starts ticked, so the following image tap is refused with
        // a toast and MainActivity stays on top.
        app.click(R.id.iv_select); // untick "我已阅读"
        app.click(R.id.iv_image);
        assertEquals("请认真阅读并同意服务协议~", app.toast());
        assertTrue(app.current() instanceof MainActivity);
        app.click(R.id.iv_close);

        // My tab → 医生 → 聊天 with the package's doctor: the activation dialog comes instead of the chat.
        app.tab("我的");
        app.click(R.id.tv_doctor);
        app.waitFor(DoctorListActivity.class);
        // The doctor list loads asynchronously, so the test waits for the team row before
        // searching inside it.
        app.idleUntil(() -> app.shows("陈晓团队"));
        app.click(inRow("陈晓团队", R.id.tv_chat)); // 咨询
        assertTrue(app.describe(), app.shows("您有1个未激活的服务包，\n请尽快去激活使用！"));
        assertTrue(app.current() instanceof DoctorListActivity);
        // The whole activity stack is checked, not just the top, so a chat opened underneath the
        // dialog would still fail the test.
        assertFalse(app.activities().stream().anyMatch(a -> a instanceof ChatActivity));
        assertEquals("201", state(phone, sv));
    }

    @Test
    public void aPersonsPackagesAreListedWithTheirStates() {
        String phone = newAccount("13900000103");
        startedPackage(phone);
        // The second package is bought without passing days, so the list holds one started row and
        // one pending row.
        PaymentNotice.buyServicePackage(app.backend(), phone, FAMILY_DOCTOR);
        openHub(phone);

        app.click(inRow("测试用户(本人)", R.id.tv_service)); // 查看服务
        app.waitFor(MyServerListActivity.class);
        // Waiting for the second package's name ensures both rows are laid out before rowText
        // searches them.
        app.idleUntil(() -> app.shows("家庭医生签约服务包"));

        assertTrue(app.describe(), app.shows("我的服务包"));
        assertEquals("服务中", rowText("慢病管理服务包", R.id.tv_server_state));
        assertEquals("待激活", rowText("家庭医生签约服务包", R.id.tv_server_state));
        assertEquals("立即激活", rowText("家庭医生签约服务包", R.id.tv_server_action));
        assertEquals("12个月/份", rowText("家庭医生签约服务包", R.id.tv_count_day));
    }

    @Test
    public void packageIntroductionShowsTheOrderSnapshotAndItsAgreement() {
        String phone = newAccount("13900000104");
        startedPackage(phone);
        openHub(phone);

        app.click(inRow("慢病管理服务包", R.id.tv_server_info)); // 服务详情
        app.waitFor(ServerIntroduceActivity.class);
        app.idleUntil(() -> app.shows("示例 慢病管理服务包（3个月）"));
        assertTrue(app.describe(), app.shows("3个月/份") && app.shows("东城区社区卫生服务中心"));

        app.click(R.id.ll_service); // the agreement
        WebActivity page = app.waitFor(WebActivity.class);
        assertEquals(app.backend().webUrl() + "h5/treaty/servTreaty.html", shadowOf(AppTestSupport.webView(page)).getLastLoadedUrl());
    }

    @Test
    public void serviceProgressShowsItsItemsAndLeadsToArchiveAndDoctors() {
        String phone = newAccount("13900000105");
        startedPackage(phone);
        openProgress(phone);

        // containsAll ignores order, so only the presence of the five item titles is checked.
        assertTrue(app.describe(), app.texts().containsAll(java.util.Arrays.asList("管理方案", "健康监测", "心理关爱", "健康科普", "在线咨询")));
        app.click(inRow("健康监测", R.id.rb_btn)); // 点击查看 → health archive page
        WebActivity archive = app.waitFor(WebActivity.class);
        String url = shadowOf(AppTestSupport.webView(archive)).getLastLoadedUrl();
        // The token in the archive URL varies, so only the prefix and the personId parameter taken
        // from the backend person record are checked.
        assertTrue(url, url.startsWith(app.backend().webUrl() + "h5/health/index.html#/health/?token=") && url.contains("&personId=" + userId(phone)));
        app.back();

        app.click(R.id.tv_btn); // bottom button → my doctors, the progress screen closes
        app.waitFor(DoctorListActivity.class);
        // The bottom button must also finish the progress screen, so no ServiceDetailActivity may
        // remain anywhere in the stack.
        assertFalse(app.activities().stream().anyMatch(a -> a instanceof ServiceDetailActivity));
    }

    @Test
    public void managementPlansListTheDoctorsPlansAndGuidanceAndOpenAPlan() {
        String phone = newAccount("13900000106");
        String sv = startedPackage(phone);
        // The code field of the writePlan reply is the text the plan list shows, so the test waits
        // for it and then taps its row.
        String plan = JsonParser.parseString(app.backend().writePlan(sv, "{'title':'三月慢病管理方案','statement':'血压控制尚可','sportSuggest':'每天快走30分钟'}"))
                .getAsJsonObject().get("code").getAsString();
        // A chat log entry is added so that the plan list shows it beside the plan.
        app.backend().addChatLog(sv, 4, "请继续低盐饮食");
        openProgress(phone);

        app.click(inRow("管理方案", R.id.rb_btn));
        app.waitFor(DiseasePlanListActivity.class);
        app.idleUntil(() -> app.shows("请继续低盐饮食") && app.shows(plan));

        app.click(inRow(plan, R.id.ll_main));
        app.waitFor(DiseasePlanDetailActivity.class);
        app.idleUntil(() -> app.shows("方案须知"));
        assertTrue(app.describe(), app.shows("三月慢病管理方案") && app.shows("血压控制尚可") && app.shows("每天快走30分钟"));
    }

    @Test
    public void consultationRecordsOfATypeAreListed() {
        String phone = newAccount("13900000107");
        String sv = startedPackage(phone);
        // Two logs of different types are added; only the type 1 entry may show on the care list,
        // which proves the list filters by type.
        app.backend().addChatLog(sv, 1, "近期情绪稳定，注意作息");
        app.backend().addChatLog(sv, 3, "在线咨询：血压波动");
        openProgress(phone);

        app.click(inRow("心理关爱", R.id.rb_btn));
        app.waitFor(InquirySuggestActivity.class);
        app.idleUntil(() -> app.shows("近期情绪稳定，注意作息"));
        assertTrue(app.describe(), app.shows("心理关爱与辅导"));
        assertFalse(app.describe(), app.shows("在线咨询：血压波动"));
    }

    @Test
    public void packageScienceArticlesAreListedAndOpen() {
        String phone = newAccount("13900000108");
        startedPackage(phone);
        openProgress(phone);

        app.click(inRow("健康科普", R.id.rb_btn));
        app.waitFor(ServerInfomationListActivity.class);
        app.idleUntil(() -> app.shows("血糖监测的正确方法"));
        // The other article must be absent, so the list is filtered rather than showing every
        // article.
        assertFalse(app.describe(), app.shows("冬季如何管理血压"));

        // tap is used because the click listener may sit on an ancestor of the title rather than
        // on the title itself.
        tap("血糖监测的正确方法"); // the row
        InfomationDetailActivity article = app.waitFor(InfomationDetailActivity.class);
        assertEquals("a2", article.getIntent().getStringExtra("artId"));
        // getIntExtra falls back to 0 when the extra is missing, so passing this check needs the
        // extra present and equal to 1.
        assertEquals(1, article.getIntent().getIntExtra("state", 0));
    }

    // ------------------------------------------------------------------ helpers

    private String newAccount(String phone) {
        // The display name is why the hub row reads 测试用户(本人) in
        // aPersonsPackagesAreListedWithTheirStates.
        app.backend().addAccount(phone, PASSWORD, "测试用户");
        return phone;
    }

    /** The account buys the chronic-disease package and its activation days pass, so it has started; gives the package id. */
    private String startedPackage(String phone) {
        String sv = id(PaymentNotice.buyServicePackage(app.backend(), phone, CHRONIC));
        // Moves the package on seven days, the span after which, per CHRONIC's note, the chronic
        // package starts by itself.
        app.backend().passDays(sv, 7);
        return sv;
    }

    /** Logs in and opens the progress of the started package from the hub (its 服务进度). */
    private void openProgress(String phone) {
        openHub(phone);
        app.click(inRow("慢病管理服务包", R.id.tv_server_action));
        app.waitFor(ServiceDetailActivity.class);
        // Waits for the first item title so the item rows exist before the tests look them up.
        app.idleUntil(() -> app.shows("管理方案"));
    }

    /** Logs in and waits for the start dialog about pending packages (the home tab asks for it after its first answer). */
    private void loginToStartDialog(String phone) {
        app.login(phone, PASSWORD);
        // The literal must match the dialog text exactly, line break included.
        app.idleUntil(() -> app.shows("您有1个未激活的服务包，\n请尽快去激活使用！"));
    }

    /** Logs in and opens 我的 → 服务信息, waiting for its parts: the family, the packages for sale and one's own started package. */
    private void openHub(String phone) {
        app.login(phone, PASSWORD);
        app.tab("我的");
        // Set after login and before opening the hub, so every screen opened from here on must be
        // declared to start.
        org.robolectric.Shadows.shadowOf(app.app()).checkActivities(true); // as a device: an undeclared activity does not start
        app.click(R.id.tv_service);
        app.waitFor(ServiceInfoActivity.class);
        // The hub fills from several answers, so waiting for the own-person row, an item for sale
        // and the owned package name keeps the tests from acting on a half-filled screen.
        app.idleUntil(() -> app.shows("服务包") && app.texts().stream().anyMatch(t -> t.endsWith("(本人)")) && app.shows("示例 慢病管理服务包（3个月）")
                && app.shows("慢病管理服务包"));
    }

    /** Taps the shown text where the user's finger lands: the nearest view around it that takes taps (a tab, a list row). */
    private void tap(String text) {
        View v = app.viewWithText(text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        app.click(v);
    }

    /** The view with the id in the same list row as the shown text. */
    private View inRow(String text, int id) {
        View v = app.viewWithText(text);
        // Searches outward from the text's view one ancestor at a time, so the first visible match
        // is the one nearest the text, normally in its own row. A hidden view with the id is
        // skipped and the search widens, and the search stops at the top view, whose parent is not
        // a View.
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            View found = p.findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        // The message includes the screen description so a failure shows what was on screen.
        throw new AssertionError("no view near \"" + text + "\" on " + app.describe());
    }

    private String rowText(String text, int id) {
        // The result is cast to TextView, so the id must name a text view.
        return ((TextView) inRow(text, id)).getText().toString();
    }

    private static String id(String json) {
        // Expects a JSON object with an id field; any other shape makes Gson throw.
        return JsonParser.parseString(json).getAsJsonObject().get("id").getAsString();
    }

    private String userId(String phone) {
        // The personId expected in the archive URL is the userId of the backend person record for
        // that phone.
        return JsonParser.parseString(app.backend().person(phone)).getAsJsonObject().get("userId").getAsString();
    }

    /** The package's state as the stand-in keeps it. */
    private String state(String phone, String serviceId) {
        // Scans the account's package list in order for the id; getAsString turns a number or a
        // string state into the same text, so either form compares with the expected value.
        JsonArray all = JsonParser.parseString(app.backend().services(phone)).getAsJsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject sv = all.get(i).getAsJsonObject();
            if (sv.get("id").getAsString().equals(serviceId)) return sv.get("state").getAsString();
        }
        throw new AssertionError("no package " + serviceId);
    }
}
