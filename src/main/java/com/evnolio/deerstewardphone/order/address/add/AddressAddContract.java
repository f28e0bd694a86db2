/*
 * Marker interfaces pairing the add-address view and presenter with the shared base contract; they
 * add no methods.
 */
package com.evnolio.deerstewardphone.order.address.add;

import com.raldadex.commonui.base.BaseContract;

public interface AddressAddContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<AddressAddContract.View> {
    }
}
