/*
 * Pairs the message-list view and presenter roles on top of the shared paged-list contract, adding
 * no members.
 */
package com.evnolio.deerstewardphone.msg.list;

import com.raldadex.commonui.base.BaseListContract;

public interface MsgListContract {
    interface View extends BaseListContract.BaseListView {
    }

    interface Presenter extends BaseListContract.BaseListPresenter<MsgListContract.View> {
    }
}
