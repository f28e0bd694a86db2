// Stand-in for Tencent IM SDK 4.x's TIMCallBack (SDK not runnable on the JVM): result of an IM call without a value.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
