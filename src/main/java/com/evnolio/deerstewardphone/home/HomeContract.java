/*
 * Pairs the home view and presenter on the shared base contract, adding no methods.
 */
package com.evnolio.deerstewardphone.home;

import com.raldadex.commonui.base.BaseContract;

/**
 * 功能描述：首页
 */

public interface HomeContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
