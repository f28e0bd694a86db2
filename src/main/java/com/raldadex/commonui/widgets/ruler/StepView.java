/*
 * Draws a two-thumb range slider over a list of labelled steps. The first and last step values set
 * the range. The two selected values appear as thumbs with value bubbles above them, and the part
 * between the thumbs is highlighted. Setters store the list, values, flag and listener without
 * redrawing. onDraw derives startLeft, dwith and the range from the current width and list, and
 * changeValue reuses those from the last draw to turn a touch x into a value. When disabled, only
 * a grey line and grey dots are drawn and touches are ignored.
 */
package com.raldadex.commonui.widgets.ruler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：状态滑块自定义view
 */
public class StepView extends View {

    private int mBackColor = Color.parseColor("#D8D8D8");
    private int mColor = Color.parseColor("#12B7F5");
    private int mTextColor = Color.parseColor("#38485C");
    private int mHintBackColor = Color.parseColor("#E8F7FC");
    private int mHintTextColor = Color.parseColor("#12B7F5");

    private int mTextSize = 14;
    private float mLineHeight = 10;//线高度
    private float mBackCircleRadius = 10;
    private float mCircleRadius = 16;//圆宽度
    private float mBottomPadding = 15;//底部间距
    private float mTopPadding = 5;//上边距
    private float mHintTextWidth = 40;
    private float mHintTextHeight = 30;
    private float mHintPathHeight = 5;

    private Paint mStepCirclePaint, mLinePaint, mCirclePaint, mNamePaint, mHintPaint, mHintTextPaint;
    private float startLeft;
    private int with;//宽度
    private float dwith;//单位进度,每一份的进度
    private List<StepBean> list;
    private float mStartValue;//选择的开始value
    private float mEndValue;//选择的结束value;
    private float mMaxValue;//最大值
    private float mMinValue;//最小值
    private boolean isHintFloat = false;//提示值是否保存一位小数
    /**
     * Computed during field initialization as dp2px(5 + 30 + 16 / 2), that is 43 dp, which leaves
     * room above the line for the 30 dp hint bubble. dp2px reads system metrics, so it works
     * before the constructor body runs.
     */
    private float mLineCenterHeight = dp2px(mTopPadding + mHintTextHeight + mCircleRadius / 2);//圆心到上边距的距离
    private StepViewListener listener;
    private int flag;//监听标识
    /**
     * Fraction of width left on each side. With width 1000, startLeft is 50 and the usable track
     * dwith is 900.
     */
    private float mPaddingPercent = 0.05f;//左右两边的占比

    public StepView(Context context) {
        super(context);
        init();
    }

