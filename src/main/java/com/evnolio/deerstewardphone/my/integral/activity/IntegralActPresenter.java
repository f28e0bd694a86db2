/*
 * Sends four HTTP requests through the base Request helper. Each request carries its own tag so
 * the view's SuccessBack can tell them apart: 0 for the task list, 1 for products, 2 for a claim,
 * 3 for clock-in. Every request has HTTP error display switched on, and the requests do not depend
 * on each other.
 */
package com.evnolio.deerstewardphone.my.integral.activity;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.helper.DataHelper;

public class IntegralActPresenter extends BasePresenter<IntegralActContract.View> implements IntegralActContract.Presenter {

    public IntegralActPresenter(IntegralActContract.View mView) {
        this.mView = mView;
    }

    public void getActivityList() {
        new BasePresenter.Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getActivityList())
                .setTag(0).setShowHTTPError(true)
                .http();
    }

    public void getProducts() {
        new BasePresenter.Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getProducts(null, null, "1", null))
                .setTag(1).setShowHTTPError(true)
                .http();
    }

    /**
     * The task id comes straight from the tapped row's bean.
     */
    public void doCommit(String id) {
        new BasePresenter.Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).doCommit(id))
                .setTag(2).setShowHTTPError(true)
                .http();
    }

    public void clockIn() {
        // Sends the current user id read from DataHelper.
        new BasePresenter.Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).clockIn(DataHelper.getUserId()))
                .setTag(3).setShowHTTPError(true)
                .http();
    }
}
