/*
 * Reports a tagged success or error with data and message.
 */
package com.raldadex.commonui.base;

/**
 * 回调接口
 */
public interface BaseCallBack {
    void onSuccess(int TAG, Object data, String msg);

    void onError(int TAG, Object data, String msg);
}
