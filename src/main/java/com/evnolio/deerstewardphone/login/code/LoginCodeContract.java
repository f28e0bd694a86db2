package com.evnolio.deerstewardphone.login.code;

import com.raldadex.commonui.base.BaseContract;

/**
 * Empty interfaces only pair the SMS login view with its presenter type.
 */
public class LoginCodeContract {
    interface View extends BaseContract.BaseView{
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
    }
}
