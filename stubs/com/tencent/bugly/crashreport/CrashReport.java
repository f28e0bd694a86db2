// Stand-in for Tencent Bugly's CrashReport (needs its native library and its server): accepts the init call;
// crashes are not reported anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static String appId;

    public static void initCrashReport(Context context, String crashReportAppID, boolean isDebug) {
        appId = crashReportAppID;
        if (isDebug) {
            Log.d("CrashReport", "crash reporting (stand-in) initialised for " + appId + "; nothing is uploaded");
        }
    }
}
