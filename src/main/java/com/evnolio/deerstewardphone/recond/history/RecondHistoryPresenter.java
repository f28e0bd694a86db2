/*
 * Fetches recent blood data for one person through the AppApi service and passes the reply to the
 * view through the base Request helper.
 */
package com.evnolio.deerstewardphone.recond.history;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class RecondHistoryPresenter extends BasePresenter<RecondHistoryContract.View> implements RecondHistoryContract.Presenter {


    public RecondHistoryPresenter(RecondHistoryContract.View mView) {
        this.mView = mView;
    }

    /**
     * The third API argument is always "7". The request is tagged 0 and has HTTP error display
     * turned on.
     */
    public void getLatelyBloodData(final String dataType, final String source, final String personId) {
        new Request<>(mView).setFlowable(
                ViseHttp.RETROFIT().create(AppApi.class)
                        .getLatelyBloodData(dataType, source, "7", personId)
        ).setTag(0).setShowHTTPError(true).http();
    }
}
