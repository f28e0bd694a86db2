/*
 * Pairs the points-list view and presenter types, neither of which adds anything to the base
 * contract.
 */
package com.evnolio.deerstewardphone.my.integral.list;

import com.raldadex.commonui.base.BaseContract;

public interface IntegralListContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<IntegralListContract.View> {
    }
}
