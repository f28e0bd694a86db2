/*
 * Drives the app end to end under Robolectric to check the home tab's dashboard cards,
 * hand-entered and device readings, reports, plans, scanning, step counting and location. Each
 * test seeds data through the backend's HTTP API or control endpoints as another phone or a device
 * would, logs in through the shared AppTestSupport, then taps real views and waits on the looper
 * until the screen shows the expected state. Results are read back both from the views and from
 * the backend's stored records, so a test passes only if the UI and the saved data agree. Records
 * accumulate across tests, so assertions usually look at the last record or compare counts taken
 * before and after.
 */
package com.evnolio.deerstewardphone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.recond.input.InputManualActivity;
import com.evnolio.deerstewardphone.recond.input.InputSugarActivity;
import com.evnolio.deerstewardphone.recond.input.InputTempActivity;
import com.evnolio.deerstewardphone.recond.report.RecondReportActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldadex.commonui.widgets.PickerView;
import com.raldadex.commonui.widgets.ruler.JZTRulerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import standin.host.AppRunner;

/**
 * The home tab and the measurement jobs, run from the launcher through the app's
 * screens against the backend stand-in. 张伟 (13800000001) is logged in; 李娜 (13800000002) is in his family.
 */
@RunWith(AppRunner.class)
public class HomeJobsTest {

    /**
     * Account of the family member whose phone is simulated through the API; records(LINA, ...)
     * reads what was assigned to her.
     */
    private static final String LINA = "13800000002";
    /**
     * JUnit builds a fresh instance per test method, so each test gets its own helper, while the
     * backend's stored data is what carries over between tests.
     */
    private final AppTestSupport app = new AppTestSupport();

    // ------------------------------------------------------------------ dashboard and home tiles

    @Test
    public void dashboardShowsEachFamilyMembersLatestReadings() {
        // 李娜 measures on her own phone
        JsonObject lina = loginApi(LINA);
        // The reading is posted before the app logs in, so the dashboard's first load already
        // includes it; createTime is now, making it the member's latest reading.
        api(lina, "POST", "person/addBloodPressure", "highPressure=142&lowPressure=91&heartRate=77&createTime=" + System.currentTimeMillis()
                + "&personId=" + id(lina));
        // state=4 is the same value the hand-entry test saves for after-two-hours plus lunch,
        // which is why the card later shows 午餐后.
        api(lina, "POST", "person/addBloodSugar", "bloodSugar=7.1&state=4&createTime=" + System.currentTimeMillis() + "&personId=" + id(lina));

        // Tabs are one per family member, the logged-in user first, so two tabs means the family
        // list has loaded.
        app.login();
        app.idleUntil(() -> tabs().getTabCount() == 2);
        assertEquals("张伟", tabs().getTitleView(0).getText().toString());
        assertEquals("李娜", tabs().getTitleView(1).getText().toString());
        // The four card titles appearing shows the cards for the first tab are bound before the
        // tab is switched.
        app.idleUntil(() -> textsIn(app.view(R.id.rdv_view)).containsAll(List.of("血压", "血糖", "体温", "运动")));

        // The title text view sits inside the clickable tab view, so the tap goes to its parent.
        app.click((View) tabs().getTitleView(1).getParent());
        app.idleUntil(() -> textsIn(app.view(R.id.rdv_view)).contains("142/91"));
        assertTrue(textsIn(app.view(R.id.rdv_view)).containsAll(List.of("心率: 77次/分", "午餐后")));
    }

    @Test
    public void homeTilesOpenTheirPageOrSayTheyAreNotOpen() {
        home();
        // The grid is a list of two-tile rows; two children means both groups are laid out, so
        // getChildAt below cannot return null.
        app.idleUntil(() -> app.view(R.id.ll_assessment).isShown() && ((RecyclerView) app.view(R.id.rv_list)).getChildCount() == 2);
        RecyclerView tiles = (RecyclerView) app.view(R.id.rv_list);

        // second group: its right tile (sportNotice) is not open yet
        app.click(tiles.getChildAt(1).findViewById(R.id.iv_right));
        // app.describe() is the failure message, dumping the screen when the dialog text is
        // missing.
        assertTrue(app.describe(), app.shows("当前评估暂未开放。"));
        app.clickText("确定");

        // first group: its left tile is app://measuring?active=0, all measurements
        app.click(tiles.getChildAt(0).findViewById(R.id.iv_left));
        app.waitFor(com.evnolio.deerstewardphone.WebActivity.class);
        String url = loadedUrl();
        // The app URL with active=0 must be mapped onto the statistics H5 page under the backend's
        // web URL, keeping the same active parameter.
        assertTrue(url, url.startsWith(app.backend().webUrl() + "h5/distr/Statistics/index.html?active=0"));
    }

    // ------------------------------------------------------------------ readings entered by hand

