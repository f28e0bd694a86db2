/*
 * Sends the list screen's two requests and returns the answers to the view under distinct tags.
 */
package com.evnolio.deerstewardphone.my.server.plan.list;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class DiseasePlanListPresenter extends BasePresenter<DiseasePlanListContract.View> implements DiseasePlanListContract.Presenter {

    public DiseasePlanListPresenter(DiseasePlanListContract.View mView) {
        this.mView = mView;
    }

    /**
     * Plan request for the person, returned under tag 0 with HTTP errors shown.
     */
    public void getDiseaseManagePlan(String personId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getDiseaseManagePlan(personId, "1", "20"))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Called with personId and servListId from the activity; the answer returns under tag 1 with
     * HTTP errors shown.
     */
    public void getChatLogList(String userId, String healthPlanId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getChatLogList(userId, "4", healthPlanId, "1", "20"))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
