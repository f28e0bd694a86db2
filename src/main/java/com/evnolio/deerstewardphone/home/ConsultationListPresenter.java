/*
 * Issues the consultation screen's network requests and reports the results to the view by tag: 0
 * for article pages and 1 for banner data. The page number and page size come from the base list
 * presenter.
 */
package com.evnolio.deerstewardphone.home;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class ConsultationListPresenter extends BaseListPresenter<ConsultationListContract.View> implements ConsultationListContract.Presenter {

    public ConsultationListPresenter(ConsultationListContract.View view) {
        mView = view;
    }

    @Override
    public void refresh() {
        // The base refresh runs before the request, and the request reads currPage and mIsRefresh.
        super.refresh();
        getArtList();
    }

    @Override
    public boolean loadMore() {
        boolean isLoadMore = super.loadMore();
        // No request is made when the base class declines to load another page, and the caller
        // receives that same flag.
        if (isLoadMore) {
            getArtList();
        }
        return isLoadMore;
    }

    /**
     * Sends the page number and page size as strings, and the list result is reported under tag 0.
     */
    public void getArtList() {
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(AppApi.class)
                        .getArtList(currPage+"",size+""))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }


    /**
     * Shares tag 1 with getBanner, so the view would treat its result as banner data.
     */
    public void getListByCode() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(AppApi.class)
                        .getListByCode("msgBanner"))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    public void getBanner() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(AppApi.class)
                        .getBanner("information"))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
