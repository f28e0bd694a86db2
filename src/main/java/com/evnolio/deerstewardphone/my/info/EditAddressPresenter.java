/*
 * Sends the address screen's profile edit to the editPerson API and reports the outcome to the
 * view under tag 0.
 */
package com.evnolio.deerstewardphone.my.info;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

import java.util.Map;

public class EditAddressPresenter extends BasePresenter<EditAddressContract.View> implements EditAddressContract.Presenter {
    public EditAddressPresenter(EditAddressContract.View view) {
        this.mView = view;
    }


    //编辑个人基本信息
    public void editPerson(Map<String, String> map, String userId) {
        // This changes the caller's map: the given userId replaces any "userId" entry already in
        // it.
        map.put("userId", userId);
        // Tag 0 is handed back to the view's SuccessBack or FailBack, and HTTP errors are set to
        // be shown to the user.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).editPerson(map))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
}
