/*
 * Declares the view and presenter contracts for the register screen and adds nothing to the base
 * contracts.
 */
package com.evnolio.deerstewardphone.login.register;

import com.raldadex.commonui.base.BaseContract;

public interface RegisterContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<RegisterContract.View> {
    }
}
