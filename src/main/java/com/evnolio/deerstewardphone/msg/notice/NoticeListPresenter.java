/*
 * Supplies data to the notice category list by sending the message-home request through
 * ListRequest and returning the result to the view's setData.
 */
package com.evnolio.deerstewardphone.msg.notice;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class NoticeListPresenter extends BaseListPresenter<NoticeListContract.View> implements NoticeListContract.Presenter {

    public NoticeListPresenter(NoticeListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        // super.refresh() runs first so that mIsRefresh is set before msgHome reads it.
        msgHome();
    }

    @Override
    public boolean loadMore() {
        return super.loadMore();
    }

    public void msgHome() {
        // The request takes no page arguments and uses tag 0, which the fragment's setData
        // receives.
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).msgHome())
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }
}
