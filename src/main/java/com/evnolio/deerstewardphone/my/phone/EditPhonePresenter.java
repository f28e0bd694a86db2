/*
 * Sends the two network requests behind the phone-edit screen. Each method builds an AppApi call
 * and tags it, 0 for the SMS code and 1 for the number change. It then hands the call to a Request
 * bound to the view, which receives the result in SuccessBack keyed by that tag.
 */
package com.evnolio.deerstewardphone.my.phone;

import com.raldadex.common.base.BaseModel;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class EditPhonePresenter extends BasePresenter<EditPhoneContract.View> implements EditPhoneContract.Presenter {

    public EditPhonePresenter(EditPhoneContract.View mView) {
        this.mView = mView;
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    public void sendSms(String phone) {
        new Request<BaseModel<String>>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).sendSms(phone, "common"))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * 修改手机号
     */
    public void changePhone(String phone, String code) {
        new Request<BaseModel<String>>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).changePhone(phone, code))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
