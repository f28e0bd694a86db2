// Stand-in for Tencent IM SDK 4.x's TIMValueCallBack (SDK not runnable on the JVM): result of an IM call with a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
