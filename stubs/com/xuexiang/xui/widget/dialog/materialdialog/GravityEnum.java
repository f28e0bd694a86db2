/*
 * Stand-in for XUI's materialdialog GravityEnum (library not served): where the dialog's title sits,
 * as a platform Gravity value.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.view.Gravity;

public enum GravityEnum {
    START(Gravity.START),
    CENTER(Gravity.CENTER_HORIZONTAL),
    END(Gravity.END);

    private final int mGravity;

    GravityEnum(int gravity) {
        mGravity = gravity;
    }

    int getGravityInt() {
        return mGravity;
    }
}
