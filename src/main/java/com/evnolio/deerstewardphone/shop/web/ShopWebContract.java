/*
 * Declares the presenter and view types that link ShopWebPresenter and ShopWebActivity through the
 * shared base contract.
 */
package com.evnolio.deerstewardphone.shop.web;

import com.raldadex.commonui.base.BaseContract;

public interface ShopWebContract {
  interface Presenter extends BaseContract.BasePresenter<View> {

  }

  interface View extends BaseContract.BaseView {

  }
}
