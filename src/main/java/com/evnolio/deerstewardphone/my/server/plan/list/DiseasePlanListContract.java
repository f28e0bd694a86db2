/*
 * Pairs the list screen's presenter and view types, with no methods beyond the base contract.
 */
package com.evnolio.deerstewardphone.my.server.plan.list;

import com.raldadex.commonui.base.BaseContract;

public interface DiseasePlanListContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
    }

    interface View extends BaseContract.BaseView {
    }
}
