// Stand-in for MPAndroidChart's CandleDataSet (library not served): colours and body spacing of a candle series.
package com.github.mikephil.charting.data;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    private int mDecreasingColor = -1;
    private int mShadowColor = -1;
    private float mBarSpace = 0.1f;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    /** Body colour when open > close; unset (-1) uses the set colour. */
    public void setDecreasingColor(int color) { mDecreasingColor = color; }
    public int getDecreasingColor() { return mDecreasingColor == -1 ? getColor() : mDecreasingColor; }
    public void setShadowColor(int color) { mShadowColor = color; }
    public int getShadowColor() { return mShadowColor == -1 ? getColor() : mShadowColor; }
    /** Free space left on each side of a body, as a fraction of one x unit. */
    public void setBarSpace(float space) { mBarSpace = Math.max(0f, Math.min(0.45f, space)); }
    public float getBarSpace() { return mBarSpace; }
}
