/*
 * Sends the password change request for EditPasswordActivity. changePassword builds an AppApi call
 * with both passwords and the current user id, then runs it through a Request created with the
 * stored view.
 */
package com.evnolio.deerstewardphone.my.password;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.helper.DataHelper;

public class EditPasswordPresenter extends BasePresenter<EditPasswordContract.View> implements EditPasswordContract.Presenter {

    public EditPasswordPresenter(EditPasswordContract.View mView) {
        this.mView = mView;
    }

    //修改密码
    public void changePassword(String oldPwd,String newPwd){
        // The call passes the new password first, then the old one, then DataHelper's user id. It
        // is tagged 0 and set to show HTTP errors.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT()
                        .create(AppApi.class)
                        .changePassword(newPwd,oldPwd, DataHelper.getUserId())
                )
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
}
