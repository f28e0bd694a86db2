/*
 * Declares the history list's view and presenter types on the shared base list contract, adding no
 * members.
 */
package com.evnolio.deerstewardphone.recond.list.history;

import com.raldadex.commonui.base.BaseListContract;

public interface RecordHistoryListContract {

    interface View extends BaseListContract.BaseListView {}

    interface Presenter extends BaseListContract.BaseListPresenter<View> {}
}
