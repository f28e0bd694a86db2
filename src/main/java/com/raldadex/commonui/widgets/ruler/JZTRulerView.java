/*
 * Draws a horizontal ruler whose tick lines run from a minimum to a maximum value and slide under
 * a fixed centre line with a triangle marker. The shared mOffset shifts every tick left or right
 * and is kept between mMaxOffset and 0; mValue is always derived from it or turned back into it.
 * Touch drags and Scroller flings feed pixel deltas through mMove into changeMoveAndValue.
 * countMoveEnd settles the final value and redraws. Values can also be set directly with setValue
 * or animated with ByChange, and the listener is told of each change. After setmMaxValue,
 * setmMinValue or setmStep, initViewParam or setValue must run before the new range takes effect.
 */
package com.raldadex.commonui.widgets.ruler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * @description: 尺子View
 */

public class JZTRulerView extends View {
    /**
     * 画笔
     */
    private Paint mTextPaint, mLinePaint, mSelectPaint, mReTrianglePaint;

    /**
     * 宽高
     */
    private int mWidth, mHeight;

    /**
     * 最大最小值
     */
    private float mMaxValue, mMinValue;

    /**
     * 刻度之间的值
     */
    private float mStep;

    /**
     * 当前值
     */
    private float mValue;
    /**
     * 测量显示文本的高度
     */
    private float mTextHeight;

    /**
     * X轴移动距离
     */
    private int mMove;

    /**
     * 刻度线宽度
     */
    private int mLineWidth;

    /**
     * 刻度线间的间隔
     */
    private int mIndicatePadding;

    /**
     * 刻度线纵坐标距离文本的间隔
     */
    private int mTextPadding;

    /**
     * 刻度线总数
     */
    private int mTotalLine;

    /**
     * 当前偏移
     */
    private int mOffset;

    /**
     * 刻度最大偏移
     */
    private int mMaxOffset;

    /**
     * 选中的颜色
     */
    private int selectedColor;
    /**
     * 中间选中刻度线宽度
     */
    private int mSelWith;
    /**
     * 中间三角形的宽度
     */
    private int mTriWith;
    /**
     * 滑动与点击 区别点
     */
    private int mTouchSlop, mMinimumVelocity, mMaximumVelocity;
    /**
     * 动画起始值
     */
    private float mPValue;
    /**
     * 动画是否结束
     */
    private boolean mAnimFinish = false;

    /**
     * 控制惯性滑动
     */
    private Scroller mScroller;
    /**
     * 控制当子view嵌套scrollview/viewpager/recyclerview等可以滑动控件时的滑动事件
     */
    private boolean mIsDragged;
    /**
     * 滑动速率检测
     */
    private VelocityTracker mVelocityTracker;
    /**
     * Holds the last finger x while dragging; during a fling computeScroll reuses it for the
     * previous Scroller x, starting from the 0 that countMoveEnd leaves in it.
     */
    private int mLastMotionX;

    private OnValueChangeListener mListener;
    private DecimalFormat mDecimalFormat;//控制浮点数小数点的数据
    private int scale;//浮点类型小数点后几位
    /**
     * Number of steps between two neighbouring tick lines, so one tick is worth mPerSpanValue *
     * mStep of value.
     */
    private int mPerSpanValue = 1;//一大格刻度是多少个刻度

    /**
     * Set on the first ACTION_DOWN; unless isAllwaysRefreshed is true, only that first touch
     * switches the centre marker to the highlight colour.
     */
    private boolean isRefreshed;
    private boolean isAllwaysRefreshed = false;

    /**
     * When false, onTouchEvent returns false at once, so the ruler ignores every touch and cannot
     * be dragged or flung.
     */
    private boolean canMove = true;

    public DecimalFormat getDecimalFormat() {
        return mDecimalFormat;
    }

    /**
     * 构造方法
     *
     * @param context context
     * @param attrs   attrs
     */
    public JZTRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JZTRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public JZTRulerView(Context context) {
        this(context, null);
    }

