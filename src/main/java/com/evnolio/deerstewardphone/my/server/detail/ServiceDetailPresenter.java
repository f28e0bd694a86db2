/*
 * Sends the two network requests this screen uses through the shared Request helper. Each carries
 * a tag, 0 for task progress and 1 for doctors by service bag, and the activity's SuccessBack and
 * FailBack switch on that tag.
 */
package com.evnolio.deerstewardphone.my.server.detail;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class ServiceDetailPresenter extends BasePresenter<ServiceDetailContract.View> implements ServiceDetailContract.Presenter {

    public ServiceDetailPresenter(ServiceDetailContract.View mView) {
        this.mView = mView;
    }

    public void getTaskSpeed(String servListId, String personId) {
        // servListId and personId are passed to the API in that order, matching the activity's
        // call with serviceId first.
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getTaskSpeed(servListId, personId)).setTag(0).setShowHTTPError(true).http();
    }

    public void getDoctorsBySerBag(String serviceId){
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getDoctorsBySerBag(serviceId)).setTag(1).setShowHTTPError(true).http();
    }
}
