/*
 * Pairs the address screen's view and presenter types on the shared base contract, adding no
 * methods of their own.
 */
package com.evnolio.deerstewardphone.my.info;

import com.raldadex.commonui.base.BaseContract;

public interface EditAddressContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<EditAddressContract.View> {
    }
}
