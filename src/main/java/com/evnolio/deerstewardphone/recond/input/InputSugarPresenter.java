/*
 * Sends blood-sugar readings and person-data requests through the Retrofit-created AppApi service,
 * giving each request its own tag so the responses can be told apart. Saving a reading may also
 * start a location upload.
 */
package com.evnolio.deerstewardphone.recond.input;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.deerstewardphone.utils.GDLocationUtil;

public class InputSugarPresenter extends BasePresenter<InputSugarContract.View> implements InputSugarContract.Presenter {
    public InputSugarPresenter(InputSugarContract.View mView) {
        this.mView = mView;
    }

    /**
     * Tag 0 marks a saved reading, and a fixed "1" is passed to the API between num and param. The
     * location check runs on every call and does not look at the request's result.
     */
    public void addBloodSugar(String type, String num, String param, String measureTime) {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                .addBloodSugar(type, num, "1", param, measureTime))
                .setTag(0).setShowHTTPError(true)
                .http();
        if (new GDLocationUtil().hasUpload()) {
            new GDLocationUtil().getLocationWithUpload();
        }
    }

    /**
     * Tag 1 separates this response from addBloodSugar's tag 0. The fixed "1" is the first API
     * argument here.
     */
    public void getPersonData(String type) {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                .getPersonData("1", type))
                .setTag(1).setShowHTTPError(true)
                .http();
    }
}
