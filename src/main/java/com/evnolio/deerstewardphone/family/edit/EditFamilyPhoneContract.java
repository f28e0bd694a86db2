/*
 * Declares the empty View and Presenter roles linking the phone screen to its presenter.
 */
package com.evnolio.deerstewardphone.family.edit;

import com.raldadex.commonui.base.BaseContract;

public interface EditFamilyPhoneContract {


    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
