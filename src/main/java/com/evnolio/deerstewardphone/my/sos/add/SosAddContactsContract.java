/*
 * Declares the empty view and presenter contracts for the add-contact screen, built on the base
 * contracts.
 */
package com.evnolio.deerstewardphone.my.sos.add;

import com.raldadex.commonui.base.BaseContract;

public interface SosAddContactsContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<SosAddContactsContract.View> {
    }
}