    public StepView(Context context, AttributeSet attrs) {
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

        mHintPaint = new Paint();
        mHintPaint.setAntiAlias(true);
        mHintPaint.setColor(mHintBackColor);
        mHintPaint.setStyle(Paint.Style.FILL);

        mHintTextPaint = new Paint();
        mHintTextPaint.setAntiAlias(true);
        mHintTextPaint.setColor(mHintTextColor);
        mHintTextPaint.setTextSize(sp2px(mTextSize));
        mHintTextPaint.setStyle(Paint.Style.FILL);
        mHintTextPaint.setTextAlign(Paint.Align.CENTER);

        mNamePaint = new Paint();
        mNamePaint.setAntiAlias(true);
        mNamePaint.setColor(mTextColor);
        mNamePaint.setStyle(Paint.Style.FILL);
        mNamePaint.setTextSize(sp2px(mTextSize));
        mNamePaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        with = getMeasuredWidth();
        //左右各留出一部分空间,可以拖动到两边
        startLeft = with * mPaddingPercent;
        dwith = with - startLeft * 2;//减去两边的距离


        if (null != list && list.size() > 1) {
            //设置最小值跟最大值
            this.mMinValue = list.get(0).getValue();
            this.mMaxValue = list.get(list.size() - 1).getValue();
            // Dots are spaced evenly by index, not by value, and per is each gap as a percent of
            // dwith. They line up with thumb positions only for evenly spaced values. With values
            // 0, 10, 100, the dot for 10 sits at the middle, while value 10 maps to 10% of the
            // track.
            float per = 100f / (list.size() - 1);
            float start = startLeft;
            //绘制步骤小圆点跟文字
            for (int i = 0; i < list.size(); i++) {
                if (isEnabled()) {
                    // A dot is highlighted when its value lies inside the selected range, bounds
                    // included.
                    if (list.get(i).getValue() >= mStartValue && list.get(i).getValue() <= mEndValue) {
                        mStepCirclePaint.setColor(mColor);
                    } else {
                        mStepCirclePaint.setColor(mBackColor);
                    }
                } else mStepCirclePaint.setColor(mBackColor);
                canvas.drawCircle(start, mLineCenterHeight, mBackCircleRadius, mStepCirclePaint);
                canvas.drawText(list.get(i).getName(), start, mLineCenterHeight + dp2px(mBottomPadding + 10), mNamePaint);

                start = start + per * dwith / 100;
            }
        }

        if (isEnabled()) {
            // Values map linearly onto the track. Example with width 1000, range 0 to 100, start
            // 20 and end 80: startX = 50 + 900 * 0.2 = 230 and endX = 770.
            float startPer = Math.abs((mStartValue - mMinValue) / (mMaxValue - mMinValue));
            float endPer = Math.abs((mEndValue - mMinValue) / (mMaxValue - mMinValue));
            //绘制底部连接线
            float startX = startLeft + dwith * startPer;
            mLinePaint.setColor(mBackColor);
            // Grey pieces run from mLineHeight px inside each edge to the thumbs. The highlighted
            // piece between the thumbs is drawn later, over them.
            canvas.drawLine(mLineHeight + 0, mLineCenterHeight, startX, mLineCenterHeight, mLinePaint);//画线
            //绘制滑块
            canvas.drawCircle(startX, mLineCenterHeight, mCircleRadius, mCirclePaint);
            drawHintText(canvas, startX, getHintValue(mStartValue));
            //绘制结束之前的线
            mLinePaint.setColor(mBackColor);
            float severX = startLeft + dwith * endPer;
            canvas.drawLine(severX, mLineCenterHeight, with - mLineHeight, mLineCenterHeight, mLinePaint);//画线
            //绘制中间结束
            if (mStartValue != mEndValue) {
                float endX = startLeft + dwith * endPer;

                mLinePaint.setColor(mColor);
                canvas.drawLine(startX, mLineCenterHeight, endX, mLineCenterHeight, mLinePaint);//画线
                //绘制滑块
                canvas.drawCircle(endX, mLineCenterHeight, mCircleRadius, mCirclePaint);
                drawHintText(canvas, endX, getHintValue(mEndValue));
            }


        } else {
            mLinePaint.setColor(mBackColor);
            canvas.drawLine(mLineHeight, mLineCenterHeight, with - mLineHeight, mLineCenterHeight, mLinePaint);//画线
        }

    }

    /**
     * 绘制提示文字
     */
    private void drawHintText(Canvas canvas, float valuePosition, String hintValue) {
        // The bubble is a 40 dp wide rectangle from the top edge down to 25 dp, centred on the
        // thumb x. Below it is a downward triangle with a 10 dp base ending at 30 dp. The text
        // baseline is at 15 dp plus 5 px.
        canvas.drawRect(valuePosition - dp2px((mHintTextWidth) / 2), 0, valuePosition + dp2px((mHintTextWidth) / 2), 0 + dp2px(mHintTextHeight - mHintPathHeight), mHintPaint);//画提示区域

        Path mPath = new Path();  //新建一条路径
        //移动画笔位置把默认(0,0)移动指定的位置
        mPath.moveTo(valuePosition - dp2px(mHintPathHeight), 0 + dp2px(mHintTextHeight - mHintPathHeight));
        //直线移动到某个位置
        mPath.lineTo(valuePosition + dp2px((mHintPathHeight)), 0 + dp2px(mHintTextHeight - mHintPathHeight));
        mPath.lineTo(valuePosition, 0 + dp2px((mHintTextHeight)));
        //闭合链接第一个点
        mPath.close();
        //绘制三角形
        canvas.drawPath(mPath, mHintPaint);
        canvas.drawText(hintValue, valuePosition, 0 + dp2px(mHintTextHeight / 2) + 5, mHintTextPaint);
    }

