/*
 * Pairs an empty presenter interface, typed to the empty view interface, as one contract.
 */
package com.evnolio.deerstewardphone.my;

import com.raldadex.commonui.base.BaseContract;

public class MyContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

    }

    interface View extends BaseContract.BaseView {
    }
}
