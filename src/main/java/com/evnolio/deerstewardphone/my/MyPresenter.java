/*
 * Sends the personal centre's requests, each through a Request bound to the view: the API call is
 * built on the shared Retrofit instance, tagged so the view can tell the replies apart, and run
 * with HTTP errors shown. The calls do not depend on each other and may come in any order. Where a
 * user id is needed, it is read from DataHelper at the moment of the call.
 */
package com.evnolio.deerstewardphone.my;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.helper.DataHelper;

/**
 * The tag tells the personal centre which reply arrived: 0 person detail, 1 banner, 2 service
 * state, 3 notices for the unread badge, 5 clock-in, 6 points.
 */
public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter {

    /**
     * mView comes from BasePresenter, and every request below hands it to Request, so it must be
     * set before any call.
     */
    public MyPresenter(MyContract.View view) {
        this.mView = view;
    }

    public void getPersonDetail() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getPersonDetail(DataHelper.getUserId()))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * The position of the personal centre's banner is not named anywhere else; "my" is chosen here.
     */
    public void getBanner() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getBanner("my"))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Unlike the calls for the logged-in user, this one takes the person as an argument instead of
     * reading the stored user id.
     */
    public void getPersonServState(String personId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getPersonServState(personId))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

    public void msgHome() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).msgHome())
                .setTag(3)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Clocks in the stored user id; the reply comes back with tag 5.
     */
    public void clockIn() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).clockIn(DataHelper.getUserId()))
                .setTag(5)
                .setShowHTTPError(true)
                .http();
    }

    public void getPersonIntegral() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getPersonIntegral())
                .setTag(6)
                .setShowHTTPError(true)
                .http();
    }
}
