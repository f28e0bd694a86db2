/*
 * Shows a list in a RecyclerView inside this LinearLayout, where rows can be picked one at a time
 * or several at once. setData stores the layout kind, pick mode, row layout, data and a
 * SelectListener, then builds a fresh adapter and layout manager. When a row is bound, the
 * listener's convert fills it and onSelected is replayed if its position is in the stored
 * selection. Taps go through clickItem, which updates select or selects and reports the change
 * with the row's ll_main view. setSelect and setSelects change only stored state, which shows when
 * rows are next bound.
 */
package com.raldadex.commonui.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ListUtil;
import com.raldadex.commonui.R;
import com.raldadex.commonui.base.BaseAdapter;
import com.raldadex.commonui.listener.BaseAdapterListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 可单选或多选的列表
 */

public class SelectListView extends LinearLayout {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int GRID = 2;

    public static final int SELECT_TYPE_SINGLE = 0;
    public static final int SELECT_TYPE_MULTIPLE = 1;

    private View mainView;
    private RecyclerView rv_RecyclerView;
    private Context context;

    private BaseAdapter adapter;
    private SelectListener selectListener;
    /**
     * Column count for GRID, passed to GridLayoutManager; stays 1 unless the six-argument setData
     * sets it.
     */
    private int rowCount = 1;
    /**
     * Chosen position in single mode; starting at 0 makes the first row show as selected on its
     * first bind.
     */
    private int select = 0;
    private List<Integer> selects = new ArrayList<>();
    private int layoutType = VERTICAL;
    private int type = SELECT_TYPE_SINGLE;
    private int layoutResId;

    private List list;

    public SelectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Keeps the current rowCount; each call replaces the adapter, and the stored selection is
     * kept.
     */
    public void setData(int layoutType, int selectType, int layoutResId, List list, SelectListener selectListener) {
        this.layoutType = layoutType;
        this.layoutResId = layoutResId;
        this.list = list;
        this.selectListener = selectListener;
        this.type = selectType;
        initRecycle(context);
    }

    public void setData(int layoutType, int selectType, int layoutResId, int rowCount, List list, SelectListener selectListener) {
        this.layoutType = layoutType;
        this.layoutResId = layoutResId;
        this.rowCount = rowCount;
        this.list = list;
        this.selectListener = selectListener;
        this.type = selectType;
        initRecycle(context);
    }

    private void initView(Context context) {
        mainView = View.inflate(context, R.layout.common_list_view, this);
        rv_RecyclerView = findViewById(R.id.rv_RecyclerView);
    }

    private void initRecycle(Context context) {
        adapter = new BaseAdapter(layoutResId, 0, new BaseAdapterListener() {
            @Override
            public void convert(int i, BaseViewHolder baseViewHolder, Object o) {
                // The listener fills the row before selectItem runs, so onSelected acts on a row
                // whose content is already set.
                selectListener.convert(baseViewHolder, o);
                selectItem(baseViewHolder, baseViewHolder.getLayoutPosition());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickItem(adapter, position);
            }
        });

        // GridLayoutManager extends LinearLayoutManager, so one variable holds any of the three
        // choices.
        LinearLayoutManager layoutManager = null;
        switch (layoutType) {
            case HORIZONTAL:
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                break;
            case VERTICAL:
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                break;
            case GRID:
                layoutManager = new GridLayoutManager(getContext(), rowCount);
                break;
        }

        rv_RecyclerView.setAdapter(adapter);
        rv_RecyclerView.setLayoutManager(layoutManager);
        // Binding the adapter to the RecyclerView lets getViewByPosition in clickItem look up row
        // views.
        adapter.bindToRecyclerView(rv_RecyclerView);
        adapter.setNewData(list);
    }

    /**
     * Only ever calls onSelected, never unSelected, so a rebound row's unselected look comes only
     * from what convert sets.
     */
    public void selectItem(BaseViewHolder baseViewHolder, int position) {
        switch (type) {
            case SELECT_TYPE_SINGLE:
                if (select == position) {
                    selectListener.onSelected(position, baseViewHolder.getView(R.id.ll_main));
                }
                break;
            case SELECT_TYPE_MULTIPLE:
                if (selects.contains(position)) {
                    selectListener.onSelected(position, baseViewHolder.getView(R.id.ll_main));
                }
                break;
        }
    }

    public void clickItem(BaseQuickAdapter adapter, int position) {
        switch (type) {
            case SELECT_TYPE_SINGLE:
                // Skips unSelected when the old position is out of range, e.g. select 5 with 3
                // rows, or when the same row is tapped again.
                if (select != position && select > -1 && select < adapter.getData().size()) {
                    selectListener.unSelected(select, adapter.getViewByPosition(select, R.id.ll_main));
                }
                // In single mode a second tap on the chosen row keeps it chosen and calls
                // onSelected again.
                select = position;
                selectListener.onSelected(position, adapter.getViewByPosition(position, R.id.ll_main));
                break;
            case SELECT_TYPE_MULTIPLE:
                // Multiple mode toggles: a tap on a chosen position removes it and reports
                // unSelected, otherwise adds it and reports onSelected.
                if (selects.contains(position)) {
                    ListUtil.remove(selects, position);
                    SelectListView.this.selectListener.unSelected(position, adapter.getViewByPosition(position, R.id.ll_main));
                } else {
                    ListUtil.add(selects, position);
                    SelectListView.this.selectListener.onSelected(position, adapter.getViewByPosition(position, R.id.ll_main));
                }
                break;
        }

    }

    public interface SelectListener {
        void convert(BaseViewHolder baseViewHolder, Object o);

        void onSelected(int position, View view);

        void unSelected(int position, View view);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public int getSelect() {
        return select;
    }

    /**
     * Sorts the stored list in place before returning it, e.g. taps on 3, 0, 2 give [0, 2, 3].
     */
    public List<Integer> getSelects() {
        Collections.sort(this.selects);
        return selects;
    }

    public SelectListView setSelect(int select) {
        this.select = select;
        return this;
    }


    public SelectListView setSelects(List<Integer> selects) {
        // Null becomes an empty list; a non-null list is kept as given, so later taps and
        // getSelects change it.
        this.selects = selects == null ? new ArrayList<Integer>() : selects;
        return this;
    }
}
