package com.evnolio.deerstewardphone.login.account;

import com.raldadex.commonui.base.BaseContract;

/**
 * Empty interfaces only pair the account login view with its presenter type.
 */
public class LoginAccountContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