    /**
     * Reads the styled attributes, where the defaults are range 0 to 100, step 1 and value 0, then
     * builds the four paints and computes the tick layout. The posted Runnable notifies the
     * listener after the current message, so a listener set right after construction still
     * receives the starting value.
     */
    protected void init(Context context, AttributeSet attrs) {
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        int indicateColor = typedArray.getColor(R.styleable.RulerView_indicateColor, 0XFF000000);
        int textColor = typedArray.getColor(R.styleable.RulerView_ruler_textColor, 0XFF888888);//设置字体颜色
        selectedColor = typedArray.getColor(R.styleable.RulerView_selectedColor, 0XFF888888);//设置选中的颜色
        float textSize = typedArray.getDimension(R.styleable.RulerView_ruler_textSize, 18);
        mMinValue = typedArray.getFloat(R.styleable.RulerView_begin, 0);
        mMaxValue = typedArray.getFloat(R.styleable.RulerView_end, 100);
        mLineWidth = (int) typedArray.getDimension(R.styleable.RulerView_indicateWidth, 5);
        mIndicatePadding = (int) typedArray.getDimension(R.styleable.RulerView_indicatePadding, 15);
        mTextPadding = (int) typedArray.getDimension(R.styleable.RulerView_ruler_text_padding, 3);
        mSelWith = (int) typedArray.getDimension(R.styleable.RulerView_ruler_sel_with, 3);
        mTriWith = (int) typedArray.getDimension(R.styleable.RulerView_ruler_tri_with, 3);
        mValue = typedArray.getFloat(R.styleable.RulerView_ruler_value, 0);
        mStep = typedArray.getFloat(R.styleable.RulerView_ruler_step, 1);
        mPerSpanValue = typedArray.getInt(R.styleable.RulerView_ruler_span, 1);

        typedArray.recycle();

        // Scales the fling speed cap with the range at one unit per 200 steps: 0 to 1000 with step
        // 1 gives 1000 / 1 / 200 = 5, five times the system maximum; ranges under 200 steps give
        // 0, which is raised to 1.
        int num = (int) ((mMaxValue - mMinValue) / mStep / 200);
        num = num > 0 ? num : 1;
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity() * num;

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
        // onDraw subtracts this height from the view height to keep room for the labels under the
        // ticks.
        mTextHeight = getFontHeight(mTextPaint);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(mLineWidth);
        mLinePaint.setColor(indicateColor);

        mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectPaint.setStrokeWidth(mSelWith);
        mSelectPaint.setColor(selectedColor);

        mReTrianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mReTrianglePaint.setColor(selectedColor);
        mReTrianglePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        initViewParam();
        post(new Runnable() {
            @Override
            public void run() {
                notifyValueChange();
            }
        });
    }

    public void setAllwaysRefreshed(boolean allwaysRefreshed) {
        isAllwaysRefreshed = allwaysRefreshed;
    }

    /**
     * 获得文字高度
     *
     * @param paint paint
     * @return 字体高度
     */
    private float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * 返回当前值
     *
     * @return 值
     */
    public String getValue() {
        // mDecimalFormat is only assigned once a step with a fractional part has been seen in
        // initViewParam; before that it is null when passed here.
        return ConvertUtils.getShowFloat(mValue, mDecimalFormat);
    }

    /**
     * 初始化运行参数
     */
    public void initViewParam() {
        // Example: min 0, max 100, step 1, span 1 gives 101 lines; with a padding of 15 the offset
        // can reach -(101 - 1) * 15 = -1500.
        mTotalLine = (int) (((mMaxValue - mMinValue) / mStep / mPerSpanValue) + 1);
        mMaxOffset = -(mTotalLine - 1) * mIndicatePadding;//最大偏移

        // The offset grows more negative as the value rises: min 0, value 30, span 1, step 1,
        // padding 15 gives (0 - 30) * 15 = -450, which moves tick 30 onto the centre.
        mOffset = (int) (((mMinValue - mValue) / mPerSpanValue) * mIndicatePadding / mStep);

        /*
         * 处理float类型的运算结果
         * */
        if (mStep > 0) {
            if ((mStep - (int) mStep) > 0) {
                // scale is the number of decimals in the step: 0.25 strips to scale 2, so the
                // format becomes "#######.##"; recal rounds to the same number of decimals.
                scale = new BigDecimal(String.valueOf(mStep)).stripTrailingZeros().scale();
                String format = "#######.";
                for (int i = 0; i < scale; i++) {
                    format += "#";
                }
                mDecimalFormat = new DecimalFormat(format);
            }
        }


    }

