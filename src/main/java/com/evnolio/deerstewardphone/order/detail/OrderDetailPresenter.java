/*
 * Sends the order detail screen's server requests, each about one order id. Each method wraps one
 * AppApi call in a Request with a fixed tag and starts it with http(); the answer reaches the
 * view's SuccessBack or FailBack under that tag. Tags follow no method order: 0 detail, 1 delete,
 * 4 cancel, 3 personSuccess, 2 pay, 5 timer, 6 pick point, so the view must branch on the numbers.
 */
package com.evnolio.deerstewardphone.order.detail;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements  OrderDetailContract.Presenter {

  public OrderDetailPresenter(OrderDetailContract.View BaseView) {
    this.mView = BaseView;
  }


  //获取订单数据---------------------------------------------------------------------------
  public void getOrderList(String orderId) {
    // The answer is typed as Object, so the view must turn tag 0 into order data itself.
    new Request<Object>(mView)
        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getOrderDetail(orderId))
        .setTag(0)
        .setShowHTTPError(true)
        .http();
  }
  //------------------------------------------------------------------------------------------------------

  //删除订单
  public void delOrder(String orderId) {
    new Request<Object>(mView)
        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).deleteOrder(orderId))
        .setTag(1)
        .setShowHTTPError(true)
        .http();
  }

  //取消订单
  public void cancelOrder(String orderId) {
    // Calls closeOrder under tag 4, not the next free number.
    new Request<Object>(mView)
        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).closeOrder(orderId))
        .setTag(4)
        .setShowHTTPError(true)
        .http();
  }

  /**
   * Tag 3 sends the order id to personSuccess.
   */
  public void personSuccess(String orderId) {
    new Request<Object>(mView)
        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).personSuccess(orderId))
        .setTag(3)
        .setShowHTTPError(true)
        .http();
  }

  //预支付订单
  public void wxPay(String orderId) {
    // Sends "app" with the order id as the API's first argument.
    new Request<Object>(mView)
        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).wxPay("app",orderId))
        .setTag(2)
        .setShowHTTPError(true)
        .http();
  }

  //获取超时时间
  public void getOrderTimer(String orderId) {
    new Request<Object>(mView)
        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getOrderTimer(orderId))
        .setTag(5)
        .setShowHTTPError(true)
        .http();
  }

  //获取自提点信息
  public void getPickPoint(String orderId) {
    // Tag 6 is the highest here; a new request needs an unused number to stay apart in the view.
    new Request<Object>(mView)
        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getPickPoint(orderId))
        .setTag(6)
        .setShowHTTPError(true)
        .http();
  }
}
