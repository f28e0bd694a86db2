/*
 * Draws a gauge that opens downward: a faint white ring, one progress arc with a two-circle head
 * dot per value, a dashed scale arc, a gradient-filled band, and centered text for the values, a
 * unit and an info line. Values are percents from 0 to 100. setmValue or setCreditValueWithAnim
 * cancels any running animator sets, rebuilds the per-index arrays in initData and starts one
 * animator per index. Each animation frame writes mTempValue and mAngleValue and posts a redraw,
 * and onDraw reads those arrays until mAnimFinish marks an index done. onMeasure must run first,
 * since it sets the radius, center and arc rectangles that onDraw and getCoordinatePoint use.
 */
package com.raldadex.commonui.widgets.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.raldadex.common.utils.ConvertUtils;

public class DashboardView extends View {

    /**
     * Angles are in degrees in the canvas convention, with 0 at three o'clock and values growing
     * clockwise, so 165 plus 210 ends at 375 (15 degrees) and the gauge is symmetric about the
     * vertical axis with its gap at the bottom.
     */
    private int mStartAngle = 165; //   开始弧度
    private int mSweepAngle = 210; // 扫过弧度
    private int mRadius; // 半径
    private int mPadding; // padding一旦调用系统setPadding方法则会使用padding.若没有设置padding属性则会使用getPaddingXXX()的默认值.

    /**
     * In dp; onMeasure converts it with dp2px when it sets the two insets.
     */
    private int distanceInterval = 12;//标尺下方进度条的上下位移
    private float mCenterX; // 圆心x值
    private float mCenterY; // 圆心y值
    private Path mPath;
    private Paint mPaint; // 画笔
    private RectF mRectFProgressArc; // 圆弧的外接矩形
    private RectF mRectFCalibrationFArc; // 标尺的外接矩形
    private float mLength1; // 标尺圆弧距边缘的距离
    private float mLength2; // 底部渐变弧距边缘的距离
    private Rect mRectText; // 刻度值写在此矩形
    private int mCalibrationWidth; // 标尺圆线宽度
    private int mProgressWidth;//圆弧进度条的宽度
    private int mSparkleWidth;//圆弧最前端的光点宽度
    private int mValueTextSize = 18; //value显示文字
    private int mUnitTextSize = 10; //unit显示文字
    private int mOtherTextSize = 12; //信息文字
    private int mScreenWidth = 1080; //屏幕宽度


    /**
     * mValue holds percents; mTempValue holds the percents shown as text during animation;
     * mAngleValue holds each head's absolute angle (start angle plus swept angle), not a relative
     * sweep.
     */
    private int[] mValue;
    private int[] mTempValue;//实时
    private float[] mAngleValue;

    private String mUnitValue = ""; // 单位
    private String mInfoValue = ""; //信息文字
    private String[] mMaxValues; //最大刻度值
    private boolean[] mAnimFinish; //动画是否完成
    private AnimatorSet[] mAnimSets; //每个值当前的动画
    private int[] mValueColor = new int[]{Color.RED, Color.GREEN};
    private float mAngleWhenAnim; // 转多少度


    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mSparkleWidth = dp2px(12);
        mProgressWidth = dp2px(4);
        mCalibrationWidth = dp2px(1.5f);

        //初始化画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//设置抗锯齿
        mPaint.setStrokeCap(Paint.Cap.ROUND);//设置圆角
        //初始化矩形（用于存放圆弧）
        mRectFProgressArc = new RectF();
        mRectFCalibrationFArc = new RectF();
        mRectText = new Rect(); // 刻度值写在此矩形

