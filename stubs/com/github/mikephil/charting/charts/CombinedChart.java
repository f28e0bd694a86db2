// Stand-in for MPAndroidChart's CombinedChart (library not served): a Chart View showing the candles and lines of CombinedData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

public class CombinedChart extends Chart<CombinedData> {
    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LineData lineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    protected CandleData candleData() {
        return mData == null ? null : mData.getCandleData();
    }
}
