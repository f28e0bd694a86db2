package com.evnolio.avkit.activity;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class AVChatPresenter extends BasePresenter<AVChatContract.View> implements AVChatContract.Presenter {

    public AVChatPresenter( AVChatContract.View mView) {
        this.mView=mView;
    }

    /**
     * Asks the server to dismiss the given room with tag 0. HTTP errors are shown to the user.
     */
    public void dismissRoom(String roomId){
        new BasePresenter.Request<>(mView).setFlowable(ViseHttp.RETROFIT().create(AppApi.class).dismissRoom(roomId)).setTag(0).setShowHTTPError(true).http();
    }
}
