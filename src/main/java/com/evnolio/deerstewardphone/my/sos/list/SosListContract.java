/*
 * Declares the View and Presenter roles of the emergency contact list; neither adds anything to
 * the base contracts.
 */
package com.evnolio.deerstewardphone.my.sos.list;

import com.raldadex.commonui.base.BaseContract;

public interface SosListContract {
    interface Presenter extends BaseContract.BasePresenter<SosListContract.View> {

    }

    interface View extends BaseContract.BaseView {

    }
}
