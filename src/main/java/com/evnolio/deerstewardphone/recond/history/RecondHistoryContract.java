/*
 * Declares empty view and presenter roles that add nothing to the base contract.
 */
package com.evnolio.deerstewardphone.recond.history;

import com.raldadex.commonui.base.BaseContract;

public interface RecondHistoryContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
