/*
 * Requests paged urgent-rescue messages filtered by type. setType must be called before refresh or
 * loadMore so that the request carries it. Each page goes to the view's setData with tag 0.
 */
package com.evnolio.deerstewardphone.msg.notice.sos;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class NoticeSosPresenter extends BaseListPresenter<NoticeSosContract.View> implements NoticeSosContract.Presenter {

    private String type;

    public NoticeSosPresenter(NoticeSosContract.View mView) {
        this.mView = mView;
    }


    @Override
    public void refresh() {
        super.refresh();
        // super.refresh() runs first so that page state and mIsRefresh are reset before msgList
        // reads them.
        msgList();
    }

    @Override
    public boolean loadMore() {
        boolean isCanLoadMore = super.loadMore();
        // A request is sent only when the base class reports that another page may be loaded.
        if (isCanLoadMore) {
            msgList();
        }
        return isCanLoadMore;
    }

    public void msgList() {
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).msgList(type, currPage + "", size + ""))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }

    /**
     * Returns this, so the activity can chain setType(type).refresh().
     */
    public NoticeSosPresenter setType(String type) {
        this.type = type;
        return this;
    }


}
