/*
 * Starts three server calls through the AppApi Retrofit service, each wrapped in a base Request
 * bound to the view, with HTTP errors shown to the user. The tag set on each request (0 sms, 1
 * register, 2 add member) is how the view's result callbacks tell the calls apart.
 */
package com.evnolio.deerstewardphone.family.add;

import com.raldadex.common.utils.IdCardUtil;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class AddFamilyPhonePresenter extends BasePresenter<AddFamilyPhoneContract.View> implements AddFamilyPhoneContract.Presenter {

    public AddFamilyPhonePresenter(AddFamilyPhoneContract.View mView) {
        this.mView = mView;
    }

    public void sendSms(String phone, String type) {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).sendSms(phone, type))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }


    public void register(String name, String idcard, String phone, String code) {
        // Birth date and gender are both derived from the id card number by IdCardUtil, and the
        // last argument is always null.
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).register(name, idcard
                , phone, code, IdCardUtil.getBirthByIdCard(idcard), IdCardUtil.getGenderByIdCard(idcard), null))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    public void addMember(String phone, String name, String idCard) {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).addMember(phone, name, idCard))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

}
