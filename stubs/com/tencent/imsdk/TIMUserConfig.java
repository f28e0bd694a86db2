// Stand-in for Tencent IM SDK 4.x's TIMUserConfig (SDK not runnable on the JVM): per-login settings; only the
// user status listener is kept.
package com.tencent.imsdk;

public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        this.userStatusListener = listener;
        return this;
    }

    public TIMUserStatusListener getUserStatusListener() {
        return userStatusListener;
    }
}
