/*
 * Builds a ChartBean for a two-series line chart from health readings. Mode 0 plots systolic and
 * diastolic blood pressure, and mode 1 splits blood sugar into two series by measurestate. Both
 * builders sort the caller's list in place by measuretime and make "dd/MM" x labels with
 * getXValue. They add one color per plotted point and widen the Y bounds with getMaxValue and
 * getMinValue.
 */
package com.evnolio.deerstewardphone.utils;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.bean.ChartBean;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.recond.BaseHealthInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChartUtil {
    private static int countY = 6;
    /**
     * getMaxValue adds 10% of a reading as headroom; getMinValue subtracts 10% of its min
     * argument.
     */
    private static float MAX_PERCENT = 0.1f;
    private static float MIN_PERCENT = 0.1f;

    /**
     * 初始化图表数据
     */
    public static <T extends BaseHealthInfo> ChartBean getChartBean(Context context, List<T> dataList, int recordMode) {
        // A null or empty list gives null; any mode other than 0 or 1 gives an empty ChartBean.
        if (dataList == null || dataList.size() <= 0)
            return null;
        ChartBean chartBean = new ChartBean();
        switch (recordMode) {
            case 0:
                chartBean = new ChartBean();
                // The sort inside reorders the list the caller passed in.
                chartBean = getBloodPressureBean(context, (List<BaseHealthInfo>) dataList);
                break;

            case 1:
                chartBean = new ChartBean();
                chartBean = getBloodSugarBean(context, (List<BaseHealthInfo>) dataList);
                break;
        }

        return chartBean;
    }

    private static ChartBean getBloodPressureBean(Context context, List<BaseHealthInfo> dataList) {
        Collections.sort(dataList, new Comparator<BaseHealthInfo>() {
            @Override
            public int compare(BaseHealthInfo o1, BaseHealthInfo o2) {
                // Compares measuretime as strings, which matches time order only for a fixed-width
                // format such as yyyy-MM-dd HH:mm.
                return o1.getMeasuretime().compareTo(o2.getMeasuretime());
            }
        });


        ChartBean bean = new ChartBean();

        int YMax, YMin;
        // The start values lose to the first reading: systolic 130 gives getMaxValue(20, 130) =
        // round(143) = 143, and diastolic 85 gives getMinValue(220, 85, 60) = floor(85 - 6) = 79.
        YMax = 20;
        YMin = 220;

        bean.setCountY(countY);
        List<String> nameList = new ArrayList<>();
        nameList.add("收缩压");
        nameList.add("舒张压");
        bean.setNameList(nameList);
        List<String> xValueList = new ArrayList<>();

        List<Entry> systolicPressureSet = new ArrayList<>();
        List<Entry> diastolicPressureSet = new ArrayList<>();

        List<Integer> systolicPressureColors = new ArrayList<>();
        List<Integer> diastolicPressureColors = new ArrayList<>();

        // index advances for every element, skipped ones included, so an entry's x is its position
        // in the sorted list.
        int index = 0;
        for (BaseHealthInfo data : dataList) {
            if (data == null) {
                index++;
                continue;
            }

            // getXValue reads characters 5 to 9, so a label is only made for timestamps of at
            // least 10 characters.
            if (data.getMeasuretime().length() >= 10)
                xValueList.add(getXValue(data));

            int SPValue = ConvertUtils.string2int(data.getSystolicpressure(), 0);
            int DPValue = ConvertUtils.string2int(data.getDiastolicpressure(), 0);
            // A reading is plotted only if its systolic value is positive; the diastolic value is
            // not checked and may be 0.
            if (SPValue <= 0) {
                index++;
                continue;
            }

            systolicPressureSet.add(new Entry(index, SPValue));
            diastolicPressureSet.add(new Entry(index, DPValue));

            YMax = getMaxValue(YMax, SPValue);
            YMin = getMinValue(YMin, DPValue, 60);
            int state = BaseHealthInfo.getResultType(0, data.getDiseaseLevel());
            // Color slot 0 is used when the pressure state is 0, and slot 2 for any other state.
            systolicPressureColors.add(Constant.STATE_COLOR_LINE_ONE[BaseHealthInfo.getHighPressureState(SPValue)==0?0:2]);
            diastolicPressureColors.add(Constant.STATE_COLOR_LINE_TWO[BaseHealthInfo.getLowPressureState(DPValue)==0?0:2]);
            index++;
        }

        // The axis always reaches at least 150; a highest systolic of 120 gives 132, which is
        // raised to 150. The bottom is at most 40.
        if (YMax < 150)  YMax = 150;
        if (YMin > 40) YMin=40;
        bean.setxValueList(xValueList);


        List<List<Entry>> valueList = new ArrayList<>();
        List<List<Integer>> colorList = new ArrayList<>();

        valueList.add(systolicPressureSet);
        valueList.add(diastolicPressureSet);
        colorList.add(systolicPressureColors);
        colorList.add(diastolicPressureColors);

        bean.setValueList(valueList);
        bean.setColorList(colorList);

        bean.setMaxY(YMax);
        // The floor is further lowered to the first value of VALUE_DIA_BLOOD_PRESSURE_RANGE when
        // that value is smaller.
        bean.setMinY(YMin > Constant.VALUE_DIA_BLOOD_PRESSURE_RANGE[0] ? Constant.VALUE_DIA_BLOOD_PRESSURE_RANGE[0] : YMin);
        return bean;
    }

    private static ChartBean  getBloodSugarBean(Context context, List<BaseHealthInfo> dataList) {
        Collections.sort(dataList, new Comparator<BaseHealthInfo>() {
            @Override
            public int compare(BaseHealthInfo o1, BaseHealthInfo o2) {
                return o1.getMeasuretime().compareTo(o2.getMeasuretime());
            }
        });

        ChartBean bean = new ChartBean();

        int YMax, YMin;
        // YMin starts at 20 and YMax at 0, so readings set both bounds.
        YMin = Math.round(20);
        YMax = Math.round(0);

        bean.setCountY(countY);
        List<String> nameList = new ArrayList<>();
        nameList.add("空腹血糖");
        nameList.add("餐后血糖");

        bean.setNameList(nameList);
        List<String> xValueList = new ArrayList<>();
        List<Entry> bloodSugarSet1 = new ArrayList<>();
        List<Entry> bloodSugarSet2 = new ArrayList<>();
        List<Integer> bloodSugarColors1 = new ArrayList<>();
        List<Integer> bloodSugarColors2 = new ArrayList<>();

        for (BaseHealthInfo data : dataList) {
            if (data == null)
                continue;
            if (data.getMeasuretime().length() >= 10) {
                // Each label is added once, at its first reading. dataList is sorted by
                // measuretime above, so the labels follow time order.
                if (!xValueList.contains(getXValue(data))) {
                    xValueList.add(getXValue(data));
                }
            }
        }

        // Second pass: labels now exist, so readings from the same day share one x position.
        for (BaseHealthInfo dataX : dataList) {
            if (dataX ==null)
                continue;
            float bloodSugarValue = ConvertUtils.string2float(dataX.getBloodsugar(), 0f);
            if (bloodSugarValue <= 0)
                continue;

            YMax = getMaxValue(YMax, ConvertUtils.string2float(dataX.getBloodsugar(), 0f));
            // For sugar the min argument 5 subtracts 0.5. A reading of 6.2 gives floor(5.7) = 5
            // and round(6.82) = 7.
            YMin = getMinValue(YMin, ConvertUtils.string2float(dataX.getBloodsugar(), 0f), 5);

            int xEntry = xValueList.indexOf(getXValue(dataX));
            int state = BaseHealthInfo.getResultType(1, dataX.getDiseaseLevel());
            // measurestate "1" goes to the first series; any other value, null included, goes to
            // the second.
            if ("1".equals(dataX.getMeasurestate())) {
                bloodSugarSet1.add(new Entry(xEntry, bloodSugarValue));
                bloodSugarColors1.add(Constant.STATE_COLOR_LINE_ONE[state]);
            } else {
                bloodSugarSet2.add(new Entry(xEntry, bloodSugarValue));
                bloodSugarColors2.add(Constant.STATE_COLOR_LINE_TWO[state]);
            }
        }
        bean.setxValueList(xValueList);

        List<List<Entry>> valueList = new ArrayList<>();
        List<List<Integer>> colorList = new ArrayList<>();

        valueList.add(bloodSugarSet1);
        valueList.add(bloodSugarSet2);
        colorList.add(bloodSugarColors1);
        colorList.add(bloodSugarColors2);

        // The value list is null when there are no readings in either series.
        if (bloodSugarSet1.size() == 0 && bloodSugarSet2.size() == 0) {
            bean.setValueList(null);
        } else {
            bean.setValueList(valueList);
        }

        bean.setColorList(colorList);

        bean.setMaxY(YMax);
        // A floor above the first value of VALUE_BLOOD_RANGE is replaced by that value minus 1.
        bean.setMinY(YMin > Constant.VALUE_BLOOD_RANGE[0] ? Constant.VALUE_BLOOD_RANGE[0] - 1 : YMin);
        return bean;
    }

    /**
     * Returns the larger of YMax and the value plus 10%, rounded. For example, (100, 120) gives
     * 132, and (150, 120) stays 150.
     */
    public static int getMaxValue(int YMax, float value) {
        int max = Math.round(value + value * MAX_PERCENT);
        if (YMax < max) {
            YMax = max;
        }
        return YMax;
    }

    /**
     * Returns the smaller of YMin and floor(value - 0.1 * min). For example, (220, 85, 60) gives
     * 79.
     */
    public static int getMinValue(int YMin, float value, float min) {
        int min1 = (int) Math.floor(value - MIN_PERCENT * min);
        if (YMin > min1) {
            YMin = min1;
        }
        return YMin;
    }

    /**
     * For a timestamp shaped yyyy-MM-dd..., this returns dd/MM; it throws on strings shorter than
     * 10 characters.
     */
    private static String getXValue(BaseHealthInfo data) {
        return data.getMeasuretime().substring(8, 10) + "/" + data.getMeasuretime().substring(5, 7);
    }
}
