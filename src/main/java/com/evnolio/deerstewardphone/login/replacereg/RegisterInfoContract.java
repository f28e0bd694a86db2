/*
 * Declares empty view and presenter contracts for the registration info screen, so everything
 * comes from the base contracts.
 */
package com.evnolio.deerstewardphone.login.replacereg;

import com.raldadex.commonui.base.BaseContract;

public interface RegisterInfoContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
