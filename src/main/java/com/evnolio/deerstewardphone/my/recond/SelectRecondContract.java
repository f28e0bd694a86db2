/*
 * Pairs a list view and list presenter that add nothing to BaseListContract's methods.
 */
package com.evnolio.deerstewardphone.my.recond;

import com.raldadex.commonui.base.BaseListContract;

public interface SelectRecondContract {

    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }
}
