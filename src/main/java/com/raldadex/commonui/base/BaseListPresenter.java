/*
 * Presenter base for paged lists, where refresh and loadMore move a one-based page cursor.
 * ListRequest runs the request for that page and updates the page count from the reply's total. It
 * then hands the view a data type code, the model and the refresh flag. Because ListRequest is an
 * inner class, it reads and writes the cursor, total and flag on the presenter directly.
 */
package com.raldadex.commonui.base;

import com.raldadex.common.base.BaseModel;
import com.raldadex.common.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

public abstract class BaseListPresenter<T extends BaseListContract.BaseListView> extends BasePresenter<T> implements BaseListContract.BaseListPresenter<T> {
    protected int currPage = 1;
    /**
     * Starts high so loadMore is allowed until the first successful reply sets the real count.
     */
    protected int totalPage = 10000;
    protected boolean mIsRefresh = true;
    protected int size = 20;

    @Override
    public void refresh() {
        mIsRefresh = true;
        currPage = 1;
    }

    @Override
    public boolean loadMore() {
        mIsRefresh = false;
        // With currPage 3 and totalPage 3, the view gets loadMoreEnd and false is returned without
        // moving the cursor.
        if (currPage < totalPage) {
            currPage++;
        } else {
            mView.loadMoreEnd();
            return false;
        }
        return true;
    }


    public class ListRequest<T> extends Request<T> {

        public ListRequest(BaseListContract.BaseListView mView) {
            super(mView);
        }

        /**
         * 列表请求
         */
        @Override
        public ListRequest httpList() {
            if (flowable != null && mView != null) {
                flowable.compose(RxSchedulers.applySchedulers()).compose(mView.bindToLife()).subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null) {
                            if (isSuccess(model.getCode())) {
                                //获取总页数量
                                totalPage = (int) Math.ceil((model.getTotal() * 1.0f / size));
                            }
                            ((BaseListContract.BaseListView) mView).setData(getDataType(model), model, mIsRefresh);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failed load-more moves the cursor back one page, so a retry requests
                        // the same page; it never goes below 0.
                        if (!mIsRefresh) {
                            currPage--;
                            if (currPage < 0) {
                                currPage = 0;
                            }
                        }
                        if (mView != null) {
                            ((BaseListContract.BaseListView) mView).setData(getDataTypeByHTTPError(e), null, mIsRefresh);
                        }
                    }
                });
            }
            return this;
        }

        public Request setmIsRefresh(boolean mIsRefresh) {
            // Writes the presenter's flag, which both result callbacks read.
            BaseListPresenter.this.mIsRefresh = mIsRefresh;
            return this;
        }
    }

}
