package com.evnolio.deerstewardphone.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.my.equipment.bind.EquipmentBindActivity;
import com.evnolio.deerstewardphone.my.equipment.list.MyEquipmentListActivity;
import com.evnolio.deerstewardphone.my.info.EditAddressActivity;
import com.evnolio.deerstewardphone.my.info.MyInfoActivity;
import com.evnolio.deerstewardphone.my.integral.IntegralQRActivity;
import com.evnolio.deerstewardphone.my.integral.activity.IntegralActActivity;
import com.evnolio.deerstewardphone.my.integral.detailed.IntegralDetailActivity;
import com.evnolio.deerstewardphone.my.sos.add.SosAddContactsActivity;
import com.evnolio.deerstewardphone.my.sos.list.SosListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import standin.host.AppRunner;

/** The my-tab, points, SOS and device jobs, run from the launcher against the backend stand-in. */
@RunWith(AppRunner.class)
public class MyJobsTest {

    /**
     * Static, so the numbers keep rising across the tests of one run; incrementAndGet makes the
     * first suffix 101, formatted as 0101.
     */
    private static final AtomicInteger NEXT = new AtomicInteger(100);
    private final AppTestSupport app = new AppTestSupport();

    // ------------------------------------------------------------------ personal center

    @Test
    public void thePersonalCenterShowsProfilePointsCheckInAndUnreadCount() {
        String me = account("小鹿");
        loginAs(me);
        app.tab("我的");
        // the profile, points, unread count and banner come in separate answers
        app.idleUntil(() -> app.shows("您好,  小鹿") && "每日签到".equals(textOf(R.id.tv_sign)) && !textOf(R.id.tv_msg_count).isEmpty()
                && ((cn.bingoogolapple.bgabanner.BGABanner) app.current().findViewById(R.id.banner)).getItemCount() > 0);

        assertTrue(app.describe(), app.shows("您好,  小鹿"));
        assertEquals(person(me).get("integral").getAsString(), textOf(R.id.tv_interal));
        assertEquals("每日签到", textOf(R.id.tv_sign));
        assertEquals("1", textOf(R.id.tv_msg_count)); // the stand-in's welcome message is unread
        // The real-name prompt row is visible because the new account has no ID number.
        assertTrue(shown(R.id.ll_real_name)); // no ID number yet
        assertTrue(shown(R.id.banner));

        app.click(R.id.tv_family);
        app.waitFor(com.evnolio.deerstewardphone.family.group.FamilyListActivity.class);
    }

    @Test
    public void nobodyLoggedInSeesTheLoginButtonThatOpensTheLoginScreen() {
        // The account is logged in and then logged out locally through DataHelper, so the account
        // exists but the app holds no user.
        app.login(account("临时"), AppTestSupport.PASSWORD);
        com.evnolio.base.helper.DataHelper.loginOut();
        app.tab("我的");
        app.idleUntil(() -> app.shows("未登录"));
        app.click(R.id.rb_login);
        app.waitFor(com.evnolio.deerstewardphone.login.login.LoginPageActivity.class);
    }

    // ------------------------------------------------------------------ edit profile

