/*
 * Turns any error from the request pipeline into one ApiException with a code and a user message.
 * handle tests types in order, and the order matters: SocketTimeoutException is an IOException, so
 * it must come before the general IOException branch. Otherwise it would be reported as a network
 * error.
 */
package com.raldadex.rxhttp.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * A failed request as code and message for ACallback.onFail: the HTTP status for an HTTP error,
 * otherwise one of the negative codes below.
 */
public class ApiException extends Exception {

    public static final int NETWORK_ERROR = -1;
    public static final int PARSE_ERROR = -2;
    public static final int TIMEOUT_ERROR = -3;
    /**
     * Raised by BaseHttpRequest.request when a cache strategy gives a result with null data.
     */
    public static final int NO_CACHE = -4;
    public static final int UNKNOWN = -100;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handle(Throwable e) {
        if (e instanceof ApiException) {
            // An ApiException that is already built, such as PARSE_ERROR from parse, passes
            // through with its own code.
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            int status = ((HttpException) e).code();
            return new ApiException(status, "服务器错误(" + status + ")", e);
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT_ERROR, "网络连接超时", e);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络", e);
        }
        // && binds tighter than ||, so an IllegalStateException counts only when its cause is a
        // JsonParseException.
        if (e instanceof JsonParseException || e instanceof IllegalStateException && e.getCause() instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, "数据解析错误", e);
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络错误：" + e.getMessage(), e);
        }
        // toString stands in for a missing message, so the message is never null.
        return new ApiException(UNKNOWN, e.getMessage() != null ? e.getMessage() : e.toString(), e);
    }
}
