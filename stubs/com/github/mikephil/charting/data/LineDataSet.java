// Stand-in for MPAndroidChart's LineDataSet (library not served): line, circle, fill and highlight style of a line series.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub keeps line width and circle radius exactly as given. MPAndroidChart clamps the line
 * width to 0..10 dp, ignores circle radii below 1 and stores both values converted to pixels.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { CUBIC_BEZIER }

    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private List<Integer> mCircleColors = new ArrayList<>();
    private boolean mDrawCircleHole = true;
    private boolean mDrawFilled;
    private int mFillColor = 0xff8ceaff;
    private float[] mHighlightDash;
    private Mode mMode;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Width in dp. */
    public void setLineWidth(float w) { mLineWidth = w; }
    public float getLineWidth() { return mLineWidth; }
    /** Radius in dp. */
    public void setCircleRadius(float r) { mCircleRadius = r; }
    public float getCircleRadius() { return mCircleRadius; }
    public void setCircleColors(List<Integer> colors) { mCircleColors = colors == null ? new ArrayList<>() : colors; }

    public int getCircleColor(int index) {
        return mCircleColors.isEmpty() ? getColor() : mCircleColors.get(index % mCircleColors.size());
    }

    public void setDrawCircleHole(boolean b) { mDrawCircleHole = b; }
    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public void setDrawFilled(boolean b) { mDrawFilled = b; }
    public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setFillColor(int color) { mFillColor = color; }
    public int getFillColor() { return mFillColor; }

    /** The highlight line is drawn dashed (line length, space length, phase; in dp). */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDash = new float[]{lineLength, spaceLength, phase};
    }

    public float[] getHighlightDash() { return mHighlightDash; }
    public void setMode(Mode mode) { mMode = mode; }
    public Mode getMode() { return mMode; }
}
