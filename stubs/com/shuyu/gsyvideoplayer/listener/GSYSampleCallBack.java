// Stand-in for GSYVideoPlayer's GSYSampleCallBack (library not served): player events; override what you need.
// objects[0] is the video title, objects[1] the player.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    /** The platform player is prepared and playback starts. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The player left window fullscreen. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
