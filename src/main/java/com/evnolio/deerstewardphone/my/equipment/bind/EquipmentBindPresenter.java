/*
 * Sends the bind or unbind request for a serial number on behalf of the bind screen.
 */
package com.evnolio.deerstewardphone.my.equipment.bind;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.helper.DataHelper;

public class EquipmentBindPresenter extends BasePresenter<EquipmentBindContract.View> implements EquipmentBindContract.Presenter {

    public EquipmentBindPresenter(EquipmentBindContract.View mView) {
        this.mView = mView;
    }

    /**
     * 绑定设备
     * @param sn
     */
    public void bandDevice(String type,String sn){
        // The request carries the user id from DataHelper and tag 1, which comes back to the
        // view's SuccessBack or FailBack as TYPE. HTTP errors are set to be shown.
        new Request<>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).bandDevice(type,sn,DataHelper.getUserId()))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
    }
}