    @Test
    public void bloodPressureEnteredByHandIsSavedAndReported() throws Exception {
        app.login();
        app.idleFor(1000); // the entry screen's time (whole seconds) then follows the readings earlier tests saved
        // Card row 0 is blood pressure; rb_write opens the sheet offering device or hand entry.
        card(0, R.id.rb_write);
        app.click(app.row("手动录入"));
        app.waitFor(InputManualActivity.class);
        assertTrue(app.describe(), app.shows("低压") && app.shows("心率"));
        // another reading was saved earlier with the same measuring time
        long at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(R.id.tv_type_time)).getTime();
        // Saving this conflicting reading from another session checks the app still saves its own
        // reading and reports it rather than failing on the shared time.
        api(loginApi(AppTestSupport.PHONE), "POST", "person/addBloodPressure", "highPressure=121&lowPressure=79&heartRate=70&createTime=" + at + "&personId=" + myId());
        drag((JZTRulerView) app.view(R.id.rv_ruler), 15);      // 120 -> 135
        drag((JZTRulerView) app.view(R.id.rv_two_ruler), 25);  // 60 -> 85
        // The heart-rate field opens a list picker whose first column is the value.
        app.click(R.id.et_other_value);
        pick(0, 12);                                            // heart rate 60 -> 72
        app.click(R.id.tv_sure);
        assertEquals("72次/分", ((TextView) app.view(R.id.et_other_value)).getText().toString());
        app.click(R.id.rb_save);

