/*
 * Turns the register-replace screen's actions into HTTP calls whose results go back to the view
 * given to the constructor. Each method builds a fresh Request against that view. The Retrofit
 * calls through AppApi carry tags 1 to 3 so their responses can be told apart, and they are set to
 * show HTTP errors.
 */
package com.evnolio.deerstewardphone.login.replacereg;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.URLS;
import com.evnolio.base.api.AppApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RegisterReplacePresenter extends BasePresenter<RegisterReplaceContract.View> implements RegisterReplaceContract.Presenter {
    public RegisterReplacePresenter(RegisterReplaceContract.View mView) {
        this.mView = mView;
    }

    /*识别身份证*/
    public void ocrIdCard(String path) {
        // The sig parameter is sent along with the uploaded file; a null path makes the File
        // constructor throw before any request starts.
        Map<String, String> params = new HashMap<>();
        params.put("sig", "idCard");
        new Request(mView).uploadFile(URLS.BASE_URL + "file/ocrIdCard", new File(path), params, 0);
    }

    /*发起短信验证*/
    public void sendSms(String phone, String type) {
        // create builds a new AppApi proxy on every call, so nothing is cached between requests.
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).sendSms(phone, type))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    /*提交登录注册*/
    public void register(Map<String, String> params) {
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).registerReplace(params))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

    /*获取所有社区卫生中心*/
    public void getAllHealCenter() {
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getAllHealCenter())
                .setTag(3)
                .setShowHTTPError(true)
                .http();
    }
}
