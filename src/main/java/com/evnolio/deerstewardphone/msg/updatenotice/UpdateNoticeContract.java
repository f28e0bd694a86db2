/*
 * Marker interfaces that bind the update notice screen and its presenter to the shared base
 * contract.
 */
package com.evnolio.deerstewardphone.msg.updatenotice;

import com.raldadex.commonui.base.BaseContract;

public interface UpdateNoticeContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
