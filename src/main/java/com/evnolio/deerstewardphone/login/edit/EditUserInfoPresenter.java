/*
 * Sends the edit screen's two network calls and tags each one so the view can tell their results
 * apart in SuccessBack. Tag 0 is the real-name update and tag 1 is the ID card OCR upload.
 */
package com.evnolio.deerstewardphone.login.edit;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.URLS;
import com.evnolio.base.api.AppApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EditUserInfoPresenter extends BasePresenter<EditUserInfoContract.View> implements EditUserInfoContract.Presenter {

    public EditUserInfoPresenter(EditUserInfoContract.View mView) {
        this.mView = mView;
    }

    //实名认证
    public void editPerson(Map<String, String> map) {
        // Each call builds a new Request. The map goes to AppApi.updateRealNameAuth, and HTTP
        // errors are shown to the user.
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).updateRealNameAuth(map))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    //扫描身份证
    public void ocrIdCard(String url) {
        // Uploads the file at this local path with a "sig" form parameter; the trailing 1 matches
        // the tag SuccessBack treats as the OCR result.
        Map<String, String> params = new HashMap<>();
        params.put("sig", "idCard");
        new Request(mView)
                .uploadFile(URLS.BASE_URL + "file/ocrIdCard", new File(url), params, 1);
    }


}
