/*
 * Issues the ID-card screen's network calls. Each builds an AppApi through ViseHttp's Retrofit and
 * hands the call to a Request bound to the view with a tag, which is the what value the view's
 * SuccessBack branches on. Each of these calls sets setShowHTTPError(true). ocrIdCard instead
 * uploads the image file with a fixed "sig" parameter under tag 2.
 */
package com.evnolio.deerstewardphone.family.edit;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.URLS;
import com.evnolio.base.api.AppApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EditFamilyIdCardPresenter extends BasePresenter<EditFamilyIdCardContract.View> implements EditFamilyIdCardContract.Presenter {
    public EditFamilyIdCardPresenter(EditFamilyIdCardContract.View mView) {
        this.mView = mView;
    }

    public void checkRealNameAuth(String name, String idCard) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).checkRealNameAuth(name, idCard))
                .setTag(0).setShowHTTPError(true).http();
    }

    public void checkIdCard(String idCard){
        // Passes the literal "idCard" ahead of the number and uses tag 3.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).checkIdCard("idCard",idCard))
                .setTag(3).setShowHTTPError(true).http();
    }

    public void completePerson(String name,String idCard, String userId) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).completePersonIdCard(name, idCard, userId))
                .setTag(1).setShowHTTPError(true).http();
    }

    public void ocrIdCard(String filePath) {
        Map<String, String> params = new HashMap<>();
        params.put("sig", "idCard");
        // The upload goes to URLS.BASE_URL plus "file/ocrIdCard", with the selected file and the
        // "sig" map, under tag 2.
        new Request<>(mView).uploadFile(URLS.BASE_URL + "file/ocrIdCard", new File(filePath), params, 2);
    }

}
