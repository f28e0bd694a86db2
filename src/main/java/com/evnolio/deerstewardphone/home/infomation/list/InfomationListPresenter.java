/*
 * Loads article list pages, tag 0, by sending the inherited currPage and size as strings with the
 * inherited refresh flag. Refresh always reloads, while load-more reloads only when the base class
 * allows another page.
 */
package com.evnolio.deerstewardphone.home.infomation.list;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class InfomationListPresenter  extends BaseListPresenter<InfomationListContract.View> implements InfomationListContract.Presenter{

    public InfomationListPresenter(InfomationListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        // The base state is updated first, and the request reads it.
        super.refresh();
        getArtList();
    }

    @Override
    public boolean loadMore() {
        boolean canLoadMore = super.loadMore();
        // Requests only when the base class reports another page may be loaded, and passes that
        // answer back to the caller.
        if (canLoadMore) getArtList();
        return canLoadMore;
    }

    public void getArtList() {
        new ListRequest<>(mView).setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getArtList(currPage + "",size + ""))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }

}
