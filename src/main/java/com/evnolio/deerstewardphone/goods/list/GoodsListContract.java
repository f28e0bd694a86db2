/*
 * Declares the goods list presenter and view roles on top of the shared list contracts.
 */
package com.evnolio.deerstewardphone.goods.list;

import com.raldadex.commonui.base.BaseListContract;

public interface GoodsListContract {
    interface Presenter extends BaseListContract.BaseListPresenter<View> {

    }

    interface View extends BaseListContract.BaseListView {

    }
}
