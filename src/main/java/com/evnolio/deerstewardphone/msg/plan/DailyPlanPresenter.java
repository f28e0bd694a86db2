/*
 * Fetches the newest motion report for one person over Retrofit and hands the reply to its view
 * under tag 0.
 */
package com.evnolio.deerstewardphone.msg.plan;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class DailyPlanPresenter extends BasePresenter<DailyPlanContract.View> implements DailyPlanContract.Presenter {

    public DailyPlanPresenter(DailyPlanContract.View mView) {
        this.mView = mView;
    }

    public void getNewestMotionReport(String personId){
        // A new request is built and sent on every call; tag 0 is the value DailyPlanActivity
        // checks in SuccessBack.
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .getNewestMotionReport(personId))
                .setTag(0)
                .setShowHTTPError(true)
                .http();

    }
}
