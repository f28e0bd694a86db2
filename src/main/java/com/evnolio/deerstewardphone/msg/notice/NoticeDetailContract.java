/*
 * Ties the notice detail view and presenter to the shared base list contract without adding any
 * methods.
 */
package com.evnolio.deerstewardphone.msg.notice;

import com.raldadex.commonui.base.BaseListContract;

public interface NoticeDetailContract {
    interface View extends BaseListContract.BaseListView {


    }

    interface Presenter extends BaseListContract.BaseListPresenter<NoticeDetailContract.View> {

    }
}
