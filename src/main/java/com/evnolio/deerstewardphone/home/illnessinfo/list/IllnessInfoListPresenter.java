/*
 * Supplies data for the illness lesson list. Each refresh runs the base list refresh and then
 * requests the doctor and article data for the stored illness id, which reaches the view as a tag
 * 0 list result.
 */
package com.evnolio.deerstewardphone.home.illnessinfo.list;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class IllnessInfoListPresenter
        extends BaseListPresenter<IllnessInfoListContract.View>
        implements IllnessInfoListContract.Presenter {

    private String sicknessId;

    public IllnessInfoListPresenter(IllnessInfoListContract.View view) {
        mView = view;
    }

    @Override
    public void refresh() {
        super.refresh();
        getDoctorOne();
    }

    @Override
    public boolean loadMore() {
        // Only delegates. Unlike refresh, it issues no getDoctorOne request here.
        return super.loadMore();
    }

    /**
     * 获取医生+ 相关信息
     */
    public void getDoctorOne() {
        // Passes mIsRefresh along, so the view's setData learns whether this result comes from a
        // refresh.
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getDoctorOne(sicknessId))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }


    /**
     * Returns this for chaining. It must run before refresh, or the request is sent with the
     * previous id or null.
     */
    public IllnessInfoListPresenter setSicknessId(String sicknessId) {
        this.sicknessId = sicknessId;
        return this;
    }
}
