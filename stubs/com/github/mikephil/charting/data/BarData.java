// Stand-in for MPAndroidChart's BarData (library not served): bar series; the bar width is accepted, the plain
// chart does not use it.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... sets) {
        super(Arrays.asList(sets));
    }

    public void setBarWidth(float width) { }
}
