/*
 * Sends the two server calls behind the family search screen through the AppApi Retrofit service,
 * each bound to the view with HTTP errors shown. Tag 0 marks the phone search and tag 1 the add,
 * matching the switch in the view's SuccessBack.
 */
package com.evnolio.deerstewardphone.family.addpage;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class FamilyAddListPresenter extends BasePresenter<FamilyAddListContract.View> implements FamilyAddListContract.Presenter {

    public FamilyAddListPresenter(FamilyAddListContract.View mView) {
        this.mView = mView;
    }

    public void searchPatientByPhone(String phone){
        new BasePresenter.Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).searchPatientByPhone(phone))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    public void addFamily(String uid){
        new BasePresenter.Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).addFamily(uid))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
