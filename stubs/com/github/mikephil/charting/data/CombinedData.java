// Stand-in for MPAndroidChart's CombinedData (library not served): line and candle data shown together by a CombinedChart.
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<Object> {
    private LineData mLineData;
    private CandleData mCandleData;

    public CombinedData() {
        super(null);
    }

    public void setData(LineData data) { mLineData = data; }
    public void setData(CandleData data) { mCandleData = data; }
    public LineData getLineData() { return mLineData; }
    public CandleData getCandleData() { return mCandleData; }
}
