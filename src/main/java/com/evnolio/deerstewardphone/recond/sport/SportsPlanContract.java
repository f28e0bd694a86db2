/*
 * Declares the empty view and presenter roles that link SportsPlanActivity to SportsPlanPresenter.
 */
package com.evnolio.deerstewardphone.recond.sport;

import com.raldadex.commonui.base.BaseContract;

public interface SportsPlanContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }

}
