/*
 * Sends the registration page's network calls through the Retrofit-created AppApi; each request
 * reports to the view with its own tag and shows HTTP errors.
 */
package com.evnolio.deerstewardphone.login.register;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class RegPagePresenter extends BasePresenter<RegPageContract.View>implements RegPageContract.Presenter{

    public RegPagePresenter(RegPageContract.View view) {
        this.mView = view;
    }

    /**
     * Tag 0 marks the SMS request; RegPageActivity.SuccessBack has no case 0, so a successful send
     * triggers nothing there.
     */
    public  void sendSms(String phone, String type){
        new BasePresenter.Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).sendSms(phone,type))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }


    /**
     * Tag 1 routes the reply to case 1 of the view's SuccessBack and to FailBack with type 1.
     */
    public void register(String phone, String newpassword, String cpassword, String captcha, String areaCode, String address, String proxyReg, boolean isbandPhone) {
        new BasePresenter.Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).registerV3(phone, newpassword,cpassword, captcha,areaCode,address,proxyReg, isbandPhone))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
