/*
 * Declares the password-change view and presenter types, neither of which adds anything to the
 * base contract.
 */
package com.evnolio.deerstewardphone.my.password;

import com.raldadex.commonui.base.BaseContract;

public interface EditPasswordContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<EditPasswordContract.View> {
    }
}
