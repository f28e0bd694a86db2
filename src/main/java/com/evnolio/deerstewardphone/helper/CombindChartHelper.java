/*
 * Configures an MPAndroidChart CombinedChart that shows each day's minimum-to-maximum reading as a
 * candle, one value series as a smoothed line, and horizontal reference bands on the Y axis.
 * initChart first stores the context, ChartBean and daily list in fields, because
 * generateCandleData and generateLineData read those fields rather than taking arguments. It then
 * sets up the X axis from the ChartBean labels and the Y axis from its bounds, and calls
 * drawChartLine. Only after that does it build and attach the data. The chart bean and the daily
 * list must be non-null before initChart runs.
 */
package com.evnolio.deerstewardphone.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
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

/**
 * 图表显示帮助类
 */

public class CombindChartHelper {




    /**
     * Fallback height in pixels (200 dp). drawChartLine uses it when the chart has not been
     * measured yet and reports a height of 0.
     */
    private int viewHeight = ConvertUtils.dp2px(200);//view的高度
    protected Context context;
    protected Typeface tfRegular;
    protected Typeface tfLight;
    protected ChartBean chartBean;//Y轴数据设置
    protected List<LastBloodDataInfo.DataBean.DailyMax> dailyMaxList;
    /**
     * Color resource ids. generateLineData uses the first entry for both the line and its fill.
     */
    private int[] lineColors = {R.color.text_color_gren,R.color.text_color_blue_3};

    public void initChart(Context context, CombinedChart chart, OnChartValueSelectedListener listener, ChartBean chartBean, List<LastBloodDataInfo.DataBean.DailyMax> dailyMaxList) {
        this.context = context;
        this.chartBean = chartBean;
        this.dailyMaxList = dailyMaxList;
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setOnChartValueSelectedListener(listener);
        chart.setDrawGridBackground(false);
        //设置true时 可以拖动 false时禁止
        chart.setDragEnabled(false);
        // 关闭缩放
        chart.setScaleEnabled(false);
        chart.setPinchZoom(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(context.getResources().getColor(R.color.margin_color_back));
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(12);
        xAxis.setTextColor(context.getResources().getColor(R.color.text_color_main));
        xAxis.setValueFormatter(new MyXAxisValueFormatter(chartBean.getxValueList()));
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // The X range runs from index 0 to labelCount-1 plus 0.1, so 7 labels give 0 to 6.1. Each
        // label, line point and candle sits on its integer list index.
        xAxis.setAxisMinimum(0f);
        //设置X轴最大显示的值
        xAxis.setAxisMaximum(0.1f+chartBean.getxValueList().size()-1);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        //设置标注的显示的个数
        xAxis.setLabelCount(chartBean.getxValueList().size(),true);



        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setXOffset(15f);
        leftAxis.setYOffset(-3f);
        leftAxis.setAxisMinimum(0f);
        //设置Y轴最大和最小显示的值
        leftAxis.setAxisMaximum(chartBean.getMaxY());
        // This replaces the 0 minimum set a few lines up, so the Y range is exactly getMinY to
        // getMaxY. Setting both bounds also updates the axis range that drawChartLine divides by,
        // so these calls must come before it.
        leftAxis.setAxisMinimum(chartBean.getMinY());

        //设置标注的显示的个数
        leftAxis.setLabelCount(chartBean.getCountY());
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setTextColor(context.getResources().getColor(R.color.text_color_main));
        leftAxis.setTextSize(12);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(context.getResources().getColor(R.color.margin_color_back));
        // Type 1 selects the blood sugar band. The measured height is 0 if the chart has not been
        // laid out yet, and drawChartLine then falls back to viewHeight.
        drawChartLine(1,leftAxis,chart.getMeasuredHeight(),tfRegular);

        // animate calls invalidate()...
        chart.animateX(1000);

        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setTextColor(Color.WHITE);
        // Either generator returns null when it has no data. The non-null results are set on the
        // CombinedData, which holds one candle set and one line set side by side.
        CombinedData data = new CombinedData();
        //是否使用K线表示数据变化
        CandleData candleData = generateCandleData();
        //是使用线表示数据变化
        LineData lineData = generateLineData();

        if(candleData!=null){
            data.setData(generateCandleData());
        }
        if(lineData!=null){
            data.setData(generateLineData());
        }
        data.setValueTypeface(tfLight);
        chart.setData(data);

        chart.invalidate();
    }

    /**
     * 把折线图加入到图表中
     * @return
     */
    private LineData generateLineData() {
        // Returns null when there is no series or the first series is empty. Only the first series
        // of getValueList is drawn.
        if(chartBean.getValueList()==null||chartBean.getValueList().size()==0||chartBean.getValueList().get(0)==null||chartBean.getValueList().get(0).size()==0){
            return null;
        }else{
            LineData d = new LineData();
            //第一个参数是显示的数据
            LineDataSet ds = new LineDataSet(chartBean.getValueList().get(0), "");
            ds.setDrawIcons(false);
            //设置线条的颜色
            ds.setColor(ContextCompat.getColor(context,lineColors[0]));
            //是否设置阴影
            ds.setDrawFilled(false);
            //设置阴影颜色
            ds.setFillColor(ContextCompat.getColor(context,lineColors[0]));
            // Point colors come from the first color list, so getColorList must hold at least one
            // entry whenever a series exists.
            ds.setCircleColors(chartBean.getColorList().get(0));
            ds.setLineWidth(2f);
            ds.setCircleRadius(3f);
            ds.setDrawCircleHole(false);
            ds.setValueTextSize(12f);//折线圆点上数值的大小
            //设置折线圆点上数值的颜色
            ds.setValueTextColors(chartBean.getColorList().get(0));
            ds.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Rounds each label to one decimal using the default locale, so 5.63 shows as
                    // 5.6.
                    return String.format("%.1f", value);
                }
            });

