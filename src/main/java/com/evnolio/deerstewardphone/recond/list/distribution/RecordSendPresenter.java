/*
 * Issues the network calls behind the pending-readings page through the shared Retrofit client.
 * Each call carries a tag so the view can tell responses apart: 0 for the list of untreated
 * readings for userId, 1 for family info, and 2 for an assignment.
 */
package com.evnolio.deerstewardphone.recond.list.distribution;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class RecordSendPresenter extends BaseListPresenter<RecordSendContract.View> implements RecordSendContract.Presenter {

    private String userId;

    public RecordSendPresenter(RecordSendContract.View mView) {
        super();
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        // The base refresh runs first, then the list request is sent with the current mIsRefresh
        // flag.
        getUserUntreatedBloodData();
    }

    @Override
    public boolean loadMore() {
        return super.loadMore();
    }

    public void getUserUntreatedBloodData() {
        // userId must be set through setUserId beforehand; otherwise null is sent.
        new ListRequest<>(mView).setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getUserUntreatedBloodData(userId))
                .setTag(0).setShowHTTPError(true).httpList();
    }

    public void getFamilyInfo() {
        // Family info is requested with a null argument.
        new BasePresenter.Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getFamilyInfo(null))
                .setTag(1).setShowHTTPError(true).http();
    }

    public void distributionBloodData(String path, String id, String selectUserId, String dateType) {
        // dateType is null for pressure readings and a one-based slot number for sugar readings.
        new BasePresenter.Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).distributionBloodData(path, id, selectUserId, dateType))
                .setTag(2).setShowHTTPError(true).http();
    }

    public RecordSendPresenter setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
