package com.evnolio.avkit.activity;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

import io.reactivex.schedulers.Schedulers;

public class AVChatPresenter extends BasePresenter<AVChatContract.View> implements AVChatContract.Presenter {

    public AVChatPresenter( AVChatContract.View mView) {
        this.mView=mView;
    }

    /**
     * Asks the server to dismiss the given room. It is asked while the call screen is being destroyed, so the request
     * is not bound to the screen's lifecycle (bound, it would end before it is sent); its answer is not awaited.
     */
    public void dismissRoom(String roomId){
        ViseHttp.RETROFIT().create(AppApi.class).dismissRoom(roomId).subscribeOn(Schedulers.io()).subscribe(model -> { }, error -> { });
    }
}
