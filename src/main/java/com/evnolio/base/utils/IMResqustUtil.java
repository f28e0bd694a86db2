/*
 * Loads chat records page by page for the current user and a given sender, keeping the page
 * counter between calls and reporting results to the callback passed to the constructor. A refresh
 * restarts at page 1; otherwise the next page is requested. Each callback gets 1 for a refresh and
 * 0 for a load-more as its first argument.
 */
package com.evnolio.base.utils;

import com.raldadex.common.utils.RxSchedulers;
import com.raldadex.commonui.base.BaseCallBack;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.chat.IMList;
import com.evnolio.base.helper.DataHelper;

/**
 * @Description 请求工具类
 */
public class IMResqustUtil {

    private int currPage = 1;
    private int pageSize = 20;

    private BaseCallBack callBack;
    public IMResqustUtil(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     *@Description 获取聊天记录
     * sendId 发送id
     * isRefresh 是否刷新
     */
    public void getChatList(String sendId, Boolean isRefresh) {
        if (isRefresh) {
            currPage = 1;
        } else {
            currPage++;
        }
        ViseHttp.RETROFIT()
                .create(AppApi.class)
                .getConRecordList(DataHelper.getUserId(), sendId, currPage + "", pageSize + "")
                .compose(RxSchedulers.<IMList>applySchedulers())
                .subscribe(data -> {
                    if (data != null && data.isSuccess()) {
                        if (null!=callBack) callBack.onSuccess(isRefresh?1:0, data, data.getMsg());
                    } else {
                        if (null!=callBack) callBack.onError(isRefresh?1:0, null, data != null ? data.getMsg() : "");
                    }

                }, throwable -> {
                    // A failed load-more steps the counter back, so the next call asks for the
                    // same page again.
                    if (!isRefresh && currPage > 1) currPage--;
                    callBack.onError(isRefresh?1:0, null, throwable.getMessage());
                });


    }

}
