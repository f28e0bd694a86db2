/*
 * Presenter for the shop web screen that keeps the view it is given. activateService sends the
 * service-activation call for an id through the shared Request helper, tagged 0 and with HTTP
 * errors shown.
 */
package com.evnolio.deerstewardphone.shop.web;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class ShopWebPresenter extends BasePresenter<ShopWebContract.View> implements ShopWebContract.Presenter {

    public ShopWebPresenter(ShopWebContract.View mView) {
       this.mView = mView;
    }

    public void activateService(String id) {
        // Tag 0 identifies this call's result among the view's method codes.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).activateService(id))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
}
