/*
 * Draws a horizontal bar split into colored segments, one per Bean, with each Bean's name and
 * cname centered beneath its segment. A white round marker sits at a percentage along the bar.
 * setList supplies the segments and setValue moves the marker. onDraw combines both with the
 * measured width and draws nothing while the list is null or empty.
 */
package com.raldadex.commonui.widgets.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

import java.io.Serializable;
import java.util.List;

public class LineStepView extends View {

    private int width, height;
    private Paint mPaint, mvaluePaint;
    private TextPaint mTextPaint;
    private int value;//百分比
    private int valueColor = Color.parseColor("#ffffff");
    private int valueLen = 20;//开关封装宽度

    private int textSize = 40;
    private int textColor = Color.parseColor("#666666");

    private int padLine = 40;//线上边距
    private int lineH = 30;//线高度
    private List<Bean> list;

    public LineStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        // Text size is chosen once at construction: 30 px on screens narrower than 1080 px,
        // otherwise 40 px.
        textSize = ScreenUtils.getScreenWidth() < 1080 ? 30 : 40;
        mPaint = new Paint();
        mPaint.setStrokeWidth(lineH);
        // Round caps extend a line by half its stroke width past each end point, which is why
        // onDraw insets the outer ends by lineH / 2.
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mvaluePaint = new Paint();
        mvaluePaint.setStrokeWidth(lineH);
        mvaluePaint.setColor(valueColor);
        mvaluePaint.setStrokeCap(Paint.Cap.ROUND);


        mTextPaint = new TextPaint();
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (list != null && list.size() > 0) {
            int with = getMeasuredWidth();
            int endX =  with;//线的终点X
            int value_w = Math.round(with / list.size());
            // Segments are drawn from last to first so each one ends where the next one starts.
            // Example with width 1000, lineH 30 and scales 30, 70, 100: last segment 700 to 985,
            // middle 300 to 700, first 15 to 300.
            for (int i = list.size() - 1; i >= 0; i--) {
                mPaint.setColor(list.get(i).getColor());
                if (i == list.size() - 1) endX = with - lineH / 2;

                // A segment starts at the previous Bean's scale, read as a percent of the width
                // and rounded. The last Bean's own scale is never read.
                int startX = i == 0 ? lineH / 2 : Math.round((with * list.get(i - 1).getScale()) / 100f);
                canvas.drawLine(startX, lineH / 2, endX, lineH / 2, mPaint);//画线

                //绘制文字
                canvas.drawText(list.get(i).getName(), Math.round((endX - startX) / 2f) + startX, lineH + padLine + Math.round(textSize / 2), mTextPaint);
                // The cname line sits textSize + 5 px below the name line, and both are centered
                // between startX and endX.
                canvas.drawText(list.get(i).getCname(), Math.round((endX - startX) / 2f) + startX, lineH + padLine + Math.round(textSize / 2) + textSize + 5, mTextPaint);
                endX = startX;
            }
            //绘制滑块
            if (value >= 0) {
                int valueX = 0;
                // The marker's left x is the value's pixel position minus half of valueLen,
                // clamped at both edges. Example with width 1000 and valueLen 20: value 50 gives
                // 490, centre 505; value 0 gives 10, centre 25. value * with uses integer
                // division, so fractions are truncated.
                if (value * with / 100 - Math.round(valueLen / 2f) < 0) {//左边缘
                    valueX = value * with / 100 + Math.round(valueLen / 2f);
                } else if ((value * with / 100) + Math.round(valueLen / 2f) > with) { //右边缘
                    valueX =
                            with - lineH;
                } else {
                    valueX = (value * with / 100) - Math.round(valueLen / 2f);
                }

                mPaint.setColor(Color.parseColor("#ffffff"));
                canvas.drawCircle(valueX + lineH / 2, lineH / 2, lineH / 2, mPaint);//画滑块

            }
        }
    }


    /**
     * Negative values skip the marker, and a redraw is scheduled.
     */
    public void setValue(int value) {
        this.value = value;
        postInvalidate();
    }

    /**
     * Only stores the list without requesting a redraw, so the segments appear on the next
     * invalidation, such as after setValue.
     */
    public void setList(List<Bean> list) {
        this.list = list;
    }


    /**
     * One segment: scale is the percent of width where this segment ends and the next begins, and
     * color is a color int passed straight to Paint.
     */
    public static class Bean implements Serializable {
        private String cname;
        private String name;
        private int scale;
        private int color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getScale() {
            return scale;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        /**
         * Null cname is read as an empty string so drawText gets a non-null value.
         */
        public String getCname() {
            return cname == null ? "" : cname;
        }

        public Bean setCname(String cname) {
            this.cname = cname;
            return this;
        }
    }

}
