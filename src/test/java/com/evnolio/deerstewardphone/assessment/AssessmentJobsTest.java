/*
 * Drives the app's assessment, survey and health-archive flows end to end under Robolectric,
 * working the real screens through AppTestSupport and then checking what the backend kept. A
 * WebView here runs no script, so each test acts for the H5 page itself: it posts the page's form
 * to the page's own address and calls the object the screen registered as AndroidNative. The
 * private helpers at the bottom find views by their shown text, read the last URL a screen's
 * WebView was asked to load, and pull tasks or person records out of the backend's JSON by field
 * value. Every test calls a login method before it navigates, because the expected URLs are built
 * from the token and user id that login stores.
 */
package com.evnolio.deerstewardphone.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.WebActivity;
import com.evnolio.deerstewardphone.assessment.detail.AssessmentDetailActivity;
import com.evnolio.deerstewardphone.assessment.list.AssessmentListActivity;
import com.evnolio.deerstewardphone.doctor.searchlist.SearchListActivity;
import com.evnolio.deerstewardphone.msg.NoticeWebActivity;
import com.evnolio.deerstewardphone.my.info.realname.RealNameActivity;
import com.evnolio.deerstewardphone.my.recond.MyRecondActivity;
import com.evnolio.deerstewardphone.my.recond.drinkmoking.SelectDrinkMokingActivity;
import com.evnolio.deerstewardphone.my.recond.eatsport.SelectEatSportActivity;
import com.evnolio.deerstewardphone.my.recond.illness.SelectIllnessActivity;
import com.evnolio.deerstewardphone.my.recond.medicate.SelectMedicateActivity;
import com.google.gson.JsonArray;
import com.raldadex.commonui.widgets.PickerView;
import com.raldadex.commonui.widgets.recyclerview.SelectListView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import standin.host.AppRunner;

