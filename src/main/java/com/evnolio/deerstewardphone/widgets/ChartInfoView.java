/*
 * Draws one vertical bar per day for a set of daily maximum and minimum readings, over a chart
 * whose y range and x slot count come from a ChartBean. setList stores the data and requests a
 * redraw, and onDraw maps each day's values into pixel rectangles. Nothing is drawn until setList
 * has supplied both a bean and a non-empty list.
 */
package com.evnolio.deerstewardphone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.bean.ChartBean;
import com.evnolio.base.bean.recond.LastBloodDataInfo;

import java.util.List;

public class ChartInfoView extends View {

    private ChartBean chartBean;
    private List<LastBloodDataInfo.DataBean.DailyMax> list;

    public ChartInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.parseColor("#00000000"));//设置背景为透明色
        if (chartBean == null || list == null || list.size() <= 0) {
            return;
        }
        // The chart's y range is scaled onto the view height less 180 px. Each x value gets an
        // equal share of the width less 70 px.
        float maxY = chartBean.getMaxY();
        float minY = chartBean.getMinY();

        //表格y轴最大实际值和最小实际值相减得到的数据区间，也就是数据最大值和最小值的区间
        float cha = maxY - minY;
        //用于y值计算，上下留出180的空间
        float xy = getMeasuredHeight() - 180;
        //用于x值计算
        float xx = (getMeasuredWidth() - 70) / (float) chartBean.getxValueList().size();
        Paint paint = new Paint();
        for (int i = 0; i < list.size(); i++) {
            // Days are skipped when the max string is exactly "0", or when either value does not
            // parse to a positive number. Unparsable text becomes 0, so it is skipped too.
            if ("0".equals(list.get(i).getMaxVal())) {
                continue;
            }
            float maxVal = ConvertUtils.string2float(list.get(i).getMaxVal(), 0);
            float minVal = ConvertUtils.string2float(list.get(i).getMinVal(), 0);
            if (!(maxVal > 0 && minVal > 0)) {
                continue;
            }
            paint.setColor(Color.parseColor("#01CE95"));
            paint.setStyle(Paint.Style.FILL);
            float left = i * xx - 20;
            // With minY 60 and maxY 160 (cha 100), a view 380 px high (xy 200), and max 120 and
            // min 80, this gives top = 60/100*200 = 120 and bottom = 40. Larger values land
            // further down the view.
            float top = (maxVal - minY) / cha * xy;
            // Each bar is 40 px wide, centred on i*xx. With width 770 and 10 x values, xx is 70,
            // so day 2 spans 120 to 160.
            float right = i * xx + 20;
            float bottom = (minVal - minY) / cha * xy;
            Rect rect = new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
            Log.d("2222", Math.round(left) + "   " + Math.round(top) + "   " + Math.round(right) + "   " + Math.round(bottom));
            canvas.drawRect(rect, paint);
        }

    }

    /**
     * Both arguments are kept together, and invalidate triggers onDraw with the new data.
     */
    public void setList(List<LastBloodDataInfo.DataBean.DailyMax> list, ChartBean chartBean) {
        this.list = list;
        this.chartBean = chartBean;
        invalidate();
    }
}
