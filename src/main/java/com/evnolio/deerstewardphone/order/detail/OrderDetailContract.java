/*
 * Names the order detail view and presenter types, adding nothing to the base contract.
 */
package com.evnolio.deerstewardphone.order.detail;

import com.raldadex.commonui.base.BaseContract;

public interface OrderDetailContract  {

  interface View extends BaseContract.BaseView {

  }

  interface Presenter extends BaseContract.BasePresenter<View> {

  }
}
