/*
 * Pairs the phone-edit view and presenter through the base contract types and adds no methods.
 */
package com.evnolio.deerstewardphone.my.phone;

import com.raldadex.commonui.base.BaseContract;

public interface EditPhoneContract {
    interface View extends BaseContract.BaseView{

    }

    interface Presenter extends BaseContract.BasePresenter<EditPhoneContract.View>{

    }
}
