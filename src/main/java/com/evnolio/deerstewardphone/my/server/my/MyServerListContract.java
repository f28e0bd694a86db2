/*
 * Declares an empty view and presenter pair for the service package list; BaseContract supplies
 * all behaviour.
 */
package com.evnolio.deerstewardphone.my.server.my;

import com.raldadex.commonui.base.BaseContract;

public interface MyServerListContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<MyServerListContract.View> {

    }
}
