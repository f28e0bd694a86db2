package com.raldadex.commonui.helper;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;

/**
 * One formatter for both chart labels: the values drawn at data points and the labels of an
 * axis. Subclasses override getFormattedValue(float), or the axis form to use the axis too; by
 * default an axis label is formatted like a point value.
 */
public abstract class ValueFormatter implements IAxisValueFormatter, IValueFormatter {

    /**
     * The text for a value; by default the value as it is, e.g. 36.5 gives "36.5".
     */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /**
     * The label of a value on the given axis.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
