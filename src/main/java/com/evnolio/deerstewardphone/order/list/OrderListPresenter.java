/*
 * Builds the order list's network requests, each tagged with an integer that the view's
 * SuccessBack switches on. The tags are 0 list, 1 third-party, 2 pay, 3 delete and receipt, 4
 * close, 5 detail, 6 token. refresh and loadMore let the base class update its paging state first,
 * then fetch. The type must be set through setType before refresh.
 */
package com.evnolio.deerstewardphone.order.list;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class OrderListPresenter extends BaseListPresenter<OrderListContract.View> implements OrderListContract.Presenter{

    /**
     * 0 is sent as a null status, meaning no filter; any other value goes as a string, e.g. -1
     * becomes "-1".
     */
    private int type;

    public OrderListPresenter(OrderListContract.View mView) {
        this.mView = mView;
    }

    public OrderListPresenter setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void refresh() {
        super.refresh();
        getOrderList();
    }

    @Override
    public boolean loadMore() {
        boolean result = super.loadMore();
        // Fetches only when the base class reports that another page may be loaded.
        if(result) getOrderList();
        return result;
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(){
        // mIsRefresh, currPage and size come from the base class. The list reply goes to the
        // view's setData rather than SuccessBack.
        new ListRequest<>(mView)
            .setmIsRefresh(mIsRefresh)
            .setFlowable(
                    ViseHttp.RETROFIT().create(AppApi.class).getOrderList(
                            null,
                            (type==0?null:(type+"")),currPage+"",size+""
                    )
            )
            .setTag(0)
            .setShowHTTPError(true)
            .httpList();
    }
    /**
     * 三方订单
     */
    public void getThirdPartyOrder(){
        new BasePresenter.Request<>(mView)
                .setFlowable(
                        ViseHttp.RETROFIT().create(AppApi.class).getThirdPartyOrder()
                )
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
    /**
     * Uses tag 3, the same tag as personSuccess, so both lead the fragment to refresh every tab.
     */
    public void delOrder(String orderId){
        new BasePresenter.Request<>(mView)
                .setFlowable(
                        ViseHttp.RETROFIT().create(AppApi.class).deleteOrder(
                                orderId
                        )
                )
                .setTag(3)
                .setShowHTTPError(true)
                .http();
    }
    /**
     * Tag 4 is handled the same way as tag 3 in the fragment.
     */
    public void cancelOrder(String orderId){
        new BasePresenter.Request<>(mView)
                .setFlowable(
                        ViseHttp.RETROFIT().create(AppApi.class).closeOrder(
                                orderId
                        )
                )
                .setTag(4)
                .setShowHTTPError(true)
                .http();
    }
    /**
     * Confirms receipt and shares tag 3 with delOrder.
     */
    public void personSuccess(String orderId){
        new BasePresenter.Request<>(mView)
                .setFlowable(
                        ViseHttp.RETROFIT().create(AppApi.class).personSuccess(
                                orderId
                        )
                )
                .setTag(3)
                .setShowHTTPError(true)
                .http();
    }
    /**
     * The tag 2 reply holds the parameters that the fragment passes to WXUtil.wechatPay.
     */
    public void wxPay(String orderId){
        new BasePresenter.Request<>(mView)
                .setFlowable(
                        ViseHttp.RETROFIT().create(AppApi.class).wxPay("app", orderId)
                )
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }
    /**
     * The tag 5 reply decides whether the pay request is marked as the user's own service package.
     */
    public void getOrderDetail(String orderId){
        new BasePresenter.Request<>(mView)
                .setFlowable(
                        ViseHttp.RETROFIT().create(AppApi.class).getOrderDetail(
                                orderId
                        )
                )
                .setTag(5)
                .setShowHTTPError(true)
                .http();
    }
    /**
     * The tag 6 reply is the value passed with the banner's app URL.
     */
    public void getHWToken(){
        new BasePresenter.Request<>(mView)
                .setFlowable(
                        ViseHttp.RETROFIT().create(AppApi.class).getHWToken()
                )
                .setTag(6)
                .setShowHTTPError(true)
                .http();
    }

}
