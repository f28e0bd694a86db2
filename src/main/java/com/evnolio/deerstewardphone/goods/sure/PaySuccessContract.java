/*
 * Empty presenter and view interfaces for the pay-success screen, adding nothing to the base
 * contracts.
 */
package com.evnolio.deerstewardphone.goods.sure;

import com.raldadex.commonui.base.BaseContract;

public interface PaySuccessContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
    }

    interface View extends BaseContract.BaseView {
    }
}
