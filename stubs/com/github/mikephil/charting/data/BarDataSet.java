// Stand-in for MPAndroidChart's BarDataSet (library not served): a series of stacked bars; stack labels are accepted,
// the plain chart does not show them.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setStackLabels(String[] labels) { }
}
