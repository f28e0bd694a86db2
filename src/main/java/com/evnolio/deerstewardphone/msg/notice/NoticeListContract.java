/*
 * Declares the view and presenter types for the notice list screen on top of the base list
 * contract, with no methods of their own.
 */
package com.evnolio.deerstewardphone.msg.notice;

import com.raldadex.commonui.base.BaseListContract;

public interface NoticeListContract {
    interface View extends BaseListContract.BaseListView {


    }

    interface Presenter extends BaseListContract.BaseListPresenter<NoticeListContract.View> {

    }
}
