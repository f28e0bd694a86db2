/*
 * Pairs the consultation list view and presenter on the shared base list contract, adding no
 * methods.
 */
package com.evnolio.deerstewardphone.home;

import com.raldadex.commonui.base.BaseListContract;

public interface ConsultationListContract {
    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
