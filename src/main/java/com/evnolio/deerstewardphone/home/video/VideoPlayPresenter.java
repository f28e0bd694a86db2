/*
 * Sends the video screen's network requests through a shared Request builder tied to the view
 * given to the constructor. Each public method creates an AppApi proxy from ViseHttp's Retrofit
 * instance and wraps the flowable that proxy returns. It then sets its own tag, 0 to 4 in
 * declaration order, asks for HTTP errors to be shown and starts the call with http(). The
 * constructor must run first, since every request is built around the stored view.
 */
package com.evnolio.deerstewardphone.home.video;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class VideoPlayPresenter extends BasePresenter<VideoPlayContract.View> implements VideoPlayContract.Presenter {


    /**
     * Stores the view in the inherited field that every Request below is built with.
     */
    public VideoPlayPresenter(VideoPlayContract.View mView) {
        this.mView = mView;
    }

    /**
     * Tag 0; the response type is inferred here, while the requests from tag 2 on are typed as
     * String.
     */
    public void getArtDetail(String Id) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(AppApi.class)
                        .getArtDetail(Id)
                )
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    public void getBeforeAndAfter(String Id) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(AppApi.class)
                        .getBeforeAndAfter(Id)
                )
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Tag 2; userId and Id are passed to the endpoint in that order.
     */
    public void getArtClick(String userId, String Id) {
        new Request<String>(mView)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(AppApi.class)
                        .getArtClick(userId, Id)
                )
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

    public void setArtShare(String userId, String Id) {
        new Request<String>(mView)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(AppApi.class)
                        .getArtClick(userId, Id)
                )
                .setTag(3)
                .setShowHTTPError(true)
                .http();
    }

    public void setArtPlay(String userId, String Id) {
        new Request<String>(mView)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(AppApi.class)
                        .getArtClick(userId, Id)
                )
                .setTag(4)
                .setShowHTTPError(true)
                .http();
    }


}
