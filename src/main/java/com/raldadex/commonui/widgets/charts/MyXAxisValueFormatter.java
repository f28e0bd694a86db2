/*
 * Maps chart x-axis values to labels from a list by truncating each value to an index.
 */
package com.raldadex.commonui.widgets.charts;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class MyXAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mValues;


    public MyXAxisValueFormatter(List<String> values) {
        this.mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        int valueX = (int) value;

        // Indices outside the list, such as -1 or the list size, get an empty label; 2.7 truncates
        // to 2.
        if (valueX < 0 || valueX >= mValues.size()){
            return "";
        }

        return mValues.get(valueX);
    }

}
