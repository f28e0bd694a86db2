/*
 * Pairs the logistics detail view and presenter, adding no methods beyond the base contract.
 */
package com.evnolio.deerstewardphone.order.logistics;

import com.raldadex.commonui.base.BaseContract;

public interface LogisticsDetailContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
