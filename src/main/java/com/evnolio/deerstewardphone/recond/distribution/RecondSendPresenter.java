/*
 * Sends the assign screen's three requests, each tagged so the view can tell their results apart:
 * 0 for the unassigned readings, 1 for the family info, and 2 for an assignment. setUserId must be
 * called before refresh, because the readings request sends that id.
 */
package com.evnolio.deerstewardphone.recond.distribution;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.my.FamilyInfo;
import com.evnolio.base.bean.recond.BloodData;

public class RecondSendPresenter extends BaseListPresenter<RecondSendContract.View> implements RecondSendContract.Presenter {
    private String userId;

    public RecondSendPresenter(RecondSendContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        // The base refresh runs first, and then the request passes on the base mIsRefresh flag.
        super.refresh();
        getUserUntreatedBloodData();
    }

    @Override
    public boolean loadMore() {
        return super.loadMore();
    }

    /**
     * A list request, so its result goes to the view's list handling rather than to SuccessBack.
     */
    public void getUserUntreatedBloodData() {
        new ListRequest<BloodData>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(AppApi.class)
                        .getUserUntreatedBloodData(userId))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }

    /**
     * Passes null as the argument to getFamilyInfo; the response reaches SuccessBack with tag 1.
     */
    public void getFamilyInfo() {
        new BasePresenter.Request<FamilyInfo>(mView)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(AppApi.class)
                        .getFamilyInfo(null))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * The state is null for blood pressure and the one-based slot number as a string for blood
     * sugar. The userId argument is the chosen member, not this presenter's own userId field.
     */
    public void distributionBloodData(String type, String id, String userId, String state) {
        new BasePresenter.Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(AppApi.class)
                        .distributionBloodData(type, id, userId, state))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Returns this so that refresh can be chained, as the activity does.
     */
    public RecondSendPresenter setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
