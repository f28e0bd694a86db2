/*
 * Presenter for the chat view that stores the view and issues an order request through AppApi.
 */
package com.tencent.qcloud.tim.uikit.fragment;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class ChatPresenter extends BasePresenter<ChatContract.View> implements ChatContract.Presenter {
    public ChatPresenter(ChatContract.View mView) {
        this.mView = mView;
    }

    /**
     * Builds a Request bound to mView with tag 0 and HTTP error display enabled, then starts it.
     */
    public void getOrderList(String status) {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                .getOrderDetail(status))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
}
