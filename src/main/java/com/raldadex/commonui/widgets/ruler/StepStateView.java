/*
 * Draws a row of step dots joined by a line, with each step's name centered below its dot. Steps
 * whose select flag is set use the highlight color, and the others use grey. setList stores the
 * steps and requests a redraw. onDraw spaces the steps evenly between the side paddings. With
 * fewer than two steps it draws only the base line. The line and name paints are shared by all
 * steps and have their color set per step.
 */
package com.raldadex.commonui.widgets.ruler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：步骤状态view
 */
public class StepStateView extends View {
    private int mBackColor = Color.parseColor("#D8D8D8");
    private int mColor = Color.parseColor("#01CE95");
    private int mTextColor = Color.parseColor("#38485C");

    /**
     * mTextSize is in sp, and mTopPadding and mBottomPadding pass through dp2px. The radii, line
     * height and side padding are used directly as pixels.
     */
    private int mTextSize = 13;
    private float mLineHeight = 10;//线高度
    private float mBackCircleRadius = 14;
    private float mCircleRadius = 14;//圆宽度
    private float mBottomPadding = 15;//底部间距
    private float mLeftPdding = 80;//左右边距
    private float mTopPadding = 5;//上边距

    private Paint mStepCirclePaint, mLinePaint, mCirclePaint, mNamePaint;
    private float start = 0;
    private float end = 0;
    private int with;//宽度
    private float dwith;//单位进度,每一份的进度
    private List<StepBean> list;
    private float mLineCenterHeight;


    public StepStateView(Context context) {
        super(context);
        init();
    }

    public StepStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        mStepCirclePaint = new Paint();
        mStepCirclePaint.setAntiAlias(true);
        mStepCirclePaint.setColor(mBackColor);
        mStepCirclePaint.setStyle(Paint.Style.FILL);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(mBackColor);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeWidth(mLineHeight);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mNamePaint = new Paint();
        mNamePaint.setAntiAlias(true);
        mNamePaint.setColor(mTextColor);
        mNamePaint.setStyle(Paint.Style.FILL);
        mNamePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mNamePaint.setTextSize(sp2px(mTextSize));
        mNamePaint.setTextAlign(Paint.Align.CENTER);

        // Centre line y is dp2px(5 + 14 / 2), that is 12 dp in pixels. The track, connectors, dots
        // and name baseline all use it.
        mLineCenterHeight = dp2px(mTopPadding + mBackCircleRadius / 2);//圆心到上边距的距离

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        with = getMeasuredWidth();
        start = mLeftPdding;
        end = 0;
        // The base track runs from twice the side padding to the side padding short of the right
        // edge. Connectors and dots are painted over it.
        canvas.drawLine(mLeftPdding + mLeftPdding, mLineCenterHeight, with - mLeftPdding, mLineCenterHeight, mLinePaint);//画线

        if (null != list && list.size() > 1) {
            // Spacing between step centres. For example, width 1080 with four steps gives (1080 -
            // 160) / 3 ≈ 306.7, placing dots at 80, 386.7, 693.3 and 1000.
            dwith = (with - mLeftPdding * 2) / (list.size() - 1);
            //绘制连接线
            for (int i = 0; i < list.size(); i++) {
                end = start + dwith;
                // Each connector runs from the previous step's centre to this one's. It takes its
                // color from this step's select flag, so a selected step highlights the segment
                // leading into it.
                if (i > 0) {
                    mLinePaint.setColor(list.get(i).isSelect() ? mColor : mBackColor);
                    canvas.drawLine(start - dwith, mLineCenterHeight, start, mLineCenterHeight, mLinePaint);//画线
                }
                start = end;
            }
            // start is reset so the dots fall on the same x positions the connectors used.
            start = mLeftPdding;
            end = 0;
            //绘制步骤大圆点跟文字

            for (int i = 0; i < list.size(); i++) {
                end = start + dwith;
                // Dots are drawn after all connectors, so they cover the rounded line ends.
                canvas.drawCircle(start, mLineCenterHeight, mBackCircleRadius, list.get(i).isSelect() ? mCirclePaint : mStepCirclePaint);
                mNamePaint.setColor(list.get(i).isSelect() ? mColor : mBackColor);
                // The name baseline is dp2px(25) below the centre line, in highlight or grey to
                // match the dot.
                canvas.drawText(list.get(i).getName(), start, mLineCenterHeight + dp2px(mBottomPadding + 10), mNamePaint);
                start = end;
            }
        }
    }

    /**
     * Both converters use the system display metrics rather than the view's context and truncate
     * to int.
     */
    private int dp2px(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics()));
    }

    private int sp2px(int value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics()));
    }


    /**
     * 设置步骤数据
     */
    public StepStateView setList(List<StepBean> list) {
        // Returns this so calls can be chained.
        this.list = list;
        postInvalidate();
        return this;
    }


    /**
     * One step: name is shown under the dot, with null read as empty, and select chooses highlight
     * or grey.
     */
    public static class StepBean implements Serializable {


        private String name;
        private boolean select;

        public StepBean(String name, boolean select) {
            this.name = name;
            this.select = select;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public StepBean setName(String name) {
            this.name = name;
            return this;
        }

        public boolean isSelect() {
            return select;
        }

        public StepBean setSelect(boolean select) {
            this.select = select;
            return this;
        }
    }
}
