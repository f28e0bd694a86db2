/*
 * Handles JPush broadcasts according to their action. Registration and custom messages are only
 * logged, a received notification becomes in-app bus events, and an opened notification navigates
 * to a screen. Both notification paths read the EXTRA string as JSON and take the string stored
 * under one fixed key. They parse that nested JSON with Gson into a map whose alertType decides
 * the outcome. Received notifications are dropped when AppUtil reports the app as running in the
 * background, while opened ones are handled in every state.
 */
package com.evnolio.deerstewardphone.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.utils.AppUtil;
import com.evnolio.base.utils.JumpUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * 定义一个Receiver 类来接收极光推送发过来的信息
 * 需要在配置文件中设置，
 */
public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JpushReceiver";
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.e(TAG, "onReceive - " + intent.getAction() + ", extras: " + extras);

        // Constants come first in each equals call, so a null action falls through to the last
        // branch and is logged as unhandled.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.e(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e(TAG, "用户点击打开了通知");
            openNotification(context, bundle);

        } else {
            Log.e(TAG, "Unhandled intent - " + intent.getAction());
        }
    }


    //自定义通知接收器
    private void receivingNotification(Context context, Bundle bundle) {
        // Returns before any parsing, so no bus event is posted for a notification that arrives
        // while this check is true.
        if (AppUtil.isRunBackground(context)){
            return;
        }
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.e(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.e(TAG, "message : " + message);
        //获取附加字段
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.e(TAG, "extras : " + extras);
        try {
            JSONObject json = new JSONObject(extras);
            Gson gson = new Gson();
            // The value under this key is itself a JSON string, so a second parse turns it into a
            // map; a missing key throws and is caught below.
            Map<String, Object> data = gson.fromJson(json.getString("androidNotification extras key"), new TypeToken<Map<String, Object>>() {
            }.getType());
            // Values are cast to String, so a non-string value throws ClassCastException and ends
            // in the catch below.
            String device = (String) data.get("alertType");
            // For this alert type, two events carry the same personId and state 0, one to the
            // record-send route and one to the main route. Both screens refresh for the same
            // measurement.
            if ("测量分配".equals(device)) {
                String id = (String) data.get("personId");
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_recond_send").setType(1).setId(id).setState(0));
                //首页刷新，首页类型（测量分配）有一样的刷新
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_main").setType(1).setId(id).setState(0));

            } else if ("紧急救助".equals(device)) {
                String id = (String) data.get("personId");
                String appUrl = (String) data.get("appUrl");
                // Unlike the branch above, only the main route is told, with appUrl as the target
                // and state 1.
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_main").setType(1).setTarget(appUrl).setState(1));
            }
        } catch (Exception e) {
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
    }

    //自定义通知打开
    private void openNotification(Context context, Bundle bundle) {
        //获取附加字段
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject json = new JSONObject(extras);
            Gson gson = new Gson();
            Map<String, Object> data = gson.fromJson(json.getString("androidNotification extras key"), new TypeToken<Map<String, Object>>() {
            }.getType());
            String appUrl = (String) data.get("appUrl");
            String alertType = (String) data.get("alertType");
            // An emergency alert opens the SOS notice route with type URGENT_RESCUE. Any other
            // alert type, including a missing one, hands appUrl to JumpUtil.bannerJumpTo, which
            // may receive null when the map has no appUrl.
            if ("紧急救助".equals(alertType)) {
                ARouter.getInstance().build("/app/notice_sos").withString("type", "URGENT_RESCUE").navigation();
            } else {
                JumpUtil.bannerJumpTo(appUrl);
            }

        } catch (Exception e) {
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
    }
}
