/*
 * Extends the base contract for paged lists: views take typed data and an end signal, presenters
 * refresh or load the next page.
 */
package com.raldadex.commonui.base;

public interface BaseListContract {
    //view抽象类
    interface BaseListView extends BaseContract.BaseView {

        void setData(int dataType, Object data, boolean mIsRefresh);

        void loadMoreEnd();
    }

    //presenter抽象类
    interface BaseListPresenter<T extends BaseListView> extends BaseContract.BasePresenter<T> {

        void refresh();

        boolean loadMore();
    }
}
