/*
 * Names the doctor screen's view and presenter roles, adding nothing to the base contract.
 */
package com.evnolio.deerstewardphone.doctor;

import com.raldadex.commonui.base.BaseContract;

public class DoctorContract {

    interface View extends BaseContract.BaseView {


    }

    interface Presenter extends BaseContract.BasePresenter<View> {


    }
}
