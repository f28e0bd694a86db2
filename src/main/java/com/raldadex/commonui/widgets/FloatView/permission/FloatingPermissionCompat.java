package com.raldadex.commonui.widgets.FloatView.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * Checks and asks for the permission to draw over other apps, which a system float window needs.
 */
public class FloatingPermissionCompat {

    /** AppOpsManager.OP_SYSTEM_ALERT_WINDOW, hidden in the SDK. */
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    private static volatile FloatingPermissionCompat instance;

    public static FloatingPermissionCompat get() {
        if (instance == null) {
            synchronized (FloatingPermissionCompat.class) {
                if (instance == null) {
                    instance = new FloatingPermissionCompat();
                }
            }
        }
        return instance;
    }

    /**
     * Whether the app may show windows over other apps.
     */
    public boolean check(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        // Before Android 6 the permission is granted at install, but some systems switch it off
        // through app ops.
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            int mode = (Integer) checkOp.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Opens the settings page where the user grants the permission: the overlay page from
     * Android 6 on, the app's details page before. Returns whether a page was opened.
     */
    public boolean apply(Context context) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            try {
                Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                if (!(context instanceof Activity)) {
                    details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(details);
                return true;
            } catch (ActivityNotFoundException e2) {
                return false;
            }
        }
    }
}
