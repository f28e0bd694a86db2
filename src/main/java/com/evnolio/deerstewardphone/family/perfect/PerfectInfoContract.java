/*
 * Declares the view and presenter roles for the family info screen and adds nothing to the base
 * contracts.
 */
package com.evnolio.deerstewardphone.family.perfect;

import com.raldadex.commonui.base.BaseContract;

public interface PerfectInfoContract {
    interface View extends BaseContract.BaseView {

    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
