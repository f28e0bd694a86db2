/*
 * Presenter for the launch screen that keeps the given view and sends one version request for the
 * android platform.
 */
package com.evnolio.deerstewardphone.main;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class LoadPagePresenter extends BasePresenter<LoadPageContract.View> implements LoadPageContract.Presenter {
    public LoadPagePresenter(LoadPageContract.View mView) {
        this.mView = mView;
    }

    /**
     * 获取最新版本信息
     */
    public void getNewest() {
        // Builds the API from ViseHttp's Retrofit instance and hands the view to the request along
        // with tag 0 and shown HTTP errors before http() sends it.
        AppApi api = ViseHttp.RETROFIT().create(AppApi.class);
        Request request = new Request(mView);
        request.setFlowable(api.getNewest("android"))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

}
