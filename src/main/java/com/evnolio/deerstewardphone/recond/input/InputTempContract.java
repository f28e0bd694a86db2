/*
 * Links the temperature presenter and view types to the shared base contract without adding
 * methods.
 */
package com.evnolio.deerstewardphone.recond.input;

import com.raldadex.commonui.base.BaseContract;

public interface InputTempContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

    }

    interface View extends BaseContract.BaseView {

    }
}
