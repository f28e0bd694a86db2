/*
 * Declares the view and presenter roles for the family list screen, adding nothing to the base
 * contracts.
 */
package com.evnolio.deerstewardphone.family.group;

import com.raldadex.commonui.base.BaseContract;

public interface FamilyListContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }


}
