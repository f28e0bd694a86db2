/*
 * Sends the service-activation request for the agreement screen through the shared Request helper.
 */
package com.evnolio.deerstewardphone.my.server.agreement;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class ServerAgreementPresenter extends BasePresenter<ServerAgreementContract.View> implements ServerAgreementContract.Presenter {
    public ServerAgreementPresenter(ServerAgreementContract.View view){
        mView = view;
    }

    /**
     * The reply arrives with tag 0, and any success makes the view post its event and close.
     */
    public void activateService(String id){
        Request request = new Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).activateService(id)).setTag(0).setShowHTTPError(true);
        request.http();
    }
}
