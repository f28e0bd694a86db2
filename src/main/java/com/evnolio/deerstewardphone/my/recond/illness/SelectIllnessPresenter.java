/*
 * Sends a map of person-info fields to the server through an AppApi implementation that Retrofit
 * creates on each call, using the request wrapper bound to the view.
 */
package com.evnolio.deerstewardphone.my.recond.illness;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

import java.util.Map;

public class SelectIllnessPresenter  extends BasePresenter<SelectIllnessContract.View> implements SelectIllnessContract.Presenter {

    public SelectIllnessPresenter(SelectIllnessContract.View mView) { this.mView = mView; }

    /**
     * 完善个人信息
     */
    public void editPersonInfo(Map<String, String> map) {
        // Uses the view the constructor stored; tag 0 labels this request and HTTP errors are set
        // to be shown.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).editPersonInfo(map))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

}
