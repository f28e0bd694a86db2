/*
 * Declares the view and presenter types for the wake-up link screen; both only extend the base
 * contracts.
 */
package com.evnolio.deerstewardphone.main;

import com.raldadex.commonui.base.BaseContract;

/**
 * @ClassName WebHomeContract
 */
public interface WebHomeContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
