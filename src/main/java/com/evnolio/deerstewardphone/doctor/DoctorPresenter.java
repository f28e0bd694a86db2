/*
 * Backs the doctor detail screen. getNurseInfo fetches the info for one id through the app API and
 * reports it to the view under tag 0, with HTTP errors shown to the user.
 */
package com.evnolio.deerstewardphone.doctor;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class DoctorPresenter extends BasePresenter<DoctorContract.View> implements DoctorContract.Presenter {

    public DoctorPresenter(DoctorContract.View view) {
        mView = view;
    }

    public void getNurseInfo(String id) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .getNurseInfo(id))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

}
