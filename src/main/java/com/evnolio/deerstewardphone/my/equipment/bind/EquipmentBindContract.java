/*
 * Declares the view and presenter roles for the bind screen without adding anything to the base
 * contract.
 */
package com.evnolio.deerstewardphone.my.equipment.bind;

import com.raldadex.commonui.base.BaseContract;

public interface EquipmentBindContract {
    interface View extends BaseContract.BaseView{

    }

    interface Presenter extends BaseContract.BasePresenter<View>{

    }
}
