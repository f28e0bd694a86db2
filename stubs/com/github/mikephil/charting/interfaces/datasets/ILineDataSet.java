// Stand-in for MPAndroidChart's ILineDataSet (library not served): the type LineData holds; LineDataSet implements it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    String getLabel();
}
