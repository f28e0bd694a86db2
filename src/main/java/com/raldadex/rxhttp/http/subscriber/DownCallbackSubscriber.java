/*
 * Reports a download through the callback only at completion. After the parent's onComplete runs,
 * onSuccess receives the inherited data field.
 */
package com.raldadex.rxhttp.http.subscriber;

import com.raldadex.rxhttp.http.callback.ACallback;

/**
 * 下载监听响应
 */
public class DownCallbackSubscriber<T> extends ApiCallbackSubscriber<T> {

    public DownCallbackSubscriber(ACallback<T> callback) {
        super(callback);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        callBack.onSuccess(data);
    }
}
