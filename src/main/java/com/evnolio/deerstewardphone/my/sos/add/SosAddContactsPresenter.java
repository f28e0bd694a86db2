/*
 * Sends the contact screen's three requests through a Retrofit AppApi service. Each request is
 * tagged so SuccessBack can tell them apart: 0 is save, 1 is the relation dictionary, 2 is delete.
 * HTTP errors are set to be shown for all three.
 */
package com.evnolio.deerstewardphone.my.sos.add;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.contacts.ContactsInfo;

public class SosAddContactsPresenter extends BasePresenter<SosAddContactsContract.View> implements SosAddContactsContract.Presenter {

    public SosAddContactsPresenter(SosAddContactsContract.View view) {
        this.mView = view;
    }

    /**
     * 新增/编辑亲情联系人
     */
    public void savePersonTel(ContactsInfo contactsInfo) {
        // One call covers both add and edit; the activity decides which by passing a new or an
        // existing ContactsInfo.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).savePersonTel(contactsInfo))
                .setTag(0)
                .setShowHTTPError(true).http();
    }

    /**
     * 获取字典值
     */
    public void getDictBy() {
        // The telRelation key selects the relation list shown in the picker.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getDictBy("telRelation"))
                .setTag(1)
                .setShowHTTPError(true).http();
    }

    /**
     * 删除亲情联系人
     */
    public void delPersonTel(String id) {
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).delPersonTel(id))
                .setTag(2)
                .setShowHTTPError(true).http();
    }
}
