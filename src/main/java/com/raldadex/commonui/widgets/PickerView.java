package com.raldadex.commonui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.raldadex.commonui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: one column of texts that the user drags or flings up and down; the text that
 * comes to rest in the middle is the selection. Texts away from the middle are drawn smaller and
 * fainter. setData fills it without calling the listener; the listener hears every selection the
 * user makes.
 */
public class PickerView extends View {

    /** Rows shown above and below the selected one. */
    private static final int HALF_VISIBLE_ROWS = 2;

    private final List<String> mDataList = new ArrayList<>();
    /** The selected row while at rest; while moving, the row nearest the middle. */
    private int mCurrentSelected;
    /** Position of the middle of the view in rows (fractional while moving). */
    private float mPosition;
    private int mTag;

    private float mSelectedTextSize;
    private float mNormalTextSize;
    private int mSuggestedWidth;
    private final int mSelectedColor;
    private final int mNormalColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private onSelectListener mSelectListener;

    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;
    private int mAnimatingTo;
    private float mLastTouchY;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedTextSize = sp(22);
        mNormalTextSize = sp(16);
        mSelectedColor = ContextCompat.getColor(context, R.color.text_color_main);
        mNormalColor = 0xFF999999;
        mPaint.setTextAlign(Paint.Align.CENTER);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * @param datas            the texts, top to bottom
     * @param selectIndex      the row selected at first (clamped into the list)
     * @param selectedTextSize text size of the selected row, in sp
     * @param normalTextSize   text size of the rows furthest from the middle, in sp
     * @param width            the width, in pixels, the view asks for when its layout does not fix it
     */
    public void setData(List<String> datas, int selectIndex, int selectedTextSize, int normalTextSize, int width) {
        setData(datas, selectIndex, selectedTextSize, normalTextSize, width, mTag);
    }

    /**
     * As the five-argument form; tag is handed back in every {@link onSelectListener#onSelect}.
     */
    public void setData(List<String> datas, int selectIndex, int selectedTextSize, int normalTextSize, int width, int tag) {
        stopAnimation();
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        mSelectedTextSize = sp(selectedTextSize);
        mNormalTextSize = sp(normalTextSize);
        mSuggestedWidth = width;
        mTag = tag;
        mCurrentSelected = clampIndex(selectIndex);
        mPosition = mCurrentSelected;
        requestLayout();
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private int clampIndex(int index) {
        if (mDataList.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(index, mDataList.size() - 1));
    }

    private float getRowHeight() {
        return mSelectedTextSize * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = Math.max(mSuggestedWidth, getSuggestedMinimumWidth());
        if (wantedWidth <= 0) {
            wantedWidth = (int) (mSelectedTextSize * 4);
        }
        int wantedHeight = (int) (getRowHeight() * (HALF_VISIBLE_ROWS * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float rowHeight = getRowHeight();
        float centerX = getWidth() / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float maxDistance = rowHeight * (HALF_VISIBLE_ROWS + 1);
        int first = Math.max(0, (int) Math.floor(mPosition) - HALF_VISIBLE_ROWS - 1);
        int last = Math.min(mDataList.size() - 1, (int) Math.ceil(mPosition) + HALF_VISIBLE_ROWS + 1);
        for (int i = first; i <= last; i++) {
            float dy = (i - mPosition) * rowHeight;
            float fraction = 1f - Math.min(Math.abs(dy) / maxDistance, 1f);
            if (fraction <= 0f) {
                continue;
            }
            float near = Math.max(0f, 1f - Math.abs(dy) / rowHeight);
            mPaint.setTextSize(mNormalTextSize + (mSelectedTextSize - mNormalTextSize) * near);
            mPaint.setColor(near > 0.5f ? mSelectedColor : mNormalColor);
            mPaint.setAlpha((int) (255 * (0.3f + 0.7f * fraction)));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = centerY + dy - (fm.ascent + fm.descent) / 2f;
            String text = mDataList.get(i);
            canvas.drawText(text == null ? "" : text, centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                mDownY = mLastTouchY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mPosition -= (event.getY() - mLastTouchY) / getRowHeight();
                    mPosition = Math.max(0f, Math.min(mPosition, mDataList.size() - 1));
                    invalidate();
                }
                mLastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocityY = mVelocityTracker.getYVelocity();
                    float projected = mPosition;
                    if (Math.abs(velocityY) > mMinFlingVelocity) {
                        // A fling carries on for about a fifth of a second of its speed.
                        projected -= velocityY * 0.2f / getRowHeight();
                    }
                    target = Math.round(projected);
                } else {
                    // A tap on a row above or below the middle selects that row.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = Math.round(mPosition + (event.getY() - centerY) / getRowHeight());
                    performClick();
                }
                recycleVelocityTracker();
                scrollToIndex(clampIndex(target));
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                scrollToIndex(clampIndex(Math.round(mPosition)));
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void scrollToIndex(final int index) {
        stopAnimation();
        float distance = Math.abs(index - mPosition);
        if (distance < 0.001f) {
            mPosition = index;
            invalidate();
            onSettled(index);
            return;
        }
        mAnimatingTo = index;
        mAnimator = ValueAnimator.ofFloat(mPosition, index);
        mAnimator.setDuration((long) Math.max(150, Math.min(600, distance * 80)));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPosition = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    mPosition = index;
                    invalidate();
                    onSettled(index);
                }
            }
        });
        mAnimator.start();
    }

    private void onSettled(int index) {
        boolean changed = index != mCurrentSelected;
        mCurrentSelected = index;
        if (changed && mSelectListener != null && index < mDataList.size()) {
            mSelectListener.onSelect(mDataList.get(index), index, mTag);
        }
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A scroll still running ends at once on the row it was heading for.
        if (mAnimator != null) {
            stopAnimation();
            mPosition = mAnimatingTo;
            onSettled(mAnimatingTo);
        }
        super.onDetachedFromWindow();
    }

    public interface onSelectListener {
        /**
         * @param text  the selected text
         * @param index its position in the list
         * @param tag   the tag given to setData
         */
        void onSelect(String text, int index, int tag);
    }
}
