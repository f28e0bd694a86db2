/*
 * Pairs the WX login presenter and view types; neither adds anything to its base contract.
 */
package com.evnolio.deerstewardphone.login.wxlogin;

import com.raldadex.commonui.base.BaseContract;

public interface WXLoginContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
    }

    interface View extends BaseContract.BaseView {
    }
}
