/*
 * Sends the two requests the device list screen needs and tags each one, so the view can tell the
 * replies apart in SuccessBack.
 */
package com.evnolio.deerstewardphone.my.equipment.list;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.helper.DataHelper;

public class MyEquipmentListPresenter extends BasePresenter<MyEquipmentListContract.View> implements MyEquipmentListContract.Presenter {

    public MyEquipmentListPresenter(MyEquipmentListContract.View mView) {
        this.mView = mView;
    }

    /**
     * 我的设备
     */
    public void getFamilyInfo(){
        // Passes null as the only argument to getFamilyDevInfo and uses tag 0, the case that
        // rebuilds the bound list.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getFamilyDevInfo(null))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * 绑定设备
     * @param sn
     */
    public void bandDevice(String type,String sn){
        // Same request and tag 1 as the bind screen's presenter. The list screen calls it with
        // "unBind", and a successful reply triggers a reload.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).bandDevice(type,sn,DataHelper.getUserId()))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
