/*
 * Declares list-based view and presenter interfaces for the pending-readings page, adding nothing
 * to the base list contract.
 */
package com.evnolio.deerstewardphone.recond.list.distribution;

import com.raldadex.commonui.base.BaseListContract;

public interface RecordSendContract {

    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
