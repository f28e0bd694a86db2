/*
 * Sends article requests to the AppApi service and routes each response back to the bound view
 * with a tag, so the view can tell them apart: 0 is the article detail, 1 the neighbouring
 * articles, and 2, 3 and 4 the click, share and play reports. Every call builds a fresh Request
 * around mView with HTTP errors shown, so the view given to the constructor must be in place
 * before any call.
 */
package com.evnolio.deerstewardphone.home.illnessinfo.detail;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class IllnessInfoDetailPresenter
        extends BasePresenter<IllnessInfoDetailContract.View>
        implements IllnessInfoDetailContract.Presenter {

    public IllnessInfoDetailPresenter(IllnessInfoDetailContract.View view) {
        mView = view;
    }

    public void getArtDetail(String id) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getArtDetail(id))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    public void getBeforeAndAfter(String artId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getBeforeAndAfter(artId))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    public void getArtClick(String type, String artId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getArtClick(type, artId))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Share and play use the same getArtClick endpoint as a click. Only the caller's type string
     * and the tag (3 here, 4 below) differ.
     */
    public void setArtShare(String type, String artId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getArtClick(type, artId))
                .setTag(3)
                .setShowHTTPError(true)
                .http();
    }

    public void setArtPlay(String type, String artId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getArtClick(type, artId))
                .setTag(4)
                .setShowHTTPError(true)
                .http();
    }
}
