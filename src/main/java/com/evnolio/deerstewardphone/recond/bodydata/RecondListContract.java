/*
 * Declares the list view and presenter pair on the shared base list contract, adding no members of
 * its own.
 */
package com.evnolio.deerstewardphone.recond.bodydata;

import com.raldadex.commonui.base.BaseListContract;

public interface RecondListContract {

    interface View extends BaseListContract.BaseListView {
    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {
    }
}
