/*
 * Sends the home screen's network requests through AppApi and hands each result to the view,
 * tagged so the view's callback can tell which response arrived.
 */
package com.evnolio.deerstewardphone.home;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

/**
 * 首页
 *
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    public HomePresenter(HomeContract.View mView) {
        this.mView = mView;
    }

    /**
     * Uses tag 0, the same tag as getBanner, and shows HTTP errors to the user.
     */
    public void getListByCode() {
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getListByCode("msgBanner"))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    public void getBanner() {
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getBanner("information"))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }


    /**
     * Tag 1 marks the article info response.
     */
    public void getArtInfo() {
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getArtInfo())
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
