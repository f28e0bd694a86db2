package com.evnolio.avkit.helper;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.evnolio.avkit.activity.AVChatActivity;
import com.evnolio.base.helper.DataHelper;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;

/**
 * The app's one door to the TRTC audio/video engine. It remembers whether the call screen is showing and
 * which room the current call is in, opens the call screen for an incoming call, enters and leaves the
 * room, drives the local camera/microphone and the remote view, and passes the engine's callbacks on to
 * the call screen registered through init.
 * <p>
 * The room id arrives with the doctor's call invitation (the IM custom message's videoBody.roomId) and is
 * handed over through setRoomId before startActivity; the room is dismissed on the server when the call
 * screen closes (AVChatActivity.onDestroy).
 */
public class AVkitHelper {

    private static final String TAG = "AVKIT";

    private static volatile AVkitHelper instance;

    private volatile boolean avOnShow = false;
    private volatile int roomId = 0;

    private Context context;
    private TRTCCloud trtcCloud;
    private TRTCCloudManagerListener managerListener;

    private AVkitHelper() {
    }

    public static AVkitHelper getInstance() {
        if (instance == null) {
            synchronized (AVkitHelper.class) {
                if (instance == null) {
                    instance = new AVkitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Run once at app start (after IM is set up): creates the TRTC engine with the application context and
     * routes its callbacks through this helper to whichever call screen is registered.
     */
    public void setAvKitInterface() {
        cloud();
    }

    /**
     * Registers the call screen that receives the room's callbacks; a later call replaces the earlier
     * screen.
     */
    public void init(Context context, TRTCCloudManagerListener listener) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
        this.managerListener = listener;
        cloud();
    }

    public boolean isAVOnShow() {
        return avOnShow;
    }

    public void setAVOnShow(boolean avOnShow) {
        this.avOnShow = avOnShow;
    }

    /**
     * Room of the current (or last) call, 0 when no call has named one.
     */
    public int getRoomId() {
        return roomId;
    }

    /**
     * Sets the room the next call takes place in (from the call invitation).
     */
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Opens the call screen for an incoming call (over other apps and the lock screen) and starts ringing.
     */
    public void startActivity() {
        AVChatActivity.startAVChatAcitivity(appContext());
    }

    public void startLocalAudio() {
        cloud().startLocalAudio();
    }

    /**
     * Enters the current room as the logged-in user, with the same account, signature and application id
     * as the IM login (TRTC and IM share them); the answer comes through onEnterRoom.
     */
    public void enterRoom() {
        String userId = DataHelper.getIMAccount();
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(IMHelper.SDKAPPID, userId,
                DataHelper.getUserSig(), roomId);
        Log.d(TAG, "enterRoom " + roomId + " as " + userId);
        cloud().enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    /**
     * Stops sending audio and leaves the room. Calling it when not in a room does nothing.
     */
    public void exitRoom() {
        TRTCCloud cloud = cloud();
        cloud.stopLocalAudio();
        cloud.exitRoom();
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        cloud().startLocalPreview(frontCamera, view);
    }

    public void stopLocalPreview() {
        cloud().stopLocalPreview();
    }

    /**
     * Shows userId's video in view; a view given for the same user earlier is replaced.
     */
    public void startRemoteView(String userId, TXCloudVideoView view) {
        cloud().startRemoteView(userId, view);
    }

    public void stopRemoteView(String userId) {
        cloud().stopRemoteView(userId);
    }

    /**
     * @param enable true: the other party hears the microphone; false: muted
     */
    public void switchAudio(boolean enable) {
        cloud().muteLocalAudio(!enable);
    }

    /**
     * Switches between the front and the back camera.
     */
    public void switchCamera() {
        cloud().switchCamera();
    }

    private Context appContext() {
        if (context == null) {
            context = Utils.getApp();
        }
        return context;
    }

    private synchronized TRTCCloud cloud() {
        if (trtcCloud == null) {
            trtcCloud = TRTCCloud.sharedInstance(appContext());
            trtcCloud.setListener(cloudListener);
        }
        return trtcCloud;
    }

    /**
     * Passes the engine's callbacks to the registered call screen; without one they are only logged.
     */
    private final TRTCCloudListener cloudListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            Log.d(TAG, "trtc onEnterRoom " + result);
            if (managerListener != null) {
                managerListener.onEnterRoom(result);
            }
        }

        @Override
        public void onExitRoom(int reason) {
            Log.d(TAG, "trtc onExitRoom " + reason);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Log.d(TAG, "trtc onError " + errCode + " " + errMsg);
            if (managerListener != null) {
                managerListener.onError(errCode, errMsg, extraInfo);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            if (managerListener != null) {
                managerListener.onUserEnter(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            if (managerListener != null) {
                managerListener.onUserExit(userId, reason);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (managerListener != null) {
                managerListener.onUserVideoAvailable(userId, available);
            }
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            if (managerListener != null) {
                managerListener.onUserSubStreamAvailable(userId, available);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            if (managerListener != null) {
                managerListener.onUserAudioAvailable(userId, available);
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int width, int height, int streamType) {
            if (managerListener != null) {
                managerListener.onFirstVideoFrame(userId, width, height, streamType);
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            if (managerListener != null) {
                managerListener.onUserVoiceVolume(userVolumes, totalVolume);
            }
        }

        @Override
        public void onStatistics(TRTCStatistics statistics) {
            if (managerListener != null) {
                managerListener.onStatistics(statistics);
            }
        }

        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            if (managerListener != null) {
                managerListener.onConnectOtherRoom(userId, errCode, errMsg);
            }
        }

        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {
            if (managerListener != null) {
                managerListener.onDisConnectOtherRoom(errCode, errMsg);
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            if (managerListener != null) {
                managerListener.onNetworkQuality(localQuality, remoteQuality);
            }
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            if (managerListener != null) {
                managerListener.onRecvCustomCmdMsg(userId, cmdID, seq, message);
            }
        }

        @Override
        public void onRecvSEIMsg(String userId, byte[] data) {
            if (managerListener != null) {
                managerListener.onRecvSEIMsg(userId, data);
            }
        }

        @Override
        public void onAudioEffectFinished(int effectId, int code) {
            if (managerListener != null) {
                managerListener.onAudioEffectFinished(effectId, code);
            }
        }
    };
}
