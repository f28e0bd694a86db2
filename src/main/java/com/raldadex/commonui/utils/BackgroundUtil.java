package com.raldadex.commonui.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dims the activity behind a popup.
 */
public class BackgroundUtil {

    /**
     * Sets the alpha of the activity's window: below 1 dims it, 1 restores it. Does nothing when
     * isShow is false or the activity is gone.
     */
    public static void backgroundAlpha(float bgAlpha, Activity activity, boolean isShow) {
        if (!isShow || activity == null || activity.isFinishing()) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha >= 1f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }
}
