/*
 * Base activity for a pull-to-refresh list: it binds the refresh layout and RecyclerView, attaches
 * the subclass's adapter, and uses a SmartLoadLayout to supply the state views, which it shows as
 * the adapter's empty view. The adapter must be assigned before initView, because initRecyclerView
 * calls it without a null check. After each load the subclass calls setLoadDataResult with a state
 * code. That method either shows a state view or replaces or appends rows, then ends the
 * pull-refresh or load-more gesture. loadMoreEnd marks the list as exhausted, and taps on a state
 * view are passed to onReloadClick.
 */
package com.raldadex.commonui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.R;
import com.raldadex.commonui.widgets.SmartLoadLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public abstract class SmartListActivity<T extends BaseContract.BasePresenter, K extends BaseQuickAdapter> extends BaseActivity<T> {

    protected SmartRefreshLayout refreshLayout;//刷新
    protected RecyclerView rvRecyclerView;//recyclerView
    protected K adapter;
    protected SmartLoadLayout smartLoadLayout; // 加载状态管理
    /**
     * When true, initView shows a loading or no-network view before any data arrives; set it false
     * before initView to skip that.
     */
    protected boolean showLoadDataView = true; // 显示加载中页面


    @Override
    protected void initView() {
        smartLoadLayout = new SmartLoadLayout(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvRecyclerView = findViewById(R.id.rv_recycler_view);
        initRecyclerView();
        if (showLoadDataView) loadDataView();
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
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecyclerView.setLayoutManager(manager);
        rvRecyclerView.setHasFixedSize(true);
        //设置adapter
        rvRecyclerView.setAdapter(adapter);
        // Lets a header stay visible while the empty or state view is shown.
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
        // Empty or null data turns every code except 2 into 4. For example, code 1 with an empty
        // list takes the state-view branch, so case 1 only ever receives non-empty data.
        if ((data == null || data.size() == 0) && loadResult != 2) {
            loadResult = 4;
        }
        int state = loadResult;
        // The state is set before getViewByStateChild is asked for its view.
        smartLoadLayout.setCurrentState(state);
        // Codes outside 0 to 4 touch neither the list nor the empty view; only the refresh
        // finishing below runs for them.
        switch (loadResult) {
            case 0:
            case 2:
            case 3:
            case 4:
                // Clearing the rows lets the state view show as the adapter's empty view.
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
                    // 200dp. The four-argument overload passes 0, so it always gets 200dp.
                    if (headerHeight > ConvertUtils.dp2px(200)) {
                        height = headerHeight;
                    } else {
                        height = ConvertUtils.dp2px(200);
                    }
                    //设置emptyView高
                    layoutParams.height = height;
                    adapter.getEmptyView().setLayoutParams(layoutParams);
                }
                // Clears any earlier no-more-data flag so load-more works again after a state
                // view.
                refreshLayout.setNoMoreData(false);
                break;
            case 1:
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

        // isReloadData chooses which gesture to finish: pull-refresh, or load-more.
        if (isReloadData) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore();
            if (data != null && data.size() > 0) {
                // Scrolls to the first appended row. For example, 20 old rows plus 10 new rows
                // gives 30 - 10 = 20.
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
        // Does nothing without an adapter. Connectivity is checked when this is called to choose
        // between the loading view and the no-network view.
        if (adapter != null) {
            if (NetworkUtils.isConnected()) {
                adapter.setEmptyView(smartLoadLayout.getLoadingViewByChild());
            } else {
                adapter.setEmptyView(smartLoadLayout.getNoNetworkViewByChild());
            }
        }
    }

}
