/*
 * Maps an assessment state code to an ARGB color int parsed from a hex string.
 */
package com.evnolio.base.utils;

import android.graphics.Color;

public class AssessmentUtil {
    public static int getStateColor(int state) {
        int resourceId = Color.parseColor("#FB8B06");;
        switch (state) {
            // Any state other than 1 or 2, including 0 and negatives, falls here.
            default:
                resourceId = Color.parseColor("#01CE95");
                break;
            case 1:
                resourceId = Color.parseColor("#FB8B06");
                break;
            case 2:
                resourceId = Color.parseColor("#007AFF");
                break;
        }
        return resourceId;
    }
}
