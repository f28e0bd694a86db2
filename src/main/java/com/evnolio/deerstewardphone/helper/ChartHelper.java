/*
 * Sets up MPAndroidChart line charts of health readings from a ChartBean. initChart styles the
 * axes and sets the y range first. It then calls drawChartLine, which turns the normal range for
 * the given type into thick limit lines, and setData, which builds one line per non-empty entry
 * list. The type also picks the value format. drawSugarLine works on its own, painting red
 * min-to-max bars onto a view's background bitmap.
 */
package com.evnolio.deerstewardphone.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.raldadex.common.utils.ClassUtil;
import com.raldadex.commonui.bean.ChartBean;
import com.raldadex.commonui.helper.MyXAxisValueFormatter;
import com.raldadex.commonui.helper.ValueFormatter;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.recond.LastBloodDataInfo;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.List;

public class ChartHelper {
    /**
     * Fallback chart height of 200dp in pixels. drawChartLine uses it when the chart has not been
     * measured yet.
     */
    private int viewHeight = ConvertUtils.dp2px(200);
    /**
     * Line colour per data-set position. setData indexes this array by list position, so a
     * ChartBean can hold at most two value lists.
     */
    private int[] lineColors = {R.color.text_color_gren, R.color.text_color_blue_3};
    protected Typeface tfRegular;