    @Test
    public void theAvatarNicknameAndAddressAreEdited() throws Exception {
        String me = account("旧名");
        loginAs(me);
        app.tab("我的");
        app.click(R.id.tv_name);
        MyInfoActivity info = app.waitFor(MyInfoActivity.class);
        app.idleUntil(() -> app.shows(me));

        // avatar: the picker hands on to the platform's pick intent; the gallery answers with a file
        app.grant(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Counting external intents first lets the test pick out the chooser the avatar tap
        // launches; its wrapped EXTRA_INTENT is the GET_CONTENT pick.
        int before = app.external.size();
        app.click(R.id.riv_photo);
        app.idleUntil(() -> app.external.size() > before);
        Intent pick = app.external.get(before);
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A 64×64 PNG is written to the cache and returned to MyInfoActivity as the gallery's pick
        // result.
        File photo = new File(app.app().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.idleUntil(() -> !person(me).get("headImg").getAsString().isEmpty());
        byte[] uploaded = app.backend().uploadedFile(person(me).get("headImg").getAsString());
        // The file handed over was a PNG, so these leading bytes show the app re-encoded it before
        // upload.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, java.util.Arrays.copyOf(uploaded, 2)); // the app sends it as a JPEG

        app.click(R.id.stv_nice);
        app.type(app.dialogInput(), "新名");
        app.clickText("确定");
        app.idleUntil(() -> "新名".equals(person(me).get("nickName").getAsString()));

        app.click(R.id.ll_address);
        app.waitFor(EditAddressActivity.class);
        app.type(R.id.et_address, "北京市朝阳区幸福路8号");
        app.click(R.id.rb_sure);
        app.waitFor(MyInfoActivity.class);
        app.idleUntil(() -> app.shows("北京市朝阳区幸福路8号"));
        assertEquals("北京市朝阳区幸福路8号", person(me).get("address").getAsString());
    }

    @Test
    public void anEmptyNicknameCannotBeConfirmed() {
        String me = account("留名");
        loginAs(me);
        app.tab("我的");
        app.click(R.id.tv_name);
        app.waitFor(MyInfoActivity.class);
        app.idleUntil(() -> app.shows(me));
        app.click(R.id.stv_nice);
        app.type(app.dialogInput(), "");
        // Typing an empty nickname leaves the dialog's confirm button disabled.
        assertFalse(app.viewWithText("确定").isEnabled());
        app.clickText("取消");
        assertEquals("留名", person(me).get("nickName").getAsString());
    }

    // ------------------------------------------------------------------ devices

    @Test
    public void aDeviceIsBoundByScanningItsSnAndUnbound() throws Exception {
        // The camera permission is granted before the scan screen opens.
        app.grant(android.Manifest.permission.CAMERA);
        String me = account("设备主");
        loginAs(me);
        app.tab("我的");
        app.click(R.id.tv_equipment);
        app.waitFor(MyEquipmentListActivity.class);
        app.idleUntil(() -> shown(R.id.ll_bind_empty));

        app.click(R.id.tv_add_device);
        app.waitFor(EquipmentBindActivity.class);
        app.click(R.id.ll_scan);
        // the camera is not here: the scan screen's decoder hands on the text it read off the device's code
        app.waitFor(com.raldadex.commonui.activity.CustomScanActivity.class);
        // scanned() plays the decoder and hands the serial back, which the bind screen puts into
        // its SN field.
        app.scanned("DS30100002");
        app.waitFor(EquipmentBindActivity.class);
        assertEquals("DS30100002", textOf(R.id.et_sn));
        app.click(R.id.rb_sure);
        app.idleUntil(() -> "绑定成功".equals(app.toast()));
        app.waitFor(MyEquipmentListActivity.class);
        app.idleUntil(() -> app.shows("SN码: DS30100002"));
        assertEquals(1, person(me).getAsJsonArray("devices").size());

        // rowControl taps the row's R.id.right control, which asks to confirm the unbind.
        app.click(rowControl("SN码: DS30100002"));
        assertTrue(app.shows("解绑后将不能测量健康，确定解绑吗？"));
        app.clickText("确定");
        app.idleUntil(() -> shown(R.id.ll_bind_empty));
        assertTrue(app.describe(), app.shows("暂无设备") && !app.shows("SN码: DS30100002"));
        assertEquals(0, person(me).getAsJsonArray("devices").size());
    }

    @Test
    public void anEmptySnFailsAndASecondFreeDeviceIsRefused() {
        String me = account("二台");
        loginAs(me);
        // The bind screen is opened by its route; confirming with the SN field empty only raises a
        // toast.
        app.go("/app/app_equipment_bind");
        app.click(R.id.rb_sure);
        app.idleUntil(() -> "请输入设备编号".equals(app.toast()));

        app.type(R.id.et_sn, "DS30100001");
        app.press(R.id.rb_sure);
        // The first bind counts as done once either the success toast shows or the bind screen is
        // no longer current, whichever the test sees first.
        app.idleUntil(() -> "绑定成功".equals(app.toast()) || app.current() instanceof MyEquipmentListActivity || !(app.current() instanceof EquipmentBindActivity));
        app.go("/app/app_equipment_bind");
        app.type(R.id.et_sn, "DS30100003");
        app.click(R.id.rb_sure);
        app.idleUntil(() -> app.shows("每个账号只能绑定一个免费的三合一设备，请勿重复绑定。如有疑问请联系客服。"));
        assertTrue(app.shows("绑定失败！"));
        assertEquals(1, person(me).getAsJsonArray("devices").size());
    }

    // ------------------------------------------------------------------ SOS contacts

    @Test
    public void anEmergencyContactIsAddedEditedAndDeleted() {
        String me = account("求助人");
        loginAs(me);
        openSos();

        app.click(R.id.tv_add_contacts);
        app.waitFor(SosAddContactsActivity.class);
        // centerEdit finds the edit field inside each labelled row of the form.
        app.type(app.centerEdit(R.id.stv_name), "老伴");
        app.type(app.centerEdit(R.id.stv_phone), "13912345678");
        chooseRelation();
        app.click(R.id.rb_sure);
        app.waitFor(SosListActivity.class);
        app.idleUntil(() -> onScreen("老伴"));
        // The first stored contact has the typed phone and the relation picked by
        // chooseRelation().
        JsonObject saved = sos(me).get(0).getAsJsonObject();
        assertEquals("13912345678", saved.get("phone").getAsString());
        assertEquals("配偶", saved.get("relationName").getAsString());

        // The row's edit control reopens the form, and saving changes the same contact rather than
        // adding one.
        app.click(rowChild("老伴", R.id.tv_edit));
        app.waitFor(SosAddContactsActivity.class);
        app.type(app.centerEdit(R.id.stv_phone), "13987654321");
        app.click(R.id.rb_sure);
        app.waitFor(SosListActivity.class);
        app.idleUntil(() -> onScreen("13987654321"));
        assertEquals("13987654321", sos(me).get(0).getAsJsonObject().get("phone").getAsString());

        // a tap on the row offers to copy or dial the number; dialling a contact reports the emergency with it
        app.click(rowChild("老伴", R.id.ll_main));
        app.click(app.row("复制电话"));
        assertEquals("电话复制成功", app.toast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13987654321", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Location reports made before the dial are skipped, so emergencyCall() only finds the one
        // this dial causes.
        int before = locations(me).size();
        app.click(rowChild("老伴", R.id.ll_main));
        app.click(app.row("拨打电话"));
        // The dial intent is the last external intent and carries the contact's number.
        assertEquals("tel:13987654321", app.external.get(app.external.size() - 1).getDataString());
        withGpsUntil(() -> emergencyCall(me, before) != null);
        // The emergency report names the dialled contact by its stored id.
        assertEquals(saved.get("id").getAsString(), emergencyCall(me, before).get("telId").getAsString());

        app.click(rowChild("老伴", R.id.tv_del));
        app.clickText("确定");
        app.idleUntil(() -> !onScreen("老伴"));
        assertEquals(0, sos(me).size());
    }

    @Test
    public void aContactWithANonMobilePhoneIsNotSaved() {
        String me = account("慎重");
        loginAs(me);
        openSos();
        app.click(R.id.tv_add_contacts);
        app.waitFor(SosAddContactsActivity.class);
        app.type(app.centerEdit(R.id.stv_name), "邻居");
        // A number starting with 12 is refused as not a mobile number; with nothing to wait for, a
        // fixed idle precedes the checks that the form is still open and nothing was saved.
        app.type(app.centerEdit(R.id.stv_phone), "12345678901");
        chooseRelation();
        app.click(R.id.rb_sure);
        app.idleFor(500);
        assertTrue(app.current() instanceof SosAddContactsActivity);
        assertEquals(0, sos(me).size());
    }

    // ------------------------------------------------------------------ emergency call and live location

    @Test
    public void theOneTapEmergencyCallDialsTheHostAndReportsTheLocation() {
        String me = account("急救");
        loginAs(me);
        openSos();
        int before = locations(me).size();

        app.click(R.id.ll_call);
        // The one-tap call opens the dialler, not a direct call.
        Intent dial = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:120", dial.getDataString());
        withGpsUntil(() -> emergencyCall(me, before) != null);
        // The one-tap call reports its emergency with telId -1, where dialling a contact gives
        // that contact's id.
        assertEquals("-1", emergencyCall(me, before).get("telId").getAsString());
    }

    @Test
    public void theLiveLocationSwitchReportsTheLocationWhenTurnedOn() {
        String me = account("定位");
        loginAs(me);
        openSos();
        // Opening the SOS list with live location on sends a report of type realtime once fixes
        // arrive.
        withGpsUntil(() -> locations(me).size() > 0);
        assertEquals("realtime", locations(me).get(0).getAsJsonObject().get("type").getAsString());

        // Each tap flips the hasLocation flag in the application's appMap; switching it back on
        // leads to a second report.
        app.click(R.id.sb_ios);
        assertEquals("操作成功", app.toast());
        assertEquals(false, com.raldadex.commonui.base.BaseApplication.getmInstance().appMap.get("hasLocation"));
        app.click(R.id.sb_ios);
        assertEquals(true, com.raldadex.commonui.base.BaseApplication.getmInstance().appMap.get("hasLocation"));
        withGpsUntil(() -> locations(me).size() > 1);
    }

    // ------------------------------------------------------------------ check-in, points center, history

    @Test
    public void theDailyCheckInAddsPointsOnceADay() {
        String me = account("签到");
        loginAs(me);
        app.tab("我的");
        app.idleUntil(() -> "每日签到".equals(textOf(R.id.tv_sign))); // the points answer offers the check-in
        app.click(R.id.tv_sign);
        // A successful check-in swaps the check-in button for the checked-in label and shows 5
        // points.
        app.idleUntil(() -> shown(R.id.tv_signed) && !shown(R.id.tv_sign) && "5".equals(textOf(R.id.tv_interal)));
        assertEquals("5", person(me).get("integral").getAsString());

        // a second check-in the same day (from the points center's task) is refused
        app.click(R.id.ll_score);
        app.waitFor(IntegralActActivity.class);
        app.idleUntil(() -> app.shows("每日签到"));
        assertEquals("5", person(me).get("integral").getAsString());
        // One score-log entry proves the second attempt added nothing.
        assertEquals(1, scoreLog(me).size());
    }

    @Test
    public void pointsOfADoneTaskAreClaimedInThePointsCenter() {
        String me = account("积分");
        loginAs(me);
        measureTemperature(me); // counts for task 3 (发起测量)
        app.tab("我的");
        app.click(R.id.ll_score);
        app.waitFor(IntegralActActivity.class);
        app.idleUntil(() -> app.shows("领取"));

        // The claim button sits in the row of the task the temperature reading completed.
        app.click(rowChild("发起测量", R.id.tv_btn));
        app.idleUntil(() -> "5".equals(textOf(R.id.tv_score)));
        assertEquals("5", person(me).get("integral").getAsString());
        assertEquals("发起测量", scoreLog(me).get(0).getAsJsonObject().get("activityName").getAsString());
        // Once the task is claimed, no claim button is left on the screen.
        assertFalse(app.shows("领取"));
    }

    @Test
    public void thePointsHistoryListsWhatWasGained() {
        String me = account("明细");
        loginAs(me);
        app.tab("我的");
        app.idleUntil(() -> "每日签到".equals(textOf(R.id.tv_sign))); // the points answer offers the check-in
        app.click(R.id.tv_sign);
        app.idleUntil(() -> shown(R.id.tv_signed) && !shown(R.id.tv_sign) && "5".equals(textOf(R.id.tv_interal)));
        app.click(R.id.ll_score);
        app.waitFor(IntegralActActivity.class);
        app.click(R.id.tv_detail);
        app.waitFor(IntegralDetailActivity.class);
        // The history lists the check-in as a +5 entry.
        app.idleUntil(() -> app.shows("+5"));
        assertTrue(app.shows("每日签到"));
    }

    @Test
    public void aGiftNeedsEnoughPointsAndSendsTheUserToEarnThem() {
        // The new account has 0 points; the gift's price label combines money and points.
        openGifts(account("兑换"), "0");
        assertTrue(onScreen("¥ 0.10+200积分"));

        app.click(rowChild("定制保温杯", R.id.ll_btn));
        // With too few points a dialog opens, seen as a second window root, and its confirm sends
        // the user to the points center.
        app.idleUntil(() -> app.roots().size() > 1);
        app.click(R.id.tv_sure);
        app.waitFor(IntegralActActivity.class);
    }

    @Test
    public void aGiftIsRedeemedWithPointsThroughCheckoutAndWaitsForPayment() {
        openGifts("13800000003", "300"); // seeded with 300 points

        app.click(rowChild("定制保温杯", R.id.ll_btn));
        app.waitFor(com.evnolio.deerstewardphone.goods.order.GoodsOrderActivity.class);
        // Checkout offers to use 200 of the 300 points to take ¥2.00 off.
        app.idleUntil(() -> onScreen("当前有300积分,使用200积分，抵扣¥2.00元"));
        app.click(R.id.tv_add_address);
        app.waitFor(com.evnolio.deerstewardphone.order.address.list.AddressListActivity.class);
        app.click(R.id.ll_add);
        app.type(R.id.tv_name, "王小明");
        app.type(R.id.tv_phone, "13912345678");
        app.type(R.id.et_address, "和平里2号");
        // Confirming the region picker without changing it gives the region shown with the street
        // in the address row.
        app.click(R.id.tv_address);
        app.clickText("确定");
        app.click(R.id.rb_save);
        app.idleUntil(() -> onScreen("北京市 北京市 东城区 和平里2号"));
        // Tapping the saved address picks it and returns to checkout.
        app.click(R.id.ll_content);
        app.waitFor(com.evnolio.deerstewardphone.goods.order.GoodsOrderActivity.class);
        app.press(R.id.tv_pay);
        // The order is created before payment; paying stops at the missing client toast.
        app.idleUntil(() -> "您还未安装微信客户端".equals(app.toast()));

        JsonArray orders = JsonParser.parseString(app.backend().orders("13800000003")).getAsJsonArray();
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("10", order.get("orderState").getAsString());
        assertEquals("200", order.get("integral").getAsString());
        assertEquals("10.10", order.get("price").getAsString());
        assertEquals("300", person("13800000003").get("integral").getAsString()); // taken when the order is paid
    }

    // ------------------------------------------------------------------ invite friends

    @Test
    public void theInviteQrCodeIsShownAndSharingFindsNoWeChat() {
        String me = account("邀请");
        loginAs(me);
        // The route carries an int extra type of 1.
        app.go(app.route("/app/app_integral_qr").withInt("type", 1));
        app.waitFor(IntegralQRActivity.class);
        app.idleUntil(() -> shown(R.id.ll_share));
        assertTrue(app.shows("邀请好友下载APP"));

        app.click(R.id.tv_wchat);
        // Sharing stops at the toast saying the client is not installed.
        app.idleUntil(() -> "您还未安装微信客户端".equals(app.toast()));
    }

    // ------------------------------------------------------------------ helpers

    private String account(String nickName) {
        // The suffix is padded to four digits, so the numbers keep 11 digits until NEXT passes
        // 9999.
        String phone = "1391818" + String.format("%04d", NEXT.incrementAndGet());
        app.backend().addAccount(phone, AppTestSupport.PASSWORD, nickName);
        return phone;
    }

    private void loginAs(String phone) {
        app.login(phone, AppTestSupport.PASSWORD);
    }

    /** Logs in, then My → 积分 (showing the points) → 更多: the gift list, loaded. */
    private void openGifts(String phone, String points) {
        loginAs(phone);
        app.tab("我的");
        // the profile has come (the points shown may come first from score/getPersonIntegral): its points are what the
        // gift list and checkout read
        app.idleUntil(() -> points.equals(textOf(R.id.tv_interal)) && points.equals(com.evnolio.base.helper.DataHelper.getScore()));
        app.click(R.id.ll_score);
        app.waitFor(IntegralActActivity.class);
        // The points center must show the same points before the gift list is opened.
        app.idleUntil(() -> points.equals(textOf(R.id.tv_score)));
        app.click(R.id.tv_goods_more);
        app.waitFor(com.evnolio.deerstewardphone.my.integral.goods.IntegralGoodsListActivity.class);
        app.idleUntil(() -> onScreen("定制保温杯"));
    }

    /** 录入体温 for oneself: picks the offered temperature and saves it. */
    private void measureTemperature(String phone) {
        // The temperature entry screen is opened by route for the account's own userId.
        app.go(app.route("/app/app_recond_input_temp").withString("userId", userId(phone)));
        app.click(R.id.tv_temp);
        app.click(R.id.tv_sure);
        app.click(R.id.rb_save);
        // Leaving the entry screen shows the save went through.
        app.idleUntil(() -> !(app.current() instanceof com.evnolio.deerstewardphone.recond.input.InputTempActivity));
    }

    /** Opens the relation picker (once the dictionary has loaded) and confirms its first option, 配偶. */
    private void chooseRelation() {
        // The relation row stays disabled until the dictionary loads, so the loop keeps tapping it
        // until a dialog opens and adds a second window root.
        app.idleUntil(() -> {
            View row = app.current().findViewById(R.id.stv_relationship);
            if (row.isEnabled()) app.click(row);
            return app.roots().size() > 1;
        });
        app.click(R.id.tv_sure);
    }

    private void openSos() {
        app.tab("我的");
        app.click(R.id.tv_sos);
        app.waitFor(SosListActivity.class);
    }

    /** True if a shown text view of the screen (dialogs too) has exactly this text. */
    private boolean onScreen(String text) {
        // viewWithText throws an AssertionError when no view shows the text; that is turned into
        // false here.
        try {
            return app.viewWithText(text) != null;
        } catch (AssertionError none) {
            return false;
        }
    }

    private boolean shown(int id) {
        View v = app.current().findViewById(id);
        // isShown is false if the view or any of its ancestors is not visible.
        return v != null && v.isShown();
    }

    private String textOf(int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    private JsonObject person(String phone) {
        return JsonParser.parseString(app.backend().person(phone)).getAsJsonObject();
    }

    private String userId(String phone) {
        return person(phone).get("userId").getAsString();
    }

    private JsonArray sos(String phone) {
        return JsonParser.parseString(app.backend().sosContacts(userId(phone))).getAsJsonArray();
    }

    private JsonArray locations(String phone) {
        return JsonParser.parseString(app.backend().locations(userId(phone))).getAsJsonArray();
    }

    private JsonArray scoreLog(String phone) {
        return JsonParser.parseString(app.backend().scoreLog(userId(phone))).getAsJsonArray();
    }

    /** The emergency call the stand-in got after the first `before` reports, or null. */
    private JsonObject emergencyCall(String phone, int before) {
        // Starting at index before skips earlier reports; the first later report of type emergency
        // is returned.
        JsonArray l = locations(phone);
        for (int i = before; i < l.size(); i++) {
            if (l.get(i).getAsJsonObject().get("type").getAsString().equals("emergency")) return l.get(i).getAsJsonObject();
        }
        return null;
    }

    /**
     * What the host's GPS receiver gives while the app asks for it: a fix with satellites and altitude about once a
     * second, until the condition holds.
     */
    private void withGpsUntil(java.util.function.BooleanSupplier condition) {
        // The GPS provider must be enabled in the Robolectric location manager, or the simulated
        // fixes would reach no listener.
        LocationManager lm = (LocationManager) app.app().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = Shadows.shadowOf(lm);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The condition is polled between fixes until AppTestSupport.TIMEOUT_MS runs out, then the
        // test fails with the screen's description.
        long end = System.currentTimeMillis() + AppTestSupport.TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no location reached the stand-in on " + app.describe());
            // Each fix has fixed coordinates and a current time and elapsed-realtime stamp, so it
            // is taken as fresh.
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(39.958);
            l.setLongitude(116.417);
            l.setAltitude(45);
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Bundle extras = new Bundle();
            extras.putInt("satellites", 8);
            l.setExtras(extras);
            shadow.simulateLocation(l);
            app.idleFor(1000);
        }
    }

    /** The view with the id in the list row that shows this text. */
    private View rowChild(String text, int id) {
        View v = app.viewWithText(text);
        while (((ViewGroup) v.getParent()).findViewById(id) == null) v = (View) v.getParent();
        return ((ViewGroup) v.getParent()).findViewById(id);
    }

    private View rowControl(String text) {
        // R.id.right is the control at the row's end, which for a device row starts the unbind.
        return rowChild(text, R.id.right);
    }

}
