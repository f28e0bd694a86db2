/*
 * Declares this screen's View and Presenter pair; neither adds methods to its base contract.
 */
package com.evnolio.deerstewardphone.recond;

import com.raldadex.commonui.base.BaseContract;

public class RecondTabContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
