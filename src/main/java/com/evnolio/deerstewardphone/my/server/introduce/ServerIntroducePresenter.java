/*
 * Fetches data for the service introduction screen. Each method builds one Request tied to the
 * view, sets a Retrofit call from AppApi and a tag, turns on HTTP error display and starts it with
 * http(). The view tells the results apart only by tag in its callbacks.
 */
package com.evnolio.deerstewardphone.my.server.introduce;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class ServerIntroducePresenter extends BasePresenter<ServerIntroduceContract.View>
        implements ServerIntroduceContract.Presenter {

    public ServerIntroducePresenter(ServerIntroduceContract.View mView) {
        this.mView = mView;
    }

    /**
     * Loads goods detail for one id; the result comes back under tag 0.
     */
    public void getProductInfo(String id) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getGoodsDetail(id))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Result arrives under tag 2.
     */
    public void getContacts() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getContacts())
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Always queries the fixed code "isExpressFee"; the result comes back under tag 1.
     */
    public void getOneByCode() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getOneByCode("isExpressFee"))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Shares tag 0 with getProductInfo, so the view handles a snapshot and a goods detail in the
     * same callback branch.
     */
    public void getSnapshot(String orderNo){
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getSnapshot(orderNo))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
}
