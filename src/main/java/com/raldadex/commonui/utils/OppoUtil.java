/*
 * Stops the runtime's finalizer watchdog thread through reflection, but only on devices whose
 * model string contains one of the two listed model names.
 */
package com.raldadex.commonui.utils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OppoUtil {

    public static void fixOppoAssetManager() {
        String model = DeviceUtils.getModel();
        if (!StringUtils.isEmpty(model) && (model.contains("OPPO R9") ||
                model.contains("OPPO A57")
        )) {
            try {
                // Loads an internal runtime class, takes the stop method from its superclass and
                // the static INSTANCE field, and calls stop on that instance. Any Throwable, such
                // as a missing class on another runtime, is only printed.
                Class finalizerWatchdogDaemonClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

                Method stopMethod = finalizerWatchdogDaemonClass.getSuperclass().getDeclaredMethod("stop");
                stopMethod.setAccessible(true);
                Field field = finalizerWatchdogDaemonClass.getDeclaredField("INSTANCE");
                field.setAccessible(true);
                Object finalizerWatchdogDaemon = field.get(null);
                stopMethod.invoke(finalizerWatchdogDaemon);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
