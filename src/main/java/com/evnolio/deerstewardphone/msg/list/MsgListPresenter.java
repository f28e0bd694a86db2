/*
 * Fetches service-package messages page by page for the message-list view. refresh and loadMore
 * first update the base paging state, then request the page it describes. The result returns under
 * tag 0.
 */
package com.evnolio.deerstewardphone.msg.list;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.msg.MsgList;

public class MsgListPresenter extends BaseListPresenter<MsgListContract.View> implements MsgListContract.Presenter {

    public MsgListPresenter(MsgListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        getServPackMsg();
    }

    @Override
    public boolean loadMore() {
        // A request is sent only when the base allows another page, and the flag is returned
        // unchanged.
        boolean isloadMore = super.loadMore();
        if (isloadMore) {
            getServPackMsg();
        }
        return isloadMore;
    }

    /*获取数据*/
    public void getServPackMsg() {
        // The page number and size come from the base state as strings, and mIsRefresh tells the
        // list request whether to replace or append rows.
        new ListRequest<MsgList>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getServPackMsg(currPage + "", size + ""))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }
}
