// Stand-in for MPAndroidChart's IValueFormatter (library not served): turns a data value into the text drawn at its point.
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
    String getFormattedValue(float value);
}
