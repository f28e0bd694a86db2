package com.evnolio.deerstewardphone.goods.order;

import com.raldadex.commonui.base.BaseContract;

/**
 * Checkout contract adds nothing beyond the base presenter and view contracts.
 */
public interface GoodsOrderContract {
    interface Presenter extends BaseContract.BasePresenter<View> {}

    interface View extends BaseContract.BaseView {}
}
