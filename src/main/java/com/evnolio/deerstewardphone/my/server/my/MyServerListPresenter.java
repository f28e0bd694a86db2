/*
 * Sends the list screen's two requests through a Request tied to the view, with HTTP errors shown.
 * The tag chosen in each method decides which SuccessBack branch the activity runs.
 */
package com.evnolio.deerstewardphone.my.server.my;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class MyServerListPresenter extends BasePresenter<MyServerListContract.View> implements MyServerListContract.Presenter {

    public MyServerListPresenter(MyServerListContract.View mView) {
        this.mView = mView;
    }

    /**
     * Tag 0 makes the activity replace and redraw its list.
     */
    public void getPersonSerBagList(String personId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getPersonSerBagList(personId))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Tag 1 makes the activity fetch the list again after activation succeeds.
     */
    public void activateService(String serviceBagId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).activateService(serviceBagId))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
