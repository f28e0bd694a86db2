package com.evnolio.avkit.helper;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;

/**
 * Callbacks of the TRTC room that AVkitHelper passes on to the call screen (NimAVChatUI), on the main
 * thread. They mirror TRTCCloudListener; the remote user's entering and leaving arrive as onUserEnter and
 * onUserExit.
 */
public interface TRTCCloudManagerListener {

    /**
     * @param result greater than 0: the room was entered, after that many milliseconds; less than 0: error code
     */
    void onEnterRoom(long result);

    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onUserEnter(String userId);

    void onUserExit(String userId, int reason);

    void onUserVideoAvailable(String userId, boolean available);

    void onUserSubStreamAvailable(String userId, boolean available);

    void onUserAudioAvailable(String userId, boolean available);

    void onFirstVideoFrame(String userId, int width, int height, int streamType);

    void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);

    void onStatistics(TRTCStatistics statistics);

    void onConnectOtherRoom(String userId, int errCode, String errMsg);

    void onDisConnectOtherRoom(int errCode, String errMsg);

    void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);

    void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message);

    void onRecvSEIMsg(String userId, byte[] data);

    void onAudioEffectFinished(int effectId, int code);
}
