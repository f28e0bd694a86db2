/*
 * Starts each request the add-family screen needs and labels it with a tag that
 * AddFamilyInfoActivity.SuccessBack switches on: 0 for the real-name check, 3 for the ID lookup, 1
 * for adding the member and 2 for card OCR.
 */
package com.evnolio.deerstewardphone.family.add;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.URLS;
import com.evnolio.base.api.AppApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AddFamilyInfoPresenter extends BasePresenter<AddFamilyInfoContract.View> implements AddFamilyInfoContract.Presenter {
    public AddFamilyInfoPresenter(AddFamilyInfoContract.View mView) {
        this.mView = mView;
    }

    public void realNameAuth(String name, String idCard) {
        new Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                .realNameAuth(name, idCard)).setTag(0).setShowHTTPError(true).http();
    }

    public void checkIdCard(String idCard) {
        new Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                .checkIdCard("idCard", idCard)).setTag(3).setShowHTTPError(true).http();
    }

    public void addMember(String masterId, String idcard, String name) {
        new Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                .addMember(masterId, idcard, name)).setTag(1).setShowHTTPError(true).http();
    }

    public void ocrIdCard(String path) {
        // The upload carries the image file plus one form value, sig set to "idCard", and reports
        // back under tag 2.
        Map<String, String> params=new HashMap<>();
        params.put("sig","idCard");
        new Request(mView).uploadFile(URLS.BASE_URL+"file/ocrIdCard", new File(path),params, 2);
    }
}
