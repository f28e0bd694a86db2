/*
 * Marker interfaces that tie the daily plan screen and its presenter to the shared base contract.
 */
package com.evnolio.deerstewardphone.msg.plan;

import com.raldadex.commonui.base.BaseContract;

public interface DailyPlanContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
