package com.evnolio.avkit.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.evnolio.avkit.activity.AVChatActivity;

import java.util.List;

/**
 * Finds the screen the user was on before the call screen came up, so that shrinking or closing the call
 * can bring it back to the front. The activities are tracked by utilcode's lifecycle callbacks, which
 * BaseApplication.initUtils registers (Utils.init).
 */
public class TopActivityUtil {

    private static volatile TopActivityUtil instance;

    private TopActivityUtil() {
    }

    public static TopActivityUtil getInstance() {
        if (instance == null) {
            synchronized (TopActivityUtil.class) {
                if (instance == null) {
                    instance = new TopActivityUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The most recently shown live activity that is not the call screen, or null when there is none (for
     * example when an incoming call started the app).
     */
    public Activity getTopActivity() {
        List<Activity> activities = ActivityUtils.getActivityList();
        for (Activity activity : activities) {
            if (activity instanceof AVChatActivity) {
                continue;
            }
            if (ActivityUtils.isActivityAlive(activity)) {
                return activity;
            }
        }
        return null;
    }
}