        // Both branches give the same value and unit sizes; only the info text differs, 10sp above
        // 420 dpi and 12sp otherwise.
        if (ScreenUtils.getScreenDensityDpi() > 420) {
            mValueTextSize = 18; //value显示文字
            mUnitTextSize = 8; //unit显示文字
            mOtherTextSize = 10; //信息文字
        } else {
            mValueTextSize = 18; //value显示文字
            mUnitTextSize = 8; //unit显示文字
            mOtherTextSize = 12; //信息文字
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //解决边距问题，简单说就是有padding的时候我们的view半径要适当缩小，否则会被剪裁掉
        //若没有设置paddingXxx属性。使用getPaddingXxx()获取的值为0，也就是没有间距。若设置了则以设置的padding为准。
        mPadding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
        //我们都是用的等边padding，因此这里只用了一个mPadding，实际上支持自定义padding时
        //可以定义两个padding,一个用于左右一个用于上下，然后使用getPaddingXxx()
        setPadding(mPadding, mPadding, mPadding, mPadding);
        //设置完成padding后，使用getPaddingXxx()获取的值为设置的padding值。

        mLength1 = mPadding + mSparkleWidth / 2f + dp2px(distanceInterval);
        mLength2 = mLength1 + mCalibrationWidth + dp2px(1) + dp2px(distanceInterval);

        int size = dp2px(220); // 建议尺寸
        // Only the width spec is consulted. At density 3, 220dp gives 660px, so with no padding
        // mRadius is 330, the height is 570 and the center is (330, 330), which leaves the lower
        // part of the circle cropped.
        int realSize = resolveSize(size, widthMeasureSpec);
        mRadius = (realSize - mPadding * 2) / 2; // 得到的宽度包含了mPadding值，因此需要减去
        setMeasuredDimension(realSize, realSize - dp2px(30)); // 高度比宽度少30dp
        // Both coordinates use the width, so the center sits below the view's vertical midpoint
        // because the height was reduced by 30dp.
        mCenterX = mCenterY = getMeasuredWidth() / 2f;
        //设置圆弧的外接矩形范围（以圆心坐标为轴心，半径为mRadius画个矩形）
        this.mRectFProgressArc.set(mPadding + mSparkleWidth / 2f, mPadding + mSparkleWidth / 2f, getMeasuredWidth() - mPadding - mSparkleWidth / 2f, getMeasuredWidth() - mPadding - mSparkleWidth / 2f);
        mRectFCalibrationFArc.set(mLength1 + mCalibrationWidth / 2f, mLength1 + mCalibrationWidth / 2f,
                getMeasuredWidth() - mLength1 - mCalibrationWidth / 2f, getMeasuredWidth() - mLength1 - mCalibrationWidth / 2f);
        mPaint.setTextSize(sp2px(10));
        mPaint.getTextBounds("0", 0, 1, mRectText); // 计算"0"字符的宽高
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setStrokeCap(Paint.Cap.ROUND);//设置圆角
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mProgressWidth);
        String result = "";
        mPaint.setColor(Color.WHITE);//设置画笔的颜色
        mPaint.setAlpha(150);//设置画笔的透明度
        //画环
        canvas.drawArc(mRectFProgressArc, mStartAngle + 1, mSweepAngle - 2, false, mPaint);
        // The color stays white from the ring, and drawMovePoint resets it to white after each
        // dot, so every progress arc is drawn opaque white.
        mPaint.setAlpha(255);
        //画进度条和光点
        if (mValue != null && mValue.length > 0) {
            for (int i = 0; i < mValue.length; i++) {
                mPaint.setStrokeCap(Paint.Cap.ROUND);//设置圆角
                mPaint.setStyle(Paint.Style.STROKE);
                if (mAnimFinish[i]) {//如果动画结束
                    // A finished index uses its final value: 50 percent sweeps 105 degrees,
                    // putting the head at 270 degrees, straight above the center.
                    canvas.drawArc(mRectFProgressArc, mStartAngle + 2, calculateRelativeAngleWithValue(mValue[i]), false, mPaint); // 绘制进度圆弧
                    // 绘制头部光点
                    float[] point = getCoordinatePoint(mRadius - mSparkleWidth / 2f, mStartAngle + calculateRelativeAngleWithValue(mValue[i]));
                    drawMovePoint(canvas, point, i);
                } else {//如果动画未结束
                    // mAngleValue is absolute, so the start angle is subtracted to get the sweep.
                    canvas.drawArc(mRectFProgressArc, mStartAngle + 1, mAngleValue[i] - mStartAngle - 2, false, mPaint); // 绘制进度圆弧
                    // 绘制头部光点
                    float[] point = getCoordinatePoint(mRadius - mSparkleWidth / 2f, mAngleValue[i]);
                    drawMovePoint(canvas, point, i);
                }
            }
            // The text follows the animated mTempValue rather than the target mValue.
            result = getValueString(mTempValue);
        }