    /**
     * Only stores the field; call initViewParam or setValue afterwards, or the ticks and offset
     * limits keep the old range.
     */
    public JZTRulerView setmMaxValue(float max) {
        this.mMaxValue = max;
        return this;
    }

    public JZTRulerView setmMinValue(float min) {
        this.mMinValue = min;
        return this;
    }

    public JZTRulerView setmStep(float step) {
        this.mStep = step;
        return this;
    }

    /**
     * 设置默认值，不适用于动态变化值
     *
     * @param value 值
     */
    public JZTRulerView setValue(float value) {
        setValue(value, false, false);
        return this;
    }

    /**
     * 设置默认值，不适用于动态变化值
     *
     * @param value  值
     * @param invali 是否重开画布
     */
    public JZTRulerView setValue(float value, boolean invali) {
        setValue(value, invali, false);
        return this;
    }

    /**
     * Records the current value as the animation's start and clears mAnimFinish, without which
     * setCreditValueWithAnim would return early after any earlier animation.
     */
    public JZTRulerView ByChange(float value, boolean invali) {
        mPValue = mValue;
        mAnimFinish = false;
        setCreditValueWithAnim(value);
        return this;
    }

    /**
     * 设置当前值
     *
     * @param value       value
     * @param invalidview 是否重开画布
     * @param isFromMove  是否切换为选中颜色
     */
    public void setValue(float value, boolean invalidview, boolean isFromMove) {
        // initViewParam turns the new value into mOffset; isFromMove applies the highlight colour
        // without its own redraw, so the redraw only happens when invalidview is true.
        mValue = value;
        initViewParam();
        if (isFromMove) {
            changeColor(false);
        }

        if (invalidview) {
            postInvalidate();
        }
    }

    /**
     * 设置默认颜色
     */
    public void setDefaultColor() {
        // Restores the colour from the attributes after changeColor switched the centre line and
        // triangle to the highlight colour.
        mSelectPaint.setColor(selectedColor);
        mReTrianglePaint.setColor(selectedColor);
        postInvalidate();
    }

    public void setValueChangeListener(OnValueChangeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Sizes of zero are ignored so the last valid width and height stay in use for drawing.
        if (w > 0 && h > 0) {
            mWidth = w;
            mHeight = h;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // sqrt(mTriWith² / 4) is half the triangle width in integer steps: 10 gives sqrt(25) = 5,
        // and 3 gives sqrt(2) = 1; ticks start at this depth, below the triangle tip.
        int height = (int) Math.sqrt(mTriWith * mTriWith / 4);
        // The label baseline area is kept free at the bottom; lineHeight is where the longest tick
        // ends.
        float textY = mHeight - mTextHeight - mTextPadding;
        int lineHeight = (int) (textY - height);
        int mx = mWidth / 2;
        for (int i = 0; i < mTotalLine; i++) {
            // Tick i sits at centre + offset + i * padding; with offset -450 and padding 15, tick
            // 30 lands exactly on the centre.
            int mHalfIndicate = mx + mOffset + i * mIndicatePadding;
            // Ticks left of 0 or right of mWidth are skipped, so only the visible part of a long
            // ruler is drawn.
            if (mHalfIndicate < 0 || mHalfIndicate > mWidth) {
                continue;
            }
            // Every tenth tick is full length and labelled, every fifth is 7/8 long, and the rest
            // are 5/8. A label shows min + i * span * step, so i 20 with step 0.5 and min 0 reads
            // 10.
            int inX = i % 10;
            int indicateHeight;
            if (inX == 0) {
                indicateHeight = lineHeight;
            } else if (i % 5 == 0) {
                indicateHeight = lineHeight * 7 / 8;
            } else {
                indicateHeight = lineHeight * 5 / 8;
            }
            canvas.drawLine(mHalfIndicate, height, mHalfIndicate, indicateHeight, mLinePaint);
            if (inX == 0) {
                String text = String.valueOf(ConvertUtils.getShowFloat(mMinValue + i * mPerSpanValue * mStep, mDecimalFormat));
                float measureTextWidth = mTextPaint.measureText(text);
                canvas.drawText(text,
                        mHalfIndicate - measureTextWidth / 2,
                        indicateHeight + mTextHeight + (mTextPadding / 2), mTextPaint);
            }
        }
        //画下中间线和三角形
        drawMiddleLine(canvas);
    }

    /**
     * 画中间选中线
     *
     * @param canvas 画布
     */
    private void drawMiddleLine(Canvas canvas) {
        // Drawn after the ticks so the full-height centre line and the downward triangle at the
        // top stay on top of them.
        int cx = mWidth / 2;
        canvas.drawLine(cx, 0, cx, mHeight, mSelectPaint);
        Point p1 = new Point(cx - mTriWith / 2, 0);
        Point p2 = new Point(cx + mTriWith / 2, 0);
        int height = (int) Math.sqrt(mTriWith * mTriWith / 4);
        Point p3 = new Point(cx, height);
        Path path = new Path();
        path.moveTo(p1.x, p1.y);// 此点为多边形的起点
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p1.x, p1.y);
        path.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path, mReTrianglePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!canMove) {
            return false;
        }

