/*
 * Declares the map detail view and presenter types, neither of which adds anything to the base
 * contract.
 */
package com.evnolio.deerstewardphone.my.map;

import com.raldadex.commonui.base.BaseContract;

public interface MapDetailContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<MapDetailContract.View> {
    }
}
