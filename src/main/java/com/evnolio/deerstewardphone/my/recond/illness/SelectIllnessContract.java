/*
 * Pairs the illness-selection view with its presenter, adding nothing beyond the base contracts.
 */
package com.evnolio.deerstewardphone.my.recond.illness;

import com.raldadex.commonui.base.BaseContract;

public interface SelectIllnessContract {
    interface View extends BaseContract.BaseView{}

    interface Presenter extends BaseContract.BasePresenter<SelectIllnessContract.View>{}
}
