// Stand-in for MPAndroidChart's CandleData (library not served): the candle series of a chart.
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {
    public CandleData() {
        super(null);
    }
}
