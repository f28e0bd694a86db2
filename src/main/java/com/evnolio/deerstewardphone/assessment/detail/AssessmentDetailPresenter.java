/*
 * Sends the two requests the detail screen needs through a shared request builder, each with its
 * own tag so the view's SuccessBack can tell the responses apart. Both requests have HTTP error
 * display turned on.
 */
package com.evnolio.deerstewardphone.assessment.detail;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class AssessmentDetailPresenter extends BasePresenter<AssessmentDetailContract.View> implements AssessmentDetailContract.Presenter {

    public AssessmentDetailPresenter(AssessmentDetailContract.View mView) {
        this.mView = mView;
    }

    /**
     * Tag 0; the activity casts the result to the detail bean.
     */
    public void getAssessDetail(String taskCode) {
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .getAssessDetail(taskCode))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Tag 1; the activity passes an empty name.
     */
    public void getDoctors(String name) {
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .getDoctors(name))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