        //画刻度
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(150);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);//Paint.Cap.SQUARE 末端裁剪水平或垂直角度长度范围为一半宽度的线段
        // Dashes are 5px on and 30px off along the arc.
        DashPathEffect mEffects = new DashPathEffect(new float[]{5, 30}, 0);

        mPaint.setPathEffect(mEffects);
        mPaint.setStrokeWidth(mCalibrationWidth);
        // The scale arc runs from one degree before the gauge start to four degrees past its end.
        canvas.drawArc(mRectFCalibrationFArc, mStartAngle - 1, mSweepAngle + 5, false, mPaint);
        mPaint.setPathEffect(null);

        mPaint.setStrokeCap(Paint.Cap.ROUND);//设置圆角
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mProgressWidth);
        mPaint.setAlpha(255);
        // The vertical gradient fades white from alpha 80 to 0 between the top inset mLength2 and
        // 45dp above the bottom edge; the color is clamped outside that range.
        LinearGradient linearGradient = new LinearGradient(getMeasuredWidth() / 2, mLength2, getMeasuredWidth() / 2, getMeasuredHeight() - dp2px(45),
                Color.argb(80, 255, 255, 255), Color.argb(0, 255, 255, 255), Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);
        RectF rectFText = new RectF();
        // This rectangle is wider than it is tall by twice the progress width, so the filled band
        // is slightly elliptical. FILL with useCenter false fills the area between the arc and its
        // chord.
        rectFText.set(mLength2 - mProgressWidth, mLength2, getMeasuredWidth() - mLength2 + mProgressWidth, getMeasuredWidth() - mLength2);
        canvas.drawArc(rectFText, mStartAngle - 4, mSweepAngle + 6, false, mPaint);
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAlpha(255);

        //绘值
        mPaint.setTextSize(sp2px(mValueTextSize));
        mPaint.setTextAlign(Paint.Align.CENTER);
        int valueWidth = 0;
        if (result.length() > 0) {
            valueWidth = Math.round(mPaint.measureText(result));
        }
        int unitWidth = 0;
        if (mUnitValue.length() > 0) {
            mPaint.setTextSize(sp2px(mUnitTextSize));
            unitWidth = Math.round(mPaint.measureText(mUnitValue));
        }
        mPaint.setTextSize(sp2px(mValueTextSize));
        // Both strings are drawn center-aligned. The value is shifted left by half the unit width,
        // and the unit is centered 10px past the right half of the value, so the pair sits roughly
        // centered.
        canvas.drawText(result, mCenterX - unitWidth / 2, mCenterY - dp2px(15), mPaint);

        //画单位
        mPaint.setAlpha(255);
        mPaint.setTextSize(sp2px(mUnitTextSize));
        canvas.drawText(mUnitValue, mCenterX + (valueWidth / 2) + 10, mCenterY - dp2px(15), mPaint);
        mPaint.setAlpha(255);
        //画信息
        mPaint.setTextSize(sp2px(mOtherTextSize));
        // The info line is centered 5dp below the circle's center.
        canvas.drawText(mInfoValue, mCenterX, mCenterY + dp2px(5), mPaint);
    }

    private String getValueString(int[] v) {
        String result = "";
        if (v != null && v.length > 0) {
            int index = 0;
            for (int a :
                    v) {

                // mMaxValues holds each index's maximum as text and needs at least as many entries as v.
                // A decimal maximum gives one decimal ("12.5" at 40 percent shows 5.0). Exactly
                // "0" shows "--". An integer maximum is rounded ("300" at 33 shows 99).
                if (mMaxValues[index].contains(".")) {
                    result += String.format("%.1f", ConvertUtils.string2float(mMaxValues[index], 0.0f) * a / 100f) + "/";
                } else if ("0".equals(mMaxValues[index])) {
                    result += "--/";
                } else {
                    result += Math.round(ConvertUtils.string2int(mMaxValues[index], 0) * a / 100f) + "/";
                }
                index++;
            }

            // This removes the trailing "/". With values {40, 33} and maxima {"12.5", "300"}, the
            // result is "5.0/99". "%.1f" uses the default locale's decimal separator.
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }


    /**
     * 画过程中的点
     */
    private void drawMovePoint(Canvas canvas, float[] point, int index) {
        mPaint.setStyle(Paint.Style.FILL); // 这里用FILL填充，圆中间部分是实心的
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(point[0], point[1], mSparkleWidth / 2f, mPaint); // 这里画了两个圆，一个以mSparkleWidth/2为半径的白色大圆，一个以mSparkleWidth/4为半径的彩色小圆，这样大圆套着小圆显示出来就是外面有一圈白边的感觉
        // mValueColor needs an entry for each value index; the default holds two.
        mPaint.setColor(mValueColor[index]);
        canvas.drawCircle(point[0], point[1], mSparkleWidth / 4f, mPaint);
        // Resetting to white keeps the next progress arc in onDraw white.
        mPaint.setColor(Color.WHITE);
    }

    /**
     * dp值转化为px值
     */
    private int dp2px(float dpValue) {
        // This uses the system display metrics rather than the view's context and truncates toward
        // zero, so 1.5dp at density 3 gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * sp值转化为px值
     */
    private int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 根据一定半径与角度来计算点的坐标值
     */
    private float[] getCoordinatePoint(float radius, float angle) {
        // Each branch applies the same rule, x = cx + cos(angle)·r and y = cy + sin(angle)·r with
        // y pointing down, through a reference angle per quadrant. The last branch also covers
        // angles past 360: 375 gives reference -15 and lands where 15 degrees does.
        float[] point = new float[2];
        double arcAngle = Math.toRadians(angle); //将角度转换为弧度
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

    /**
     * 根据百分比值计算对应的圆弧角度
     */
    private float calculateRelativeAngleWithValue(int value) {
        // The percent maps linearly onto the sweep: 210/100 × 50 = 105 degrees. Values outside
        // 0–100 extend past the gauge ends.
        return (mSweepAngle * 1.0f / 100) * value;
    }

    /**
     * 设置值，带动画效果
     */
    public void setCreditValueWithAnim(int[] v) {
        // Running sets are cancelled before the arrays are replaced. v must be non-null, because
        // initData reads its length.
        if (mAnimSets != null) {
            for (AnimatorSet s : mAnimSets) {
                if (s != null) {
                    s.cancel();
                }
            }
        }
        mValue = v;
        initData();

        int index = 0;
        for (int a :
                v) {
            // All indices start together, each with the duration from getDelay.
            setCreditValueWithAnim(a, index);
            index++;
        }
    }

    public void setCreditValueWithAnim(int v, final int index) {
        // After initData every index is marked finished, so a call from the array overload always
        // proceeds. A direct call while that index is still animating is ignored.
        if (!mAnimFinish[index]) {
            return; // 若当前动画还没完成则不处理后面逻辑，避免与动画冲突
        }
        float mAngleWhenAnimTemp = calculateRelativeAngleWithValue(v);
        // 0-100 0 - mSweepAngle
        ValueAnimator creditValueAnim = ValueAnimator.ofFloat(mStartAngle, mStartAngle + mAngleWhenAnimTemp);

        //创建属性动画时，传入的 values 参数是可变长参数，所以可以设置两个值，user = ValueAnimator.ofFloat(0,400)
        //也可以设置多个值，user = ValueAnimator.ofFloat(0, 400,0,200);
        //如果是设置两个值，那么默认第一个值是初始值，第二个值就是最终值。如果是设置多个值，那么第一个值一样是初始值，然后从第二至倒数第二个值都会被系统认为是中间值，最后一个值是最终值。

        creditValueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mTempValue == null) {
                    mTempValue = new int[mValue.length];
                }
                // The shown percent follows the animation fraction scaled by v, so it counts up
                // to v for every index. Past 95 percent of the animation it jumps to v.
                mTempValue[index] = Math.round(animation.getAnimatedFraction() * v);
                if (animation.getAnimatedFraction() > 0.95f) {
                    mTempValue[index] = v;
                }
                if (mAngleValue == null) {
                    mAngleValue = new float[mValue.length];
                }
                mAngleValue[index] = (float) animation.getAnimatedValue();

                // postInvalidate lets the redraw be requested from the animator callback without
                // touching the view directly.
                postInvalidate();
            }
        });
        long delay = getDelay();

        AnimatorSet set = new AnimatorSet();
        // The set's duration is applied to its child animator.
        set.setDuration(delay).playTogether(creditValueAnim);
        // The set is kept so the next array call can cancel it.
        mAnimSets[index] = set;
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // From start until end or cancel, onDraw uses the animated angle path for this
                // index.
                mAnimFinish[index] = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimFinish[index] = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancelled animation counts as finished, so the next draw shows the full target
                // value.
                mAnimFinish[index] = true;
            }
        });
        set.start();
    }

    private int getDelay() {
        int v = 0;
        if (mValue != null && mValue.length > 0) {
            for (int a :
                    mValue) {
                if (a > v) {
                    v = a;
                }
            }

            // The duration is 20ms per percent of the largest value, so {40, 75} gives 1500ms for
            // every index, and all-zero values give 0ms. The 2000ms fallback applies only when
            // mValue is null or empty.
            return v * 2000 / 100;
        }

        return 2000;
    }

    /**
     * 设置单位
     */
    public DashboardView setmUnitValue(String mUnitValue) {
        this.mUnitValue = mUnitValue;
        return this;
    }

    /**
     * 设置信息
     */
    public DashboardView setmInfoValue(String mInfoValue) {
        this.mInfoValue = mInfoValue;
        return this;
    }

    /**
     * 设置当前值
     */
    public DashboardView setmValue(int[] mValue) {
        // A null or empty array is stored without animation, and onDraw then skips the progress
        // arcs. A non-empty array starts animating at once, so setmMaxValues must already hold as
        // many entries as values before the next draw.
        this.mValue = mValue;
        if (mValue != null && mValue.length != 0) {
            setCreditValueWithAnim(mValue);
        }
        return this;
    }

    /**
     * 设置圆弧颜色
     */
    public DashboardView setmValueColor(int[] mValueColor) {
        this.mValueColor = mValueColor;
        return this;
    }

    /**
     * All four arrays are sized to mValue and every index starts finished, so the per-index start
     * guard passes.
     */
    private void initData() {
        mTempValue = new int[mValue.length];
        mAngleValue = new float[mValue.length];
        mAnimFinish = new boolean[mValue.length];
        mAnimSets = new AnimatorSet[mValue.length];
        for (int i = 0; i < mAnimFinish.length; i++) {
            mAnimFinish[i] = true;
        }
    }

    /**
     * 设置最大值
     */
    public DashboardView setmMaxValues(String[] maxValues) {
        // Maxima are kept as text; getValueString checks for a decimal point or exactly "0" to
        // choose the format.
        this.mMaxValues = maxValues;
        return this;
    }

    // TODO: 改进功能：若要反向旋转应该怎么做？若是0.5直接跳转10度应该怎么做？
    // TODO: 改进功能：若是其他刻度如安培表盘，0-180-0呢？
}
