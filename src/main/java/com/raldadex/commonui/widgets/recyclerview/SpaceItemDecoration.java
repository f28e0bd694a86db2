/*
 * Gives each RecyclerView item a left and bottom gap of space pixels, dropping the left gap for
 * items in the first column when items are laid out rowsCount per row.
 */
package com.raldadex.commonui.widgets.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView间隔
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


    private int space;//间隔
    private int rowsCount;//列表的列数

    public SpaceItemDecoration(int space, int rowsCount) {
        this.space = space;
        this.rowsCount = rowsCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.bottom = space;
        //设置第一列没有间隔
        if (parent.getChildLayoutPosition(view) % rowsCount == 0) {
            outRect.left = 0;
        }
    }
}
