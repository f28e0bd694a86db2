/*
 * Issues the family info request for PerfectInfoActivity.
 */
package com.evnolio.deerstewardphone.family.perfect;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class PerfectInfoPresenter extends BasePresenter<PerfectInfoContract.View> implements PerfectInfoContract.Presenter {
    public PerfectInfoPresenter(PerfectInfoContract.View mView) {
        this.mView = mView;
    }

    /**
     * Builds the call from the Retrofit-created AppApi and tags it 0 so the view's SuccessBack can
     * tell it apart. It asks for HTTP errors to be shown, then starts the call with http().
     */
    public void perfect(String name, String idCard, String code, String address, String id) {
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).perfect(name, idCard, code, address, id))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
}
