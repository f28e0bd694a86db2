// Stand-in for Tencent TRTC's TRTCCloud (the SDK ships native code and cannot run on the JVM): no audio or
// video; entering and leaving rooms, mute, camera and the remote party's coming and going are kept as state
// in TRTCRoomStandIn and answered through the same TRTCCloudListener callbacks, on the main thread.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {

    private static TRTCCloud sharedInstance;

    private volatile TRTCCloudListener listener;

    private TRTCCloud() {
    }

    /** One engine per process; the context is not needed by the stand-in. */
    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new TRTCCloud();
        }
        return sharedInstance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    TRTCCloudListener getListener() {
        return listener;
    }

    /** Answers with onEnterRoom(elapsed ms > 0), then the users already in the room; or onError + onEnterRoom(< 0). */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        TRTCRoomStandIn.enter(this, params);
    }

    /** Answers with onExitRoom(0) when in a room. */
    public void exitRoom() {
        TRTCRoomStandIn.leave(this, 0);
    }

    public void startLocalAudio() {
        TRTCRoomStandIn.setLocalAudio(true);
    }

    public void stopLocalAudio() {
        TRTCRoomStandIn.setLocalAudio(false);
    }

    public void muteLocalAudio(boolean mute) {
        TRTCRoomStandIn.setLocalAudioMuted(mute);
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        TRTCRoomStandIn.setLocalPreview(view, frontCamera);
    }

    public void stopLocalPreview() {
        TRTCRoomStandIn.setLocalPreview(null, TRTCRoomStandIn.isFrontCamera());
    }

    public void switchCamera() {
        TRTCRoomStandIn.setLocalPreview(TRTCRoomStandIn.getLocalPreviewView(), !TRTCRoomStandIn.isFrontCamera());
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        TRTCRoomStandIn.setRemoteView(userId, view);
    }

    public void stopRemoteView(String userId) {
        TRTCRoomStandIn.setRemoteView(userId, null);
    }
}
