/*
 * Sends the checkout screen's server requests. Each public method gets an AppApi service from
 * ViseHttp's Retrofit instance, builds one Request bound to the view, gives it a fixed tag and
 * fires it with http(). The tag is the only link between a call and its reply, so the view must
 * branch on the tag number. No state is kept between calls, so the calls can run in any order and
 * may overlap.
 */
package com.evnolio.deerstewardphone.goods.order;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

import java.util.Map;

/**
 * The tag tells the checkout screen which reply arrived: 0 contacts, 1 the created order, 2 the
 * WeChat pay parameters, 3 the express fee config, 4 product detail, 5 and 6 the last order
 * (delivery and pickup), 7 the guide's nurse info.
 */
public class GoodsOrderPresenter extends BasePresenter<GoodsOrderContract.View> implements GoodsOrderContract.Presenter {

    /**
     * Stores the view in the inherited mView field, which every Request below is built with.
     */
    public GoodsOrderPresenter(GoodsOrderContract.View mView) {
        this.mView = mView;
    }

    public void getContacts() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getContacts())
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    public void createOrder(Map<String, String> params) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).createOrder(params))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    public void wxPay(String orderId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).wxPay("app", orderId))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * The code string selects which config entry the server returns, and the reply comes back
     * under tag 3.
     */
    public void getOneByCode() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getOneByCode("isExpressFee"))
                .setTag(3)
                .setShowHTTPError(true)
                .http();
    }

    public void getProductInfo(String productId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getGoodsDetail(productId))
                .setTag(4)
                .setShowHTTPError(true)
                .http();
    }

    public void getLastOrder(String postal) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getLastOrder(postal))
                .setTag(5)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Calls the same endpoint with the same argument as getLastOrder. Only the tag differs, 6
     * instead of 5, so the view can handle this reply as the pickup case.
     */
    public void getLastOrderPickPoint(String postal) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getLastOrder(postal))
                .setTag(6)
                .setShowHTTPError(true)
                .http();
    }

    public void getNurseInfo(String doctorId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getNurseInfo(doctorId))
                .setTag(7)
                .setShowHTTPError(true)
                .http();
    }
}
