/*
 * Declares the presenter and view roles for the doctor search screen, adding nothing to the base
 * contract.
 */
package com.evnolio.deerstewardphone.doctor.searchlist;

import com.raldadex.commonui.base.BaseContract;

public interface SearchListContract {

    interface Presenter extends BaseContract.BasePresenter<SearchListContract.View> {
    }


    interface View extends BaseContract.BaseView {
    }
}
