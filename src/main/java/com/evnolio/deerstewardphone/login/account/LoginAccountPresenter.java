package com.evnolio.deerstewardphone.login.account;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.commonui.utils.ClipBoardUtil;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.URLS;
import com.evnolio.base.api.AppApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LoginAccountPresenter extends BasePresenter<LoginAccountContract.View> implements LoginAccountContract.Presenter {

    public LoginAccountPresenter(LoginAccountContract.View mView) {
        this.mView = mView;
    }

    public void login(String account, String password) {
        // The result comes back to the view with tag 0.
        new BasePresenter.Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).login(account, password, ClipBoardUtil.paste())).setTag(0).setShowHTTPError(true).http();
    }

    public void ocrIdCard(String path) {
        Map<String, String> map = new HashMap<>();
        map.put("sig", "idCard");
        // Uploads the image with sig=idCard; the last argument, 1, is the tag the view receives
        // for the OCR result.
        new BasePresenter.Request(mView).uploadFile(URLS.BASE_URL + "file/ocrIdCard", new File(path), map, 1);
    }
}
