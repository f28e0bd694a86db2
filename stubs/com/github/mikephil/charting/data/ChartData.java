// Stand-in for MPAndroidChart's ChartData (library not served): the data sets a chart shows and their value typeface.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> mDataSets;
    protected Typeface mValueTypeface;

    protected ChartData(List<T> sets) {
        mDataSets = sets == null ? new ArrayList<>() : new ArrayList<>(sets);
    }

    public void addDataSet(T set) {
        if (set != null) {
            mDataSets.add(set);
        }
    }

    public List<T> getDataSets() { return mDataSets; }
    public void setValueTypeface(Typeface tf) { mValueTypeface = tf; }
    public Typeface getValueTypeface() { return mValueTypeface; }
}