            ds.setDrawValues(true);//是否需要显示折线圆点上的数字
            //高亮线使用虚线
            ds.enableDashedHighlightLine(10f, 5f, 0f);
            // Cubic Bezier mode draws a smoothed curve through the points instead of straight
            // segments.
            ds.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            d.addDataSet(ds); // add the datasets

            return d;
        }
    }

    /**
     * 显示X轴上一组蜡烛图
     * @return
     */
    private CandleData generateCandleData() {

        CandleData d = new CandleData();
        //显示的范围数据
        ArrayList<CandleEntry> entries = new ArrayList<>();
        float maxValue = 0;
        float minValue = 0;
        // Builds one candle per day whose max string is not exactly "0". The list index is the x
        // value, so skipped days leave gaps that still line up with the labels at the same index.
        for (int index = 0; index < dailyMaxList.size(); index++)
        {
            if(!"0".equals(dailyMaxList.get(index).getMaxVal())){
                maxValue = com.raldadex.common.utils.ConvertUtils.string2float(dailyMaxList.get(index).getMaxVal(),0);
                minValue = com.raldadex.common.utils.ConvertUtils.string2float(dailyMaxList.get(index).getMinVal(),0);
                // A zero-height candle would be invisible, so equal values are pushed 0.1 apart.
                // For example, 6.0 and 6.0 become a high of 6.1 and a low of 5.9.
                if(maxValue==minValue){
                    maxValue = (float)(maxValue+0.1);
                    minValue = (float)(minValue-0.1);
                }
                // The arguments are x, high, low, open and close. Open is the max and close the
                // min, so open is always above close and every candle is decreasing. That is why
                // only the decreasing color is set.
                entries.add(new CandleEntry(
                        index,
                        maxValue,//最大值
                        minValue,//最小值,
                        maxValue,
                        minValue));
            }
        }

        if(entries.size()==0){
            return null;
        }
        CandleDataSet set = new CandleDataSet(entries, "Candle DataSet");
        //蜡烛颜色
        set.setDecreasingColor(Color.parseColor("#3EA9FF"));
        set.setShadowColor(Color.RED);
        set.setBarSpace(0.4f);
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        set.setDrawValues(false);

        d.addDataSet(set);
        return d;
    }

    /**
     * 显示X轴一组对比图
     * @return
     */
    private BarData generateBarData() {

        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int index = 0; index < dailyMaxList.size(); index++)
        {
            if(!"0".equals(dailyMaxList.get(index).getMaxVal())){
                entries.add(new BarEntry(index, new float[] {com.raldadex.common.utils.ConvertUtils.string2float(dailyMaxList.get(index).getMinVal(),0),com.raldadex.common.utils.ConvertUtils.string2float(dailyMaxList.get(index).getMaxVal(),0)}));
            }
        }

        BarDataSet set = new BarDataSet(entries, "Bar 1");
        set.setStackLabels(new String[]{"",""});
        set.setColors(new int[] { Color.rgb(61, 165, 255), Color.rgb(23, 197, 255) });
        set.setValueTextColor(Color.rgb(60, 220, 78));
        set.setValueTextSize(10f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        // The bar width is a fraction of one x unit, so each bar fills a quarter of the gap
        // between labels.
        float barWidth = 0.25f;
        BarData d = new BarData(set);
        d.setBarWidth(barWidth);

        return d;
    }

    /**
     * 绘制Y轴标线
     */
    public void drawChartLine(int type, YAxis axis,int height,Typeface tfRegular){
        List<Float> limitLineValue = new ArrayList<>();
        List<Float> limitLineRange = new ArrayList<>();
        int flag = 0;
        switch (type){
            //血压线
            case 0:{
                limitLineValue.add((Constant.VALUE_SYS_BLOOD_PRESSURE_RANGE[1]+Constant.VALUE_SYS_BLOOD_PRESSURE_RANGE[0])/2f);
                limitLineRange.add(Constant.VALUE_SYS_BLOOD_PRESSURE_RANGE[1]-Constant.VALUE_SYS_BLOOD_PRESSURE_RANGE[0]);
                limitLineValue.add((Constant.VALUE_DIA_BLOOD_PRESSURE_RANGE[1]+Constant.VALUE_DIA_BLOOD_PRESSURE_RANGE[0])/2f);
                limitLineRange.add(Constant.VALUE_DIA_BLOOD_PRESSURE_RANGE[1]-Constant.VALUE_DIA_BLOOD_PRESSURE_RANGE[0]);
                break;
            }
            //血糖线
            case 1:{
                limitLineValue.add((Constant.VALUE_BLOOD_RANGE[1]+Constant.VALUE_BLOOD_RANGE[0])/2f);
                limitLineRange.add(Constant.VALUE_BLOOD_RANGE[1]-Constant.VALUE_BLOOD_RANGE[0]);
                break;
            }
            //体温线
            case 2:{
                limitLineValue.add((Constant.VALUE_TEMPERAURE_RANGE[1]+Constant.VALUE_TEMPERAURE_RANGE[0])/2f);
                limitLineRange.add(Constant.VALUE_TEMPERAURE_RANGE[1]-Constant.VALUE_TEMPERAURE_RANGE[0]);
                break;
            }
            //心率线
            case 3:{
                limitLineValue.add((Constant.VALUE_HEART_RATE_RANGE[1]+Constant.VALUE_HEART_RATE_RANGE[0])/2f);
                limitLineRange.add(Constant.VALUE_HEART_RATE_RANGE[1]-Constant.VALUE_HEART_RATE_RANGE[0]);
                break;
            }
            //blood oxygen
            case 5:{
                limitLineValue.add((Constant.VALUE_BLOOD_OXYGEN_RANGE[1]+Constant.VALUE_BLOOD_OXYGEN_RANGE[0])/2f);
                limitLineRange.add(Constant.VALUE_BLOOD_OXYGEN_RANGE[1]-Constant.VALUE_BLOOD_OXYGEN_RANGE[0]);
                break;
            }
        }
        // Existing lines are removed first so repeated calls do not stack duplicate bands.
        axis.removeAllLimitLines();
        for(;flag<limitLineValue.size();flag++){
            if(height==0){
                height = viewHeight;
            }
            // Converts the band width from data units to pixels. With a range of 2.2, a height of
            // 600 px and an axis range of 22, the line is 60 px thick and centered on the
            // midpoint, so the thick line covers the band.
            float lineWidth = limitLineRange.get(flag)*height/axis.mAxisRange;
            LimitLine limit = new LimitLine(limitLineValue.get(flag), "");
            // Colors are picked by band index, so CHART_LIMIT_COLORS needs at least two entries
            // for type 0.
            limit.setLineColor(Color.parseColor(Constant.CHART_LIMIT_COLORS[flag]));
            // Writing the field through ClassUtil keeps the pixel width as computed. The library's
            // setLineWidth would clamp the value and treat it as dp.
            ClassUtil.setFieldValue(limit, "mLineWidth", lineWidth);
            axis.addLimitLine(limit);
            axis.setDrawLimitLinesBehindData(true);
        }
    }
}
