/*
 * Marker interfaces that tie the urgent-rescue view and presenter to the base list contracts.
 */
package com.evnolio.deerstewardphone.msg.notice.sos;

import com.raldadex.commonui.base.BaseListContract;

public interface NoticeSosContract {

    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }

}
