/*
 * Sends address changes to the server: each method wraps one AppApi call in a Request bound to the
 * view, with a tag that tells the view's callbacks which call finished, and with HTTP errors
 * shown.
 */
package com.evnolio.deerstewardphone.order.address.add;

import com.raldadex.common.utils.MapUtil;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.goods.ContactBean;

public class AddressAddPresenter extends BasePresenter<AddressAddContract.View> implements AddressAddContract.Presenter {

    public AddressAddPresenter(AddressAddContract.View view) {
        mView = view;
    }

    /**
     * 保存联系人
     */
    public void saveContacts(ContactBean contactBean) {
        // The contact is turned into a field map before sending; tag 0 lets SuccessBack close the
        // screen after a save.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).saveContacts(MapUtil.objectToMap(contactBean)))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }
    /**
     * 更新联系人
     */
    public void updateContacts(ContactBean contactBean) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).updateContacts(MapUtil.objectToMap(contactBean)))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Tag 2 is not among the tags AddressAddActivity's SuccessBack acts on.
     */
    public void setTop(String addressUid) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).setTop(addressUid))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }
}
