package com.evnolio.base.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.login.LoginBean;
import com.raldadex.common.helper.ComDataHelper;
import com.raldadex.rxhttp.http.ViseHttp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandIn;

/**
 * The login is kept in the preferences and restored when the app starts again
 * (DSPApplication.initBeforeCreate calls DataHelper.getLogin()).
 */
@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendStandIn.start(0);
        System.setProperty("app.server", "http://127.0.0.1:" + backend.port() + "/");
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("app.server");
        backend.stop();
    }

    @After
    public void forgetLogin() {
        SPUtils.getInstance("JztYS").clear(true);
        DataHelper.getLogin();
    }

    /** What the app's memory loses when it is restarted. */
    private static void restart() {
        DataHelper.setIsLogin(false);
        DataHelper.setLoginDataBean(null);
        DataHelper.setPersonInfo(null, false);
        DataHelper.getLogin();
    }

    @Test
    public void aSavedLoginIsRestoredAfterARestartAndALogoutToo() {
        LoginBean.DataBean login = ViseHttp.RETROFIT().create(AppApi.class)
                .login("13800000001", "abc12345", "").blockingFirst().getData();
        // LoginPageActivity.SuccessBack and loginSuccess
        DataHelper.saveLogin(login);
        DataHelper.setLoginFlag(true);

        restart();
        assertTrue(DataHelper.isLogin());
        assertEquals(login.getPersonInfo().getUserId(), DataHelper.getUserId());
        assertFalse(DataHelper.getUserId().isEmpty());
        assertEquals(login.getToken(), DataHelper.getToken());
        assertEquals(login.getToken(), ComDataHelper.token);
        assertEquals(login.getUserSig(), DataHelper.getUserSig());
        assertEquals("13800000001", DataHelper.getPhone());
        assertEquals(login.getPersonInfo().getImAccount(), DataHelper.getIMAccount());

        // DSPApplication.goLogin logs out: the next start is not logged in.
        DataHelper.loginOut();
        restart();
        assertFalse(DataHelper.isLogin());
    }
}
