/*
 * Sends one of two motion report requests for the view, looked up either by person or by task
 * code. Both use tag 0 and show HTTP errors, so the view handles either result the same way and
 * cannot tell which request a reply came from.
 */
package com.evnolio.deerstewardphone.recond.sport;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class SportsPlanPresenter extends BasePresenter<SportsPlanContract.View> implements SportsPlanContract.Presenter {

    public SportsPlanPresenter(SportsPlanContract.View view) {
        mView = view;
    }

    public void getNewestMotionReport(String personId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getNewestMotionReport(personId))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Looks up the report by task code; a null or empty code is passed through unchanged.
     */
    public void gettMotionReport(String taskCode) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).gettMotionReport(taskCode))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
}
