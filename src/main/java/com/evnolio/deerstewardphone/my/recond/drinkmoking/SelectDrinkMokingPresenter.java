/*
 * Sends this screen's three server requests, each tagged so the view's callbacks can tell the
 * replies apart: 0 for the smoking dictionary, 1 for the drinking dictionary, 2 for saving the
 * profile.
 */
package com.evnolio.deerstewardphone.my.recond.drinkmoking;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.app.DictInfo;

import java.util.Map;

public class SelectDrinkMokingPresenter extends BasePresenter<SelectDrinkMokingContract.View> implements SelectDrinkMokingContract.Presenter {

    public SelectDrinkMokingPresenter(SelectDrinkMokingContract.View view) {
        this.mView = view;
    }




    public void getSmokingDictBy() {

        new Request<DictInfo>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getDictBy("smoking"))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    public void getDrinkDictBy() {

        new Request<DictInfo>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getDictBy("drinking"))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * The map is sent as given; the view supplies userId, smoking and drinking and closes on the
     * reply tagged 2.
     */
    public void editPersonInfo(Map<String, String> params) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).editPersonInfo(params))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }
}
