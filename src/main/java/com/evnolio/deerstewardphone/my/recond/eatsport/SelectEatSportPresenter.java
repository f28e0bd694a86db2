/*
 * Sends the three network requests this screen needs and reports each result to the view under a
 * tag. Tag 0 is the sport dictionary, 1 the eating-style dictionary and 2 the save of the edited
 * person info. The view's SuccessBack switches on these tags, so the two must stay in step.
 */
package com.evnolio.deerstewardphone.my.recond.eatsport;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

import java.util.Map;

/**
 * <b>Package:</b> com.evnolio.deerstewardphone.my.recond.eatsport <br>
 * <b>ClassName:</b> SelectEatSportPresenter <br>
 * <b>Description:</b> 选择运动与饮食 Presenter <br>
 */
public class SelectEatSportPresenter extends BasePresenter<SelectEatSportContract.View> implements SelectEatSportContract.Presenter {
    public SelectEatSportPresenter(SelectEatSportContract.View mView) {
        this.mView = mView;
    }

    public void getSportDictBy() {
        // The dictionary type names match the keys getData uses when saving.
        new Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getDictBy("sportInfo"))//运动
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    public void getEatDictBy() {
        new Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getDictBy("eatingStyle"))//饮食
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }


    public void editPersonInfo(Map<String, String> map) {
        new Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).editPersonInfo(map))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }


}
