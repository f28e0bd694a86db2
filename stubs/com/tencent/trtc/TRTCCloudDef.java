// Stand-in for Tencent TRTC's TRTCCloudDef (SDK ships native code): the room parameters and the value
// types that the call code passes around.
package com.tencent.trtc;

public class TRTCCloudDef {

    /** Scene for one-to-one audio/video calls. */
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;

    /** What enterRoom needs to know: which application, who, with which signature, into which room. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;

        public TRTCParams() {
        }

        public TRTCParams(int sdkAppId, String userId, String userSig, int roomId) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
            this.roomId = roomId;
        }
    }

    /** Volume of one speaker (the stand-in carries no audio, so it never reports one). */
    public static class TRTCVolumeInfo {
    }

    /** Network quality of one user (never reported by the stand-in). */
    public static class TRTCQuality {
    }
}
