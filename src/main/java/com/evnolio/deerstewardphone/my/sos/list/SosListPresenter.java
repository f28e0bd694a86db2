/*
 * Sends the three requests of the emergency contact screen through BasePresenter.Request. Each
 * request gets a tag that the view's SuccessBack uses to tell results apart: 0 for the contact
 * list, 1 for a delete, 2 for the banner. Each request builds an AppApi from ViseHttp.RETROFIT()
 * and shows HTTP errors.
 */
package com.evnolio.deerstewardphone.my.sos.list;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class SosListPresenter extends BasePresenter<SosListContract.View> implements SosListContract.Presenter {
    public SosListPresenter(SosListContract.View mView) {
        this.mView = mView;
    }

    public void findContacts(){
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).findContacts())
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * The id comes from the contact the user confirmed for deletion; a successful response makes
     * the view reload the list.
     */
    public void delPersonTel(String id) {
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).delPersonTel(id))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    public void getBanner(){
        // "sos" selects which banner the service returns.
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getBanner("sos"))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }
}
