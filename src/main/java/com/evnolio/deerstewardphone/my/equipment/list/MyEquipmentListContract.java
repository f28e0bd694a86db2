/*
 * Declares the view and presenter roles for the device list screen without adding methods to the
 * base contract.
 */
package com.evnolio.deerstewardphone.my.equipment.list;

import com.raldadex.commonui.base.BaseContract;

public interface MyEquipmentListContract {
    interface View extends BaseContract.BaseView{

    }

    interface Presenter extends BaseContract.BasePresenter<View>{

    }
}
