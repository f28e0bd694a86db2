// Stand-in for GSYVideoPlayer's GSYVideoManager (library not served): knows the player currently in window fullscreen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public final class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> fullscreen = new WeakReference<>(null);

    private GSYVideoManager() {
    }

    /** Called by the player when it enters (player) or leaves (null) window fullscreen. */
    public static void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        fullscreen = new WeakReference<>(player);
    }

    /** Leaves window fullscreen if a player of this activity is in it; true if it did. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer p = fullscreen.get();
        if (p != null && p.isWindowFullscreen() && sameActivity(p.getContext(), context)) {
            p.exitWindowFullscreen();
            return true;
        }
        return false;
    }

    private static boolean sameActivity(Context a, Context b) {
        return unwrap(a) == unwrap(b);
    }

    private static Context unwrap(Context c) {
        while (!(c instanceof android.app.Activity) && c instanceof ContextWrapper && ((ContextWrapper) c).getBaseContext() != null) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }
}
