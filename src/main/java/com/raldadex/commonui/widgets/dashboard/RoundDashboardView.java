/*
 * Draws a round gauge for a reading shown in mmol/L: a disc coloured by the current value, a pale
 * ring, a white arc growing clockwise from the top of the ring, and a white knob at the arc's end,
 * with the value printed in the centre. onMeasure sizes the view as a square and fixes the ring
 * geometry that onDraw and the touch code share. Pressing on the knob and then moving sets the
 * value through operateValue, redraws, and reports the value to the listener as one-decimal text.
 * A tap without a drag calls the view's click listener, and setmValue sets the value from code.
 */
package com.raldadex.commonui.widgets.dashboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class RoundDashboardView extends View {

    /**
     * Value that fills the whole ring: onDraw maps mValue to a sweep of mValue * 360 / maxValue
     * degrees, and operateValue returns values from 0 up to this limit.
     */
    private float maxValue = 20;  //最大值

    private int mStartAngle = 270;// 开始角度 是从圆点的正右方（正右方为0度，顺时针增加角度）


    /**
     * Half the measured width, set in onMeasure; operateValue also uses it as the x split between
     * the right and left halves.
     */
    private int mRadius; // 圆半径
    /**
     * Radius of the centre line of the ring stroke: mRadius minus mInPadding minus half of
     * mInWidth, so the stroke sits mInPadding inside the disc edge.
     */
    private int mInRadius;

    private int mInPadding = ConvertUtils.dp2px(15);
    private RectF mInRectF = new RectF();
    private int mInWidth = ConvertUtils.dp2px(6);

    /**
     * Radius of the white knob drawn at the end of the value arc.
     */
    private int mRoundRadius = ConvertUtils.dp2px(12);


    private Paint mInPaint;
    private Paint mOnPaint;
    private Paint mPaint;
    private Paint mRoundPaint;
    private Paint mValuePaint;//数值绘画基本
    private Paint mUnitPaint;//单位基本

    private int mValueTextSize;//主数值自定义
    private int mUnitTextSize;// 单位自定义


    /**
     * Disc colours from low to high value; getBackColor picks one index from thresholds on mValue.
     */
    private String mBackColor[] = {"#88CEF6", "#01CE95", "#FD6814", "#FF405F", "#FF2E00"};

    private float mValue = 0;// 用于更新进度(就算实际值显示)

    private float mCenterX;// 中点X
    private float mCenterY;// 中点Y

    public RoundDashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Half the side of the square around the knob centre in which a press starts a drag, in the
     * same pixels as touch coordinates.
     */
    private int hitBoxHalfSize = 35;
    private boolean canMove = true;
    /**
     * Set on each ACTION_DOWN when the press lands on the knob. It then gates value changes on
     * ACTION_MOVE and suppresses the click on ACTION_UP, and it keeps its value until the next
     * ACTION_DOWN.
     */
    private boolean willMove = false;


    private void init() {

        // Screens above 320 dpi get 18dp value text and 6dp unit text (both upper branches set the
        // same sizes); lower densities get 14dp and 4dp.
        if (ScreenUtils.getScreenDensityDpi() > 420) {
            mValueTextSize = ConvertUtils.dp2px(18);
            mUnitTextSize = ConvertUtils.dp2px(6);

        } else if (ScreenUtils.getScreenDensityDpi() > 320) {
            mValueTextSize = ConvertUtils.dp2px(18);
            mUnitTextSize = ConvertUtils.dp2px(6);

        } else {
            mValueTextSize = ConvertUtils.dp2px(14);
            mUnitTextSize = ConvertUtils.dp2px(4);
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 抗锯齿
        mPaint.setStrokeCap(Paint.Cap.ROUND);// 圆角画笔
        mPaint.setStyle(Paint.Style.FILL);

        mInPaint = new Paint();
        mInPaint.setAntiAlias(true);
        mInPaint.setColor(Color.parseColor("#f1f1f1"));
        mInPaint.setStrokeCap(Paint.Cap.ROUND);// 圆角画笔
        mInPaint.setStyle(Paint.Style.STROKE);
        mInPaint.setStrokeWidth(mInWidth);
        mInPaint.setAlpha(150);

        mOnPaint = new Paint();
        mOnPaint.setAntiAlias(true);
        mOnPaint.setColor(Color.WHITE);
        mOnPaint.setStrokeCap(Paint.Cap.ROUND);// 圆角画笔
        mOnPaint.setStyle(Paint.Style.STROKE);
        mOnPaint.setStrokeWidth(mInWidth);

        mRoundPaint = new Paint();
        mRoundPaint.setAntiAlias(true);
        mRoundPaint.setColor(Color.WHITE);
        mRoundPaint.setStrokeCap(Paint.Cap.ROUND);// 圆角画笔
        mRoundPaint.setStyle(Paint.Style.FILL);

        mValuePaint = new Paint();
        mValuePaint.setAntiAlias(true);
        mValuePaint.setColor(Color.WHITE);
        mValuePaint.setStrokeCap(Paint.Cap.ROUND);// 圆角画笔
        mValuePaint.setStyle(Paint.Style.FILL);
        mValuePaint.setAlpha(255);
        mValuePaint.setTextSize(mValueTextSize);
        mValuePaint.setTextAlign(Paint.Align.CENTER);

        mUnitPaint = new Paint();
        mUnitPaint.setAntiAlias(true);
        mUnitPaint.setColor(Color.WHITE);
        mUnitPaint.setStrokeCap(Paint.Cap.ROUND);// 圆角画笔
        mUnitPaint.setStyle(Paint.Style.FILL);
        mUnitPaint.setAlpha(255);
        mUnitPaint.setTextSize(mUnitTextSize);
        mUnitPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Picks the disc colour from mValue in bands: below 3.8 gives index 0, below 7.8 index 1,
     * below 11.1 index 2, up to and including 16.6 index 3, and anything higher index 4. For
     * example, 11.1 gives index 3 and 16.7 gives index 4, while negative values fall in the first
     * band.
     */
    private int getBackColor() {
        int res = Color.parseColor(mBackColor[0]);
        if (mValue < 3.8f) {
            res = Color.parseColor(mBackColor[0]);
        } else if (mValue < 7.8f) {
            res = Color.parseColor(mBackColor[1]);

        } else if (mValue < 11.1f) {
            res = Color.parseColor(mBackColor[2]);

        } else if (mValue <= 16.6f) {
            res = Color.parseColor(mBackColor[3]);

        } else {
            res = Color.parseColor(mBackColor[4]);

        }

        return res;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The colour is recomputed on every draw, so a change from setmValue or a drag shows up
        // through the postInvalidate that follows it.
        mPaint.setColor(getBackColor());
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);


        // 内圆
        canvas.drawCircle(mCenterX, mCenterY, mInRadius, mInPaint);


        // A negative value draws no arc or knob, but its number is still printed below.
        if (mValue >= 0) {

            // 内圆弧
            int inSweep = Math.round(mValue * 360 / maxValue);
            // The arc starts 2 degrees past the top. For example, mValue 5 with maxValue 20 gives
            // a 90-degree sweep that ends at the right of the ring.
            canvas.drawArc(mInRectF, mStartAngle + 2, inSweep, false, mOnPaint);
            // The knob centre sits on the ring at angle 270 + sweep. For the 90-degree sweep above
            // that is 360, which getCoordinatePoint places at (mCenterX + mInRadius, mCenterY).
            float coordinatePoint[] = getCoordinatePoint(mInRadius, mStartAngle + inSweep);
            // Stores the knob centre so getWillMove hit-tests against the place where the knob was
            // last drawn.
            point = coordinatePoint;
            canvas.drawCircle(coordinatePoint[0], coordinatePoint[1], mRoundRadius, mRoundPaint);

        }

        //绘制数值
        canvas.drawText(String.format("%.1f", mValue), mCenterX, mCenterY, mValuePaint);
        //绘制单位
        canvas.drawText("mmol/L", mCenterX, mCenterY + dp2px(30), mUnitPaint);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        // Size comes only from the width spec (default 220dp) and is used for both sides, so the
        // view is square. At density 3 that is 660px, giving mRadius 330.
        int viewWidth = resolveSize(dp2px(220), widthMeasureSpec);
        mRadius = Math.round(viewWidth / 2);

        // With mInPadding 45px and mInWidth 18px (density 3), mInRadius is 330 - 45 - 9 = 276.
        mInRadius = mRadius - mInPadding - Math.round(mInWidth / 2);
        setMeasuredDimension(viewWidth, viewWidth);// 设置宽高

        mCenterX = mCenterY = getMeasuredWidth() / 2f;
        // Square bounding the ring's centre line, inset by mInPadding plus half the stroke on each
        // side, so drawArc follows the same circle as the inner circle of radius mInRadius. With
        // the numbers above it spans 54 to 606.
        mInRectF.set(mInPadding + Math.round(mInWidth / 2), mInPadding + Math.round(mInWidth / 2), getMeasuredWidth() - mInPadding - Math.round(mInWidth / 2), getMeasuredWidth() - mInPadding - Math.round(mInWidth / 2));


        // Before the first draw the knob is taken to sit at the top of the ring, where onDraw puts
        // it for a value of 0.
        point = new float[]{mRadius, mInPadding + Math.round(mInWidth / 2)};

    }

    private float tx;
    private float ty;

    /**
     * True when the last ACTION_DOWN point (tx, ty) lies within hitBoxHalfSize of the knob centre
     * on both axes, so the hit area is a square box.
     */
    private boolean getWillMove() {

        Log.d("1111", "x:" + tx + "  y:" + ty + "  point" + point[0] + "," + point[1] + "  result:" + (tx >= point[0] - hitBoxHalfSize && tx <= point[0] + hitBoxHalfSize && ty >= point[1] - hitBoxHalfSize && ty <= point[1] + hitBoxHalfSize));

        return tx >= point[0] - hitBoxHalfSize && tx <= point[0] + hitBoxHalfSize && ty >= point[1] - hitBoxHalfSize && ty <= point[1] + hitBoxHalfSize;

    }

    /**
     * Maps a touch point to a value by its height, with the side choosing the half of the range.
     * On the right of x = mRadius, going from the ring top down to the bottom runs 0 to maxValue /
     * 2; on the left, going from the bottom up to the top runs maxValue / 2 to maxValue. With
     * mInRadius 276, the ring top at y 54 and maxValue 20, y 330 gives 276 * 20 / 2 / 552 = 5 on
     * the right and 15 on the left.
     */
    private float operateValue(float x, float y) {

        // At zero, a move into the left half returns 0 instead of jumping to the top of the range.
        if (mValue <= 0 && x <= mRadius) {
            return 0;
        }

        float value = 0;
        if (x > mRadius) {
            //y -mInPadding-mInWidth/2是内部剩余高度所占距离    mInRadius*2是内部圆直径
            value = Math.abs((y - mInPadding - mInWidth / 2) * maxValue / 2 / (mInRadius * 2));
        } else {
            //y -mInPadding-mInWidth/2是内部剩余高度所占距离    mInRadius*2是内部圆直径
            value = Math.abs(maxValue - (y - mInPadding - mInWidth / 2) * maxValue / 2 / (mInRadius * 2));
        }


        Log.d("1111", "x:" + x + "  y:" + y + "  mRadius:" + mRadius + "  mInRadius:" + mInRadius
                + " y - mInPadding - mInWidth / 2:" + (y - mInPadding - mInWidth / 2) + "  value:" + value);
        return value;
    }

    /**
     * touch
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canMove) {
            return false;
        }
        switch (event.getAction()) {

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                //点击
                if (!willMove && event.getAction() == MotionEvent.ACTION_UP) {
                    callOnClick();
                }
                break;

            // Only a press on the knob arms dragging. The event still falls through to the final
            // return true, so later move events keep arriving.
            case MotionEvent.ACTION_DOWN://down
                Log.d("1111", "down");
                tx = event.getX();
                ty = event.getY();
                willMove = getWillMove();

                break;
            case MotionEvent.ACTION_MOVE://move
                // Stops a scrolling parent from taking over the gesture once the finger moves.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (willMove) {
                    // Each move sets the value from the current point, redraws, and sends the
                    // listener the same one-decimal text that onDraw prints. Moves that began off
                    // the knob return false.
                    mValue = operateValue(event.getX(), event.getY());
                    postInvalidate();
                    //更新值
                    if (this.listern != null) {
                        this.listern.roundDashboardBack(String.format("%.1f", mValue));
                    }
                    return true;

                } else {
                    return false;
                }

            default:
                return true;

        }
        return true;
    }

    /**
     * Converts with the system display metrics rather than this view's context resources.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                Resources.getSystem().getDisplayMetrics());
    }

    private int sp2px(int spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                Resources.getSystem().getDisplayMetrics());
    }


    /**
     * 根据角度与半径计算出对应的坐标
     * y = r * sinα
     * x = r * cosα
     * 想要获取α的角度，需要将 α*PI/180
     *
     * @param radius 半径
     * @param angle  角度
     * @return -
     */
    private float[] getCoordinatePoint(float radius, float angle)
    {


        float[] point = new float[2];
        double arcAngle = Math.toRadians(angle); //将角度转换为弧度
        Log.d("1111", "arcAngle:" + arcAngle);
        // Computes the point at the given angle on a circle of the given radius around the centre,
        // with angles measured clockwise from the right and y growing downward. Each quadrant is
        // folded into a 0 to 90 degree angle, and the last branch covers 270 to 360 and beyond.
        // For example, 450 becomes -90 degrees and lands at (mCenterX, mCenterY + radius).
        if (angle < 90) {
            point[0] = (float) (mCenterX + Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY + Math.sin(arcAngle) * radius);

        } else if (angle == 90) {
            point[0] = mCenterX;
            point[1] = mCenterY + radius;
        } else if (angle > 90 && angle < 180) {
            arcAngle = Math.PI * (180 - angle) / 180.0;
            point[0] = (float) (mCenterX - Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY + Math.sin(arcAngle) * radius);
        } else if (angle == 180) {
            point[0] = mCenterX - radius;
            point[1] = mCenterY;
        } else if (angle > 180 && angle < 270) {
            arcAngle = Math.PI * (angle - 180) / 180.0;
            point[0] = (float) (mCenterX - Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY - Math.sin(arcAngle) * radius);
        } else if (angle == 270) {
            point[0] = mCenterX;
            point[1] = mCenterY - radius;
        } else {
            arcAngle = Math.PI * (360 - angle) / 180.0;
            point[0] = (float) (mCenterX + Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY - Math.sin(arcAngle) * radius);
        }
        return point;

    }

    public interface RoundDashboardInterface {
        void roundDashboardBack(String vale);
    }

    private RoundDashboardInterface listern;


    public RoundDashboardView setListern(RoundDashboardInterface listern) {
        this.listern = listern;
        return this;
    }

    /**
     * Sets the value without clamping and schedules a redraw; the listener is not called. Returns
     * this for chaining.
     */
    public RoundDashboardView setmValue(float value) {

        mValue = value;
        postInvalidate();
        return this;
    }

    /**
     * Knob centre in view pixels, written by onMeasure and onDraw and read by getWillMove.
     */
    float[] point;


}
