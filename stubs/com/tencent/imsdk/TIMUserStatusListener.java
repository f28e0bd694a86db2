// Stand-in for Tencent IM SDK 4.x's TIMUserStatusListener (SDK not runnable on the JVM): the login was taken
// away (another device logged in) or the user signature expired.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
