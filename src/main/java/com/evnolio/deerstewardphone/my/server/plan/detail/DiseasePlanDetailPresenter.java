/*
 * Holds the detail screen's view and sends one request for the notice entry.
 */
package com.evnolio.deerstewardphone.my.server.plan.detail;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class DiseasePlanDetailPresenter extends BasePresenter<DiseasePlanDetailContract.View> implements DiseasePlanDetailContract.Presenter {

    public DiseasePlanDetailPresenter(DiseasePlanDetailContract.View mView) {
        this.mView = mView;
    }

    /**
     * Asks for the entry with code "notice"; the result returns to the view under tag 0, and HTTP
     * errors are set to be shown.
     */
    public void getOneByCode() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getOneByCode("notice"))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

}
