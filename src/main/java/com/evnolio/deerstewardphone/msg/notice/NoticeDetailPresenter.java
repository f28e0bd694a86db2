/*
 * Loads one category of messages page by page. setType stores the category, refresh calls the base
 * refresh and then requests a page, and loadMore requests the next page only when the base allows
 * it.
 */
package com.evnolio.deerstewardphone.msg.notice;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.msg.PersonMsgList;

public class NoticeDetailPresenter extends BaseListPresenter<NoticeDetailContract.View> implements NoticeDetailContract.Presenter {

    /**
     * Null until setType is called; it is sent unchanged in every request.
     */
    private String type;
    public NoticeDetailPresenter(NoticeDetailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        msgList();
    }

    @Override
    public boolean loadMore() {
        boolean canLoadMore = super.loadMore();
        if(canLoadMore){
            msgList();
        }
        return canLoadMore;
    }

    public void msgList() {
        // The page number and size go as strings, and the inherited refresh flag travels with the
        // request. The activity reads the returned rows in setData.
        new ListRequest<PersonMsgList>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).msgList(type, currPage + "", size + ""))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();

    }

    public NoticeDetailPresenter setType(String type) {
        this.type = type;
        return this;
    }
}
