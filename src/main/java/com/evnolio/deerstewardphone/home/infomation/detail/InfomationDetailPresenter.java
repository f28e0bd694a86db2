/*
 * Sends the detail screen's network calls. Each method creates the AppApi service through
 * ViseHttp's Retrofit, wraps the call in a Request bound to the view, shows HTTP errors and starts
 * it. The tag lets the view's callbacks tell responses apart: 0 for article detail, 1 for the
 * previous and next articles, 2 for like and unlike, 3 for share and 4 for the daily activity.
 */
package com.evnolio.deerstewardphone.home.infomation.detail;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class InfomationDetailPresenter extends BasePresenter<InfomationDetailContract.View> implements InfomationDetailContract.Presenter{

    public InfomationDetailPresenter(InfomationDetailContract.View mView) {
        this.mView = mView;
    }

    public void getArtDetail(String artID){
        // Tag 0 marks the article detail response for the view.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getArtDetail(artID))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    public void getBeforeAndAfter(String artID){
        // Tag 1 marks the previous and next article response for the same article id.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getBeforeAndAfter(artID))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    public void getArtClick(String id,String clicks){
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getArtClick(id,clicks))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Uses tag 2, the same tag as getArtClick, so the view receives like and unlike results under
     * one tag.
     */
    public void getArtUnlike(String id){
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getArtUnlike(id))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

    public void setArtShare(String id,String shares){
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getArtClick(id,shares))
                .setTag(3)
                .setShowHTTPError(true)
                .http();
    }

    public void doCurrentDayActivity(){
        // Tag 4 marks the daily activity response.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).doCurrentDayActivity(null))
                .setTag(4)
                .setShowHTTPError(true)
                .http();
    }
}
