// Stand-in for MPAndroidChart's LineChart (library not served): a Chart View showing LineData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.LineData;

/**
 * Unlike MPAndroidChart's LineChart, it cannot be dragged or zoomed.
 */
public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LineData lineData() {
        return mData;
    }

    @Override
    protected CandleData candleData() {
        return null;
    }
}
