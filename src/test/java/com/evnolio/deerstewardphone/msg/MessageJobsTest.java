package com.evnolio.deerstewardphone.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.WebActivity;
import com.evnolio.deerstewardphone.doctor.FreshImRunner;
import com.evnolio.deerstewardphone.doctor.list.DoctorListActivity;
import com.evnolio.deerstewardphone.msg.info.NoticeLookActivity;
import com.evnolio.deerstewardphone.msg.list.MsgListActivity;
import com.evnolio.deerstewardphone.msg.mainlist.MsgMainListActivity;
import com.evnolio.deerstewardphone.msg.notice.NoticeDetailActivity;
import com.evnolio.deerstewardphone.msg.notice.sos.NoticeSosActivity;
import com.evnolio.deerstewardphone.msg.planlist.PlanListActivity;
import com.evnolio.deerstewardphone.my.server.infomation.ServerInfomationListActivity;
import com.evnolio.deerstewardphone.my.sos.list.SosListActivity;
import com.evnolio.base.helper.DataHelper;
import com.tencent.imsdk.IMServerStandIn;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.activity.ChatActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import standin.backend.PaymentNotice;

/**
 * The message center (notice categories with unread counts, the chats with the doctors), the notices of
 * a category and the pages their rows open, the emergency alerts, the service-package messages. Each test has its own
 * account, so the unread counts it reads are its own; the notices come from the backend stand-in (sendMessage plays
 * the backend's staff and services).
 */
@RunWith(FreshImRunner.class)
public class MessageJobsTest {

    private final AppTestSupport app = new AppTestSupport();

    @Test
    public void theMessageCenterCountsUnreadNoticesAndChatsAndOpensAChat() {
        account("13900000011");
        IMServerStandIn.deliverTextFromPeer("doc_d1", "您好，我是您的家庭医生王建华");
        openMessageCenter();

        // 通知: the welcome notice is the one unread of 系统通知
        View system = rowOf("系统通知");
        assertTrue(app.describe(), app.texts().containsAll(Arrays.asList("消息中心", "通知", "聊天", "系统通知", "账号已注册，可用手机号 13900000011 登录。")));
        assertEquals("1", ((android.widget.TextView) system.findViewById(R.id.tv_count)).getText().toString());

        // 聊天: the doctor's row counts the message the doctor sent, and opens the chat with it
        tab("聊天");
        app.idleUntil(() -> app.shows("王建华"));
        assertEquals("1", ((android.widget.TextView) rowOf("王建华").findViewById(R.id.tv_count)).getText().toString());
        app.click(rowOf("王建华"));
        app.waitFor(ChatActivity.class);
        app.idleUntil(() -> app.shows("您好，我是您的家庭医生王建华"));
    }

    @Test
    public void aCategorysNoticesAreListedAndThenCountAsRead() throws Exception {
        account("13900000012");
        send("13900000012", new JSONObject().put("en", "MEASURE_RESULT").put("title", "正常").put("content", "【用户0012】血糖5.2")
                .put("dataObj", new JSONObject().put("bloodSugar", "5.2").put("diseaseLevel", "0"))); // a normal reading
        openMessageCenter();

        app.click(rowOf("系统通知"));
        app.waitFor(NoticeDetailActivity.class);
        app.idleUntil(() -> app.shows("欢迎使用"));

        assertTrue(app.describe(), app.shows("系统消息"));
        assertEquals("1", new JSONArray(app.backend().messages("13900000012", "SYSTEM")).getJSONObject(0).getString("isCheck"));
        app.back(); // the center lists the categories again: 系统通知 has nothing unread now
        app.idleUntil(() -> {
            try {
                return rowOf("系统通知").findViewById(R.id.tv_count).getVisibility() != View.VISIBLE;
            } catch (AssertionError stillLoading) {
                return false;
            }
        });

        app.click(rowOf("测量结果")); // a normal reading (level 0) is listed with its value
        app.waitFor(NoticeDetailActivity.class);
        app.idleUntil(() -> app.texts().toString().contains("血糖值: 5.2"));
    }

    @Test
    public void writeAndUpdateNoticesOpenTheQuestionnaireAndTheUpdate() throws Exception {
        account("13900000013");
        String form = app.backend().webUrl() + "h5/FollowUp/index.html?id=q1";
        send("13900000013", new JSONObject().put("en", "WRITE_NOTICE").put("title", "随访问卷").put("content", "请填写本月随访问卷")
                .put("ext", new JSONObject().put("writeReportUrl", form).toString()));
        send("13900000013", new JSONObject().put("en", "UPDATE_NOTICE").put("title", "健康管理方案").put("content", "医生更新了您的健康管理方案")
                .put("ext", new JSONObject().put("reportDetailsUrl", form).toString()));
        openMessageCenter();

        app.click(rowOf("填写通知单"));
        app.waitFor(PlanListActivity.class);
        app.idleUntil(() -> app.shows("填写问卷"));
        app.click(rowOf("随访问卷"));
        WebActivity web = app.waitFor(WebActivity.class);
        assertEquals(form + "&token=" + DataHelper.getToken(), web.getIntent().getStringExtra("url"));
        app.back();
        app.back();

        app.click(rowOf("更新通知单"));
        app.waitFor(PlanListActivity.class);
        app.idleUntil(() -> app.shows("去看看"));
        app.click(rowOf("健康管理方案"));
        app.waitFor(NoticeLookActivity.class);
        assertTrue(app.describe(), app.texts().containsAll(Arrays.asList("更新通知", "健康管理方案已更新", "医生更新了您的健康管理方案")));
    }

