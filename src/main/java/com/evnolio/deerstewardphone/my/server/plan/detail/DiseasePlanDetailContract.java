/*
 * Pairs the detail screen's presenter and view types; neither adds methods beyond the base
 * contract.
 */
package com.evnolio.deerstewardphone.my.server.plan.detail;

import com.raldadex.commonui.base.BaseContract;

public interface DiseasePlanDetailContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
    }

    interface View extends BaseContract.BaseView {
    }
}
