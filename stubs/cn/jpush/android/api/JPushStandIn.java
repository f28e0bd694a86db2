// Not part of JPush: stand-in for the JPush server side, for a host or test to deliver a push to the app as
// JPush would: a tray notification plus the broadcasts the app's receiver gets (JPushInterface.ACTION_* with
// the EXTRA_* values). Needs JPushInterface.init to have run (it gives the app context).
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

public final class JPushStandIn {
    private static final String CHANNEL = "jpush_stand_in";
    private static final AtomicInteger nextId = new AtomicInteger(1);

    private JPushStandIn() {
    }

    /**
     * A notification push: shown in the tray (tapping it sends ACTION_NOTIFICATION_OPENED) and announced
     * with ACTION_NOTIFICATION_RECEIVED, extras EXTRA_NOTIFICATION_TITLE = title, EXTRA_ALERT = alert,
     * EXTRA_EXTRA = extras (the push's JSON extras). Returns the tray notification's id.
     */
    public static int pushNotification(String title, String alert, String extras) {
        Context context = JPushInterface.appContext();
        int id = nextId.getAndIncrement();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL, "推送通知", NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent opened = notificationIntent(JPushInterface.ACTION_NOTIFICATION_OPENED, title, alert, extras);
            opened.setPackage(context.getPackageName());
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
            builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                    .setContentTitle(title)
                    .setContentText(alert)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getBroadcast(context, id, opened,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            try {
                nm.notify(id, builder.build());
            } catch (SecurityException e) {
                JPushInterface.log("notification not allowed: " + e.getMessage());
            }
        }
        JPushInterface.sendToApp(context, notificationIntent(JPushInterface.ACTION_NOTIFICATION_RECEIVED, title, alert, extras));
        return id;
    }

    /** The user taps a pushed notification: ACTION_NOTIFICATION_OPENED with the same extras. */
    public static void openNotification(String title, String alert, String extras) {
        JPushInterface.sendToApp(JPushInterface.appContext(),
                notificationIntent(JPushInterface.ACTION_NOTIFICATION_OPENED, title, alert, extras));
    }

    private static Intent notificationIntent(String action, String title, String alert, String extras) {
        Intent intent = new Intent(action);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(JPushInterface.EXTRA_ALERT, alert);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        return intent;
    }
}
