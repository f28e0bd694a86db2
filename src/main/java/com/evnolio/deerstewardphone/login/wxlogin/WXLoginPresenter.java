/*
 * Sends the SMS-code and phone-bind requests for WXLoginActivity, each through a new Request that
 * reports back to the view under its tag and shows HTTP errors.
 */
package com.evnolio.deerstewardphone.login.wxlogin;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class WXLoginPresenter extends BasePresenter<WXLoginContract.View> implements WXLoginContract.Presenter {
    public WXLoginPresenter(WXLoginContract.View mView) {
        this.mView = mView;
    }

    /*发起短信验证*/
    public void sendSms(String phone, String type) {
        // Tag 0 marks SMS results; the view's handlers act on tag 1 only.
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).sendSms(phone, type))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /*绑定手机号*/
    public void appBind(String phone, String unionId, String code) {
        // Tag 1 sends the bind reply into the login branch of the view's SuccessBack and FailBack.
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).appBind(phone, unionId, code))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