    private String getHintValue(float value) {
        // String.format without a Locale uses the default locale, so the decimal separator follows
        // it. Otherwise the value is rounded to a whole number.
        return isHintFloat ? String.format("%.1f", value) : String.valueOf(Math.round(value));

    }


    private void changeValue(int x, int y) {
        // Only touches within 20 px above or below the line centre count. Each one redraws and
        // calls the listener, even when no value changed.
        if (y > (mLineCenterHeight - 20) && y < (mLineCenterHeight + 20)) {
            int roundX = Math.round(x - startLeft);
            // A touch left of the track pins the start to the minimum. A touch right of it pins
            // the end to the maximum.
            if (roundX <= 0) mStartValue = mMinValue;
            else if (roundX <= dwith) {
                // Example with dwith 900 and range 0 to 100: roundX 450 gives 50. With start 20
                // and end 80 both distances are 30, so the end thumb moves. Ties always go to the
                // end value because the test is strict.
                float value = (roundX * (mMaxValue - mMinValue) / dwith) + mMinValue;
                if (Math.abs(value - mStartValue) < Math.abs(mEndValue - value))
                    //说明距离开始的值近
                    mStartValue = value;
                else mEndValue = value;
            } else {
                mEndValue = mMaxValue;
            }
            postInvalidate();
            if (null != listener) {
                listener.changeValue(flag, mStartValue, mEndValue);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the event to other handlers.
        if (!isEnabled())
            return false;
        int action = event.getAction();
        // Down, move and up all apply the touch position, so a tap moves a thumb as well as a drag
        // does. Returning true keeps the rest of the gesture coming to this view.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                changeValue((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_UP:
                changeValue((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                changeValue((int) event.getX(), (int) event.getY());
                break;
        }
        return true;
    }

    private int dp2px(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics()));
    }

    private int sp2px(int value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics()));
    }


    /**
     * 设置步骤数据
     */
    public StepView setList(List<StepBean> list) {
        // This and the setters below only store values. The view shows them on the next draw, and
        // none of them calls the listener.
        this.list = list;
        return this;
    }

    /**
     * 设置选择的开始值
     */
    public StepView setmStartValue(float mStartValue) {
        this.mStartValue = mStartValue;
        return this;
    }

    /**
     * 设置选择结束值
     */
    public StepView setmEndValue(float mEndValue) {
        this.mEndValue = mEndValue;
        return this;
    }

    /**
     * 设置最大值
     */
    public StepView setmMaxValue(float mMaxValue) {
        this.mMaxValue = mMaxValue;
        return this;
    }

    /**
     * 设置最小值
     */
    public StepView setmMinValue(float mMinValue) {
        this.mMinValue = mMinValue;
        return this;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * 设置view的标识
     */
    public StepView setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public StepViewListener getListener() {
        return listener;
    }

    /**
     * 设置监听
     */
    public StepView setListener(StepViewListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The framework is called only when the enabled state actually changes.
        if (isEnabled() != enabled) super.setEnabled(enabled);
    }

    public float getmStartValue() {
        return mStartValue;
    }

    public float getmEndValue() {
        return mEndValue;
    }

    /**
     * 设置提示值是否保留小数位
     */
    public StepView setHintFloat(boolean hintFloat) {
        isHintFloat = hintFloat;
        return this;
    }

    /**
     * Called from changeValue after a touch on the line, with this view's flag and the current
     * start and end values.
     */
    public interface StepViewListener {
        void changeValue(int flag, float mStartValue, float mEndValue);
    }

    /**
     * One step: name is drawn under its dot, with null read as empty. In a list of two or more,
     * the first and last values become the minimum and maximum.
     */
    public static class StepBean implements Serializable {

        private String name;
        private float value;
        //百分比
        private float percentage;

        public String getName() {
            return name == null ? "" : name;
        }

        public StepBean setName(String name) {
            this.name = name;
            return this;
        }

        public float getPercentage() {
            return percentage;
        }

        public StepBean setPercentage(float percentage) {
            this.percentage = percentage;
            return this;
        }

        public float getValue() {
            return value;
        }

        public StepBean setValue(float value) {
            this.value = value;
            return this;
        }
    }
}
