/*
 * Declares the view and presenter roles for the assign screen; both only extend the shared list
 * contracts.
 */
package com.evnolio.deerstewardphone.recond.distribution;

import com.raldadex.commonui.base.BaseListContract;

public interface RecondSendContract {
    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
