/*
 * Sends the medication screen's two network calls through a shared Request helper, each tagged so
 * that the view's SuccessBack can tell the replies apart.
 */
package com.evnolio.deerstewardphone.my.recond.medicate;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

import java.util.Map;

public class SelectMedicatePresenter extends BasePresenter<SelectMedicateContract.View> implements SelectMedicateContract.Presenter {


    public SelectMedicatePresenter(SelectMedicateContract.View view){
        mView = view;
    }


    /**
     * Asks for the dictionary under the key "medicateInfo"; its reply arrives with tag 0 and fills
     * the tag list.
     */
    public void getDictBy(){
        Request request = new Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getDictBy("medicateInfo")).setTag(0).setShowHTTPError(true);
        request.http();
    }

    /**
     * Sends the field map built by the activity; its reply arrives with tag 1, which closes the
     * screen.
     */
    public void editPersonInfo(Map<String,String> data){
        Request request = new Request(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).editPersonInfo(data)).setTag(1).setShowHTTPError(true);
        request.http();
    }
}
