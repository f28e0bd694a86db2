/*
 * Declares the presenter and view types for the illness lesson list, adding nothing to the shared
 * list contract.
 */
package com.evnolio.deerstewardphone.home.illnessinfo.list;

import com.raldadex.commonui.base.BaseListContract;

public interface IllnessInfoListContract {

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }

    interface View extends BaseListContract.BaseListView {

    }
}
