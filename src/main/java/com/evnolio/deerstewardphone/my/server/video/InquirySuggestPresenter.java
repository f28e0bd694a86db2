/*
 * Builds the chat log request from the person id, service list id and stored type, then sends it
 * tagged 0, so the view's SuccessBack can tell it apart from other requests.
 */
package com.evnolio.deerstewardphone.my.server.video;

import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;

public class InquirySuggestPresenter extends BasePresenter<InquirySuggestContract.View> implements InquirySuggestContract.Presenter{

    private int type;//1心理关爱 2音视频 3实时咨询

    public InquirySuggestPresenter(InquirySuggestContract.View mView) {
        this.mView = mView;
    }

    //获取聊天记录列表
    public void getChatLogList(String personId, String servListId) {
        // Always asks for the first page of 20 rows; the type goes as text, so 2 becomes "2".
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class)
                        .getChatLogList(personId, type+"", servListId, "1", "20"))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
    }

    /**
     * Returns this so the call can chain into getChatLogList, and it must come before that call.
     */
    public InquirySuggestPresenter setType(int type){
        this.type = type;
        return this;
    }
}
