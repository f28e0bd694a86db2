/*
 * Stand-in for XUI's RoundDrawable (library not served): the platform's GradientDrawable with a fill
 * and a stroke colour list, and optionally a corner radius of half the shorter side (a pill shape).
 */
package com.xuexiang.xui.widget.button.roundbutton;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

public class RoundDrawable extends GradientDrawable {
    private boolean mRadiusAdjustBounds = true;

    public void setBgData(ColorStateList colors) {
        setColor(colors);
    }

    public void setStrokeData(int width, ColorStateList colors) {
        setStroke(width, colors);
    }

    public void setIsRadiusAdjustBounds(boolean isRadiusAdjustBounds) {
        mRadiusAdjustBounds = isRadiusAdjustBounds;
        adjustRadius(getBounds());
    }

    @Override
    protected void onBoundsChange(Rect r) {
        adjustRadius(r);
        super.onBoundsChange(r);
    }

    private void adjustRadius(Rect r) {
        if (mRadiusAdjustBounds) {
            setCornerRadius(Math.min(r.width(), r.height()) / 2f);
        }
    }
}
