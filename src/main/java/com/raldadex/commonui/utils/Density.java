package com.raldadex.commonui.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Screen adaptation by density: the screen's width is made to measure designWidth dp, so layouts
 * drawn for a design of that width look the same on every screen. setDensity runs once in the
 * application; setDefault applies the result to each activity before its layout inflates.
 */
public class Density {
    private static float appDensity;
    private static float appScaledDensity;
    private static DisplayMetrics appDisplayMetrics;
    private static float designWidth = 360f;

    /**
     * @param application the application
     * @param width       the design's width in dp
     */
    public static void setDensity(@NonNull final Application application, float width) {
        appDisplayMetrics = application.getResources().getDisplayMetrics();
        designWidth = width;
        if (appDensity == 0) {
            appDensity = appDisplayMetrics.density;
            appScaledDensity = appDisplayMetrics.scaledDensity;
            // A font size change in the system settings changes scaledDensity; keep it.
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(@NonNull Configuration newConfig) {
                    if (newConfig.fontScale > 0) {
                        appScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        apply(appDisplayMetrics);
    }

    /**
     * Applies the adapted density to the activity; without setDensity first it does nothing.
     */
    public static void setDefault(Activity activity) {
        if (activity == null || appDisplayMetrics == null) {
            return;
        }
        apply(appDisplayMetrics);
        apply(activity.getResources().getDisplayMetrics());
    }

    /**
     * Applies the adapted density to the fragment's activity.
     */
    public static void setDefaultFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        setDefault(fragment.getActivity());
    }

    private static void apply(DisplayMetrics displayMetrics) {
        if (appDensity == 0 || designWidth <= 0) {
            return;
        }
        // The narrow side is the width in portrait; using it keeps landscape screens in scale too.
        int widthPixels = Math.min(appDisplayMetrics.widthPixels, appDisplayMetrics.heightPixels);
        if (widthPixels <= 0) {
            return;
        }
        float targetDensity = widthPixels / designWidth;
        float targetScaledDensity = targetDensity * (appScaledDensity / appDensity);
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaledDensity;
        displayMetrics.densityDpi = targetDensityDpi;
    }
}
