/*
 * Loads the paged chat list and single nurse records through Retrofit for a chat-list view.
 * refresh and loadMore let the base class update the paging state first, then request the page
 * that state describes. Results reach the view tagged 0 for the list and 1 for nurse info.
 */
package com.evnolio.deerstewardphone.msg.chat;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.base.bean.msg.ChatList;

public class ChatLisPresenter extends BaseListPresenter<ChatLisContract.View> implements ChatLisContract.Presenter {

    public ChatLisPresenter(ChatLisContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void refresh() {
        super.refresh();
        getChatList();
    }

    @Override
    public boolean loadMore() {
        // The base decides whether another page may be fetched; a request is sent only when it
        // returns true, and the same flag is returned to the caller.
        boolean isloadMore = super.loadMore();
        if (isloadMore) {
            getChatList();
        }
        return isloadMore;
    }

    /*获取数据*/
    public void getChatList() {
        // The current page and size from the base paging state are sent as strings, and mIsRefresh
        // lets the list request know whether to replace or append rows.
        new ListRequest<ChatList>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getChatListNew(null, currPage + "", size + ""))
                .setTag(0)
                .setShowHTTPError(true)
                .httpList();
    }

    /*获取护士信息*/
    public void getNurseInfo(String nurseId) {
        // This is a plain single request rather than a list request, so its result does not affect
        // paging; tag 1 keeps it apart from the list result.
        new BasePresenter.Request<NurseInfo>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getNurseInfo(nurseId))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