        int action = event.getAction();
        //获取滑动速率
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a fling stops the fling and counts as a drag right away, and the
                // parent is told not to intercept so a scrolling container cannot take the
                // gesture.
                mIsDragged = !mScroller.isFinished();
                if (mIsDragged && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                // Remember where the motion event started
                mLastMotionX = (int) event.getX();
                mMove = 0;
                if (isAllwaysRefreshed || !isRefreshed) {
                    changeColor();
                }
                isRefreshed = true;

                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                // deltaX is positive when the finger moves left; subtracting it from mOffset makes
                // the offset more negative, which raises the value.
                int deltaX = mLastMotionX - x;
                Log.i("RulerView", "deltaX = " + deltaX + ", lastX = " + mLastMotionX + ", curX = " + x);
                // Dragging starts only past the touch slop, and the slop is taken off the first
                // delta so the ruler does not jump: a delta of 20 with slop 8 moves it by 12.
                if (!mIsDragged && Math.abs(deltaX) > mTouchSlop) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    mIsDragged = true;
                    if (deltaX > 0) {
                        deltaX -= mTouchSlop;
                    } else {
                        deltaX += mTouchSlop;
                    }
                }
                if (mIsDragged) {
                    mLastMotionX = x;
                    mMove = deltaX;
                    changeMoveAndValue();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The drag is settled first; countMoveEnd's postInvalidate leads to draws, which
                // call computeScroll and drive any fling started just below.
                countMoveEnd();
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                float initialVelocity = mVelocityTracker.getXVelocity();

                if (Math.abs(initialVelocity) > mMinimumVelocity) {
                    // The fling has no horizontal bounds; computeScroll keeps the offset inside
                    // its limits through the same clamps the drag uses.
                    mScroller.fling(getScrollX(), 0, (int) initialVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                }
                mIsDragged = false;
                recycleVelocityTracker();

                break;
        }
        return true;
    }

