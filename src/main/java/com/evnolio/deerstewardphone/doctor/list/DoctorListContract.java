/*
 * Declares the view and presenter roles for the doctor list, adding nothing to the shared list
 * contract.
 */
package com.evnolio.deerstewardphone.doctor.list;

import com.raldadex.commonui.base.BaseListContract;

public interface DoctorListContract {

    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