    /**
     * 设置基本样式
     *
     * @param mContext
     * @param type
     */
    public void initChart(Context mContext, LineChart mChart, OnChartValueSelectedListener valueSelectedListener, ChartBean chartBean, int type) {
        mChart.setBackgroundColor(Color.WHITE);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setOnChartValueSelectedListener(valueSelectedListener);
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(true);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置X轴位置
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(mContext.getResources().getColor(R.color.margin_color_back));
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_color_main));
        // X labels come from xValueList by index, so entries are expected to use x values 0, 1, 2
        // and so on.
        xAxis.setValueFormatter(new MyXAxisValueFormatter(chartBean.getxValueList()));
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        xAxis.setGranularityEnabled(true);
        xAxis.setAxisMinimum(0);
        // The axis runs from 0 to the last index plus 0.1, so the last point sits inside the
        // chart. For example, 7 labels give 0 to 6.1.
        xAxis.setAxisMaximum((chartBean.getxValueList().size() - 1) + 0.1f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);//绘制标签  指x轴上的对应数值
        // Forcing the label count to the list size puts one label on each integer index.
        xAxis.setLabelCount(chartBean.getxValueList().size(), true);

        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setXOffset(15);
        leftAxis.setYOffset(-3);
        // The later setAxisMinimum with getMinY overrides this 0. Together with the maximum it
        // sets the axis range that drawChartLine divides by.
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(chartBean.getMaxY());
        leftAxis.setAxisMinimum(chartBean.getMinY());
        leftAxis.setLabelCount(chartBean.getCountY());
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setTextColor(mContext.getResources().getColor(R.color.text_color_main));
        leftAxis.setTextSize(12f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(mContext.getResources().getColor(R.color.margin_color_back));

        // This must follow the min and max calls because drawChartLine reads leftAxis.mAxisRange.
        // getMeasuredHeight can still be 0 before layout, which drawChartLine handles.
        drawChartLine(type, leftAxis, mChart.getMeasuredHeight(), tfRegular);
        // 设置数据
        setData(mContext, mChart, chartBean, type);

        mChart.animateX(1000);
        // 设置图例（左下角的说明）
        Legend l = mChart.getLegend();
        // With no legend shape and white text on the white background, the legend does not show.
        l.setForm(Legend.LegendForm.NONE); // 不显示图例形状
        l.setTextColor(Color.WHITE); // 图例字体颜色

    }

    /**
     * 给表加上数据
     */
    private void setData(Context mContext, LineChart mChart, ChartBean chartBean, int type) {
        // Clearing first stops repeated calls from stacking old data, and an empty value list
        // leaves the chart blank.
        if (mChart != null)
            mChart.clear();
        if (chartBean.getValueList() == null || chartBean.getValueList().size() == 0) {
            return;
        }
        if (chartBean.getValueList() != null && chartBean.getValueList().size() > 0) {
            List<ILineDataSet> sets = new ArrayList<>();
            // i counts every list, including skipped empty ones, so colours stay tied to the
            // original position. For example, with lists [empty, A], A gets lineColors[1] and
            // getColorList().get(1).
            int i = 0;
            for (List<Entry> list : chartBean.getValueList()) {
                if (list == null || list.size() == 0) {
                    i++;
                    continue;
                }
                LineDataSet set1 = new LineDataSet(list, "");
                set1.setDrawIcons(false);
                set1.setColor(ContextCompat.getColor(mContext, lineColors[i]));
                set1.setDrawFilled(false);
                set1.setFillColor(ContextCompat.getColor(mContext, lineColors[i]));
                // getColorList needs an entry at each list position used here.
                set1.setCircleColors(chartBean.getColorList().get(i));
                set1.setLineWidth(2f);
                set1.setCircleRadius(3f);
                set1.setDrawCircleHole(false);
                set1.setValueTextSize(12f);
                set1.setValueTextColors(chartBean.getColorList().get(i));
                set1.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // Types 2 and 5 show rounded whole numbers, so 97.6 gives "98". Other
                        // types keep one decimal, so 36.54 gives "36.5", using the default
                        // locale's decimal separator.
                        if (type == 2 || type == 5) {
                            return Math.round(value) + "";
                        } else {
                            return String.format("%.1f", value);
                        }
                    }
                });
                set1.setDrawValues(true);
                set1.enableDashedHighlightLine(10f, 5f, 0f);
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                sets.add(set1);
                i++;
            }
            LineData data = new LineData(sets);
            // set data
            mChart.setData(data);
        }
    }

    /**
     * Draws one red bar per day, from that day's min to max, onto dayViewLine's background. The
     * view must already be measured and have a background drawable, and the y scale comes from the
     * ChartBean's max and min.
     */
    public void drawSugarLine(View dayViewLine, List<LastBloodDataInfo.DataBean.DailyMax> bloodDataInfoList, ChartBean chartBean) {
        if (bloodDataInfoList != null && bloodDataInfoList.size() > 0) {
            float maxValue = chartBean.getMaxY();
            float minValue = chartBean.getMinY();
            // Pixels per y unit. A 400px height with max 20 and min 0 gives 20.
            float yPec = dayViewLine.getMeasuredHeight() / (maxValue - minValue);
            // Width 700 with 8 labels gives 87.5. An empty x list gives Infinity.
            float xPec = dayViewLine.getMeasuredWidth() / (float) chartBean.getxValueList().size();
            Bitmap bitmap = ConvertUtils.drawable2Bitmap(dayViewLine.getBackground());
            Paint paint = new Paint();
            Canvas canvas = new Canvas(bitmap);
            for (int i = 0; i < bloodDataInfoList.size(); i++) {
                // Days whose max is "0" are skipped. Days with an unparsable or non-positive high
                // or low are skipped by the check below.
                if ("0".equals(bloodDataInfoList.get(i).getMaxVal())) {
                    continue;
                }
                float high = com.raldadex.common.utils.ConvertUtils.string2float(bloodDataInfoList.get(i).getMaxVal(), 0);
                float low = com.raldadex.common.utils.ConvertUtils.string2float(bloodDataInfoList.get(i).getMinVal(), 0);
                if (high > 0 && low > 0) {
                    paint.setColor(Color.RED);
                    paint.setStyle(Paint.Style.FILL);
                    // Each bar is 20px wide, centred on i*xPec, with y measured down from
                    // maxValue. For example, with max 20, yPec 20, high 10 and low 6, the bar
                    // spans 200 to 280. With i=2 and xPec 87.5 it spans 165 to 185 across.
                    Rect rect = new Rect(Math.round(i * xPec - 10), Math.round((maxValue - high) * yPec),
                            Math.round(i * xPec + 10), Math.round((maxValue - low) * yPec));
                    // The logged y values are high*yPec and low*yPec, not the rect's top and
                    // bottom.
                    Log.d("2222", Math.round(i * xPec - 10) + "   " + Math.round(high * yPec) + "   "
                            + Math.round(i * xPec + 10) + "   " + Math.round(low * yPec));
                    canvas.drawRect(rect, paint);
                }
            }
            // The painted bitmap becomes the new background, so later calls draw on top of earlier
            // bars.
            dayViewLine.setBackground(ConvertUtils.bitmap2Drawable(bitmap));
        }
    }

    /**
     * Each range for the type becomes a limit line at the range midpoint, with a stroke thick
     * enough to cover the whole range as a band. Type 0 adds two bands, types 1, 2, 3 and 5 add
     * one, and any other type adds none. Existing limit lines are removed in every case.
     */
    public void drawChartLine(int mFlag, YAxis leftAxis, int measuredHeight, Typeface tfRegular) {
        List<Float> yValueList = new ArrayList<>();
        List<Float> yPecList = new ArrayList<>();
        switch (mFlag) {
            case 0:
                yValueList.add((Constant.VALUE_SYS_BLOOD_PRESSURE_RANGE[1] + Constant.VALUE_SYS_BLOOD_PRESSURE_RANGE[0]) / 2f);
                // The *1f only makes the result a float, so this is the range width. For example,
                // {90,140} gives a midpoint of 115 and a width of 50.
                yPecList.add(Constant.VALUE_SYS_BLOOD_PRESSURE_RANGE[1] - Constant.VALUE_SYS_BLOOD_PRESSURE_RANGE[0] * 1f);
                yValueList.add((Constant.VALUE_DIA_BLOOD_PRESSURE_RANGE[1] + Constant.VALUE_DIA_BLOOD_PRESSURE_RANGE[0]) / 2f);
                yPecList.add(Constant.VALUE_DIA_BLOOD_PRESSURE_RANGE[1] - Constant.VALUE_DIA_BLOOD_PRESSURE_RANGE[0] * 1f);
                break;
            case 1:
                yValueList.add((Constant.VALUE_BLOOD_RANGE[1] + Constant.VALUE_BLOOD_RANGE[0]) / 2f);
                yPecList.add(Constant.VALUE_BLOOD_RANGE[1] - Constant.VALUE_BLOOD_RANGE[0] * 1f);
                break;
            case 3:
                yValueList.add((Constant.VALUE_HEART_RATE_RANGE[1] + Constant.VALUE_HEART_RATE_RANGE[0]) / 2f);
                yPecList.add(Constant.VALUE_HEART_RATE_RANGE[1] - Constant.VALUE_HEART_RATE_RANGE[0] * 1f);
                break;
            case 2:
                yValueList.add((Constant.VALUE_TEMPERAURE_RANGE[1] + Constant.VALUE_TEMPERAURE_RANGE[0]) / 2f);
                yPecList.add(Constant.VALUE_TEMPERAURE_RANGE[1] - Constant.VALUE_TEMPERAURE_RANGE[0] * 1f);
                break;
            case 5:
                yValueList.add((Constant.VALUE_BLOOD_OXYGEN_RANGE[1] + Constant.VALUE_BLOOD_OXYGEN_RANGE[0]) / 2f);
                yPecList.add(Constant.VALUE_BLOOD_OXYGEN_RANGE[1] - Constant.VALUE_BLOOD_OXYGEN_RANGE[0] * 1f);
                break;
            default:
                break;
        }
        leftAxis.removeAllLimitLines();
        for (int i = 0; i < yValueList.size(); i++) {
            // An unmeasured chart falls back to the 200dp viewHeight.
            if (measuredHeight == 0) {
                measuredHeight = viewHeight;
            }
            // Converts the range width from axis units to pixels. For example, a width of 50 with
            // a 600px height and an axis range of 150 gives 200px. An axis range of 0 makes this
            // infinite or NaN.
            float percent = yPecList.get(i) * measuredHeight / leftAxis.mAxisRange;

            LimitLine line = new LimitLine(yValueList.get(i), "");
            // CHART_LIMIT_COLORS needs an entry for each band, which means two for type 0.
            line.setLineColor(Color.parseColor(Constant.CHART_LIMIT_COLORS[i]));
            // Writing mLineWidth by reflection keeps the pixel width as computed, instead of going
            // through LimitLine.setLineWidth, which clamps the width and converts from dp.
            ClassUtil.setFieldValue(line, "mLineWidth", percent);
            leftAxis.addLimitLine(line);
            leftAxis.setDrawLimitLinesBehindData(true);
        }
    }

}
