/*
 * Fragment form of the refreshable list, laid out as a grid whose column count comes from rvCol:
 * index 0 for portrait and index 1 for landscape. The adapter must be set before initView, which
 * always shows the loading or no-network view first. setLoadDataResult works like the activity
 * version, but also drops the grid to one column while a state view is shown and restores the
 * saved column count when rows arrive. On each orientation change a new grid manager is installed
 * and the MarginDecoration is replaced with one built for the new column count. Reload taps go to
 * onReloadClick.
 */
package com.raldadex.commonui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.R;
import com.raldadex.commonui.widgets.SmartLoadLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public abstract class SmartListFragment<T extends BaseContract.BasePresenter, K extends BaseQuickAdapter> extends BaseFragment<T> {


    protected SmartRefreshLayout refreshLayout;//刷新
    protected RecyclerView rvRecyclerView;//recyclerView
    protected K adapter;
    protected SmartLoadLayout smartLoadLayout; // 加载状态管理
    /**
     * Column counts, with portrait at index 0 and landscape at index 1; the defaults are 1 and 2.
     */
    protected int[] rvCol = {1,2};
    protected boolean isAddItemDecoration = false;
    /**
     * The last column count seen above 1. It stays 0 until such a grid is observed, and while it
     * is 0 case 1 restores nothing.
     */
    protected int spanCount;

    @Override
    protected void initView(View view) {
        smartLoadLayout = new SmartLoadLayout(getContext());
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvRecyclerView = view.findViewById(R.id.rv_recycler_view);
        initRecyclerView();
        // Unlike the activity, there is no flag here, so the loading or no-network view is always
        // shown.
        loadDataView();
        smartLoadLayout.setOnReloadListener(new SmartLoadLayout.OnReloadListener() {
            @Override
            public void onReload(View container, int loadingViewState) {
                onReloadClick(container, loadingViewState);
            }
        });
    }

    protected abstract void onReloadClick(View container, int loadingViewState);

    private void initRecyclerView() {
        if (rvRecyclerView == null) return;
        // The grid always starts with the portrait count; only onConfigurationChanged ever uses
        // rvCol[1].
        rvRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), rvCol[0]));
        rvRecyclerView.setHasFixedSize(true);
        //设置adapter
        rvRecyclerView.setAdapter(adapter);
        adapter.setHeaderAndEmpty(true);
    }

    /**
     * 设置加载数据后结果
     *
     * @param data         数据
     * @param loadResult   加载状态，数据为空且不为2时按4处理
     * @param isReloadData 是否刷新
     */
    protected void setLoadDataResult(final BaseQuickAdapter adapter, List data, int loadResult, boolean isReloadData) {
        setLoadDataResult(adapter, data, loadResult, isReloadData, 0);
    }

    /**
     * 设置加载数据后结果
     *
     * @param data         数据
     * @param loadResult   加载状态，数据为空且不为2时按4处理
     * @param isReloadData 是否刷新
     * @param headerHeight 有头部才需要传入此参数
     */
    protected void setLoadDataResult(final BaseQuickAdapter adapter, List data, int loadResult, boolean isReloadData, int headerHeight) {
        // Returns without finishing the refresh or load-more gesture when the adapter or list is
        // missing.
        if (adapter == null || rvRecyclerView == null) return;
        // Uses an exact class match, so a subclass of GridLayoutManager is skipped. The span count
        // is saved before a state view can set it to 1.
        if (rvRecyclerView.getLayoutManager() != null && rvRecyclerView.getLayoutManager().getClass().equals(GridLayoutManager.class)
                && ((GridLayoutManager) (rvRecyclerView.getLayoutManager())).getSpanCount() > 1) {
            spanCount = ((GridLayoutManager) (rvRecyclerView.getLayoutManager())).getSpanCount();
        }
        // Empty or null data turns every code except 2 into 4, so case 1 only sees non-empty data.
        if ((data == null || data.size() == 0) && loadResult != 2) {
            loadResult = 4;
        }
        int state = loadResult;
        smartLoadLayout.setCurrentState(state);
        switch (loadResult) {
            case 0:
            case 2:
            case 3:
            case 4:
                // Drops the grid to one column while the state view shows; spanCount, saved above,
                // is what case 1 restores.
                if (rvRecyclerView.getLayoutManager().getClass().equals(GridLayoutManager.class)) {
                    ((GridLayoutManager) (rvRecyclerView.getLayoutManager())).setSpanCount(1);
                }
                adapter.setNewData(null);
                adapter.setEmptyView(smartLoadLayout.getViewByStateChild(state));
                if (adapter.getHeaderLayoutCount() > 0) {
                    //获取EmptyLayout参数
                    ViewGroup.LayoutParams layoutParams = adapter.getEmptyView().getLayoutParams();
                    //获取父控件高度和Header高度差
                    int height = ScreenUtils.getScreenHeight();
                    int headerLayoutHeight = adapter.getHeaderLayout().getHeight();
                    height = height - headerLayoutHeight - ConvertUtils.dp2px(200);
                    // The empty view ends up headerHeight tall when that is above 200dp, otherwise
                    // 200dp; the four-argument overload passes 0, so it gets 200dp.
                    if (headerHeight > ConvertUtils.dp2px(200)) {
                        height = headerHeight;
                    } else {
                        height = ConvertUtils.dp2px(200);
                    }
                    //设置emptyView高
                    layoutParams.height = height;
                    adapter.getEmptyView().setLayoutParams(layoutParams);
                }
                refreshLayout.setNoMoreData(false);
                break;
            // Example: a two-column grid gets an empty result, so the span becomes 1 and spanCount
            // keeps 2. The next non-empty result sets the span back to 2.
            case 1:
                // 将spancout重置会原来的位置
                if (rvRecyclerView.getLayoutManager().getClass().equals(GridLayoutManager.class)
                        && ((GridLayoutManager) (rvRecyclerView.getLayoutManager())).getSpanCount() == 1
                        && spanCount>1) {

                    ((GridLayoutManager) (rvRecyclerView.getLayoutManager())).setSpanCount(spanCount);
                }
                // A refresh replaces the rows, while load-more appends them and ignores null.
                if (isReloadData) {
                    adapter.setNewData(data);
                } else {
                    if (data != null) {
                        adapter.addData(data);
                    }
                }
                break;
        }

        // isReloadData chooses which gesture to finish, and a refresh also clears the no-more-data
        // flag.
        if (isReloadData) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore();
            if (data != null && data.size() > 0) {
                // Scrolls to the first appended row. For example, 20 old rows plus 10 new rows
                // gives position 20.
                rvRecyclerView.scrollToPosition(adapter.getData().size() - data.size());
            }
        }
    }

    /**
     * 列表数据加载完
     */
    public void loadMoreEnd() {
        // Stops load-more until a refresh or a state view resets the no-more-data flag.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 加载数据
     */
    public void loadDataView() {
        // Does nothing without an adapter; connectivity when called picks the loading view or the
        // no-network view.
        if (adapter != null) {
            if (NetworkUtils.isConnected()) {
                adapter.setEmptyView(smartLoadLayout.getLoadingViewByChild());
            } else {
                adapter.setEmptyView(smartLoadLayout.getNoNetworkViewByChild());
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each change installs a fresh grid manager, so the span set on the old manager, including
        // a collapsed single column, is not carried over.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            rvRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),rvCol[1]));
        } else {
            //竖屏
            rvRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),rvCol[0]));
        }
        // The decoration's column count matches the layout manager. Its type is 1 in
        // landscape and 0 otherwise.
        for (int i = rvRecyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            // The loop walks from the end so removing an entry does not shift the indices it has
            // yet to visit.
            if (rvRecyclerView.getItemDecorationAt(i) instanceof SmartListFragment.MarginDecoration) {
                rvRecyclerView.removeItemDecorationAt(i);
            }
        }
        // Exactly one MarginDecoration remains after each change.
        rvRecyclerView.addItemDecoration(new MarginDecoration(getContext(), newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0,
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? rvCol[1] : rvCol[0]));
    }

    /**
     * Offsets each item by its position modulo col. With col 2 in portrait, positions 0, 2 and 4
     * get no offset, while 1 and 3 move 10dp left. In landscape those items move 10dp right.
     */
    public class MarginDecoration extends RecyclerView.ItemDecoration {
        private int col;
        private int type; // 0 为竖屏，1 为横屏
        private int margin;

        public MarginDecoration(Context context,int type , int col) {
            this.type = type;
            this.col = col;
            // A fixed 10dp, converted to pixels once when the decoration is built.
            margin = ConvertUtils.dp2px(10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            if (position % col == 0) {
                //如果是第一列，left设置为0
                outRect.set(0, 0, 0, 0);
            } else {
                if (type==0){
                    // 竖屏
                    outRect.set(-margin, 0, 0, 0);
                }else {
                    // 横屏
                    outRect.set(margin, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Needs at least two entries, since index 0 and index 1 are both read. The new array takes
     * effect at the next initView or orientation change.
     */
    public void setRvCol(int[] rvCol) {
        this.rvCol = rvCol;
    }
}
