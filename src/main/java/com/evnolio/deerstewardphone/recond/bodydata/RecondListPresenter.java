/*
 * Fetches one member's personal health data for the list view through the shared request helper,
 * while refresh and load-more just pass through to the base paging logic.
 */
package com.evnolio.deerstewardphone.recond.bodydata;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class RecondListPresenter extends BaseListPresenter<RecondListContract.View> implements RecondListContract.Presenter {
    public RecondListPresenter(RecondListContract.View view) {
        mView = view;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public boolean loadMore() {
        return super.loadMore();
    }

    /**
     * The request is bound to mView, calls AppApi with the fixed first argument "1" and the given
     * user id, is tagged 1, and has HTTP error display turned on before http() sends it.
     */
    public void getPersonData(String userId) {
        BasePresenter.Request request = new BasePresenter.Request<>(mView);
        request.setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getPersonData("1", userId))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }


}
