// Stand-in for GSYVideoPlayer's Debuger (library not served): error logging through android.util.Log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public final class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    private Debuger() {
    }

    public static void printfError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
