/*
 * Requests the invite QR code from AppApi, choosing the argument from a type stored through the
 * chainable setType. The request is tagged 0 and shows HTTP errors.
 */
package com.evnolio.deerstewardphone.my.integral;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class IntegralQRPresenter extends BasePresenter<IntegralQRContract.View> implements IntegralQRContract.Presenter {
/**
 * Defaults to 0, so calling getInviteQrCode without setType requests "inviteFriendsFollow".
 */
private int type;
    public IntegralQRPresenter(IntegralQRContract.View imagineIndexActivity) {
        super();
        this.mView = imagineIndexActivity;
    }

    /**
     * 获取邀请二维码（关注公众号或下载APP）
     */
    public void getInviteQrCode() {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .getInviteQrCode(type == 0 ? "inviteFriendsFollow" : "firstLogin"))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Returns this so the caller can chain straight into getInviteQrCode.
     */
    public IntegralQRPresenter setType(int type) {
        this.type = type;
        return this;
    }
}
