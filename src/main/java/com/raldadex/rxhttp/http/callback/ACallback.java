package com.raldadex.rxhttp.http.callback;

/**
 * Answer of a request made with the request builders of ViseHttp. The type argument tells how
 * the answer body is read: Object gives Gson's tree (LinkedTreeMap for a JSON object), String the
 * raw text, any other type a bean. Both methods run on the main thread.
 */
public abstract class ACallback<T> {

    public abstract void onSuccess(T data);

    /**
     * errCode is the HTTP status for an HTTP error, otherwise one of the ApiException codes.
     */
    public abstract void onFail(int errCode, String errMsg);
}
