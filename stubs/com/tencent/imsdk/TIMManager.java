// Stand-in for Tencent IM SDK 4.x's TIMManager (SDK not runnable on the JVM): init, login/logout against
// IMServerStandIn, message listeners and conversations. Callbacks and listeners run on the main thread.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final String TAG = "TIMManager";
    private static final TIMManager instance = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;
    private volatile boolean initialized;
    private volatile String loginUser = "";
    private volatile TIMUserConfig userConfig;
    private TIMSdkConfig sdkConfig;

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * In this stub init only stores the config and sets the initialized flag, and it always
     * returns true, whereas the real SDK sets up its engine here and can report failure.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        this.sdkConfig = config;
        this.initialized = true;
        log("init, sdkAppId " + (config == null ? 0 : config.getSdkAppId()));
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    /** Logs the user in: fails when init was not called or the id or signature is empty. */
    public void login(String identifier, String userSig, final TIMCallBack callback) {
        if (!initialized) {
            postError(callback, IMServerStandIn.ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            postError(callback, IMServerStandIn.ERR_INVALID_PARAMETERS, "identifier or userSig is empty");
            return;
        }
        // Any non-empty signature is accepted, whereas the real SDK checks the UserSig with the IM
        // server and reports an error for an invalid or expired one.
        loginUser = identifier;
        log("login " + identifier);
        if (callback != null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    public void logout(final TIMCallBack callback) {
        log("logout " + loginUser);
        loginUser = "";
        if (callback != null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    /** The logged-in user's id, "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** Hands newly received messages to every message listener on the main thread. */
    void dispatchNewMessages(final List<TIMMessage> msgs) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // Every listener gets the batch whatever earlier listeners returned, whereas in
                // the real SDK a listener returning true keeps the messages from the listeners
                // after it.
                for (TIMMessageListener listener : messageListeners) {
                    listener.onNewMessages(new ArrayList<>(msgs));
                }
            }
        });
    }

    /** The server took the login away: the user is logged out and the status listener told. */
    void forceOffline(final boolean sigExpired) {
        if (loginUser.isEmpty()) {
            return;
        }
        loginUser = "";
        final TIMUserConfig config = userConfig;
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (config != null && config.getUserStatusListener() != null) {
                    if (sigExpired) {
                        config.getUserStatusListener().onUserSigExpired();
                    } else {
                        config.getUserStatusListener().onForceOffline();
                    }
                }
            }
        });
    }

    void postError(final TIMCallBack callback, final int code, final String desc) {
        log("error " + code + " " + desc);
        if (callback != null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }

    void postError(final TIMValueCallBack<?> callback, final int code, final String desc) {
        log("error " + code + " " + desc);
        if (callback != null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }

    synchronized void postToMain(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    private void log(String msg) {
        if (sdkConfig != null && sdkConfig.isLogPrintEnabled()) {
            Log.d(TAG, msg);
        }
    }
}
