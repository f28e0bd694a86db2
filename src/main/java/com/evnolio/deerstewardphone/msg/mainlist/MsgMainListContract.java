/*
 * Pairs the message screen's view and presenter with the shared base list contract, adding no
 * methods of their own.
 */
package com.evnolio.deerstewardphone.msg.mainlist;

import com.raldadex.commonui.base.BaseListContract;

public interface MsgMainListContract {
    interface View extends BaseListContract.BaseListView {


    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
