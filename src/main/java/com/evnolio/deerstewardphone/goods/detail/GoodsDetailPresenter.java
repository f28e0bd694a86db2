/*
 * Issues the goods detail screen's network calls. Each method builds a request bound to the view,
 * gives it a source call from the app API service, a numeric tag and HTTP error display, and then
 * starts it. The tag tells the results apart: 0 for the product detail, 1 for the setting fetched
 * by code, and 2 for contacts.
 */
package com.evnolio.deerstewardphone.goods.detail;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.View> implements GoodsDetailContract.Presenter {

    public GoodsDetailPresenter(GoodsDetailContract.View mView) {
        this.mView = mView;
    }

    public void getProductInfo(String productId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getGoodsDetail(productId))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    public void getContacts() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getContacts())
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

    public void getOneByCode() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getOneByCode("isExpressFee"))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
