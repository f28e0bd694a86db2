/*
 * Declares empty view and presenter interfaces for the tab screen on top of the base contract.
 */
package com.evnolio.deerstewardphone.recond.list;

import com.raldadex.commonui.base.BaseContract;

public interface RecordListTabContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
