package com.evnolio.deerstewardphone.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.MainActivity;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.WebActivity;
import com.evnolio.deerstewardphone.assessment.detail.AssessmentDetailActivity;
import com.evnolio.deerstewardphone.login.edit.EditUserInfoActivity;
import com.evnolio.deerstewardphone.login.login.LoginPageActivity;
import com.evnolio.deerstewardphone.login.register.RegPageActivity;
import com.evnolio.deerstewardphone.login.register.RegisterActivity;
import com.evnolio.deerstewardphone.login.replacereg.RegisterReplaceActivity;
import com.evnolio.deerstewardphone.login.wxlogin.WXLoginActivity;
import com.evnolio.deerstewardphone.main.WebHomeActivity;
import com.evnolio.deerstewardphone.my.info.realname.RealNameActivity;
import com.evnolio.deerstewardphone.my.password.EditPasswordActivity;
import com.evnolio.deerstewardphone.my.phone.EditPhoneActivity;
import com.evnolio.deerstewardphone.my.policy.PolicyActivity;
import com.evnolio.deerstewardphone.my.serviceinfo.ServiceInfoActivity;
import com.evnolio.deerstewardphone.my.set.MySetActivity;
import com.raldadex.common.helper.ComDataHelper;
import com.raldadex.commonui.widgets.PickerView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import cn.jpush.android.api.JPushInterface;
import standin.host.AppRunner;

/**
 * The account jobs, run from the launcher through the app's own screens
 * against the backend stand-in. Tests that change an account use one of their own (backend().addAccount), since the
 * stand-in's state is shared by the tests of this class.
 */
