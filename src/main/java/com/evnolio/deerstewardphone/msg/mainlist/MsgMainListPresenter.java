/*
 * On each refresh, fetches the unread count and newest message for the "servicePack" category and
 * hands the reply to the view under tag 0.
 */
package com.evnolio.deerstewardphone.msg.mainlist;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.msg.MsgCount;

public class MsgMainListPresenter extends BaseListPresenter<MsgMainListContract.View> implements MsgMainListContract.Presenter {
    public MsgMainListPresenter(MsgMainListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        getUnreadAndNewMsg();
    }

    @Override
    public boolean loadMore() {
        // Only the base paging check runs here; no request is made.
        boolean canLoadMore = super.loadMore();
        return canLoadMore;
    }
    public void getUnreadAndNewMsg() {
        // This is a plain Request, not a list request, so the activity handles the reply in
        // SuccessBack or FailBack rather than in setData.
        new BasePresenter.Request<MsgCount>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getUnreadAndNewMsg("servicePack"))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

}
