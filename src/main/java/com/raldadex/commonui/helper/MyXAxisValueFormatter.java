/*
 * Turns a chart axis position into a label from the list given at construction, using the integer
 * part of the position as the index.
 */
package com.raldadex.commonui.helper;

import com.github.mikephil.charting.components.AxisBase;

import java.util.List;

public class MyXAxisValueFormatter extends ValueFormatter {

    private List<String> mValues;

    public MyXAxisValueFormatter(List<String> List) {
        this.mValues = List;
    }

    /**
     * 用来格式化X轴坐标点
     *
     * @param value 坐标点位置
     * @param axis  对应的轴
     * @return 对应的标签，超出范围时返回空字符串
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.9 picks index 2, and -0.5 becomes 0 and gets the
        // first label.
        int val = (int) value;
        String netState = "";
        if (val >= 0 && val < mValues.size())//范围不超出
        {
            netState = mValues.get(val);
        }
        return netState;
    }
}
