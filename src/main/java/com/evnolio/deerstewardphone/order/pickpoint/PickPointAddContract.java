/*
 * Pairs the pick point form's view and presenter, adding no methods beyond the base contract.
 */
package com.evnolio.deerstewardphone.order.pickpoint;

import com.raldadex.commonui.base.BaseContract;

public interface PickPointAddContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
