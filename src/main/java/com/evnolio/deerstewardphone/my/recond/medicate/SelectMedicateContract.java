/*
 * Ties the medication-selection screen and its presenter to the shared base view and presenter
 * contracts, adding no methods of their own.
 */
package com.evnolio.deerstewardphone.my.recond.medicate;

import com.raldadex.commonui.base.BaseContract;

public interface SelectMedicateContract {
    interface Presenter extends BaseContract.BasePresenter<SelectMedicateContract.View>{

    }
    interface View extends BaseContract.BaseView{

    }
}
