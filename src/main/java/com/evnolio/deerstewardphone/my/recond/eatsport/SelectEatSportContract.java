package com.evnolio.deerstewardphone.my.recond.eatsport;

import com.raldadex.commonui.base.BaseContract;

/**
 * <b>Package:</b> com.evnolio.deerstewardphone.my.recond.eatsport <br>
 * <b>ClassName:</b> SelectEatSportContract <br>
 * <b>Description:</b> 选择运动与饮食 <br>
 */
public interface SelectEatSportContract {
    /**
     * No methods beyond the base. Results reach the view through tagged SuccessBack and FailBack
     * calls.
     */
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<SelectEatSportContract.View> {

    }
}
