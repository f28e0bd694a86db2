/*
 * Presenter for the logistics detail screen; it holds the view it is given and issues one delivery
 * request for a postal number.
 */
package com.evnolio.deerstewardphone.order.logistics;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class LogisticsDetailPresenter extends BasePresenter<LogisticsDetailContract.View> implements LogisticsDetailContract.Presenter {

    public LogisticsDetailPresenter(LogisticsDetailContract.View mView) {
        this.mView = mView;
    }

    /**
     * Builds a request bound to the view from the AppApi delivery call. Its tag 0 is the tag that
     * the activity's SuccessBack switches on.
     */
    public void getDelivery(String postalNum) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getDelivery(postalNum))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
}