/**
 * The assessment and health-archive jobs, run from the launcher through the app's screens against the
 * backend stand-in. The H5 pages are the stand-in's (WebPages); under Robolectric a WebView runs no JavaScript, so what a
 * page does is played here as the page would: its form posts go to the stand-in, its window.AndroidNative calls go to the
 * object the screen added to its WebView.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so that whole screens are laid out
public class AssessmentJobsTest {

    /**
     * Path prefix that is appended to the backend's webUrl to form the address of each assessment
     * page.
     */
    private static final String ASSESS = "h5/FollowUp/views/assessmentManagement/";
    /** 13800000003 has no real name yet. */
    private static final String NOT_AUTHENTICATED = "13800000003";
    /** 李娜, in 张伟's family. */
    private static final String LI_NA = "13800000002";

    /**
     * JUnit 4 creates a new test instance for each test method, so every test gets its own support
     * object and starts its session afresh.
     */
    private final AppTestSupport app = new AppTestSupport();

    /**
     * Starts a plan on the assessment page, answers it from the list, and checks both the list row
     * and the stored task after submitting.
     */
    @Test
    public void anAssessmentIsStartedOnTheWebPageAndAnsweredFromMyAssessments() throws Exception {
        app.login();
        openMyTab(); // the app knows the person is authenticated once it has the details
        tap("首页");
        app.click(R.id.tv_look_assessment); // 查看评估
        WebActivity page = app.waitFor(WebActivity.class);
        // loaded reports only the URL the WebView was asked to load; nothing is rendered, so the
        // exact string is what the test checks.
        String url = loaded(page);
        assertEquals(app.backend().webUrl() + ASSESS + "healthAssessment.html?token=" + DataHelper.getToken() + "&personId=" + DataHelper.getUserId(), url);

        // Posting the plan id to the page's address creates the pending task in the backend, as
        // pressing the page's button would.
        post(url, "planId=p1"); // the page's 开始评估 on 心脑血管风险评估
        ((WebActivity) bridge(page)).jumpMyAssessment(); // the page's 我的评估
        app.waitFor(AssessmentListActivity.class);
        app.idleUntil(() -> app.shows("心脑血管风险评估"));
        assertEquals("待答题", rowText("心脑血管风险评估", R.id.tv_type));

        app.click(inRow("心脑血管风险评估", R.id.rb_answer)); // 答题
        // The task is read back only after it exists, so its backend task code can be matched
        // inside the questionnaire URL.
        String task = task(AppTestSupport.PHONE, "planName", "心脑血管风险评估");
        String questionnaire = loaded(app.waitFor(WebActivity.class));
        assertTrue(questionnaire, questionnaire.startsWith(app.backend().webUrl() + "h5//FollowUp/views/assessmentManagement/userBaseInfo.html?taskCode=")
                && questionnaire.contains("&token=" + DataHelper.getToken()) && questionnaire.contains(taskCodeOf(task)));
        post(questionnaire, "q0=0&q1=2&q2=1&q3=0"); // the page's answers and 提交
        // The two backs leave the questionnaire and then the list, landing on the assessment page
        // so its bridge can open the list again and make it reload.
        app.back();
        app.back();

        ((WebActivity) bridge(app.waitFor(WebActivity.class))).jumpMyAssessment();
        app.waitFor(AssessmentListActivity.class);
        // Waiting for the new status text ensures the reloaded list has arrived before its row is
        // read.
        app.idleUntil(() -> app.shows("已评估"));
        assertEquals("中风险", rowText("心脑血管风险评估", R.id.tv_content));
        // The stored task is parsed again after the submit, so the state and level come from the
        // saved answers rather than from the pending copy.
        JsonObject kept = JsonParser.parseString(task(AppTestSupport.PHONE, "planName", "心脑血管风险评估")).getAsJsonObject();
        assertEquals(2, kept.get("state").getAsInt());
        assertEquals("2", kept.get("level").getAsString());
    }

    /**
     * Checks that leaving the questions part way through prompts for saving, and that saving hands
     * the submit to the page's own script.
     */
    @Test
    public void leavingTheQuestionnaireAsksToSaveAndSavingSubmitsThePage() throws Exception {
        app.login();
        openMyTab();
        tap("首页");
        openMyAssessments("p2");
        app.click(inRow("糖尿病风险评估", R.id.rb_answer));
        WebActivity page = app.waitFor(WebActivity.class);
        // the base-information page goes on to the questions
        String next = app.backend().webUrl() + ASSESS + "evaluationQuestionnaire.html?taskCode=" + taskCodeOf(task(AppTestSupport.PHONE, "planName", "糖尿病风险评估"))
                + "&type=1&personId=" + DataHelper.getUserId() + "&token=" + DataHelper.getToken();
        // Loading the questions URL directly puts the WebView on the page where a back press
        // offers to save; the type and personId parameters follow the format the base-information
        // page would use.
        WebView web = AppTestSupport.webView(page);
        web.loadUrl(next);

        app.back();
        assertTrue(app.describe(), app.shows("是否要保存当前已经填写的问题？"));
        app.clickText("保存");
        // Because no script runs, the javascript: URL the screen loads is recorded as the last
        // load, and that is the only evidence of the submit.
        assertEquals("javascript:evaluationMain.handleSubmit(1)", shadowOf(web).getLastLoadedUrl()); // the page's own submit
        app.waitFor(AssessmentListActivity.class); // and the questionnaire is left
    }

    /**
     * Uses a second account from the same family, answers through the page's form, then exercises
     * each action on the detail screen.
     */
    @Test
    public void detailShowsTheStepsCopiesTheCodeOpensTheReportAndContactsADoctor() throws Exception {
        app.login(LI_NA, AppTestSupport.PASSWORD);
        openMyAssessments("p1");
        String task = task(LI_NA, "planName", "心脑血管风险评估");
        // The answers are posted straight to the questionnaire address, and the screen is never
        // opened; the backend scores them the same way either way.
        post(app.backend().webUrl() + ASSESS + "evaluationQuestionnaire.html?taskCode=" + taskCodeOf(task) + "&token=" + DataHelper.getToken(),
                "q0=2&q1=2&q2=2&q3=1"); // answered on the web page: 9 points
        // One back leaves the list that openMyAssessments opened and returns to the assessment
        // page.
        app.back();
        ((WebActivity) bridge(app.waitFor(WebActivity.class))).jumpMyAssessment();
        app.waitFor(AssessmentListActivity.class);
        app.idleUntil(() -> app.shows("已评估"));

        app.click(inRow("心脑血管风险评估", R.id.rb_look)); // 查看
        app.waitFor(AssessmentDetailActivity.class);
        String code = taskCodeOf(task);
        // The task code appears only once the detail has loaded, so the assertions after this wait
        // read filled-in fields.
        app.idleUntil(() -> app.shows(code));
        assertTrue(app.describe(), app.shows("李娜") && app.shows("已评估") && app.shows("心脑血管风险评估报告")
                && app.shows("创建评估") && app.shows("填写问卷") && app.shows("极高风险"));

        app.click(R.id.tv_copy);
        assertEquals("评估编号复制成功", app.toast());
        ClipboardManager clipboard = (ClipboardManager) app.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip must hold exactly the task code, not a label or extra text.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        app.click(R.id.tv_report_detail); // 报告详情
        String report = loaded(app.waitFor(WebActivity.class));
        // startsWith is used because the report URL may carry further parameters after the token.
        assertTrue(report, report.startsWith(app.backend().webUrl() + "h5/report/index.html?taskCode=" + code + "&token=" + DataHelper.getToken()));
        app.back();

        app.click(R.id.tv_contact_doctor); // 联系医生: 张伟 has signed doctors
        SearchListActivity search = app.waitFor(SearchListActivity.class);
        // Contacting a doctor from a report hands the assessment to the doctor search as an intent
        // extra.
        assertTrue(search.getIntent().hasExtra("assessmentInfo"));
    }

    /**
     * Covers the two 我的-tab links for an account that already has a real name; each opens its own
     * page with the token and personId.
     */
    @Test
    public void chronicSurveyAndHighRiskScreeningOpenTheirPagesForTheAuthenticated() throws Exception {
        app.login();
        openMyTab();

        app.click(R.id.tv_chronic_disease_survey);
        NoticeWebActivity survey = app.waitFor(NoticeWebActivity.class);
        String url = loaded(survey);
        assertEquals(app.backend().webUrl() + "h5/chronicResearch/chronicResearch.html?token=" + DataHelper.getToken() + "&personId=" + DataHelper.getUserId(), url);
        post(url, "q0=1&q1=0"); // the page's answers: 高血压, 规律服药
        // After the survey form is posted, the backend's task for the survey moves to state 2, the
        // same state a submitted assessment reaches.
        assertEquals(2, JsonParser.parseString(task(AppTestSupport.PHONE, "planName", "慢病调研")).getAsJsonObject().get("state").getAsInt());
        app.back();

        app.click(R.id.tv_high_risk_screening);
        String screening = loaded(app.waitFor(NoticeWebActivity.class));
        assertEquals(app.backend().webUrl() + "h5/highRiskResearch/highRiskResearch.html?token=" + DataHelper.getToken() + "&personId=" + DataHelper.getUserId(), screening);
    }

    @Test
    public void beforeRealNameTheSurveyAndTheAssessmentPageLeadToRealNameFirst() throws Exception {
        // Logs in with the account the constant marks as having no real name, so each entry point
        // must send the user to real-name entry first.
        app.login(NOT_AUTHENTICATED, AppTestSupport.PASSWORD);
        String surveyUrl = app.backend().webUrl() + "h5/chronicResearch/chronicResearch.html?token=" + DataHelper.getToken() + "&personId=" + DataHelper.getUserId();

        // the assessment page asks for the real name through the bridge
        app.click(R.id.tv_look_assessment);
        WebActivity page = app.waitFor(WebActivity.class);
        ((WebActivity) bridge(page)).jumpRealNameByJson("{\"url\":\"" + loaded(page) + "\",\"callback\":\"reload\"}");
        RealNameActivity realName = app.waitFor(RealNameActivity.class);
        assertEquals(loaded(page), realName.getIntent().getStringExtra("url"));
        assertEquals("reload", realName.getIntent().getStringExtra("callback"));
        // Two backs close the real-name screen and the assessment page, returning to the home
        // screen before the 我的 tab is opened.
        app.back();
        app.back();

        // the survey link goes to the real name, and after it to the survey
        openMyTab();
        app.click(R.id.tv_chronic_disease_survey);
        realName = app.waitFor(RealNameActivity.class);
        // The survey link passes type 1 along with the survey URL, so after confirmation the
        // real-name screen can continue to that page.
        assertEquals(1, realName.getIntent().getIntExtra("type", 0));
        assertEquals(surveyUrl, realName.getIntent().getStringExtra("url"));
        // The name and ID number go into the centre edit fields of the SuperTextViews, which is
        // where the screen reads its input.
        app.type(((com.xuexiang.xui.widget.textview.supertextview.SuperTextView) app.view(R.id.stv_name)).getCenterEditText(), "王芳");
        app.type(((com.xuexiang.xui.widget.textview.supertextview.SuperTextView) app.view(R.id.stv_idcard)).getCenterEditText(), "110101199003070046");
        app.click(R.id.rb_sure);
        // Once the real name is confirmed, the survey opens in a WebActivity, whereas an
        // authenticated user's link opens a NoticeWebActivity.
        assertEquals(surveyUrl, loaded(app.waitFor(WebActivity.class)));
        // The backend record now has isAuth "1", which shows that the real name was actually
        // submitted and not just accepted on screen.
        assertEquals("1", JsonParser.parseString(app.backend().person(NOT_AUTHENTICATED)).getAsJsonObject().get("isAuth").getAsString());
    }

    @Test
    public void beforeRealNameAnsweringAnAssessmentLeadsToRealNameWithThatTasksQuestionnaire() throws Exception {
        app.login(NOT_AUTHENTICATED, AppTestSupport.PASSWORD);
        openMyAssessments("p1");
        app.click(inRow("心脑血管风险评估", R.id.rb_answer)); // 答题
        String url = app.waitFor(RealNameActivity.class).getIntent().getStringExtra("url");
        String task = task(NOT_AUTHENTICATED, "planName", "心脑血管风险评估");
        // The "&" right after the task code stops a longer code that merely begins with this one
        // from passing the check.
        assertTrue(url, url.startsWith(app.backend().webUrl() + "h5//FollowUp/views/assessmentManagement/userBaseInfo.html?taskCode=" + taskCodeOf(task) + "&"));
    }

    @Test
    public void healthArchivePageOpensForTheUser() {
        app.login();
        openMyTab();
        app.click(R.id.tv_recond); // 健康档案
        WebActivity page = app.waitFor(WebActivity.class);
        String url = loaded(page);
        // The date parameter varies from run to run, so only the fixed start and the fixed end of
        // the URL are compared.
        assertTrue(url, url.startsWith(app.backend().webUrl() + "h5/health/index.html#/health/?token=" + DataHelper.getToken()
                + "&personId=" + DataHelper.getUserId() + "&date="));
        assertTrue(url, url.endsWith("&nickname=张伟&scence=person"));
        assertTrue(app.describe(), app.shows("健康档案"));
    }

    @Test
    public void archiveEditorSavesWaistIllnessMedicationAndHabits() {
        app.login(LI_NA, AppTestSupport.PASSWORD);
        String me = DataHelper.getUserId();
        // The archive editor is opened directly through its route with the person id and type 1,
        // skipping the menus.
        app.go(app.route("/app/app_my_recond").withString("personId", me).withInt("type", 1));
        app.waitFor(MyRecondActivity.class);
        // The right-hand text stays empty until the archive has loaded; "请输入" then marks the waist
        // as not yet filled.
        app.idleUntil(() -> !right(R.id.stv_waistline).isEmpty()); // the archive has come
        assertEquals("请输入", right(R.id.stv_waistline));

        app.click(R.id.stv_waistline);
        app.clickText("确定"); // the picker's 85.0 CM
        // The save is asynchronous, so the test waits for the backend's person record to gain the
        // field before it reads it.
        app.idleUntil(() -> person(LI_NA).has("waist"));
        assertEquals("85.0", person(LI_NA).get("waist").getAsString());
        assertEquals("85.0 CM", right(R.id.stv_waistline));

        app.click(R.id.stv_history_disease);
        app.waitFor(SelectIllnessActivity.class);
        app.click(R.id.tv_pressure_yes);
        app.click(R.id.tv_pressure_time);
        // The date picker starts at today, so confirming at once stores today's date as the
        // diagnosis date.
        app.clickText("确定"); // today's date
        app.click(R.id.rb_sure);
        app.waitFor(MyRecondActivity.class);
        app.idleUntil(() -> "已填写".equals(right(R.id.stv_history_disease)));

        app.click(R.id.stv_history_medication);
        app.waitFor(SelectMedicateActivity.class);
        app.click(R.id.tv_use_yes);
        // The medication tags load after "yes" is tapped, so the test waits for them before
        // choosing any.
        app.idleUntil(() -> app.shows("降压药"));
        app.clickText("降压药");
        app.clickText("降脂药");
        app.click(R.id.rb_sure);
        app.waitFor(MyRecondActivity.class);

        app.click(R.id.stv_smoking_drinking);
        app.waitFor(SelectDrinkMokingActivity.class);
        app.idleUntil(() -> app.shows("已戒烟") && app.shows("偶尔"));
        tap("已戒烟");
        tap("偶尔");
        app.click(R.id.rb_sure);
        app.waitFor(MyRecondActivity.class);
        // Both rows must read 已填写 before the archive is fetched, since each page saves in the
        // background after it closes.
        app.idleUntil(() -> "已填写".equals(right(R.id.stv_smoking_drinking)) && "已填写".equals(right(R.id.stv_history_medication)));

        JsonObject archive = JsonParser.parseString(app.backend().archive(LI_NA)).getAsJsonObject();
        assertEquals("1", archive.get("hypertension").getAsString());
        // The expected diagnosis date is today, formatted with the same yyyy-MM-dd pattern the
        // archive stores.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), archive.get("hypertensionDate").getAsString());
        assertEquals("0", archive.get("diabetes").getAsString());
        assertEquals("1", archive.get("usedMedicate").getAsString());
        assertEquals("1,3", archive.get("medicateInfo").getAsString());
        assertEquals("2", archive.get("smoking").getAsString());
        assertEquals("2", archive.get("drinking").getAsString());
    }

    @Test
    public void savedMedicationTagsAreSavedAgainAsTheyWere() throws Exception {
        app.login();
        String me = DataHelper.getUserId();
        // The tags are written through the backend's HTTP API before the editor opens, so the
        // medication page has to load an existing selection.
        AppTestSupport.http("POST", app.backend().baseUrl() + "person/editPersonInfo", DataHelper.getToken(),
                "userId=" + me + "&usedMedicate=1&medicateInfo=1,3"); // 降压药 and 降脂药
        app.go(app.route("/app/app_my_recond").withString("personId", me).withInt("type", 1));
        app.waitFor(MyRecondActivity.class);
        app.idleUntil(() -> "已填写".equals(right(R.id.stv_history_medication)));

        app.click(R.id.stv_history_medication);
        app.waitFor(SelectMedicateActivity.class);
        app.idleUntil(() -> app.shows("降压药"));
        // Confirming without any change must write back the loaded tags as "1,3", not an empty or
        // reordered list.
        app.click(R.id.rb_sure); // nothing changed
        app.waitFor(MyRecondActivity.class);
        assertEquals("1,3", JsonParser.parseString(app.backend().archive(AppTestSupport.PHONE)).getAsJsonObject().get("medicateInfo").getAsString());
    }

    @Test
    public void archivePagesWantADiagnosisDateAndSaveEmptyChoicesAsNothingChosen() {
        app.login();
        String me = DataHelper.getUserId();
        // No type extra is passed here; the waits below use the height and the diet row to tell
        // that the archive has loaded.
        app.go(app.route("/app/app_my_recond").withString("personId", me));
        app.waitFor(MyRecondActivity.class);
        app.idleUntil(() -> app.shows("运动饮食") && app.shows("175 cm"));

        app.click(R.id.stv_history_disease);
        app.waitFor(SelectIllnessActivity.class);
        app.click(R.id.tv_sugar_yes);
        app.click(R.id.rb_sure);
        // Choosing "yes" with no date is refused with a toast, and the user stays on the illness
        // page.
        assertEquals("请输入确诊时间", app.toast());
        assertTrue(app.current() instanceof SelectIllnessActivity);
        app.click(R.id.tv_sugar_no);
        app.idleUntil(() -> app.view(R.id.rb_sure).isEnabled()); // the button takes taps again after a moment
        app.click(R.id.rb_sure); // all "否" now: saved
        app.waitFor(MyRecondActivity.class);
        assertEquals("0", JsonParser.parseString(app.backend().archive(AppTestSupport.PHONE)).getAsJsonObject().get("diabetes").getAsString());

        app.click(R.id.stv_sports_diet);
        app.waitFor(SelectEatSportActivity.class);
        app.idleUntil(() -> app.shows("每周3-5次") && app.shows("荤素均衡"));
        app.click(R.id.rb_sure); // nothing chosen: saved as no choice
        app.waitFor(MyRecondActivity.class);
        JsonObject archive = JsonParser.parseString(app.backend().archive(AppTestSupport.PHONE)).getAsJsonObject();
        // With nothing chosen, eating style is saved as an empty string and the sport choice as a
        // number below 1.
        assertEquals("", archive.get("eatingStyle").getAsString());
        assertTrue(archive.toString(), Integer.parseInt(archive.get("sportInfo").getAsString()) < 1);
        app.idleUntil(() -> app.view(R.id.stv_sports_diet).isEnabled());
        app.click(R.id.stv_sports_diet); // and the page opens again with nothing chosen
        app.waitFor(SelectEatSportActivity.class);
        app.idleUntil(() -> app.shows("每周3-5次") && app.shows("荤素均衡"));
        // A negative single selection and an empty multi-selection are how the lists show that
        // nothing was chosen when they reopen.
        assertTrue(((SelectListView) app.view(R.id.slv_list_sport)).getSelect() < 0);
        assertTrue(((SelectListView) app.view(R.id.slv_list_eat)).getSelects().isEmpty());
    }

    @Test
    public void diagnosisDateKeepsToTheDaysOfTheYearChosenLast() {
        app.login();
        app.go(app.route("/app/app_my_recond").withString("personId", DataHelper.getUserId()));
        app.waitFor(MyRecondActivity.class);
        app.idleUntil(() -> app.shows("运动饮食") && app.shows("175 cm"));
        app.click(R.id.stv_history_disease);
        app.waitFor(SelectIllnessActivity.class);
        app.click(R.id.tv_pressure_yes);
        app.click(R.id.tv_pressure_time);
        Calendar now = Calendar.getInstance();
        // Each pick moves a column by an offset from its current value, which starts at today. If
        // today were 2025-06-15, the offsets would be year -1, month -4 and day 14, reaching
        // 2024-02-29. From the 29th onward, the min makes the day offset 0.
        app.pick((PickerView) app.view(R.id.year), 2024 - now.get(Calendar.YEAR));
        app.pick((PickerView) app.view(R.id.month), 2 - (now.get(Calendar.MONTH) + 1));
        app.pick((PickerView) app.view(R.id.day), 29 - Math.min(now.get(Calendar.DAY_OF_MONTH), 29)); // 29 February 2024
        // Moving to 2023 leaves February with only 28 days, so the chosen 29th is expected to drop
        // to 28, as the assertion requires.
        app.pick((PickerView) app.view(R.id.year), -1);                                                   // then 2023, a common year
        app.clickText("确定");
        assertEquals("确诊日期:2023-02-28", ((TextView) app.view(R.id.tv_pressure_time)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** Home → 查看评估, the page starts the plan (its 开始评估) and opens 我的评估 (its button), where the new task waits. */
    private void openMyAssessments(String planId) throws Exception {
        // The page address is read back from the WebView, so the plan is posted to the same URL,
        // token included, that the screen opened.
        app.click(R.id.tv_look_assessment);
        WebActivity page = app.waitFor(WebActivity.class);
        post(loaded(page), "planId=" + planId);
        ((WebActivity) bridge(page)).jumpMyAssessment();
        app.waitFor(AssessmentListActivity.class);
        // Waiting for a pending status confirms that the newly created task is listed before the
        // caller looks for its row.
        app.idleUntil(() -> app.shows("待答题"));
    }

    /** Opens the 我的 tab and waits until it has the person's details (its links wait for them). */
    private void openMyTab() {
        tap("我的");
        // The text alone is not enough: the links need the person details stored by DataHelper, so
        // the wait also checks that they are present.
        app.idleUntil(() -> app.shows("慢病调查问卷") && DataHelper.getPersonBean() != null);
    }

    /** Taps the shown text where the user's finger lands: the nearest view around it that takes taps (a tab, a list row). */
    private void tap(String text) {
        // The text usually sits in a TextView with no listener of its own, so the loop climbs to
        // the first ancestor that handles taps.
        View v = app.viewWithText(text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        app.click(v);
    }

    /** The view with the id in the same list row as the shown text. */
    private View inRow(String text, int id) {
        // Walks outward from the text one ancestor at a time, searching each subtree for the id;
        // the nearest shown match wins, so another row's view is not returned.
        for (View p = app.viewWithText(text); p.getParent() instanceof View; p = (View) p.getParent()) {
            View found = p.findViewById(id);
            // isShown skips views that are hidden, including ones inside a hidden ancestor, so a
            // hidden button with the same id in the row is passed over.
            if (found != null && found.isShown()) return found;
        }
        throw new AssertionError("no view near \"" + text + "\" on " + app.describe());
    }

    private String rowText(String text, int id) {
        return ((TextView) inRow(text, id)).getText().toString();
    }

    private String right(int superTextView) {
        // The right-hand text of a SuperTextView is where the archive editor shows each saved
        // value.
        return ((com.xuexiang.xui.widget.textview.supertextview.SuperTextView) app.view(superTextView)).getRightString();
    }

    /** The address the screen's WebView was asked to load last. */
    private static String loaded(Activity a) {
        // Uses the Robolectric shadow of the screen's WebView, which records load requests without
        // fetching anything.
        return shadowOf(AppTestSupport.webView(a)).getLastLoadedUrl();
    }

    /** The object the screen gave its page as window.AndroidNative. */
    private static Object bridge(Activity a) {
        // Returns the object exactly as the screen registered it; the callers cast it to
        // WebActivity to call its bridge methods.
        return shadowOf(AppTestSupport.webView(a)).getJavascriptInterface("AndroidNative");
    }

    /** What the page's form does: posts the fields to the page's address (the stand-in's web server). */
    private static String post(String url, String form) throws Exception {
        // No token is sent: the page's address already carries the token as a query parameter.
        return AppTestSupport.http("POST", url, null, form);
    }

    /** The account's assessment task whose field has the value, as the stand-in keeps it (JSON text). */
    private String task(String phone, String field, String value) {
        // The backend returns the account's tasks as a JSON array, and fields are compared as
        // strings.
        JsonArray all = JsonParser.parseString(app.backend().assessments(phone)).getAsJsonArray();
        for (int i = 0; i < all.size(); i++) {
            // The first task whose field matches is returned as JSON text, so callers must choose
            // a field and value that identify a single task.
            if (all.get(i).getAsJsonObject().get(field).getAsString().equals(value)) return all.get(i).toString();
        }
        throw new AssertionError("no assessment with " + field + " " + value + " in " + all);
    }

    private static String taskCodeOf(String task) {
        // Parses the task JSON again to read taskCode, which is embedded in the questionnaire and
        // report URLs.
        return JsonParser.parseString(task).getAsJsonObject().get("taskCode").getAsString();
    }

    private JsonObject person(String phone) {
        // Reads the backend's current person record for the phone number, so each call sees the
        // latest saved values.
        return JsonParser.parseString(app.backend().person(phone)).getAsJsonObject();
    }
}
