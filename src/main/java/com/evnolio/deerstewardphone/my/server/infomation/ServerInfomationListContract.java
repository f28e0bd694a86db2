/*
 * Declares the view and presenter contracts for the article list, adding nothing to the base list
 * contracts.
 */
package com.evnolio.deerstewardphone.my.server.infomation;

import com.raldadex.commonui.base.BaseListContract;

public interface ServerInfomationListContract  {

    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
