// Stand-in for MPAndroidChart's LineData (library not served): the line series of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData() {
        super(null);
    }

    public LineData(List<ILineDataSet> sets) {
        super(sets);
    }
}