    /**
     * 释放触摸时的对象
     */
    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }


    /**
     * 结束滑动时最终的数值
     */
    private void countMoveEnd() {
        // Applies the pending move and clamps to [mMaxOffset, 0]. It then rounds the value and
        // rebuilds the offset from it: padding 15 and offset -457 give 457 / 15 = 30.47, rounded
        // to 30, and the offset becomes -450 so the ruler rests on a tick.
        mOffset -= mMove;
        if (mOffset <= mMaxOffset) {
            mOffset = mMaxOffset;
        } else if (mOffset >= 0) {
            mOffset = 0;
        }
        //初始化移动距离
        mLastMotionX = 0;
        mMove = 0;
        mValue = mMinValue + recal(1.0f * Math.abs(mOffset) / mIndicatePadding * mPerSpanValue * mStep);

        mOffset = (int) (((mMinValue - mValue) / mStep / mPerSpanValue) * mIndicatePadding);
        Log.i("RulerView", "value = " + mValue + ", mOffset = " + mOffset);
        notifyValueChange();
        postInvalidate();
    }

    public void changeColor() {
        changeColor(true);
    }

    public void changeColor(boolean invalidate) {
        // The centre line and triangle both take the text_color_blue resource colour;
        // setDefaultColor switches them back.
        mReTrianglePaint.setColor(getResources().getColor(R.color.text_color_blue));
        mSelectPaint.setColor(getResources().getColor(R.color.text_color_blue));
        if (invalidate) {
            postInvalidate();
        }
    }

    /**
     * 循环过程中实时滑动事件
     */
    private void changeMoveAndValue() {

        // Same clamp as countMoveEnd but without snapping; mMove is cleared once applied.
        mOffset -= mMove;
        mMove = 0;
        if (mOffset <= mMaxOffset) {
            mOffset = mMaxOffset;
            mMove = 0;
        } else if (mOffset >= 0) {
            mOffset = 0;
            mMove = 0;
        }
        //mOffset为0到-(mTotalLine-1)*mIndicatePadding
        //比如mTotalLine-1=110,mIndicatePadding=15,那么mOffset为0到-1650
        //value为mMinValue到mMaxValue,那么比如mMinValue=10,mMaxValue=40,mValue对应10到40
        mValue = mMinValue + recal(1.0f * Math.abs(mOffset) / mIndicatePadding * mPerSpanValue * mStep);
        Log.i("RulerView", "value = " + mValue + ", mOffset = " + mOffset);
        notifyValueChange();
        postInvalidate();
    }

    /**
     * Rounds to scale decimals by multiplying by ten that many times, rounding and dividing back:
     * with scale 1, 3.46 becomes 34.6, then 35, then 3.5. With scale 0 it rounds to the nearest
     * whole number.
     */
    private float recal(float num) {
        float value;
        if (scale > 0) {
            for (int i = 0; i < scale; i++) {
                num *= 10;
            }
            value = Math.round(num);
            for (int i = 0; i < scale; i++) {
                value /= 10;
            }
        } else {
            value = Math.round(num);
        }
        return value;
    }


    /**
     * Called for every drag frame, fling frame and settle, and on each animation update.
     */
    private void notifyValueChange() {
        if (mListener != null) {
            mListener.onValueChange(mValue);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset is true while the Scroller still runs; each changeMoveAndValue posts
        // an invalidate, and the next draw calls computeScroll again, which keeps the frames
        // coming.
        if (mScroller.computeScrollOffset()) {
            // Every frame moves by the distance covered since the previous frame; the last one
            // then snaps through countMoveEnd.
            if (mScroller.getCurrX() == mScroller.getFinalX()) { // over
                mMove = (mLastMotionX - mScroller.getCurrX());
                countMoveEnd();
            } else {
                int x = mScroller.getCurrX();
                mMove = (mLastMotionX - x);
                changeMoveAndValue();
                // Storing the x after moving keeps the next frame's delta incremental and not
                // measured from the fling start.
                mLastMotionX = x;
            }
        }
    }

    public boolean isCanMove() {
        return canMove;
    }

    public JZTRulerView setCanMove(boolean canMove) {
        this.canMove = canMove;
        return this;
    }

    /**
     * Returns at once while mAnimFinish is true; that flag is set after any animation ends or is
     * cancelled, so only ByChange opens a new run. Each frame of the one-second animation from
     * mPValue to toScore calls setValue with a redraw and notifies the listener.
     */
    public void setCreditValueWithAnim(float toScore) {
        if (mAnimFinish) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(mPValue, toScore);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator value) {
                float now = (Float) value.getAnimatedValue();
                setValue(now, true);
                notifyValueChange();
            }
        });

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(1000).playTogether(animator);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mAnimFinish = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimFinish = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mAnimFinish = true;
            }

        });
        animSet.start();
    }

    /**
     * Receives the raw float mValue; getValue returns the same value formatted with the step's
     * decimals.
     */
    public interface OnValueChangeListener {
        /**
         * 值发生改变时回调
         *
         * @param value 当前的值
         */
        void onValueChange(float value);
    }


}
