// Stand-in for JPush's JPushInterface (JPush for Android not served): init makes a registration id once and
// keeps it (SharedPreferences), the alias is kept the same way. Pushes are delivered by a host or test
// through JPushStandIn, as the broadcasts JPush sends to the app's receiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";

    private static volatile boolean debugMode;
    private static volatile Context appContext;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Starts push: the first time on this install a registration id is made, kept, and announced to the
     * app's receiver with ACTION_REGISTRATION_ID.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, "");
        if (id.isEmpty()) {
            id = newRegistrationId();
            prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
            log("registered, id " + id);
            Intent intent = new Intent(ACTION_REGISTRATION_ID);
            intent.putExtra(EXTRA_REGISTRATION_ID, id);
            sendToApp(appContext, intent);
        }
    }

    /** The registration id, "" before init has run on this install. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    /** Keeps the alias (an empty alias removes it). */
    public static void setAlias(Context context, int sequence, String alias) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (alias == null || alias.isEmpty()) {
            editor.remove(KEY_ALIAS);
        } else {
            editor.putString(KEY_ALIAS, alias);
        }
        editor.commit();
        log("setAlias #" + sequence + ": " + alias);
    }

    static Context appContext() {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("JPushInterface.init has not been called");
        }
        return context;
    }

    /** Sends the broadcast to the app's own receivers only. */
    static void sendToApp(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String newRegistrationId() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 19; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }
}
