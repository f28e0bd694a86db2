/*
 * Makes a grid RecyclerView wrap its content by measuring every adapter item up front instead of
 * relying on the default measurement of laid-out children. onMeasure asks measureScrapChild for
 * each position in turn. That call fills the shared measuredSize buffer with the child's full
 * footprint. onMeasure folds these footprints row by row into a total size and then clamps it by
 * the parent's measure specs.
 */
package com.raldadex.commonui.widgets.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @description: 解决当列表item时，流式布局的recyclerview 高度收缩问题
 */
public class WrappableGridLayoutManager extends GridLayoutManager {

    /**
     * Uses the two-argument GridLayoutManager constructor, so the layout is vertical and not
     * reversed unless it is changed later.
     */
    public WrappableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Every item in the adapter is measured on each pass, not only the visible ones, so measuring
     * time grows with getItemCount(); with zero items the content size stays 0x0.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // width and height hold the totals of rows already closed; childWidth and childHeight
        // gather the row still open, which is across for vertical and down a column for
        // horizontal.
        int width = 0;
        int height = 0;

        int childWidth = 0;
        int childHeight = 0;


        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        int sizeWidth = View.MeasureSpec.getSize(widthSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightSpec);

        for (int i = 0; i < getItemCount(); i++) {
            measureScrapChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    measuredSize);
            // A row is closed when the next one starts, the last one after the loop. Its gathered
            // size is folded into the total (vertical: width by max, height by sum) and this child
            // starts the new row. For example, span 2 with children 100x40 and 120x50 gives 220x50.
            if (i % getSpanCount() == 0) {
                if (getOrientation() == RecyclerView.VERTICAL) {
                    width = Math.max(width, childWidth);
                    height += childHeight;
                } else {
                    width += childWidth;
                    height = Math.max(height, childHeight);
                }
                childWidth = measuredSize[0];
                childHeight = measuredSize[1];
            } else {
                if (getOrientation() == RecyclerView.VERTICAL) {
                    childWidth += measuredSize[0];
                    childHeight = Math.max(childHeight, measuredSize[1]);
                } else {
                    childWidth = Math.max(childWidth, measuredSize[0]);
                    childHeight += measuredSize[1];
                }
            }
        }
        // Closes the last row, which no later child start would fold in; without this the final
        // row would be missing from the total.
        if (getOrientation() == RecyclerView.VERTICAL) {
            width = Math.max(width, childWidth);
            height += childHeight;
        } else {
            width += childWidth;
            height = Math.max(height, childHeight);
        }

        // EXACTLY takes the parent's size whatever the content, AT_MOST caps the content (content
        // 220 with AT_MOST 200 gives 200), and UNSPECIFIED keeps the content size.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = sizeWidth;
                break;
            case View.MeasureSpec.AT_MOST:
                width = Math.min(sizeWidth, width);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = sizeHeight;
                break;
            case View.MeasureSpec.AT_MOST:
                height = Math.min(sizeHeight, height);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Output buffer reused for every child: index 0 is width and index 1 is height, both including
     * margins and decoration insets; it is overwritten on each measureScrapChild call.
     */
    private int[] measuredSize = new int[2];
    /**
     * Fetches the view for the position from the recycler, measures it with a child spec built
     * from the given spec minus this manager's padding, and writes the full footprint into
     * measuredDimension.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int
            heightSpec, int[] measuredDimension) {
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            // Margins are added so a row's size reflects all the space the child takes, not only
            // its measured content.
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            Rect decorInsets = new Rect();
            // Item decoration insets such as dividers are added on all four sides, because the
            // grid reserves them around each child during layout.
            calculateItemDecorationsForChild(view, decorInsets);
            measuredDimension[0] += decorInsets.left;
            measuredDimension[0] += decorInsets.right;
            measuredDimension[1] += decorInsets.top;
            measuredDimension[1] += decorInsets.bottom;
            // Hands the measured view back to the recycler pool, so the following layout pass can
            // reuse it and it is not left detached.
            recycler.recycleView(view);
        }
    }

}
