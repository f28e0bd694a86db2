/*
 * Marker interfaces that bind the plan list screen and its presenter to the shared paged-list
 * contract.
 */
package com.evnolio.deerstewardphone.msg.planlist;

import com.raldadex.commonui.base.BaseListContract;

public interface PlanListContract {
    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<PlanListContract.View> {

    }
}
