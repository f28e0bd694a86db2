/*
 * Declares this screen's view and presenter, which add nothing to BaseContract's.
 */
package com.evnolio.deerstewardphone.my.recond.drinkmoking;

import com.raldadex.commonui.base.BaseContract;

public interface SelectDrinkMokingContract {
    interface View extends BaseContract.BaseView {

    }


    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
