/*
 * Presenter for the service-info screen that sends four requests through the AppApi Retrofit
 * service, each built the same way and sent with http(). Each call sets its own numeric tag (0
 * families, 1 person service bags, 2 activation, 5 products) and turns on HTTP error display, so
 * the view can tell the results apart by that tag.
 */
package com.evnolio.deerstewardphone.my.server.info;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class ServiceInfoPresenter extends BasePresenter<ServiceInfoContract.View> implements ServiceInfoContract.Presenter {
    public ServiceInfoPresenter(ServiceInfoContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getFamilies() {
        new Request<>(mView).
                setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getFamilies()).
                setTag(0).
                setShowHTTPError(true).
                http();
    }

    @Override
    public void activateService(String id) {
        new Request<>(mView).
                setFlowable(ViseHttp.RETROFIT().create(AppApi.class).activateService(id)).
                setTag(2).
                setShowHTTPError(true).
                http();
    }

    @Override
    public void getPersonSerBagList(String id) {
        new Request<>(mView).
                setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getPersonSerBagList(id)).
                setTag(1).
                setShowHTTPError(true).
                http();
    }

    public void getProducts() {
        new Request<>(mView).
                setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getProducts(null, "1", "2", null)).
                setTag(5).
                setShowHTTPError(true).
                http();
    }
}
