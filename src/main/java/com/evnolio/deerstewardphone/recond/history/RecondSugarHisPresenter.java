/*
 * Requests recent blood data for one person from the AppApi service and delivers the reply to the
 * view through the base Request helper.
 */
package com.evnolio.deerstewardphone.recond.history;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class RecondSugarHisPresenter extends BasePresenter<RecondSugarHisContract.View> implements RecondSugarHisContract.Presenter {


    public RecondSugarHisPresenter(RecondSugarHisContract.View mView) {
        this.mView = mView;
    }

    /**
     * The third API argument is always "7". The request carries tag 0, which SuccessBack receives,
     * and has HTTP error display turned on.
     */
    public void getLatelyBloodData(final String dataType, final String source, final String personId) {
        new Request<>(mView).setFlowable(
                ViseHttp.RETROFIT().create(AppApi.class)
                        .getLatelyBloodData(dataType, source, "7", personId)
        ).setTag(0).setShowHTTPError(true).http();
    }
}
