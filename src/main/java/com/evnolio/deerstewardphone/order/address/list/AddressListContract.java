/*
 * Names the address list's view and presenter types, adding nothing to the base contract.
 */
package com.evnolio.deerstewardphone.order.address.list;

import com.raldadex.commonui.base.BaseContract;

public interface AddressListContract  {

  interface View extends BaseContract.BaseView {

  }

  interface Presenter extends BaseContract.BasePresenter<View> {

  }
}
