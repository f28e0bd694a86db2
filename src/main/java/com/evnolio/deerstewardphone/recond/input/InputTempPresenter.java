/*
 * Sends a manually entered temperature through AppApi with tag 0 and a fixed "0" as the last
 * argument. When hasUpload returns true, it then triggers a location upload.
 */
package com.evnolio.deerstewardphone.recond.input;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.deerstewardphone.utils.GDLocationUtil;

public class InputTempPresenter extends BasePresenter<InputTempContract.View> implements InputTempContract.Presenter {
    public InputTempPresenter(InputTempContract.View mView) {
        this.mView = mView;
    }

    public void temperature(String user_id, String value, String get_time) {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                .temperature(user_id, value, get_time, "0"))
                .setTag(0).setShowHTTPError(true)
                .http();
        // Two separate GDLocationUtil instances are created: one for the check and one for the
        // fetch and upload.
        if (new GDLocationUtil().hasUpload()) {
            new GDLocationUtil().getLocationWithUpload();
        }
    }
}
