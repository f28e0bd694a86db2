// Stand-in for MPAndroidChart's ComponentBase (library not served): the enabled flag, offsets (dp) and text style shared by chart parts.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    public void setXOffset(float dp) { mXOffset = dp; }
    public float getXOffset() { return mXOffset; }
    public void setYOffset(float dp) { mYOffset = dp; }
    public float getYOffset() { return mYOffset; }
    /** Text size in dp. */
    public void setTextSize(float size) { mTextSize = size; }
    public float getTextSize() { return mTextSize; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
}
