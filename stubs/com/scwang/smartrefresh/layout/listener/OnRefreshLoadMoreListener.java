/*
 * Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshLoadMoreListener (1.x not served): the
 * 1.x callbacks, taking the 1.x RefreshLayout; SmartRefreshLayout adapts it to the 2.x listener.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
