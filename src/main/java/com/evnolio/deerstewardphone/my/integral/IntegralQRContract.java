/*
 * Declares the view and presenter roles for the invite QR screen, adding nothing beyond the base
 * contract.
 */
package com.evnolio.deerstewardphone.my.integral;

import com.raldadex.commonui.base.BaseContract;

public interface IntegralQRContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<IntegralQRContract.View> {

    }
}
