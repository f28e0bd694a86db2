/*
 * Declares the view and presenter interfaces for the points-task screen, extending the base
 * contract types and adding no members.
 */
package com.evnolio.deerstewardphone.my.integral.activity;

import com.raldadex.commonui.base.BaseContract;

public interface IntegralActContract {
    /**
     * view接口
     */
    interface View extends BaseContract.BaseView {

    }

    /**
     * Presenter接口
     */
    interface Presenter extends BaseContract.BasePresenter<IntegralActContract.View> {


    }
}
