/*
 * Stand-in for XUI's entry class com.xuexiang.xui.XUI (library not served): keeps the application
 * context for the other XUI stand-ins (ResUtils) and a debug flag.
 */
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class XUI {
    private static Application sContext;
    private static boolean sDebug;

    private XUI() {
    }

    public static void init(Application context) {
        sContext = context;
    }

    public static void debug(boolean isDebug) {
        sDebug = isDebug;
        if (isDebug) {
            Log.d("XUI", "debug on");
        }
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUI.init(application) has not been called");
        }
        return sContext;
    }
}
