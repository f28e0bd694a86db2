/*
 * Sends the register screen's three network calls: a request for an SMS code, the registration
 * itself, and an upload of an ID-card photo for text recognition. Each call builds a Request on
 * the stored view and gives it its own tag (0, 1 or 2), and the view uses that tag to tell the
 * replies apart.
 */
package com.evnolio.deerstewardphone.login.register;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.IdCardUtil;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.URLS;
import com.evnolio.base.api.AppApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.View mView) {
        this.mView = mView;
    }


    public void sendSms(String phone, String type) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).sendSms(phone, type))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    public void register( String phone, String idcard, String name, String sn, String sms) {

        // Birth date and gender are derived from the ID number instead of being asked for. An
        // empty SMS code is sent as null rather than as an empty string.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).register( phone,idcard, name, sn, IdCardUtil.getBirthByIdCard(idcard), IdCardUtil.getGenderByIdCard(idcard), StringUtils.isEmpty(sms) ? null : sms))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
    public void ocrIdCard(String path) {
        Map<String, String> map = new HashMap<>();
        // An extra parameter that is sent together with the uploaded image file.
        map.put("sig", "idCard");
        new Request<>(mView)
                .uploadFile(URLS.BASE_URL + "file/ocrIdCard", new File(path), map, 2);
    }
}
