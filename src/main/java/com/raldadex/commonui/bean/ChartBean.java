package com.raldadex.commonui.bean;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Everything a line chart needs: the Y axis range and label count, the X labels, and per line
 * its name, points and point colours (valueList, colorList and nameList run in the same order).
 */
public class ChartBean {
    private float maxY;
    private float minY;
    private int countY;
    private List<String> xValueList;
    private List<List<Entry>> valueList;
    private List<List<Integer>> colorList;
    private List<String> nameList;

    public float getMaxY() {
        return maxY;
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    public float getMinY() {
        return minY;
    }

    public void setMinY(float minY) {
        this.minY = minY;
    }

    public int getCountY() {
        return countY;
    }

    public void setCountY(int countY) {
        this.countY = countY;
    }

    public List<String> getxValueList() {
        return xValueList;
    }

    public void setxValueList(List<String> xValueList) {
        this.xValueList = xValueList;
    }

    public List<List<Entry>> getValueList() {
        return valueList;
    }

    public void setValueList(List<List<Entry>> valueList) {
        this.valueList = valueList;
    }

    public List<List<Integer>> getColorList() {
        return colorList;
    }

    public void setColorList(List<List<Integer>> colorList) {
        this.colorList = colorList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }
}