    @Test
    public void aCategoryWithoutMessagesOpensAnEmptyList() {
        account("13900000014");
        openMessageCenter();

        RecyclerView list = (RecyclerView) app.view(R.id.rv_recycler_view);
        app.click(list.getChildAt(1)); // 异常提醒: nothing yet, so the row shows neither name nor count
        app.waitFor(NoticeDetailActivity.class);
        app.idleFor(500);

        assertTrue(app.describe(), app.shows("异常预警"));
        assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) app.view(R.id.rv_recycler_view)).getAdapter()).getData().isEmpty());
    }

    @Test
    public void emergencyAlertsShowTheReadingAndLeadToTheEmergencyContacts() throws Exception {
        account("13900000015");
        send("13900000015", new JSONObject().put("en", "URGENT_RESCUE").put("title", "血压严重偏高").put("content", "收缩压190，舒张压120")
                .put("subType", "bloodPressure").put("dataObj", new JSONObject().put("id", "r1").put("highPressure", "190").put("lowPressure", "120").put("heartRate", "96")));
        openMessageCenter();

        app.click(rowOf("紧急救助"));
        app.waitFor(NoticeSosActivity.class);
        app.idleUntil(() -> app.shows("系统监测到您的血压严重偏高，请务必引起注意~"));
        assertTrue(app.describe(), app.shows("190/120"));

        app.click(rowOf("190/120").findViewById(R.id.ll_call));
        app.waitFor(SosListActivity.class);
    }

    @Test
    public void servicePackageMessagesAreCountedAndLeadToTheDoctors() throws Exception {
        account("13900000016");
        PaymentNotice.buyServicePackage(app.backend(), "13900000016", "5"); // its message (subtype 1) leads to the package's doctors
        app.go("/app/msg");
        app.waitFor(MsgMainListActivity.class);
        app.idleUntil(() -> app.shows("消息(1)"));
        assertTrue(app.describe(), app.shows("服务消息"));

        app.click(rowOf("服务消息"));
        app.waitFor(MsgListActivity.class);
        app.idleUntil(() -> app.shows("服务包待激活"));
        assertEquals("1", new JSONArray(app.backend().messages("13900000016", "SERVICE_PACK")).getJSONObject(0).getString("isCheck"));

        app.click(rowOf("服务包待激活"));
        app.waitFor(DoctorListActivity.class);
        app.idleUntil(() -> app.shows("陈晓团队"));

        // a package's article message (subtype 105) leads to that package's articles
        String sv = new JSONObject(PaymentNotice.buyServicePackage(app.backend(), "13900000016", "3")).getString("id");
        send("13900000016", new JSONObject().put("en", "SERVICE_PACK").put("title", "科普文章已更新").put("content", "请查看").put("subType", "105")
                .put("ext", new JSONObject().put("servListId", sv).toString()));
        app.go("/app/msg");
        app.waitFor(MsgMainListActivity.class);
        app.idleUntil(() -> app.shows("服务消息"));
        app.click(rowOf("服务消息"));
        app.waitFor(MsgListActivity.class);
        app.idleUntil(() -> app.shows("科普文章已更新"));
        app.click(rowOf("科普文章已更新"));
        app.waitFor(ServerInfomationListActivity.class);
        app.idleUntil(() -> app.shows("血糖监测的正确方法"));
    }

    // ------------------------------------------------------------------ helpers

    /** A new account of the backend, logged in through the login screen. */
    private void account(String phone) {
        app.backend().addAccount(phone, AppTestSupport.PASSWORD, "用户" + phone.substring(7));
        app.login(phone, AppTestSupport.PASSWORD);
        app.idleUntil(() -> !TIMManager.getInstance().getLoginUser().isEmpty());
    }

    private void send(String phone, JSONObject message) {
        app.backend().sendMessage(phone, message.toString());
    }

    /** My tab → 消息: the message center, its notice categories loaded. */
    private void openMessageCenter() {
        tab("我的");
        app.click(R.id.tv_msg);
        app.waitFor(MsgTabActivity.class);
        app.idleUntil(() -> !((BaseQuickAdapter<?, ?>) ((RecyclerView) app.view(R.id.rv_recycler_view)).getAdapter()).getData().isEmpty());
    }

    private void tab(String title) {
        app.tab(title);
        // the pager scrolls to the page as the screen draws its frames
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            app.current().getWindow().getDecorView().draw(frame);
            app.idleFor(20);
        }
    }

    /** The list row that shows the text, scrolling the screen's list to it where it is further down. */
    private View rowOf(String text) {
        RecyclerView list = (RecyclerView) app.view(R.id.rv_recycler_view);
        for (int i = 0; !app.shows(text) && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.idle();
        }
        View row = app.viewWithText(text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }
}