@RunWith(AppRunner.class)
public class AccountJobsTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own AppTestSupport.
     */
    private final AppTestSupport app = new AppTestSupport();

    // ------------------------------------------------------------------ open from an external link

    @Test
    public void aWebLinkOpensThePageWithTheCurrentToken() {
        app.login();
        // The link carries token=stale. The assert below expects the app to replace it with the
        // session's current token.
        String page = app.backend().webUrl() + "h5/distr/Statistics/index.html?active=0&token=stale";
        // open starts the activity as another app would, so the app's own deep-link handling runs.
        // The page is URL-encoded so that its ? and & stay inside the url parameter.
        app.open(new Intent(Intent.ACTION_VIEW, Uri.parse("familyhealth://wakeup/web?url=" + Uri.encode(page))));
        app.idle();

        Activity web = app.waitFor(WebActivity.class);
        assertEquals(page.replace("stale", DataHelper.getToken()), web.getIntent().getStringExtra("url"));
        // The page must open in WebActivity alone, with no WebHomeActivity anywhere in the stack.
        assertFalse(app.activities().stream().anyMatch(a -> a instanceof WebHomeActivity));
    }

    @Test
    public void aWebLinkToAnotherSiteOpensNothing() {
        app.login();
        String page = "https://other.example/h5/page.html?token=stale";
        app.open(new Intent(Intent.ACTION_VIEW, Uri.parse("familyhealth://wakeup/web?url=" + Uri.encode(page))));
        app.idle();

        assertFalse(app.activities().stream().anyMatch(a -> a instanceof WebActivity || a instanceof WebHomeActivity));
    }

    @Test
    public void homeAndAssessmentLinks() {
        app.login();
        // The taskCode query value is expected to reach AssessmentDetailActivity as its "code"
        // extra, here T42.
        app.open(new Intent(Intent.ACTION_VIEW, Uri.parse("familyhealth://wakeup/assessmentDetail?taskCode=T42")));
        app.idle();
        assertEquals("T42", app.waitFor(AssessmentDetailActivity.class).getIntent().getStringExtra("code"));

        app.open(new Intent(Intent.ACTION_VIEW, Uri.parse("familyhealth://wakeup/home")));
        app.waitFor(MainActivity.class);
    }

    // ------------------------------------------------------------------ log in with an SMS code

    @Test
    public void smsCodeLogsIn() {
        app.launchToLogin();
        // tv_login_type switches the login screen to SMS-code mode, which shows the fields ce_tel
        // and ce_code.
        app.click(R.id.tv_login_type);
        assertTrue(app.shows("手机验证码登录"));
        app.type(R.id.ce_tel, AppTestSupport.PHONE);
        app.click(R.id.rb_code);
        String code = smsCode(AppTestSupport.PHONE);
        app.type(R.id.ce_code, code);
        app.click(R.id.rb_login);

        app.waitFor(MainActivity.class);
        assertTrue(DataHelper.isLogin());
        assertEquals(AppTestSupport.PHONE, app.backend().tokenOwner(DataHelper.getToken()));
        // After the login, lastSmsCode for the phone is null again, so each code works only once.
        assertNull("the code is used up", app.backend().lastSmsCode(AppTestSupport.PHONE));
    }

    @Test
    public void smsLoginChecksThePhoneAndNeedsTheCode() {
        app.launchToLogin();
        app.click(R.id.tv_login_type);
        app.type(R.id.ce_tel, "1380000000");
        app.click(R.id.rb_code);
        assertEquals("请正确输入手机号", app.toast());
        assertNull(app.backend().lastSmsCode("1380000000"));

        // an empty code: nothing is sent
        app.type(R.id.ce_tel, AppTestSupport.PHONE);
        // The phone is valid now but the code field is empty. The short idle gives any request
        // time to act, and the screen must stay the same.
        app.click(R.id.rb_login);
        app.idleFor(300);
        assertTrue(app.current() instanceof LoginPageActivity);

        // a wrong code: the server's answer is shown, the screen stays
        app.type(R.id.ce_code, "000000");
        app.click(R.id.rb_login);
        // A six-zero code is sent to the server, and its refusal text arrives asynchronously.
        app.idleUntil(() -> "验证码错误或已过期".equals(app.toast()));
        assertTrue(app.current() instanceof LoginPageActivity);
        assertFalse(DataHelper.isLogin());
    }

    // ------------------------------------------------------------------ WeChat login and binding a phone

    @Test
    public void weChatLoginBindsANewPhone() {
        String phone = "13900000005";
        app.launchToLogin();
        // This has to happen before the tap, because the SDK looks for WeChat's package before it
        // hands over the request.
        weChatInstalled();
        app.click(R.id.iv_wechat);
        // the request handed to WeChat
        Intent asked = app.external.get(app.external.size() - 1);
        assertEquals("com.tencent.mm", asked.getComponent().getPackageName());
        // The SendAuth request is rebuilt from the intent's extras so that its state can be echoed
        // in the answer.
        SendAuth.Req req = new SendAuth.Req(asked.getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        weChatAnswers(req, BaseResp.ErrCode.ERR_OK, "c0de5");
        app.waitFor(WXLoginActivity.class);
        typeIn(R.id.stv_phone, phone);
        app.click(R.id.rb_code);
        typeIn(R.id.stv_code, smsCode(phone));
        app.click(R.id.rb_sure);

        app.waitFor(MainActivity.class);
        assertEquals(phone, app.backend().tokenOwner(DataHelper.getToken()));
        assertTrue(app.backend().person(phone).contains("\"unionId\":\"wx-c0de5\""));
    }

    @Test
    public void aCancelStaysOnTheLoginScreenAndABoundWeChatLogsInAtOnce() throws IOException {
        String phone = "13900000015";
        post("login/sendSms", "phone=" + phone + "&type=reg");
        post("login/appBind", "phone=" + phone + "&unionId=wx-b0und&smsCode=" + app.backend().lastSmsCode(phone));
        app.launchToLogin();
        weChatInstalled();
        app.click(R.id.iv_wechat);
        SendAuth.Req req = new SendAuth.Req(app.external.get(app.external.size() - 1).getExtras());

        // The user cancels in WeChat. The app only shows a toast and stays on the login screen.
        weChatAnswers(req, BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("已取消微信登录", app.toast());
        assertTrue(app.current() instanceof LoginPageActivity);

        // The same request is answered again, now with OK and the code of the already bound
        // account. The app logs straight in, without the phone-binding screen.
        weChatAnswers(req, BaseResp.ErrCode.ERR_OK, "b0und");
        app.waitFor(MainActivity.class);
        assertEquals(phone, app.backend().tokenOwner(DataHelper.getToken()));
        // Only MainActivity is alive, so the login screen closed behind it.
        assertEquals(1, app.activities().size());
    }

    // ------------------------------------------------------------------ register a new account

    @Test
    public void registerWithAreaThenLogIn() {
        String phone = "13900000006";
        fillRegistration(phone);
        // describe() goes into the failure message, so a missing address row shows what the screen
        // held instead.
        assertTrue(app.describe(), app.shows("请输入详细地址"));
        app.click(R.id.stv_address);
        // Confirming the area picker keeps its preset choice, and that choice fills the address
        // row.
        app.clickText("确定");
        String area = edit(R.id.stv_address).getCenterEditValue();
        assertFalse(area.isEmpty());
        typeIn(R.id.stv_detail_address, "和平里2号");
        app.click(R.id.rb_reg);

        app.idleUntil(() -> app.shows("注册成功!"));
        assertTrue(app.backend().hasPassword(phone, "reg12345"));
        String person = app.backend().person(phone);
        // The area has to be stored as a six-digit code, which the regex matches.
        assertTrue(person, person.contains("\"address\":\"和平里2号\"") && person.matches(".*\"area\":\"\\d{6}\".*"));

        // The success dialog leads to real-name entry. Tapping tv_login there must end in
        // MainActivity, logged in as the new phone.
        app.clickText("去完善信息");
        app.waitFor(RealNameActivity.class);
        app.click(R.id.tv_login);
        app.waitFor(MainActivity.class);
        assertEquals(phone, app.backend().tokenOwner(DataHelper.getToken()));
        assertEquals(1, app.activities().size());
    }

    @Test
    public void registerChecksPasswordsAndAKnownPhone() {
        app.launchToLogin();
        app.click(R.id.tv_reg);
        app.waitFor(RegPageActivity.class);
        // The seeded phone already has an account, and the code here is made up. The first two
        // checks fail in the app, before any request is sent.
        typeIn(R.id.stv_phone, AppTestSupport.PHONE);
        typeIn(R.id.stv_code, "123456");
        typeIn(R.id.stv_now_psw, "reg12345");
        typeIn(R.id.stv_retry_psw, "reg54321");
        app.click(R.id.rb_reg);
        assertEquals("密码与确认密码不一致", app.toast());
        // A mismatch also empties the confirmation field.
        assertEquals("", edit(R.id.stv_retry_psw).getCenterEditValue());

        typeIn(R.id.stv_now_psw, "abc");
        typeIn(R.id.stv_retry_psw, "abc");
        // After the first refusal the button is briefly disabled, so again is used to tap it.
        again(R.id.rb_reg);
        // A three-letter password is refused. Only the start of the message is pinned down.
        assertTrue(app.toast(), app.toast().startsWith("密码"));

        // a phone that has an account: the server refuses, the phone row shows its error
        typeIn(R.id.stv_now_psw, "reg12345");
        typeIn(R.id.stv_retry_psw, "reg12345");
        again(R.id.rb_reg);
        // Only this third try sends a request. The server's refusal for a known phone arrives
        // asynchronously.
        app.idleUntil(() -> "该手机号已被注册".equals(app.toast()));
        assertTrue(app.view(R.id.tv_phone_error).isShown());
        assertFalse(app.shows("注册成功!"));
    }

    @Test
    public void noAccountIsMadeWithoutTheAgreementTicked() {
        String phone = "13900000026";
        fillRegistration(phone);
        app.click(R.id.iv_check);
        app.click(R.id.rb_reg);

        app.idleFor(1000);
        assertFalse(app.backend().hasPassword(phone, "reg12345"));
        assertFalse(app.shows("注册成功!"));
    }

    // ------------------------------------------------------------------ real-name authentication

    @Test
    public void realNameFromTheIdCardPicture() throws IOException {
        String phone = "13900000007";
        // The test uses its own account, so the real-name change does not touch the seeded account
        // that other tests share.
        app.backend().addAccount(phone, "abc12345", "实名");
        app.login(phone, "abc12345");
        app.tab("我的");
        app.click(R.id.tv_real_name);
        app.waitFor(RealNameActivity.class);

        app.backend().expectOcr("王芳", "110101199003071233");
        app.click(R.id.tv_scan);
        // tv_scan started a pick intent, and pickPicture answers it the way the gallery would.
        pickPicture();
        // The OCR result arrives asynchronously and fills the name row.
        app.idleUntil(() -> "王芳".equals(edit(R.id.stv_name).getCenterEditValue()));
        assertEquals("110101199003071233", edit(R.id.stv_idcard).getCenterEditValue());
        app.click(R.id.rb_sure);

        app.waitFor(MainActivity.class);
        assertEquals("实名认证成功", app.toast());
        String person = app.backend().person(phone);
        assertTrue(person, person.contains("\"idCard\":\"110101199003071233\"") && person.contains("\"isAuth\":\"1\""));
    }

    @Test
    public void aWrongIdNumberIsRefused() {
        String phone = "13900000017";
        app.backend().addAccount(phone, "abc12345", "实名");
        app.login(phone, "abc12345");
        app.tab("我的");
        app.click(R.id.tv_real_name);
        app.waitFor(RealNameActivity.class);
        typeIn(R.id.stv_name, "王芳");
        // This number differs from the one accepted above only in its last digit. The refusal
        // toast is awaited, and isAuth must stay "0".
        typeIn(R.id.stv_idcard, "110101199003071234");
        app.click(R.id.rb_sure);

        app.idleUntil(() -> "身份证号码有误，请重新输入".equals(app.toast()));
        assertTrue(app.current() instanceof RealNameActivity);
        assertTrue(app.backend().person(phone).contains("\"isAuth\":\"0\""));
    }

    // ------------------------------------------------------------------ log out

    @Test
    public void logOutAfterConfirming() {
        app.login();
        // Login sends the push alias asynchronously. The test waits for it so that the clearing
        // checked at the end really happened at logout.
        app.idleUntil(() -> !app.backend().pushAlias(AppTestSupport.PHONE).isEmpty());
        openSettings();

        app.click(R.id.tv_exit);
        assertTrue(app.shows("确认退出该账号？"));
        // Cancelling the confirm dialog keeps the session and leaves the settings screen on top.
        app.clickText("取消");
        assertTrue(app.current() instanceof MySetActivity);
        assertTrue(DataHelper.isLogin());

        again(R.id.tv_exit);
        app.clickText("确定");
        app.waitFor(LoginPageActivity.class);
        assertEquals(1, app.activities().size());
        assertFalse(DataHelper.isLogin());
        app.idleUntil(() -> app.backend().pushAlias(AppTestSupport.PHONE).isEmpty());
    }

    // ------------------------------------------------------------------ change the password

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        String phone = "13900000009";
        // The test uses its own account because it changes the password.
        app.backend().addAccount(phone, "old12345", "改密码");
        app.login(phone, "old12345");
        openSettings();
        app.click(R.id.stv_password);
        app.waitFor(EditPasswordActivity.class);

        typeIn(R.id.stv_now_psw, "old12345");
        typeIn(R.id.stv_new_psw, "new12345");
        typeIn(R.id.stv_retry_psw, "new12345");
        app.click(R.id.rb_sure);

        // A successful change ends the session and returns to the login screen, where the new
        // password is then used.
        app.waitFor(LoginPageActivity.class);
        assertEquals("密码修改成功!", app.toast());
        assertTrue(app.backend().hasPassword(phone, "new12345"));
        assertFalse(DataHelper.isLogin());

        app.type(R.id.ce_account, phone);
        app.type(R.id.pet_edit, "new12345");
        app.click(R.id.rb_login);
        app.waitFor(MainActivity.class);
    }

    @Test
    public void newPasswordMustDifferAndMatchItsConfirmation() {
        app.login();
        openSettings();
        app.click(R.id.stv_password);
        app.waitFor(EditPasswordActivity.class);

        typeIn(R.id.stv_now_psw, AppTestSupport.PASSWORD);
        // The new password equals the old one, so the app refuses it locally and empties the
        // new-password field.
        typeIn(R.id.stv_new_psw, AppTestSupport.PASSWORD);
        typeIn(R.id.stv_retry_psw, AppTestSupport.PASSWORD);
        app.click(R.id.rb_sure);
        assertEquals("新旧密码不能相同", app.toast());
        assertEquals("", edit(R.id.stv_new_psw).getCenterEditValue());

        typeIn(R.id.stv_new_psw, "other123");
        typeIn(R.id.stv_retry_psw, "other999");
        again(R.id.rb_sure);
        assertEquals("新密码与确认新密码不一致", app.toast());
        assertEquals("", edit(R.id.stv_retry_psw).getCenterEditValue());

        app.idleFor(300);
        assertTrue(app.current() instanceof EditPasswordActivity);
        assertTrue(app.backend().hasPassword(AppTestSupport.PHONE, AppTestSupport.PASSWORD));
    }

    // ------------------------------------------------------------------ change and bind the login phone

    @Test
    public void changeThePhoneThenLogInWithTheNewOne() {
        String phone = "13900000010", newPhone = "13900000110";
        app.backend().addAccount(phone, "abc12345", "换手机");
        app.login(phone, "abc12345");
        openSettings();
        app.click(R.id.stv_phone);
        app.waitFor(EditPhoneActivity.class);
        assertTrue(app.shows("修改手机号"));

        // This number has nine digits and is refused before any code is sent.
        typeIn(R.id.stv_new_phone, "139000001");
        app.click(R.id.rb_code);
        assertEquals("请正确输入手机号", app.toast());

        typeIn(R.id.stv_new_phone, newPhone);
        app.click(R.id.rb_code);
        typeIn(R.id.stv_code, smsCode(newPhone));
        app.click(R.id.rb_sure);

        app.waitFor(LoginPageActivity.class);
        assertEquals("手机号修改成功", app.toast());
        // The account moves to the new phone. The old phone no longer has a record, and only the
        // new phone logs in.
        assertNull(app.backend().person(phone));
        assertNotNull(app.backend().person(newPhone));
        app.type(R.id.ce_account, newPhone);
        app.type(R.id.pet_edit, "abc12345");
        app.click(R.id.rb_login);
        app.waitFor(MainActivity.class);
    }

    @Test
    public void bindModeSetsTheNumberAndKeepsTheLogin() {
        String phone = "13900000020", newPhone = "13900000120";
        app.backend().addAccount(phone, "abc12345", "绑手机");
        app.login(phone, "abc12345");
        // as JumpUtil.checkPhone's "去绑定" opens it
        app.go(app.route("/app/app_my_edit_phone").withInt("type", 1));
        app.waitFor(EditPhoneActivity.class);
        assertTrue(app.shows("绑定手机号"));

        typeIn(R.id.stv_new_phone, newPhone);
        app.click(R.id.rb_code);
        String code = smsCode(newPhone);
        // In bind mode the screen stays open after the code is sent, waiting for the code to be
        // typed.
        app.idleUntil(() -> "验证码已发送".equals(app.toast()));
        assertTrue("the screen waits for the code", app.current() instanceof EditPhoneActivity);
        typeIn(R.id.stv_code, code);
        app.click(R.id.rb_sure);

        app.waitFor(MainActivity.class);
        assertTrue(DataHelper.isLogin());
        // Binding keeps the session, and the locally stored phone becomes the new number.
        assertEquals(newPhone, DataHelper.getPhone());
        assertNotNull(app.backend().person(newPhone));
    }

    // ------------------------------------------------------------------ agreements

    @Test
    public void settingsOpenThePrivacyStatementAndTheServiceAgreement() {
        app.login();
        openSettings();
        app.click(R.id.stv_policy);
        app.waitFor(PolicyActivity.class);
        assertTrue(app.shows("APP隐私声明"));
        // back closes the policy screen and returns to settings, where the second agreement is
        // opened.
        app.back();
        app.waitFor(MySetActivity.class);
        app.click(R.id.stv_service);
        app.waitFor(ServiceInfoActivity.class);
        assertTrue(app.shows("用户服务协议"));
    }

    // ------------------------------------------------------------------ token refresh and forced re-login

    @Test
    public void anExpiredTokenIsRefreshedAndAVoidLoginGoesBackToTheLoginScreen() {
        app.login();
        String old = DataHelper.getToken();
        // Every issued token now counts as expired. The request made when the 我的 tab opens has to
        // refresh it.
        app.backend().expireTokens();
        app.tab("我的");
        // ComDataHelper.token changes once the refresh answer arrives.
        app.idleUntil(() -> !old.equals(ComDataHelper.token));
        assertEquals(AppTestSupport.PHONE, app.backend().tokenOwner(ComDataHelper.token));
        // DataHelper has to hold the same refreshed token as ComDataHelper.
        assertEquals(ComDataHelper.token, DataHelper.getToken());

        // After the tokens are voided, the next request on the 首页 tab has to send the user back to
        // the login screen.
        app.backend().voidTokens(AppTestSupport.PHONE);
        app.tab("首页");
        app.waitFor(LoginPageActivity.class);
        // In this case the login screen is opened with the extra type set to 2.
        assertEquals(2, app.current().getIntent().getIntExtra("type", 0));
        assertFalse(DataHelper.isLogin());
    }

    // ------------------------------------------------------------------ push registration

    @Test
    public void loginSendsTheRegistrationIdAsPushAlias() {
        app.login();
        // This is the registration id the push library reports on this device, and it must not be
        // empty.
        String id = JPushInterface.getRegistrationID(app.app());
        assertFalse(id.isEmpty());
        app.idleUntil(() -> id.equals(app.backend().pushAlias(AppTestSupport.PHONE)));
    }

    // ------------------------------------------------------------------ legacy registration with ID card and device SN

    @Test
    public void registerWithIdCardAndDevice() throws IOException {
        String phone = "13900000014";
        app.launchToLogin();
        // The legacy screen is reached by its router path, not by a tap.
        app.go("/app/app_register");
        app.waitFor(RegisterActivity.class);
        app.backend().expectOcr("赵敏", "110101198506152348");
        app.click(R.id.tv_scan);
        pickPicture();
        app.idleUntil(() -> "赵敏".equals(edit(R.id.stv_name).getCenterEditValue()));
        typeIn(R.id.stv_phone, phone);
        app.click(R.id.rb_code);
        typeIn(R.id.stv_code, smsCode(phone));
        // The device serial number has to appear somewhere in the stored record, as the assert
        // below checks.
        typeIn(R.id.stv_sn_number, "DS30100003");
        app.click(R.id.rb_reg);

        app.waitFor(LoginPageActivity.class);
        assertEquals("注册成功", app.toast());
        String person = app.backend().person(phone);
        assertTrue(person, person.contains("\"idCard\":\"110101198506152348\"") && person.contains("DS30100003"));
    }

    @Test
    public void registerChecksIdAndPhone() {
        app.launchToLogin();
        app.go("/app/app_register");
        app.waitFor(RegisterActivity.class);
        // Both the ID and the phone are wrong here. The ID is reported first, and the phone only
        // once the ID is valid.
        typeIn(R.id.stv_idcard, "12345");
        typeIn(R.id.stv_name, "赵敏");
        typeIn(R.id.stv_phone, "139000000");
        app.click(R.id.rb_reg);
        assertEquals("请正确填写身份证", app.toast());
        typeIn(R.id.stv_idcard, "110101198506152348");
        again(R.id.rb_reg);
        assertEquals("请正确填写手机号", app.toast());
        assertNull(app.backend().personByIdCard("110101198506152348"));
    }

    // ------------------------------------------------------------------ proxy registration of a resident

    @Test
    public void registerAResidentForHisFamily() throws IOException {
        String phone = "13900000025";
        app.login();
        app.go("/app/app_register_replace");
        app.waitFor(RegisterReplaceActivity.class);
        app.backend().expectOcr("孙强", "110101197001013452");
        app.click(R.id.iv_camera);
        pickPicture();
        // et_name is a plain TextView, not a SuperTextView row, so its text is read directly.
        app.idleUntil(() -> "孙强".equals(((TextView) app.view(R.id.et_name)).getText().toString()));
        app.click(R.id.et_hospital);
        // The row below the middle of the hospital wheel is picked, then 确定 confirms it.
        pickRowBelow();
        app.clickText("确定");
        assertEquals("朝阳区社区卫生服务中心", ((TextView) app.view(R.id.et_hospital)).getText().toString());
        app.type(R.id.et_phone, phone);
        app.click(R.id.rb_code);
        app.type(R.id.et_code, smsCode(phone));
        app.type(R.id.et_height, "170");
        app.type(R.id.et_weight, "65");
        app.type(R.id.et_sn, "DS30100002");
        // Tapping ll_hypertension marks hypertension, which the record has to store as "有".
        app.click(R.id.ll_hypertension);
        app.click(R.id.rb_sure);

        app.waitFor(MainActivity.class);
        assertEquals("注册成功", app.toast());
        String person = app.backend().person(phone);
        // The record ties the resident to the logged-in account, as the proxy registrant and as
        // the family master.
        assertTrue(person, person.contains("\"proxyReg\":\"" + AppTestSupport.PHONE + "\"") && person.contains("\"hypertension\":\"有\"")
                && person.contains("\"healthCenter\":\"朝阳区社区卫生服务中心\"") && person.contains("\"familyMaster\":\"" + DataHelper.getUserId() + "\""));
        // The resident must not end up with the password 123456.
        assertFalse(app.backend().hasPassword(phone, "123456"));
    }

    @Test
    public void incompleteFormsAreRefused() {
        app.login();
        app.go("/app/app_register_replace");
        app.waitFor(RegisterReplaceActivity.class);
        app.type(R.id.et_phone, "139");
        app.click(R.id.rb_code);
        assertEquals("请正确输入手机号", app.toast());
        // This ID has 17 characters and is refused before the other fields are checked.
        app.type(R.id.et_idcard, "11010119750101345");
        app.click(R.id.rb_sure);
        assertEquals("请正确填写身份证", app.toast());
        app.type(R.id.et_idcard, "110101197501013459");
        again(R.id.rb_sure);
        // The ID is valid now, but the other fields are still empty, so the form is refused as
        // incomplete.
        assertEquals("请完整填写信息", app.toast());
        assertNull(app.backend().personByIdCard("110101197501013459"));
    }

    // ------------------------------------------------------------------ complete name and ID after login

    @Test
    public void completeNameAndIdNumber() {
        String phone = "13900000016";
        app.backend().addAccount(phone, "abc12345", "补全");
        app.login(phone, "abc12345");
        // The route passes the logged-in user's own id as userId.
        app.go(app.route("/app/app_edit_user_info").withString("userId", DataHelper.getUserId()));
        app.waitFor(EditUserInfoActivity.class);
        app.type(R.id.ce_name, "周杰");
        app.type(R.id.ce_idcard, "11010120000202456");
        app.click(R.id.rb_sure);
        app.idleFor(300);
        // A 17-character ID keeps the screen open, and the later MainActivity shows the
        // 18-character one was accepted.
        assertTrue("17 characters: nothing is sent", app.current() instanceof EditUserInfoActivity);

        app.type(R.id.ce_idcard, "110101200002024561");
        again(R.id.rb_sure);
        app.waitFor(MainActivity.class);
        assertTrue(app.backend().person(phone).contains("\"idCard\":\"110101200002024561\""));
        assertEquals("周杰", DataHelper.getLoginDataBean().getPersonInfo().getName());
    }

    // ------------------------------------------------------------------ helpers

    /** Waits for the SMS code the stand-in sent to the phone. */
    private String smsCode(String phone) {
        app.idleUntil(() -> app.backend().lastSmsCode(phone) != null);
        // The code is read once more after the wait, because the value read inside the lambda is
        // not kept.
        return app.backend().lastSmsCode(phone);
    }

    /** Opens 注册 from the login screen and fills the phone, its SMS code and the password reg12345 twice. */
    private void fillRegistration(String phone) {
        app.launchToLogin();
        app.click(R.id.tv_reg);
        app.waitFor(RegPageActivity.class);
        typeIn(R.id.stv_phone, phone);
        app.click(R.id.rb_code);
        typeIn(R.id.stv_code, smsCode(phone));
        typeIn(R.id.stv_now_psw, "reg12345");
        typeIn(R.id.stv_retry_psw, "reg12345");
    }

    /** Taps the view again once the screen's guard against double taps (1.5 s) lets it. */
    private void again(int id) {
        // click throws on a disabled view, so tapping straight away would fail the test.
        app.idleUntil(() -> app.view(id).isEnabled());
        app.click(id);
    }

    /**
     * The cast fails if the id belongs to a view that is not a SuperTextView row.
     */
    private SuperTextView edit(int id) {
        return (SuperTextView) app.view(id);
    }

    /** Types into the edit field the SuperTextView row shows. */
    private void typeIn(int id, String text) {
        // The row keeps its input in an inner EditText, and centerEdit returns the first one it
        // finds.
        app.type(app.centerEdit(id), text);
    }

    /** My tab → gear → settings. */
    private void openSettings() {
        app.tab("我的");
        app.click(R.id.riv_set);
        app.waitFor(MySetActivity.class);
    }

    /** Posts a form to the backend stand-in directly (setting up what another device did before). */
    private void post(String path, String form) throws IOException {
        // A second device sends no token. Any answer without code 0 fails the set-up at once and
        // shows the body.
        String answer = AppTestSupport.http("POST", app.backend().baseUrl() + path, null, form);
        assertTrue(answer, answer.contains("\"code\":0"));
    }

    /** Makes WeChat count as installed on the device (the SDK asks the package manager for it). */
    private void weChatInstalled() {
        // A minimal PackageInfo is enough. The package name is set on both the package and its
        // application info.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        shadowOf(app.app().getPackageManager()).installPackage(wx);
    }

    /**
     * Plays WeChat answering the login request: its SDK sends the SendAuth answer to the app's WXEntryActivity, from
     * WeChat's package.
     */
    private void weChatAnswers(SendAuth.Req req, int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // Echoing the request's state ties this answer to the request the app sent.
        resp.state = req.state;
        Bundle b = new Bundle();
        resp.toBundle(b);
        // The bundle carries the SendAuth answer plus the token key that the SDK's message
        // includes.
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.app().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = b;
        // This context reports WeChat's package name, so the message appears to come from WeChat.
        Context weChat = new ContextWrapper(app.app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send has to return true, meaning the message was delivered to the app.
        assertTrue(MMessageActV2.send(weChat, args));
        app.idle();
    }

    /** Taps the row below the middle of the picker wheel on screen (it then selects that row). */
    private void pickRowBelow() {
        PickerView wheel = (PickerView) app.view(R.id.picker);
        // The tap lands a fifth of the wheel's height below its middle. For a wheel 500 px high
        // that is 250 + 100 = 350 px.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f + wheel.getHeight() / 5f;
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The test waits in real time so the wheel can finish moving to the tapped row.
        app.idleFor(800);
    }

    /** Plays the gallery: answers the last pick intent the app started with a small picture. */
    private void pickPicture() throws IOException {
        // This has to follow the tap that started the pick, because it answers the newest external
        // intent.
        Intent asked = app.external.get(app.external.size() - 1);
        File f = File.createTempFile("idcard", ".jpg", app.app().getCacheDir());
        try (OutputStream o = new FileOutputStream(f)) {
            // A small 32×20 JPEG is enough, because the OCR answer was set beforehand and the
            // picture's content is not used.
            Bitmap.createBitmap(32, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, o);
        }
        Activity screen = app.current();
        // The result goes to the screen that asked for it, and the idle then lets the screen
        // handle it.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        app.idle();
    }
}