        app.waitFor(RecondReportActivity.class);
        assertEquals("添加成功", app.toast());
        assertEquals("135/85", text(R.id.tv_report_value));
        assertEquals("心率: 72 次/分", text(R.id.tv_report_other));
        // The app's save must be the newest stored record, after the one posted above, so last()
        // picks it.
        JsonObject saved = last(records(AppTestSupport.PHONE, "bloodPressure"));
        assertEquals("135", saved.get("highPressure").getAsString());
        assertEquals("85", saved.get("lowPressure").getAsString());
        assertEquals("72", saved.get("heartRate").getAsString());
        // Two backs leave the report and the entry screen, returning to home, whose card must then
        // reload with the new reading.
        app.back();
        app.back();
        app.idleUntil(() -> textsIn(app.view(R.id.rdv_view)).contains("135/85"));
    }

    @Test
    public void bloodPressureChecksItsOrderAndItsMeasuringTime() {
        app.login();
        // Opens the entry screen directly by its route with type 0, which shows the blood-pressure
        // rulers, skipping the home card.
        app.go(app.route("/app/app_recond_input_manual").withInt("type", 0).withString("userId", myId()));
        app.waitFor(InputManualActivity.class);
        // Count before any save attempt; the last assertion compares against it to prove both
        // refusals stored nothing.
        int before = records(AppTestSupport.PHONE, "bloodPressure").size();

        // 80 ticks take the low value from 60 to 140, which is above the high ruler's untouched
        // 120, so saving must be refused.
        drag((JZTRulerView) app.view(R.id.rv_two_ruler), 80); // low 60 -> 140, above the high 120
        app.click(R.id.rb_save);
        assertEquals("高压不能小于低压", app.toast());

        String shown = text(R.id.tv_type_time);
        app.click(R.id.ll_time);
        // A time one year ahead falls outside the allowed window, so the picker's confirm is
        // rejected with a toast and the shown time stays as it was.
        setTime(Calendar.YEAR, 1);                              // a year ahead
        assertEquals("测量时间最早只能早于当前时间一个月", app.toast());
        assertEquals(shown, text(R.id.tv_type_time));

        // A short idle lets any save request that had been sent reach the backend before counting.
        app.idleFor(300);
        assertEquals(before, records(AppTestSupport.PHONE, "bloodPressure").size());
    }

    @Test
    public void rulerKeepsTheValueWhereTheFingerIsLifted() {
        app.login();
        app.go(app.route("/app/app_recond_input_manual").withInt("type", 0).withString("userId", myId()));
        app.waitFor(InputManualActivity.class);
        JZTRulerView ruler = (JZTRulerView) app.view(R.id.rv_ruler);
        int before = Integer.parseInt(text(R.id.tv_type_value));
        int slop = android.view.ViewConfiguration.get(ruler.getContext()).getScaledTouchSlop();
        // Same geometry as drag(): x1 is 15 ticks of 15 px past the touch slop; x2 is five ticks
        // further, reached by the last move.
        float x0 = ruler.getWidth() - 10, y = ruler.getHeight() / 2f, x1 = x0 - slop - 10 * 15, x2 = x1 - 5 * 15;
        long t = SystemClock.uptimeMillis();
        AppTestSupport.touch(ruler, t, t, MotionEvent.ACTION_DOWN, x0, y);
        AppTestSupport.touch(ruler, t, t + 100, MotionEvent.ACTION_MOVE, x1, y);
        // Between the last move and the lift the finger is held for a full second at x2, so the
        // lift carries no new motion.
        AppTestSupport.touch(ruler, t, t + 1100, MotionEvent.ACTION_MOVE, x2, y); // the last move still goes on
        AppTestSupport.touch(ruler, t, t + 2100, MotionEvent.ACTION_UP, x2, y);
        app.idle();
        // The assertion expects the value 15 ticks on, the one reached by the first move.
        assertEquals(String.valueOf(before + 15), text(R.id.tv_type_value));
    }

    @Test
    public void bloodSugarEnteredByHandIsSavedWithItsPeriod() {
        app.login();
        // Card row 1 is blood sugar.
        card(1, R.id.rb_write);
        app.click(app.row("手动录入"));
        app.waitFor(InputSugarActivity.class);
        // Tapping the card area on the entry screen opens the value picker; column 0 is the whole
        // number and column 2 the tenths.
        app.click(R.id.rdv_view);
        pick(0, 1);                                             // 5 -> 6
        pick(2, 5);                                             // .0 -> .5
        app.click(R.id.tv_sure);
        // The period is chosen in two steps, the after-two-hours option and then the meal, which
        // together are saved as state 4.
        app.click(R.id.tv_measure_time2);                       // 餐后2小时
        app.click(R.id.tv_measure_lunch);                       // 午餐
        app.click(R.id.rb_save);

        app.waitFor(RecondReportActivity.class);
        assertEquals("添加成功", app.toast());
        assertEquals("6.5", text(R.id.tv_report_value));
        JsonObject saved = last(records(AppTestSupport.PHONE, "bloodSugar"));
        assertEquals("6.5", saved.get("bloodSugar").getAsString());
        assertEquals("4", saved.get("state").getAsString());
        // The report screen is closed first so the card, not the report just shown, is the one
        // checked.
        app.back(); // the card gives the period by its name; its 评估报告 shows it
        app.idleUntil(() -> textsIn(app.view(R.id.rdv_view)).contains("6.5"));
        // The card's rb_look opens the report of the latest reading, which shows the period as
        // text.
        card(1, R.id.rb_look);
        app.waitFor(RecondReportActivity.class);
        assertEquals("测量时段: 午餐后", text(R.id.tv_report_other));
    }

    @Test
    public void bloodSugarIsNotSavedWithoutAValueNorAtATimeOutsideTheWindow() {
        app.login();
        app.go(app.route("/app/app_recond_input_sugar").withString("userId", myId()));
        app.waitFor(InputSugarActivity.class);
        int before = records(AppTestSupport.PHONE, "bloodSugar").size();

        // No value has been picked, so saving neither navigates nor writes a record; the activity
        // check below confirms it.
        app.click(R.id.rb_save);                                // no value picked: nothing happens
        String shown = text(R.id.tv_time);
        app.click(R.id.ll_time);
        // Moving the month wheel back two months is beyond the one-month limit, so the toast
        // appears and tv_time keeps its old value.
        setTime(Calendar.MONTH, -2);                            // two months back
        assertEquals("测量时间最早只能早于当前时间一个月", app.toast());
        assertEquals(shown, text(R.id.tv_time));

        app.idleFor(300);
        // The screen is still the sugar entry screen, so neither refused save closed it.
        assertTrue(app.current() instanceof InputSugarActivity);
        assertEquals(before, records(AppTestSupport.PHONE, "bloodSugar").size());
    }

    @Test
    public void temperatureIsEnteredFromItsCard() {
        app.login();
        card(2, R.id.rb_write);
        // waitFor returns the started activity, kept to check later that this exact screen closed.
        InputTempActivity input = app.waitFor(InputTempActivity.class);
        app.click(R.id.rb_save);                                // nothing picked yet: silent
        assertTrue(app.current() == input);
        // After a tap the save button is disabled for a while; the second tap must wait until it
        // accepts touches again.
        app.idleUntil(() -> app.view(R.id.rb_save).isEnabled());  // the button takes a tap again after a moment
        // The temperature field opens a picker; column 0 holds whole degrees and column 2 the
        // tenths.
        app.click(R.id.tv_temp);
        pick(0, 1);                                             // 36 -> 37
        pick(2, 2);                                             // .0 -> .2
        app.click(R.id.tv_sure);
        assertEquals("37.2", text(R.id.tv_temp));
        app.click(R.id.rb_save);

        // Unlike the other entries this screen does not open a report after saving; it finishes
        // itself, returning to home.
        app.idleUntil(input::isDestroyed);
        assertEquals("添加成功", app.toast());
        JsonObject saved = last(records(AppTestSupport.PHONE, "temperature"));
        assertEquals("37.2", saved.get("temperature").getAsString());
        app.idleUntil(() -> textsIn(app.view(R.id.rdv_view)).contains("37.2"));
    }

    // ------------------------------------------------------------------ device readings

    @Test
    public void deviceReadingWaitingInTheFamilyIsAssignedToAMember() throws Exception {
        // The member must have a bound device so a reading sent with its serial number lands in
        // the family's unassigned list.
        String lina = linaWithDevice();
        // The control call stands for the device uploading a reading; its data.id is the record id
        // later compared with the assigned record.
        JsonObject reading = control("device/reading", "sn=" + lina + "&highPressure=128&lowPressure=82&heartRate=66");

        home();
        // Home prompts as soon as an unassigned reading exists for the family.
        app.idleUntil(() -> app.shows("您有新上传的测量数据需要分配，请尽快处理~"));
        assertTrue(app.describe(), app.texts().containsAll(List.of("128/82", "待分配", "立即分配", "下次再说")));
        // Dismissing the prompt leaves the banner with the waiting count, here the one reading.
        app.clickText("下次再说");
        assertEquals("您有【1条】测量记录等待分配！", text(R.id.tv_info_count));
        // A second unassigned reading, a blood sugar one, is kept for the web assignment path
        // below.
        String sugar = control("device/reading", "sn=" + lina + "&bloodSugar=5.6").getAsJsonObject("data").get("id").getAsString();

        app.go(app.route("/app/app_recond_send").withString("userId", myId()));
        app.idleUntil(() -> app.shows("128"));
        // 发送 answers once the family list has come too; a user taps again until the member list opens
        app.idleUntil(() -> {
            // A tap before the family list has loaded does nothing, so the loop taps again each
            // time the condition is polled, until the member list shows.
            if (!app.shows("李娜")) app.click(R.id.rb_send);
            return app.shows("李娜");
        });
        app.click(app.row("李娜"));
        // The reading disappears from the list once it has been assigned to the tapped member.
        app.idleUntil(() -> !app.shows("128"));
        assertFalse(app.describe(), app.shows("心率值"));       // the sugar row left

        JsonObject assigned = last(records(LINA, "bloodPressure"));
        // The member's newest blood-pressure record must be the same record the device sent,
        // showing it was moved, not copied under a new id.
        assertEquals(reading.getAsJsonObject("data").get("id").getAsString(), assigned.get("id").getAsString());

        // the sugar through 查看详情: the page lists it to be given to a member, and its 分配 does what the app's screen does
        app.back();
        app.click(R.id.tv_info_link);
        app.waitFor(com.evnolio.deerstewardphone.WebActivity.class);
        // The page HTML is fetched directly with the loaded URL, token included, because the web
        // view under Robolectric does not render it.
        String url = loadedUrl(), page = get(url), linaId = assigned.get("personId").getAsString();
        assertTrue(page, page.contains("血糖 5.6 mmol/L") && page.contains("name='dataId' value='" + sugar + "'") && page.contains("<option value='" + linaId
                + "'>李娜") && page.contains("name='bloodSugarState'") && page.contains("/wechat/person/distributionBloodData") && page.contains("AndroidNative.assignedComplete"));
        // Performs the assignment the page's form would submit: the sugar reading goes to the
        // member with state 1, using the token taken from the loaded URL.
        assertEquals(0, call(android.net.Uri.parse(url).getQueryParameter("token"), "GET", app.backend().baseUrl()
                + "person/distributionBloodData?dataCode=bloodSugar&dataId=" + sugar + "&userId=" + linaId + "&bloodSugarState=1", null).get("code").getAsInt());
        ((com.evnolio.deerstewardphone.WebActivity) app.current()).assignedComplete(linaId);
        app.back();
        // With both readings assigned the banner and its link go away.
        app.idleUntil(() -> !app.shows("查看详情"));
        assertEquals(0, records("", "").size());
    }

    @Test
    public void allMeasurementsPageOffersToAddARecordByHand() throws Exception {
        app.login();
        // rb_measure on the sugar card opens all measurements on the web page with active=2.
        card(1, R.id.rb_measure);
        app.waitFor(com.evnolio.deerstewardphone.WebActivity.class);
        String url = loadedUrl();
        assertTrue(url, url.startsWith(app.backend().webUrl() + "h5/distr/Statistics/index.html?active=2&token="));
        String page = get(url);
        assertTrue(page, page.contains("<b>血糖</b>"));

        // the page's add link, as the web view hands it on when it is tapped
        String link = page.replaceAll("(?s).*href='(jump/recordAddPop[^']*)'.*", "$1");
        // The href is relative to the page's directory, so it is joined to the URL cut just before
        // index.html.
        tapLink(url.substring(0, url.indexOf("index.html")) + link);
        // The app's web client intercepts that link and shows the same entry sheet the card uses,
        // instead of loading a page.
        assertTrue(app.describe(), app.texts().containsAll(List.of("绑定设备", "手动录入")));
        app.click(app.row("手动录入"));
        app.waitFor(InputSugarActivity.class);
    }

    @Test
    public void measuringWithTheDeviceShowsItsInstructions() {
        // The device-measurement option needs the selected member to have a bound device, so one
        // is ensured first.
        linaWithDevice();
        app.login();
        app.idleUntil(() -> tabs().getTabCount() == 2);
        // Switching to the member's tab makes the cards, and the sheet they open, refer to that
        // member.
        app.click((View) tabs().getTitleView(1).getParent());
        card(0, R.id.rb_write);
        app.click(app.row("设备测量"));
        assertTrue(app.describe(), app.shows("测量前请确认要测量用户是否正确，并且是否已开启了测量设备哦！"));
        app.clickText("已确认");
        // Confirming the check dialog leads to the device instructions screen, not to a
        // measurement.
        app.waitFor(com.evnolio.deerstewardphone.recond.input.InputInfoActivity.class);
        assertTrue(app.describe(), app.shows("设备使用说明"));
    }

    // ------------------------------------------------------------------ reports, history and record tabs

    @Test
    public void reportOfTheLatestReadingGivesItsAdvice() {
        JsonObject me = loginApi(AppTestSupport.PHONE);
        // 150/95 with heart rate 108 is posted as the newest reading so the report's advice covers
        // both blood pressure and heart rate.
        api(me, "POST", "person/addBloodPressure", "highPressure=150&lowPressure=95&heartRate=108&createTime=" + System.currentTimeMillis()
                + "&personId=" + id(me));
        app.login();
        app.idleUntil(() -> textsIn(app.view(R.id.rdv_view)).contains("150/95"));
        card(0, R.id.rb_look);

        app.waitFor(RecondReportActivity.class);
        assertEquals("150/95", text(R.id.tv_report_value));
        // The advice arrives after the report value, so the test waits for its first line before
        // comparing the whole text.
        app.idleUntil(() -> text(R.id.tv_suggest).contains("1级高血压"));
        assertEquals("1级高血压\n\n控制饮食和体重，遵医嘱用药，每天测量。\n\n心率偏快\n\n静息5分钟后复测，持续偏快请就医。", text(R.id.tv_suggest));
    }

    @Test
    public void sevenDayHistoryCountsTheReadings() {
        JsonObject me = loginApi(AppTestSupport.PHONE);
        api(me, "POST", "person/addBloodPressure", "highPressure=118&lowPressure=76&heartRate=70&createTime=" + System.currentTimeMillis()
                + "&personId=" + id(me));
        // Taken after the post, this is the count of all the user's stored blood-pressure records,
        // which the history screen's total must equal.
        int week = records(AppTestSupport.PHONE, "bloodPressure").size();
        app.login();
        app.idleUntil(() -> textsIn(app.view(R.id.rdv_view)).contains("118/76"));
        card(0, R.id.rb_look);
        app.waitFor(RecondReportActivity.class);
        app.click(R.id.tv_history);

        app.waitFor(com.evnolio.deerstewardphone.recond.history.RecondHistoryActivity.class);
        // The total loads after the screen opens, hence a wait rather than a direct check.
        app.idleUntil(() -> text(R.id.tv_count_total).equals("总共: " + week + "次"));
    }

    @Test
    public void recordTabsListAMembersReadings() {
        JsonObject lina = loginApi(LINA);
        // The member posts a sugar reading; the record tab opened below must list it.
        api(lina, "POST", "person/addBloodSugar", "bloodSugar=7.1&state=1&dataType=1&createTime=" + System.currentTimeMillis() + "&personId=" + id(lina));
        app.login();
        // The setters chain, so the bean is built inline with the member's id and name as the
        // route's serializable extra.
        com.evnolio.base.bean.my.MembersBean member = new com.evnolio.base.bean.my.MembersBean().setUserId(id(lina)).setName("李娜");
        // type 1 opens the tab screen for blood sugar records.
        app.go(app.route("/app/app_recond_list_tab").withSerializable("membersBean", member).withInt("type", 1));
        assertTrue(app.describe(), app.texts().containsAll(List.of("李娜的测量", "待分配", "血压记录", "血糖记录")));
        app.idleUntil(() -> app.texts().contains("7.1"));
    }

    // ------------------------------------------------------------------ plans

    @Test
    public void exercisePlanOpensFromTheStepsCard() {
        // A finished assessment gives the steps card its target and the plan its content.
        String taskCode = assessed();
        api(loginApi(AppTestSupport.PHONE), "POST", "measuredData/addStep", "step=3200");
        app.login();
        // The target shown on the steps card comes from the assessment, so its appearance proves
        // the card has loaded plan data.
        app.idleUntil(() -> textsIn(app.view(R.id.rdv_view)).contains("目标步数: 6000步"));
        card(3, R.id.rb_look);

        app.waitFor(com.evnolio.deerstewardphone.recond.sport.SportsPlanActivity.class);
        app.idleUntil(() -> app.shows("中低强度"));
        assertTrue(app.describe(), app.texts().containsAll(List.of("运动方案", "30步", "150步", "每周5次")));
        // Guards that assessed() returned a real task code, since the plan depends on that
        // assessment.
        assertFalse(taskCode.isEmpty());
    }

    @Test
    public void dailyIndexPlanOfAnAssessment() {
        String taskCode = assessed();
        app.login();
        // The daily-index screen is opened by route with the assessment's task code.
        app.go(app.route("/app/update_notice").withString("taskCode", taskCode));
        app.idleUntil(() -> app.shows("每周"));
        assertEquals("3", text(R.id.tv_hypertension_day));
        assertEquals("1", text(R.id.tv_diabetes_day));
    }

    // ------------------------------------------------------------------ scanning

    @Test
    public void scanningAFamilyCodeOpensAddFamilyWithItsPhone() throws Exception {
        // Camera permission is granted up front so the scan screen opens without a permission
        // prompt.
        app.grant(android.Manifest.permission.CAMERA);
        app.login();
        // The right icon in the home toolbar opens the menu holding the scan row.
        app.click(R.id.iv_right);
        app.click(app.row("扫一扫"));
        app.waitFor(com.raldadex.commonui.activity.CustomScanActivity.class);
        // A code under the backend's web URL with a phone parameter is treated as a family
        // invitation and opens add-family with that number filled in.
        app.scanned(app.backend().webUrl() + "native/user?phone=13800000003");

        app.waitFor(com.evnolio.deerstewardphone.family.addpage.FamilyAddListActivity.class);
        assertEquals("13800000003", text(R.id.et_phone));
    }

    @Test
    public void scannedCodesOfOtherKindsGoToTheShopOrAreRefused() throws Exception {
        app.grant(android.Manifest.permission.CAMERA);
        app.login();
        app.click(R.id.iv_right);
        app.click(app.row("扫一扫"));
        app.waitFor(com.raldadex.commonui.activity.CustomScanActivity.class);
        // A URL of no known kind is refused with a dialog, and after 好的 the scan screen keeps
        // taking codes.
        app.scanned("https://example.com/some/other/code");
        assertTrue(app.describe(), app.shows("二维码格式错误，请仔细检查后再扫描～"));
        app.clickText("好的");

        // A share code carrying userRoyaltyCode opens the shop; its id part, after the bar, is
        // passed on as the guide extra.
        app.scanned("https://app.example/share?userRoyaltyCode=doctor|id=d1");
        com.evnolio.deerstewardphone.goods.list.GoodsListActivity shop = app.waitFor(com.evnolio.deerstewardphone.goods.list.GoodsListActivity.class);
        assertEquals("1", shop.getIntent().getStringExtra("isDivide"));
        assertEquals("d1", shop.getIntent().getStringExtra("guide"));
    }

    // ------------------------------------------------------------------ steps and location

    @Test
    public void stepCounterReadingsAreUploaded() {
        // Installs a step-counter sensor before login, so the app registers its listener during
        // login.
        android.hardware.Sensor counter = loginWithStepCounter();

        // Each event is followed by a short idle, so readings arrive in order and each one is
        // handled before the next.
        stepCounter(counter, 5000);  // the first reading only sets the baseline
        stepCounter(counter, 5005);  // not more than 10 on: not sent
        // 5420 minus the 5000 baseline is 420 steps, more than 10 on, so it is uploaded and must
        // be the newest step record.
        stepCounter(counter, 5420);
        app.idleUntil(() -> records(AppTestSupport.PHONE, "step").size() > 0 && last(records(AppTestSupport.PHONE, "step")).get("step").getAsInt() == 420);
    }

    @Test
    public void afterARestartOvernightTheStepsCountFromTheRestartedCounter() {
        android.hardware.Sensor counter = loginWithStepCounter();
        // yesterday the counter stood at 8000; the phone has restarted since, so the counter starts again from 0
        com.tencent.mmkv.MMKV kept = com.tencent.mmkv.MMKV.mmkvWithID("STEP_COUNT");
        // Exactly one day ago, so the stored times belong to the previous day.
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        kept.encode("LATELY_STEP_COUNT", 8000);
        kept.encode("LATELY_STEP_TIME", yesterday);
        kept.encode("TODAY_STEP_COUNT", 8000);
        kept.encode("TODAY_STEP_TIME", yesterday);

        // A counter value far below the stored 8000 shows a restart; 300 becomes the new baseline.
        stepCounter(counter, 300);
        // 720 minus the 300 baseline gives 420, the same total as the plain case, with yesterday's
        // 8000 ignored.
        stepCounter(counter, 720);
        app.idleUntil(() -> records(AppTestSupport.PHONE, "step").size() > 0 && last(records(AppTestSupport.PHONE, "step")).get("step").getAsInt() == 420);
    }

    @Test
    public void locationIsAskedOfTheHostAndAFailedFixKeepsTheDefaults() {
        // The AMap client (the served location jar) asks the host's location manager for GPS fixes; its own answer
        // needs AMap's network positioning, which fails here (error 13): the app logs it and keeps the default place.
        app.grant(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        app.login();
        android.location.LocationManager lm = (android.location.LocationManager) app.app().getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.shadows.ShadowLocationManager host = org.robolectric.Shadows.shadowOf(lm);
        // Waits until the app's location client has requested GPS updates from the platform
        // location manager, so the simulated fix has a listener.
        app.idleUntil(() -> !host.getLocationRequests(android.location.LocationManager.GPS_PROVIDER).isEmpty());

        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The fix goes to every listener registered with the shadow location manager, including
        // the app's location client.
        host.simulateLocation(fix);
        app.idleFor(1500);
        // After the failed positioning the helper's current longitude and latitude still hold the
        // app's defaults, not the simulated fix.
        assertEquals(114.2, com.raldadex.common.helper.ComDataHelper.currentLng, 0);
        assertEquals(30.6, com.raldadex.common.helper.ComDataHelper.currentLat, 0);
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in and waits for the home tab's cards. */
    private void home() {
        app.login();
        // The home list holds the four measurement cards; all four bound means the dashboard has
        // loaded.
        app.idleUntil(() -> ((RecyclerView) app.view(R.id.rv_view)).getChildCount() == 4);
    }

    private SlidingTabLayout tabs() {
        // The member tabs above the cards, one per family member.
        return (SlidingTabLayout) app.view(R.id.stl_tab);
    }

    /** Taps a button of the home card in row (0 blood pressure, 1 sugar, 2 temperature, 3 steps) once it is drawn. */
    private void card(int row, int button) {
        // Waiting for all four cards guarantees getChildAt(row) below returns a bound card instead
        // of null.
        app.idleUntil(() -> ((RecyclerView) app.view(R.id.rv_view)).getChildCount() == 4);
        View b = ((RecyclerView) app.view(R.id.rv_view)).getChildAt(row).findViewById(button);
        app.click(b);
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView, which makes a wrong id fail
        // loudly.
        return ((TextView) app.view(id)).getText().toString();
    }

    /** Texts of the shown text views under the root, on screen or scrolled away. */
    private static List<String> textsIn(View root) {
        // The predicate returns false so collect keeps walking and visits every shown view;
        // matches are gathered as a side effect.
        List<String> out = new ArrayList<>();
        collect(root, v -> {
            // Empty texts are skipped and the rest trimmed, so callers can match exact strings
            // such as 142/91.
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().trim());
            return false;
        });
        return out;
    }

    /**
     * Depth-first search returning the first shown view that matches, or null; a hidden view skips
     * its whole subtree, since isShown also checks the ancestors.
     */
    private static View collect(View v, Predicate<View> p) {
        if (!v.isShown()) return null;
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = collect(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The URL the web screen on top loaded. */
    private String loadedUrl() {
        // Roots are searched in turn and the first web view found is taken.
        View web = null;
        for (View root : app.roots()) {
            web = collect(root, v -> v instanceof android.webkit.WebView);
            if (web != null) break;
        }
        // Reads the last URL passed to loadUrl as recorded by the Robolectric shadow; the page
        // itself is not rendered.
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) web).getLastLoadedUrl();
    }

    /** Drags the ruler to the left by the given number of ticks (the value rises by that many steps), as a finger does. */
    private void drag(JZTRulerView ruler, int ticks) {
        // The first move must pass the touch slop before the ruler treats it as a drag; the slop
        // is added so the full tick distance counts as scroll.
        int slop = android.view.ViewConfiguration.get(ruler.getContext()).getScaledTouchSlop();
        // Each tick is taken as 15 px; for 15 ticks x1 lies slop plus 225 px left of the start, 10
        // px inside the right edge.
        float x0 = ruler.getWidth() - 10, y = ruler.getHeight() / 2f, x1 = x0 - slop - ticks * 15;
        long t = SystemClock.uptimeMillis();
        AppTestSupport.touch(ruler, t, t, MotionEvent.ACTION_DOWN, x0, y);
        AppTestSupport.touch(ruler, t, t + 100, MotionEvent.ACTION_MOVE, x1, y);
        // A second move at the same point a second later, then the lift another second on, leaves
        // the finger still before lifting, so the ruler settles where it was dragged.
        AppTestSupport.touch(ruler, t, t + 1100, MotionEvent.ACTION_MOVE, x1, y);
        AppTestSupport.touch(ruler, t, t + 2100, MotionEvent.ACTION_UP, x1, y);
        // Lets the ruler's settle and value callbacks run before the caller reads the shown value.
        app.idle();
    }

    /** Drags the column of the shown list picker up by the given number of rows, as a finger does. */
    private void pick(int column, int rows) {
        // Pickers are collected from every root in view order, so the column index counts across
        // all shown pickers of the dialog.
        List<PickerView> pickers = new ArrayList<>();
        for (View root : app.roots()) collect(root, v -> {
            if (v instanceof PickerView) pickers.add((PickerView) v);
            return false;
        });
        // The scrolling itself is left to the support helper, which moves the given picker by that
        // many rows.
        app.pick(pickers.get(column), rows);
    }

    /** In the shown time picker, moves the field's wheel by the amount from now and confirms. */
    private void setTime(int field, int by) {
        // The date dialog's NumberPicker wheels are found in order: year, month, day.
        List<NumberPicker> wheels = new ArrayList<>();
        for (View root : app.roots()) collect(root, v -> {
            if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
            return false;
        });
        // Year maps to wheel 0, month to wheel 1, any other field to wheel 2.
        NumberPicker wheel = wheels.get(field == Calendar.YEAR ? 0 : field == Calendar.MONTH ? 1 : 2);
        int value = wheel.getValue() + by;
        // Months run 1 to 12, so a result below 1 wraps into the previous year: month 1 moved by
        // -2 gives -1, becomes 11, and the year wheel drops by one.
        if (field == Calendar.MONTH && value < 1) {
            value += 12;
            wheels.get(0).setValue(wheels.get(0).getValue() - 1);
        }
        wheel.setValue(value);
        // Confirming hands the new date to the app's check, which may refuse it with a toast.
        app.clickText("确定");
    }

    // ------------------------------------------------------------------ the stand-in

    /** 李娜 has her device DS30100001 bound (on her own phone); gives its number. */
    private String linaWithDevice() {
        // Logs in as the member through the API; the token is needed for binding.
        JsonObject lina = loginApi(LINA);
        // Binds only when the member has no device yet, so tests can call this repeatedly against
        // the shared backend data.
        if (JsonParser.parseString(app.backend().person(LINA)).getAsJsonObject().getAsJsonArray("devices").size() == 0) {
            api(lina, "POST", "person/bindDevice", "userId=" + id(lina) + "&deviceSn=DS30100001");
        }
        return "DS30100001";
    }

    /** 张伟 has answered a risk assessment in its H5 questionnaire (score 3: level 2); gives its taskCode. */
    private String assessed() {
        // Reuses an assessment of the user whose state is 2 if one exists; otherwise it answers a
        // new one through the pages.
        for (com.google.gson.JsonElement e : JsonParser.parseString(app.backend().assessments(AppTestSupport.PHONE)).getAsJsonArray()) {
            if (e.getAsJsonObject().get("state").getAsInt() == 2) return e.getAsJsonObject().get("taskCode").getAsString();
        }
        String token = loginApi(AppTestSupport.PHONE).get("token").getAsString();
        String pages = app.backend().webUrl() + "h5/FollowUp/views/assessmentManagement/";
        // Submitting the assessment page with plan p1 creates a new assessment task for the user.
        post(pages + "healthAssessment.html?token=" + token, "planId=p1");
        JsonArray all = JsonParser.parseString(app.backend().assessments(AppTestSupport.PHONE)).getAsJsonArray();
        // The newest assessment is taken to be the last element of the returned list, the one just
        // created.
        String taskCode = all.get(all.size() - 1).getAsJsonObject().get("taskCode").getAsString();
        // Posting the four answers completes the questionnaire for that task code.
        post(pages + "evaluationQuestionnaire.html?taskCode=" + taskCode + "&token=" + token, "q0=0&q1=1&q2=1&q3=0");
        return taskCode;
    }

    /** Gives the phone a step counter, allows activity recognition and logs in; gives the counter. */
    private android.hardware.Sensor loginWithStepCounter() {
        // The shadow creates a sensor of the step-counter type, which the shadow SensorManager
        // then lists.
        android.hardware.Sensor counter = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_STEP_COUNTER);
        org.robolectric.Shadows.shadowOf(sensors()).addSensor(counter);
        app.grant(android.Manifest.permission.ACTIVITY_RECOGNITION);
        app.login();
        return counter;
    }

    private android.hardware.SensorManager sensors() {
        // The application's SensorManager, the same one the app registers its listener with.
        return (android.hardware.SensorManager) app.app().getSystemService(android.content.Context.SENSOR_SERVICE);
    }

    private void stepCounter(android.hardware.Sensor counter, float total) {
        // The event carries the counter's running total as its single value, as a real step
        // counter reports.
        android.hardware.SensorEvent e = org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(counter)
                .setValues(new float[]{total}).setTimestamp(System.nanoTime()).build();
        // Delivers the event to every listener registered for the sensor, including the app's step
        // listener.
        org.robolectric.Shadows.shadowOf(sensors()).sendSensorEventToListeners(e);
        app.idleFor(300);
    }

    /** The web view on top follows a link the user tapped: the app's web client decides first. */
    private void tapLink(String url) {
        // The first web view found across the roots is the one that receives the tap.
        android.webkit.WebView web = null;
        for (View root : app.roots()) {
            if (web == null) web = (android.webkit.WebView) collect(root, v -> v instanceof android.webkit.WebView);
        }
        android.webkit.WebView view = web;
        // A minimal main-frame GET request with a user gesture, as a tap on a link produces.
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // As in a real web view, the client is asked first; only when it does not take the URL is
        // it loaded into the view.
        if (!org.robolectric.Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request)) view.loadUrl(url);
        app.idle();
    }

    private static String get(String url) throws java.io.IOException {
        // No token or form is sent; any needed token is already in the URL.
        return AppTestSupport.http("GET", url, null, null);
    }

    private static void post(String url, String form) {
        try {
            AppTestSupport.http("POST", url, null, form);
        } catch (java.io.IOException e) {
            // Turns an I/O failure into a test failure so the helper can be called from lambdas
            // and methods without a throws clause.
            throw new AssertionError(e);
        }
    }

    /** A stand-in control (/standin/...): what a device or the backend's staff does. */
    private JsonObject control(String path, String form) {
        // Control endpoints share the API's host under a different path segment; they take no
        // token.
        String base = app.backend().baseUrl().replace("/wechat/", "/standin/");
        JsonObject r = call(null, "POST", base + path, form);
        // Code 0 is success; the whole response is the failure message otherwise.
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
        return r;
    }


    private String myId() {
        // The logged-in user's id as the app itself stores it, used for routes that take a userId.
        return com.evnolio.base.helper.DataHelper.getUserId();
    }

    private JsonArray records(String phone, String kind) {
        // The backend's stored records of that kind for that phone's account, as a JSON array in
        // stored order.
        return JsonParser.parseString(app.backend().records(phone, kind)).getAsJsonArray();
    }

    private static JsonObject last(JsonArray a) {
        // Fails with a clear message rather than an index error when no record exists.
        assertTrue("no record", a.size() > 0);
        return a.get(a.size() - 1).getAsJsonObject();
    }

    private static String id(JsonObject login) {
        // The user id sits under personInfo in the login answer's data object.
        return login.getAsJsonObject("personInfo").get("userId").getAsString();
    }

    /** Logs in on another phone (the API, as that phone's app does); gives LoginBean.DataBean. */
    private JsonObject loginApi(String phone) {
        // The login answer's data object holds the token and personInfo used by api() and id().
        JsonObject r = call(null, "POST", app.backend().baseUrl() + "login/Login", "account=" + phone + "&password=" + AppTestSupport.PASSWORD);
        return r.getAsJsonObject("data");
    }

    /** Calls the API with the session of the login, as that phone's app does; gives the answer. */
    private JsonObject api(JsonObject login, String verb, String path, String form) {
        // The login's token authorizes the call as that user; the answer is checked for code 0
        // before being returned.
        JsonObject r = call(login.get("token").getAsString(), verb, app.backend().baseUrl() + path, form);
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
        return r;
    }

    private static JsonObject call(String token, String verb, String url, String form) {
        try {
            // Every answer is expected to be a JSON object; the caller checks its code.
            return JsonParser.parseString(AppTestSupport.http(verb, url, token, form)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
