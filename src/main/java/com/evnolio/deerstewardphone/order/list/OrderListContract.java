/*
 * Declares the order list's view and presenter roles by extending the shared list contract, adding
 * no members.
 */
package com.evnolio.deerstewardphone.order.list;

import com.raldadex.commonui.base.BaseListContract;

public interface OrderListContract {

    interface View extends BaseListContract.BaseListView {

    }

    interface Presenter extends BaseListContract.BaseListPresenter<OrderListContract.View> {

    }

}
