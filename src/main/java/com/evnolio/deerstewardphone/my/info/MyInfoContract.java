/*
 * Declares the profile screen's view and presenter types on the shared base contract without
 * adding methods.
 */
package com.evnolio.deerstewardphone.my.info;

import com.raldadex.commonui.base.BaseContract;

public class MyInfoContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<MyInfoContract.View> {
    }
}
