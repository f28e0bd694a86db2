/*
 * Declares the view and presenter roles for registration, adding nothing to the base contracts.
 */
package com.evnolio.deerstewardphone.login.register;

import com.raldadex.commonui.base.BaseContract;

public interface RegPageContract {
    interface View extends BaseContract.BaseView {

    }
    interface Presenter extends BaseContract.BasePresenter<RegPageContract.View>{

    }
}
