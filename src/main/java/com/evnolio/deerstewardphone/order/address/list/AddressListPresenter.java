/*
 * Sends the address list screen's server requests. Each method wraps one AppApi call in a Request
 * with a fixed tag and starts it with http(); the answer reaches the view's SuccessBack or
 * FailBack under that tag: 0 list, 1 delete, 2 top, 3 set default, 4 cancel default.
 */
package com.evnolio.deerstewardphone.order.address.list;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.goods.ContactList;

public class AddressListPresenter extends BasePresenter<AddressListContract.View> implements  AddressListContract.Presenter {

  public AddressListPresenter(AddressListContract.View BaseView) {
    this.mView = BaseView;
  }




	/*
		服务器请求
	 */

  //地址管理，我的地址，地址页面----------------------------------------------------------------------
  public void getContacts() {
    // The view casts the tag 0 answer to ContactList, so this type and tag must stay paired.
    new Request<ContactList>(mView)
        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getNewContacts())
        .setTag(0)
        .setShowHTTPError(true)
        .http();
  }
  //------------------------------------------------------------------------------------------------------


  //删除地址
  public void delContacts(String contactsId) {
    new Request<Object>(mView)
        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).delContacts(contactsId))
        .setTag(1)
        .setShowHTTPError(true)
        .http();
  }
  //------------------------------------------------------------------------------------------------------


  //置顶
  public void setTop(String id) {
    // A tag 2 success makes the list screen reload.
    new Request<Object>(mView)
        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).setTop(id))
        .setTag(2)
        .setShowHTTPError(true)
        .http();
  }

  //默认，地址设置
  public void getDefault(String id) {
    // Passes the id with null as the API's second argument.
    new Request<Object>(mView)
        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getDefault(id, null))
        .setTag(3)
        .setShowHTTPError(true)
        .http();
  }

  //取消默认
  public void cancelDefault() {
    // Takes no id, so the call names no address.
    new Request<Object>(mView)
        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).cancelDefault())
        .setTag(4)
        .setShowHTTPError(true)
        .http();
  }
}
