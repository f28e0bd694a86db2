/*
 * Fetches the user's families for the selection screen and reports the reply to the view with tag
 * 0, which SuccessBack checks for.
 */
package com.evnolio.deerstewardphone.family.list;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class ServiceFamilyListPresenter extends BasePresenter<ServiceFamilyListContract.View> implements ServiceFamilyListContract.Presenter {

    public ServiceFamilyListPresenter(ServiceFamilyListContract.View mView) {
        this.mView = mView;
    }

    public void getFamilies() {
        Request request = new Request(mView).setFlowable(ViseHttp.RETROFIT()
                .create(AppApi.class)
                .getFamilies()
        ).setTag(0).setShowHTTPError(true);
        request.http();
    }
}
