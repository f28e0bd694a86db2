package com.evnolio.deerstewardphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.evnolio.base.URLS;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.login.login.LoginPageActivity;
import com.evnolio.deerstewardphone.main.LoadPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import standin.host.AppRunner;

/** The app starts as Android starts it and logs in through its own screens against the stand-in. */
@RunWith(AppRunner.class)
public class StartAndLoginTest {

    private final AppTestSupport app = new AppTestSupport();

    @Test
    public void launcherOpensTheLoginScreenWhenNobodyIsLoggedIn() throws Exception {
        assertTrue(app.app() instanceof DSPApplication);
        assertEquals(app.backend().baseUrl(), URLS.BASE_URL);

        assertTrue(app.launch() instanceof LoadPageActivity);
        app.waitFor(LoginPageActivity.class);

        // The screen's texts form the failure message, so a wrong screen reports what it did show.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("手机账号登录", "请输入手机号", "请输入密码", "登录")));
        // Only the login screen is alive, so the launcher screen has finished on the way.
        assertEquals(1, app.activities().size());

        // a newer version: 立即更新 hands the stand-in's download address to the platform's DownloadManager
        app.backend().setNewest("99999999", "-1");
        app.launch();
        app.idleUntil(() -> app.shows("立即更新"));
        app.backend().setNewest("0", "-1");
        app.clickText("立即更新");
        DownloadManager downloads = (DownloadManager) app.app().getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadows expose the first request the app put into DownloadManager, which here is the
        // update.
        String url = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        assertEquals(app.backend().webUrl() + "app/update.apk", url);
        assertFalse(AppTestSupport.http("GET", url, null, null).isEmpty());
    }

    @Test
    public void accountAndPasswordLogInAndTheLoginIsKept() throws Exception {
        app.login(AppTestSupport.PHONE, AppTestSupport.PASSWORD);

        assertTrue(DataHelper.isLogin());
        // The login has to be kept in the "JztYS" preferences, both as the flag and as a stored
        // record that contains the same token.
        assertTrue(SPUtils.getInstance("JztYS").getBoolean("isLogin"));
        String token = DataHelper.getToken();
        assertFalse(token.isEmpty());
        assertTrue(SPUtils.getInstance("JztYS").getString("login").contains(token));
        // the stand-in knows the token as this account's
        String me = AppTestSupport.http("GET", app.backend().baseUrl() + "person/getInfo", token, null);
        assertTrue(me, me.contains("\"code\":0") && me.contains("\"personId\":\"" + DataHelper.getUserId() + "\""));
    }

    @Test
    public void aMissingOrWrongPasswordKeepsTheLoginScreen() {
        app.launchToLogin();
        app.type(R.id.ce_account, AppTestSupport.PHONE);
        app.click(R.id.rb_login);
        // With the password empty, the tap must not even show a message.
        assertNull(app.toast());

        app.type(R.id.pet_edit, "wrong-one");
        app.click(R.id.rb_login);
        // The wrong-password answer arrives later from the server, so the test polls until a toast
        // exists before it reads one.
        app.idleUntil(() -> app.toast() != null);

        assertEquals("账号或密码错误", app.toast());
        assertTrue(app.current() instanceof LoginPageActivity);
        assertFalse(DataHelper.isLogin());
    }
}
