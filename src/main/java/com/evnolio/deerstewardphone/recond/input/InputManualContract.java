/*
 * Empty view and presenter roles for manual entry, built on the base contract.
 */
package com.evnolio.deerstewardphone.recond.input;

import com.raldadex.commonui.base.BaseContract;

public interface InputManualContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
