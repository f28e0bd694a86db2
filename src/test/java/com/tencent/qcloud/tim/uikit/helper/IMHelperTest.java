package com.tencent.qcloud.tim.uikit.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.login.LoginBean;
import com.evnolio.base.helper.DataHelper;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.rxhttp.http.ViseHttp;
import com.tencent.imsdk.IMServerStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.BackendStandIn;

/**
 * After a login the app logs in to IM; a doctor's message in the chat the user has open raises no
 * unread event nor notification, one from another doctor does.
 */
@RunWith(RobolectricTestRunner.class)
public class IMHelperTest {

    /**
     * Started once for the class; its port is set as the app.server system property before any
     * test logs in.
     */
    private static BackendStandIn backend;
    private final List<String> busEvents = new ArrayList<>();
    /**
     * Subscriber that records each event as router value, type and id, e.g. "IMChat:1:doc_d2".
     */
    private final Object screen = new Object() {
        @Subscribe
        public void onEvent(IEvent event) {
            ActivityEvent e = (ActivityEvent) event;
            busEvents.add(e.getRouterValue() + ":" + e.getType() + ":" + e.getId());
        }
    };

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

    @Before
    public void logInAsTheLoginScreenDoes() {
        // blockingFirst makes the login request on the test thread, so its answer is ready before
        // it is saved.
        LoginBean answer = ViseHttp.RETROFIT().create(AppApi.class).login("13800000001", "abc12345", "").blockingFirst();
        // LoginPageActivity.SuccessBack and loginSuccess
        DataHelper.saveLogin(answer.getData());
        DataHelper.setLoginFlag(true);
        IMHelper.getInstance().login();
        // Runs the IM login callbacks queued on the main looper before the login state is checked.
        idle();
        assertEquals(IMHelper.LOGIN_SUCCESS, IMHelper.getInstance().checkLogin());
        // Registered only after login, so events posted during login are not in busEvents.
        BusManager.getBus().register(screen);
    }

    @After
    public void logOut() {
        // Unregistered first, so events posted during logout are not recorded. The open-chat flag
        // is then cleared before IM logout.
        BusManager.getBus().unregister(screen);
        IMHelper.getInstance().setChatOnShow(false);
        IMHelper.getInstance().loginOut();
        SPUtils.getInstance("JztYS").clear(true);
        DataHelper.getLogin();
        IMServerStandIn.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Notification notification(String peer, int kind) {
        // Robolectric's notification manager looks a notification up by tag and id: here the peer
        // and the notification kind.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(peer, kind);
    }

    @Test
    public void messagesOfTheOpenChatRaiseNoBadgeEventNorNotification() {
        IMHelper im = IMHelper.getInstance();
        // Marks doc_d1 as the current chat and shows it, so only doc_d2's message comes from
        // outside the open chat.
        im.setChatInfo("doc_d1", "王医生", true, "d1");
        im.setChatOnShow(true);
        IMServerStandIn.deliverTextFromPeer("doc_d1", "您好");
        IMServerStandIn.deliverTextFromPeer("doc_d2", "明天复诊");
        // Runs the message handling queued on the main looper before anything is checked.
        idle();

        // Exactly one event, only for doc_d2; the open chat's message raised none.
        assertEquals(Arrays.asList("IMChat:1:doc_d2"), busEvents);
        assertNull(notification("doc_d1", IMHelper.NOTIFY_CHAT));
        assertNotNull(notification("doc_d2", IMHelper.NOTIFY_CHAT));
    }
}
