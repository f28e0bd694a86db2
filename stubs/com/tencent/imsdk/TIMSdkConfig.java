// Stand-in for Tencent IM SDK 4.x's TIMSdkConfig (SDK not runnable on the JVM): the app id and whether the
// SDK logs.
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;
    private boolean logPrint;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public TIMSdkConfig enableLogPrint(boolean enable) {
        this.logPrint = enable;
        return this;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public boolean isLogPrintEnabled() {
        return logPrint;
    }
}
