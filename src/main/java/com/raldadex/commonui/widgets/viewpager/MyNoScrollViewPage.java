/*
 * ViewPager that ignores swipes until scrolling is enabled, jumps between pages without animation,
 * and can match its height to the current page. Callers register page views with setViewPosition
 * and call updateHeight on each page change. The layout pass that updateHeight requests then
 * measures that page in onMeasure and fixes the pager at the page's height.
 */
package com.raldadex.commonui.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MyNoScrollViewPage extends ViewPager {
    private boolean scrollble;
    private int mHeight = 0;

    private HashMap<Integer, View> mChildrenViews = new LinkedHashMap<>();
    private int mCurPosition;

    public MyNoScrollViewPage(Context context) {
        super(context);

        scrollble = false;
    }

    public MyNoScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);

        scrollble = false;
    }

    /**
     * Both touch methods pass the event to the pager's own drag handling only while scrolling is
     * enabled; otherwise the event is not consumed.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollble && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollble && super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mChildrenViews.size() > mCurPosition) {
            View child = mChildrenViews.get(mCurPosition);
            if (child != null) {
                // An UNSPECIFIED height lets the page report its full content height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                mHeight = child.getMeasuredHeight();
            }
        }

        // mHeight keeps the last measured height. While it is 0, the parent's spec is used
        // unchanged; a page measuring 600 px fixes the pager at exactly 600 px.
        int mSpecMode = mHeight == 0 ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, mSpecMode);
    }

    /**
     * 滑动到下标为position出时,更新ViewPager的高度
     *
     * @param position 下标
     */
    public void updateHeight(int position) {
        mCurPosition = position;

        if (mChildrenViews.size() > position) {
            ViewGroup.LayoutParams p = getLayoutParams();
            if (p == null) {
                p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
            } else {
                // mHeight still holds the previous measurement here. setLayoutParams triggers a
                // layout, and that layout's onMeasure measures the new page.
                p.height = mHeight;
            }
            setLayoutParams(p);
        }
    }

    /**
     * 添加子view并和当前view绑定
     *
     * @param view     绑定的view
     * @param position 绑定的位置
     */
    public void setViewPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }

    public boolean isScrollble() {
        return scrollble;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public void setCurrentItem(int item) {
        // Every single-argument call jumps to the page without smooth scrolling.
        super.setCurrentItem(item, false);
    }
}
