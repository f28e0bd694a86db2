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
import com.evnolio.avkit.helper.AVkitHelper;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.login.LoginBean;
import com.evnolio.base.bean.msg.ChatList;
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
 * After a login the app logs in to IM; messages of the doctors then count as unread per
 * conversation until the chat is opened, and call-state messages reach the IMListener.
 */
@RunWith(RobolectricTestRunner.class)
public class IMHelperTest {

    private static BackendStandIn backend;
    private final List<String> busEvents = new ArrayList<>();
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
        LoginBean answer = ViseHttp.RETROFIT().create(AppApi.class).login("13800000001", "abc12345", "").blockingFirst();
        // LoginPageActivity.SuccessBack and loginSuccess
        DataHelper.saveLogin(answer.getData());
        DataHelper.setLoginFlag(true);
        IMHelper.getInstance().login();
        idle();
        assertEquals(IMHelper.LOGIN_SUCCESS, IMHelper.getInstance().checkLogin());
        BusManager.getBus().register(screen);
    }

    @After
    public void logOut() {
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

    private static List<ChatList.DataBean> chatList(String... conversationIds) {
        List<ChatList.DataBean> list = new ArrayList<>();
        for (String id : conversationIds) {
            list.add(new ChatList().new DataBean().setConversationId(id));
        }
        return list;
    }

    private static Notification notification(String peer, int kind) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(peer, kind);
    }

    @Test
    public void doctorsMessagesCountAsUnreadUntilTheConversationIsCleared() {
        IMServerStandIn.deliverTextFromPeer("doc_d1", "您好");
        IMServerStandIn.deliverTextFromPeer("doc_d1", "请按时服药");
        IMServerStandIn.deliverTextFromPeer("doc_d2", "明天复诊");
        idle();

        IMHelper im = IMHelper.getInstance();
        assertEquals(2, im.getIMMsgCount("doc_d1"));
        assertEquals(1, im.getIMMsgCount("doc_d2"));
        assertEquals(0, im.getIMMsgCount(""));
        assertEquals(3, im.getAllChatCount(chatList("doc_d1", "doc_d2", "doc_d3")));
        assertEquals(Arrays.asList("IMChat:1:doc_d1", "IMChat:1:doc_d1", "IMChat:1:doc_d2"), busEvents);
        assertEquals("请按时服药", notification("doc_d1", IMHelper.NOTIFY_CHAT).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // ChatActivity clears the conversation it shows.
        im.clearIMMsgCount("doc_d1");
        assertEquals(0, im.getIMMsgCount("doc_d1"));
        assertEquals(1, im.getAllChatCount(chatList("doc_d1", "doc_d2")));
    }

    @Test
    public void messagesOfTheOpenChatRaiseNoBadgeEventNorNotification() {
        IMHelper im = IMHelper.getInstance();
        im.setChatInfo("doc_d1", "王医生", true, "d1");
        im.setChatOnShow(true);
        IMServerStandIn.deliverTextFromPeer("doc_d1", "您好");
        IMServerStandIn.deliverTextFromPeer("doc_d2", "明天复诊");
        idle();

        assertEquals(Arrays.asList("IMChat:1:doc_d2"), busEvents);
        assertNull(notification("doc_d1", IMHelper.NOTIFY_CHAT));
        assertNotNull(notification("doc_d2", IMHelper.NOTIFY_CHAT));
    }

    @Test
    public void callStateMessagesReachTheListenerWithTheirType() {
        List<Integer> types = new ArrayList<>();
        // as DSPApplication.initBugly registers its listener
        IMHelper.getInstance().setListener(types::add);

        IMServerStandIn.deliverCustomFromPeer("doc_d1",
                "{\"id\":\"m1\",\"messageType\":\"videoCall\",\"desc\":\"[申请视频咨询]\",\"messageBody\":\"{\\\"roomId\\\":\\\"1234\\\"}\"}",
                "[申请视频咨询]");
        idle();
        assertEquals(Arrays.asList(0), types);
        assertEquals("doc_d1", IMHelper.getInstance().getAvUserId());
        assertEquals(1234, AVkitHelper.getInstance().getRoomId());
        assertNotNull(notification("doc_d1", IMHelper.NOTIFY_CALL));

        IMServerStandIn.deliverCustomFromPeer("doc_d1",
                "{\"id\":\"m2\",\"messageType\":\"videoHangUp\",\"desc\":\"[通话结束]\",\"messageBody\":\"{\\\"roomId\\\":\\\"1234\\\",\\\"callDuration\\\":\\\"65\\\"}\"}",
                "[通话结束]");
        idle();
        assertEquals(Arrays.asList(0, 3), types);
        assertNull(notification("doc_d1", IMHelper.NOTIFY_CALL));

        // An assessment is a state too, but no call state: it is a chat message.
        IMServerStandIn.deliverCustomFromPeer("doc_d1",
                "{\"id\":\"m3\",\"messageType\":\"assessment\",\"desc\":\"[健康评估]\",\"messageBody\":\"{}\"}",
                "[健康评估]");
        idle();
        assertEquals(Arrays.asList(0, 3), types);
        assertEquals("[健康评估]", notification("doc_d1", IMHelper.NOTIFY_CHAT).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
