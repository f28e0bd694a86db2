package com.evnolio.deerstewardphone.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.MainActivity;
import com.evnolio.deerstewardphone.WebActivity;
import com.evnolio.deerstewardphone.doctor.FreshImRunner;
import com.evnolio.deerstewardphone.home.infomation.detail.InfomationDetailActivity;
import com.evnolio.deerstewardphone.msg.notice.sos.NoticeSosActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowSettings;

import cn.jpush.android.api.JPushStandIn;

/**
 * Pushes delivered through the JPush stand-in as the broadcasts JPush sends reach the app's JpushReceiver
 * while the app is in front: a measurement-assignment push brings up the reminder to assign the readings and refreshes
 * the readings waiting on the dashboard, an emergency
 * push the SOS dialog (it needs the overlay permission), and opening a notification routes by its type.
 */
@RunWith(FreshImRunner.class)
public class PushJobsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own helper.
     */
    private final AppTestSupport app = new AppTestSupport();

    @Test
    public void aMeasurementAssignmentPushRemindsToAssignTheReadings() throws Exception {
        app.login();

        // The push carries the logged-in user's id as personId and an empty appUrl, so only the
        // alert type picks what happens.
        JPushStandIn.pushNotification("测量分配", "您有新的测量数据待分配", extras("测量分配", "", DataHelper.getUserId()));
        app.idleUntil(() -> app.shows("您有新上传的测量数据待分配，请尽快处理～"));
        // The tray check reads the first posted notification, so it relies on this being the only
        // one posted so far in the test.
        NotificationManager tray = (NotificationManager) app.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("您有新的测量数据待分配", shadowOf(tray).getAllNotifications().get(0).extras.getString("android.text"));

        app.clickText("立即分配");
        WebActivity web = app.waitFor(WebActivity.class);
        // Only the prefix is compared because the URL ends with a date parameter the app fills in
        // when the button is pressed.
        assertTrue(web.getIntent().getStringExtra("url"), web.getIntent().getStringExtra("url").startsWith(app.backend().webUrl()
                + "h5/distr/Statistics/index.html?active=0&token=" + DataHelper.getToken() + "&personId=" + DataHelper.getUserId() + "&date="));
    }

    @Test
    public void aMeasurementAssignmentPushRefreshesTheReadingsWaitingOnTheDashboard() throws Exception {
        // The token comes from a direct HTTP login rather than the app's, so the device and its
        // readings exist before the app loads the dashboard.
        String token = new JSONObject(post(null, "wechat/login/Login", "account=" + AppTestSupport.PHONE + "&password=" + AppTestSupport.PASSWORD))
                .getJSONObject("data").getString("token");
        // Binding the device to the account is what makes readings posted under its serial count
        // as waiting for this account.
        post(token, "wechat/person/bindDevice", "bindCode=bind&deviceSn=DS30100001");
        post(null, "standin/device/reading", "sn=DS30100001&highPressure=128&lowPressure=82&heartRate=66");
        app.login();
        app.idleUntil(() -> waitingOnDashboard().equals("您有【1条】测量记录等待分配！"));

        post(null, "standin/device/reading", "sn=DS30100001&highPressure=135&lowPressure=85&heartRate=70");
        JPushStandIn.pushNotification("测量分配", "您有新的测量数据待分配", extras("测量分配", "", DataHelper.getUserId()));
        app.idleUntil(() -> waitingOnDashboard().equals("您有【2条】测量记录等待分配！"));
    }

    @Test
    public void anEmergencyPushShowsTheSosDialogOnceOverlaysAreAllowed() throws Exception {
        app.login();

        // With overlays denied, the app opens the overlay-permission settings page for its own
        // package, recorded as the last external intent, and shows no dialog.
        ShadowSettings.setCanDrawOverlays(false);
        pushSos();
        app.idle();
        Intent ask = app.external.get(app.external.size() - 1);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertEquals("package:" + app.app().getPackageName(), ask.getDataString());
        assertFalse(app.shows("您本次血压严重过高"));

        ShadowSettings.setCanDrawOverlays(true);
        pushSos();
        // The dialog's texts (the reading, the person and the time) come from the query of the
        // appUrl that pushSos() sends.
        app.idleUntil(() -> app.shows("您本次血压严重过高"));
        assertTrue(app.describe(), app.texts().containsAll(java.util.Arrays.asList("190/120", "张伟", "测量时间: 2024-05-01 08:00")));
    }

    @Test
    public void anSosAlertWaitingOnTheOverlayPermissionShowsWhenItIsGrantedInTheSettings() throws Exception {
        app.login();

        ShadowSettings.setCanDrawOverlays(false);
        pushSos();
        app.idle();
        // The count of external intents after the first request lets the test prove that returning
        // still denied opens no second settings page.
        int asked = app.external.size();
        shadowOf(app.current()).receiveResult(app.external.get(asked - 1), Activity.RESULT_CANCELED, null); // back, still denied
        app.idle();
        assertEquals(asked, app.external.size()); // the settings page is not opened again

        pushSos();
        app.idle();
        // The permission is granted before the result comes back, as if the user switched it on in
        // the settings and pressed back, so the waiting alert is shown.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.current()).receiveResult(app.external.get(app.external.size() - 1), Activity.RESULT_CANCELED, null); // back, granted
        app.idleUntil(() -> app.shows("您本次血压严重过高"));
    }

    @Test
    public void openingANotificationRoutesByItsType() throws Exception {
        app.login();

        // The emergency type routes to the SOS notice page even though the appUrl is empty.
        JPushStandIn.openNotification("紧急救助", "张伟血压严重过高", extras("紧急救助", "", DataHelper.getUserId()));
        app.waitFor(NoticeSosActivity.class);
        app.back();

        JPushStandIn.openNotification("健康资讯", "冬季如何管理血压", extras("资讯", "app://artDetail?artid=a1", ""));
        app.waitFor(InfomationDetailActivity.class);
        app.idleUntil(() -> app.shows("冬季如何管理血压"));
    }

    @Test
    public void pushesWhoseExtrasAreNotTheExpectedJsonChangeNothing() {
        app.login();
        // Baseline of external intents, so the end of the test can check that none of the
        // malformed pushes opened anything outside the app.
        int external = app.external.size();

        // Three malformed extras: text that is not JSON, JSON without the expected key, and the
        // key holding a JSON array text instead of an object.
        JPushStandIn.pushNotification("测量分配", "您有新的测量数据待分配", "not json");
        JPushStandIn.pushNotification("测量分配", "您有新的测量数据待分配", "{\"other key\":\"{}\"}");
        JPushStandIn.openNotification("紧急救助", "张伟血压严重过高", "{\"androidNotification extras key\":\"[1,2]\"}");
        app.idleFor(300);

        assertTrue(app.describe(), app.current() instanceof MainActivity);
        assertFalse(app.shows("您有新上传的测量数据待分配，请尽快处理～"));
        assertEquals(external, app.external.size());
    }

    private String waitingOnDashboard() {
        return ((android.widget.TextView) app.current().findViewById(com.evnolio.deerstewardphone.R.id.tv_info_count)).getText().toString();
    }

    /** Posts the form to the backend stand-in (with the session's token, if any); gives the answer, which must be code 0. */
    private String post(String token, String path, String form) throws Exception {
        String answer = AppTestSupport.http("POST", app.backend().baseUrl().replace("wechat/", "") + path, token, form);
        assertEquals(answer, 0, new JSONObject(answer).getInt("code"));
        return answer;
    }

    /** The 紧急救助 push of a reading far too high, with the SOS page's address. */
    private static void pushSos() throws Exception {
        // The query holds the fields the SOS dialog shows: its message, the reading, the level,
        // the measuring time and person, and the measurement type.
        String sos = "app://sos?content=您本次血压严重过高&dataVal=190/120 mmHg&diseaseLevel=4&measureDate=2024-05-01 08:00&measurePerson=张伟&type=bloodPressure";
        JPushStandIn.pushNotification("紧急救助", "张伟血压严重过高", extras("紧急救助", sos, DataHelper.getUserId()));
    }

    /** The extras JPush hands over: the push's own extras as a JSON text under "androidNotification extras key". */
    private static String extras(String alertType, String appUrl, String personId) throws Exception {
        // The push's own fields are serialised to a string and nested as that string under the
        // key, not as a JSON object, matching what the receiver parses.
        JSONObject own = new JSONObject().put("alertType", alertType).put("appUrl", appUrl).put("personId", personId);
        return new JSONObject().put("androidNotification extras key", own.toString()).toString();
    }
}
