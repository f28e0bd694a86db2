package com.raldadex.rxhttp.listener;

/**
 * http 请求成功 或者 失败的回调接口
 */

public interface IHttpCallBack {

    /**
     * Success and error both carry the request code, so a listener can route both outcomes by the same code.
     */
    void httpSuccess(Object result,int code);
    void httpError(String msg ,int code);

}
