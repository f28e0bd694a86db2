/*
 * Pairs the launch screen's view and presenter types; neither adds anything to the base contracts.
 */
package com.evnolio.deerstewardphone.main;

import com.raldadex.commonui.base.BaseContract;

public interface LoadPageContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
