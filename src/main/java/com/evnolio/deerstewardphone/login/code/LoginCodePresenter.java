package com.evnolio.deerstewardphone.login.code;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.commonui.utils.ClipBoardUtil;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class LoginCodePresenter extends BasePresenter<LoginCodeContract.View> implements LoginCodeContract.Presenter {

    public LoginCodePresenter(LoginCodeContract.View mView) {
        this.mView = mView;
    }

    public void sendSms(String account,String type) {
        // Tag 0; LoginCodeFragment takes no action on this result.
        new BasePresenter.Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).sendSms(account, type)).setTag(0).setShowHTTPError(true).http();
    }

    public void smsLogin(String account, String password) {
        // Tag 1 is the one LoginCodeFragment treats as login success or failure.
        new BasePresenter.Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).smsLogin(account, password,ClipBoardUtil.paste())).setTag(1).setShowHTTPError(true).http();
    }
}
