/*
 * Declares the view and presenter roles for the point-log screen and adds nothing to the base list
 * contract.
 */
package com.evnolio.deerstewardphone.my.integral.detailed;

import com.raldadex.commonui.base.BaseListContract;

public interface IntegralDetailContract {
    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
