/*
 * Issues the login screen's three requests and tags each one for the view's SuccessBack: 0 for
 * password login, 1 for sending the SMS and 2 for SMS login. Both login calls add the text from
 * ClipBoardUtil.paste() as a third argument. HTTP errors are shown for all three.
 */
package com.evnolio.deerstewardphone.login.login;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.commonui.utils.ClipBoardUtil;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class LoginPagePresenter extends BasePresenter<LoginPageContract.View> implements LoginPageContract.Presenter {

    public LoginPagePresenter(LoginPageContract.View mView) {
        this.mView = mView;
    }

    //账号登录
    public void login(String account, String pwd) {
        // The clipboard is read again at each call and sent with the account and password.
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .login(account, pwd, ClipBoardUtil.paste()))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    //发送短信
    public void sendSms(String phone, String code) {
        // The activity passes the literal "login" as the second argument here, not a typed code.
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .sendSms(phone, code))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    //短信登录
    public void smsLogin(String phone, String code) {
        // Tag 2 is handled in the activity exactly like tag 0, with the clipboard text sent as
        // well.
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .smsLogin(phone, code, ClipBoardUtil.paste()))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

}
