/*
 * Pairs the login screen's view and presenter types on the shared base contract; neither adds
 * methods.
 */
package com.evnolio.deerstewardphone.login.login;

import com.raldadex.commonui.base.BaseContract;

public interface LoginPageContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<LoginPageContract.View> {
    }

}
