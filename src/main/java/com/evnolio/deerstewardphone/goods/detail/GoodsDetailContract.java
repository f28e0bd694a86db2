/*
 * Pairs the goods detail presenter and view roles, adding nothing to the base contracts.
 */
package com.evnolio.deerstewardphone.goods.detail;

import com.raldadex.commonui.base.BaseContract;

public interface GoodsDetailContract {
    interface Presenter extends BaseContract.BasePresenter<View> {}

    interface View extends BaseContract.BaseView {}
}
