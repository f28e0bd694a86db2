/*
 * Sends the phone screen's two requests through AppApi using a tag-bound Request: sendSms as tag 0
 * and completePerson as tag 1, the only tag the activity handles. Both calls set
 * setShowHTTPError(true).
 */
package com.evnolio.deerstewardphone.family.edit;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class EditFamilyPhonePresenter extends BasePresenter<EditFamilyPhoneContract.View> implements EditFamilyPhoneContract.Presenter {
    public EditFamilyPhonePresenter(EditFamilyPhoneContract.View mView) {
        this.mView = mView;
    }

    public void sendSms(String phone, String groupCode) {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).sendSms(phone, groupCode)).setTag(0).setShowHTTPError(true).http();
    }
    public void completePerson(String phone,String code,String userId) {
        new Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).completePerson(phone, code,userId)).setTag(1).setShowHTTPError(true).http();
    }
}
