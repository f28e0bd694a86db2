/*
 * Presenter for the record tab that fires one HTTP request per public method and sends each result
 * to the bound view through the shared Request helper. Each request carries an integer tag (0
 * family info, 1 untreated blood data, 2 banner lists, 3 main banner) that the view uses to tell
 * the responses apart. getListByCode and getBanner both use tag 2, so their results arrive under
 * the same tag.
 */
package com.evnolio.deerstewardphone.recond;

import android.util.Log;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

import java.util.Date;

public class RecondTabPresenter extends BasePresenter<RecondTabContract.View> implements RecondTabContract.Presenter {
    public RecondTabPresenter(RecondTabContract.View view) {
        this.mView = view;
    }

    /**
     * Passes null as the only argument to the family-info endpoint.
     */
    public void getFamilyInfo() {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                .getFamilyInfo(null))
        .setTag(0).setShowHTTPError(true).http();
    }

    public void getUserUntreatedBloodData(String userId) {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                .getUserUntreatedBloodData(userId))
        .setTag(1).setShowHTTPError(true).http();
    }

    public void getListByCode() {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                .getListByCode("homeBanner"))
        .setTag(2).setShowHTTPError(true).http();
    }

    public void getBanner() {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                .getBanner("home"))
        .setTag(2).setShowHTTPError(true).http();
    }

    public void getMainBanner() {
        // Logs the request start time in milliseconds since the epoch.
        Log.d("2222", "getMainBanner" + (new Date()).getTime());
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                .getMainBanner())
        .setTag(3).setShowHTTPError(true).http();
    }

}
