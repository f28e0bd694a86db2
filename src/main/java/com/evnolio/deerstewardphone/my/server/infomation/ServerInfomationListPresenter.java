/*
 * Presenter that loads article pages for one service list id, using the paging state it inherits
 * (currPage, size, mIsRefresh) for each request sent with tag 0.
 */
package com.evnolio.deerstewardphone.my.server.infomation;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class ServerInfomationListPresenter extends BaseListPresenter<ServerInfomationListContract.View> implements ServerInfomationListContract.Presenter {
    private String servListId;

    public ServerInfomationListPresenter(ServerInfomationListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        // super.refresh() runs before the request, which reads the inherited currPage and
        // mIsRefresh.
        super.refresh();
        getArtListByServId();
    }

    public boolean loadMore() {
        // Sends a request only when the base class allows another page, and returns that decision
        // to the caller.
        boolean canLoadMore = super.loadMore();
        if (canLoadMore) {
            getArtListByServId();
        }
        return canLoadMore;
    }

    public void getArtListByServId() {
        // The page number and size are sent as strings; the refresh flag travels with the request.
        new ListRequest<>(mView).setmIsRefresh(mIsRefresh).
                setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getArtListByServId(servListId, currPage + "", size + "")).
                setTag(0).setShowHTTPError(true).
                httpList();
    }

    /**
     * Returns this so calls can be chained; it must be set before refresh() or loadMore(), because
     * the request reads the field.
     */
    public ServerInfomationListPresenter setServListId(String servListId) {
        this.servListId = servListId;
        return this;
    }
}
