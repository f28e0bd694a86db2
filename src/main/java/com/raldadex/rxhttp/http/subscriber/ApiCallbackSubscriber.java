package com.raldadex.rxhttp.http.subscriber;

import com.raldadex.rxhttp.http.callback.ACallback;
import com.raldadex.rxhttp.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * Hands the items of a request to its ACallback: each item to onSuccess (a cache-and-remote
 * request may give two), an error to onFail with its code and message. data holds the last item.
 */
public class ApiCallbackSubscriber<T> extends DisposableObserver<T> {

    protected ACallback<T> callBack;
    protected T data;

    public ApiCallbackSubscriber(ACallback<T> callBack) {
        if (callBack == null) {
            throw new NullPointerException("callBack == null");
        }
        this.callBack = callBack;
    }

    @Override
    public void onNext(T t) {
        data = t;
        callBack.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        ApiException ex = ApiException.handle(e);
        callBack.onFail(ex.getCode(), ex.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
