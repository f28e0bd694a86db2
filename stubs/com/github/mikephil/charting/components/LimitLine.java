// Stand-in for MPAndroidChart's LimitLine (library not served): a horizontal line at a value. The app writes
// mLineWidth (in pixels) by reflection through ClassUtil.setFieldValue, so that field name must stay.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine {
    private float mLimit;
    private String mLabel;
    private float mLineWidth = 2f;
    private int mLineColor = Color.RED;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public void setLineColor(int color) { mLineColor = color; }
    public int getLineColor() { return mLineColor; }
    public float getLimit() { return mLimit; }
    public String getLabel() { return mLabel; }
    /** Stroke width in pixels. */
    public float getLineWidth() { return mLineWidth; }
}
