/*
 * Pairs the chat-list view and presenter roles on top of the shared paged-list contract, with no
 * members of their own.
 */
package com.evnolio.deerstewardphone.msg.chat;

import com.raldadex.commonui.base.BaseListContract;

public interface ChatLisContract {
    interface View extends BaseListContract.BaseListView {
    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {
    }
}
