/*
 * Wraps a RecyclerView that shows any list through BaseAdapter, laid out vertically, horizontally
 * or as a grid. Nothing is shown until a setData overload runs. Each call builds a new adapter and
 * layout manager from the stored fields and then loads the list.
 */
package com.raldadex.commonui.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldadex.commonui.R;
import com.raldadex.commonui.base.BaseAdapter;
import com.raldadex.commonui.listener.BaseAdapterListener;

import java.util.List;

/**
 * 通用列表view
 */
public class CommonListView extends LinearLayout{

    /**
     * Values for layoutType; initRecycle switches on them to pick the layout manager.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int GRID = 2;

    private Context context;
    private View mainView;
    private RecyclerView rv_RecyclerView;
    private BaseAdapter adapter;
    private BaseAdapterListener listener;

    private int layoutType = VERTICAL;
    private int layoutResId;
    private List list;
    /**
     * Grid column count, read only for GRID. The four-argument setData keeps the previous value,
     * which starts at 1.
     */
    private int rowCount = 1;

    public CommonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public void setData(int layoutType, int layoutResId, List list, BaseAdapterListener listener) {
        this.layoutType = layoutType;
        this.layoutResId = layoutResId;
        this.list = list;
        this.listener = listener;
        initRecycle(context);
    }

    public void setData(int layoutType, int layoutResId, int rowCount, List list, BaseAdapterListener listener) {
        this.layoutType = layoutType;
        this.layoutResId = layoutResId;
        this.rowCount = rowCount;
        this.list = list;
        this.listener = listener;
        initRecycle(context);
    }

    private void initView(Context context) {
        mainView = View.inflate(context, R.layout.common_list_view, this);
        rv_RecyclerView = findViewById(R.id.rv_RecyclerView);
    }


    /**
     * Runs on every setData and replaces the adapter from earlier calls, so getAdapter returns the
     * one from the latest call.
     */
    private void initRecycle(Context context) {
        adapter = new BaseAdapter(layoutResId, 0, listener);
        LinearLayoutManager layoutManager = null;
        switch (layoutType) {
            case VERTICAL:
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                break;
            case HORIZONTAL:
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                break;
            case GRID:
                // GridLayoutManager extends LinearLayoutManager, so one variable holds all three
                // kinds; rowCount 3 gives three columns.
                layoutManager = new GridLayoutManager(getContext(), rowCount);
                break;
        }
        rv_RecyclerView.setAdapter(adapter);
        rv_RecyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(rv_RecyclerView);
        adapter.setNewData(list);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Needs setData to have run first, since it reads the adapter's data. Out-of-range positions
     * are ignored, so with five items only 0 to 4 scroll.
     */
    public void scollToItem(int position) {
        if(position >= 0 && position < getAdapter().getData().size()) {
            rv_RecyclerView.smoothScrollToPosition(position);
        }
    }
}
