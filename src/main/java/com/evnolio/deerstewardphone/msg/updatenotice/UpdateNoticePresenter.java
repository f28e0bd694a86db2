/*
 * Requests the daily index report for a task code over Retrofit and returns it to its view under
 * tag 0, the tag UpdateNoticeActivity checks.
 */
package com.evnolio.deerstewardphone.msg.updatenotice;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class UpdateNoticePresenter extends BasePresenter<UpdateNoticeContract.View> implements UpdateNoticeContract.Presenter {

    public UpdateNoticePresenter(UpdateNoticeContract.View mView) {
        this.mView = mView;
    }

    public void getDayIndexReport(String taskCode){
        // Each call builds and sends a new request, and HTTP errors are flagged for display.
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .getDayIndexReport(taskCode))
                .setTag(0)
                .setShowHTTPError(true)
                .http();

    }
}
