/*
 * Requests the QR image text through AppApi.getFamilyQRCode with tag 0. The string result reaches
 * the view's SuccessBack, which does not look at the tag.
 */
package com.evnolio.deerstewardphone.my.qr;

import com.raldadex.common.base.BaseModel;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class MyQRPresenter extends BasePresenter<MyQRContract.View> implements MyQRContract.Presenter {

    public MyQRPresenter(MyQRContract.View mView) {
        this.mView = mView;
    }

    public void getFamilyQRCode() {
        new Request<BaseModel<String>>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getFamilyQRCode())
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
}
