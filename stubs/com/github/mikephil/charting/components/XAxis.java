// Stand-in for MPAndroidChart's XAxis (library not served): the horizontal axis settings the app uses.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private boolean mAvoidFirstLastClipping;

    public void setPosition(XAxisPosition pos) { mPosition = pos; }
    public XAxisPosition getPosition() { return mPosition; }
    /** When on, the first and last labels are kept inside the view instead of being cut. */
    public void setAvoidFirstLastClipping(boolean b) { mAvoidFirstLastClipping = b; }
    public boolean isAvoidFirstLastClippingEnabled() { return mAvoidFirstLastClipping; }
}
