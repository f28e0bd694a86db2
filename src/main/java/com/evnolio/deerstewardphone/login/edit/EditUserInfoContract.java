/*
 * Pairs the edit screen's view and presenter types on the shared base contract; neither adds
 * methods.
 */
package com.evnolio.deerstewardphone.login.edit;

import com.raldadex.commonui.base.BaseContract;

public interface EditUserInfoContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<EditUserInfoContract.View> {
    }

}
