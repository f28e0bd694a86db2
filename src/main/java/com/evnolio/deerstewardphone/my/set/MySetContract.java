/*
 * Pairs the settings view with its presenter; neither adds members.
 */
package com.evnolio.deerstewardphone.my.set;

import com.raldadex.commonui.base.BaseContract;

public interface MySetContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {


    }

}
