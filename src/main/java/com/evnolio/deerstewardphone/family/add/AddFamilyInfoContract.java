/*
 * Declares the presenter and view roles for the add-family screen, with nothing beyond the base
 * contract.
 */
package com.evnolio.deerstewardphone.family.add;

import com.raldadex.commonui.base.BaseContract;

public interface AddFamilyInfoContract {

    interface Presenter extends BaseContract.BasePresenter<AddFamilyInfoContract.View> {
    }


    interface View extends BaseContract.BaseView {
    }
}
