// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (library not served): a FrameLayout around the platform VideoView
// (MediaPlayer) that plays the URL given, with thumb, start, back, fullscreen and lock buttons and window fullscreen.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;

    private String url;
    private String title = "";
    private GSYSampleCallBack callBack;
    private LockClickListener lockClickListener;
    private boolean needLockFull;
    private boolean locked;
    private boolean started;
    private boolean pausedByCaller;
    private int resumePosition;

    private boolean windowFullscreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private boolean hidActionBar;
    private boolean hidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(-1, -1, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(-1, -1));
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        startButton = button(context, android.R.drawable.ic_media_play, size, Gravity.CENTER);
        backButton = button(context, android.R.drawable.ic_menu_revert, size, Gravity.TOP | Gravity.START);
        fullscreenButton = button(context, android.R.drawable.ic_menu_crop, size, Gravity.BOTTOM | Gravity.END);
        lockButton = button(context, android.R.drawable.ic_lock_lock, size, Gravity.CENTER_VERTICAL | Gravity.START);
        lockButton.setVisibility(GONE);

        startButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else if (started) {
                videoView.start();
            } else {
                startPlayLogic();
            }
            updateStartButton();
        });
        backButton.setOnClickListener(v -> {
            if (windowFullscreen) {
                exitWindowFullscreen();
            }
        });
        fullscreenButton.setOnClickListener(v -> {
            if (windowFullscreen) {
                exitWindowFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            lockButton.setAlpha(locked ? 1f : 0.5f);
            startButton.setVisibility(locked ? GONE : VISIBLE);
            fullscreenButton.setVisibility(locked ? GONE : VISIBLE);
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
        videoView.setOnPreparedListener(mp -> {
            thumbContainer.setVisibility(GONE);
            updateStartButton();
            if (callBack != null) {
                callBack.onPrepared(url, title, this);
            }
        });
        // Completion only resets the start button here, whereas the library also reports it
        // through the callback's onAutoComplete.
        videoView.setOnCompletionListener(mp -> updateStartButton());
    }

    private ImageView button(Context context, int icon, int size, int gravity) {
        ImageView b = new ImageView(context);
        b.setImageResource(icon);
        b.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(b, new LayoutParams(size, size, gravity));
        return b;
    }

    private void updateStartButton() {
        startButton.setImageResource(videoView.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Sets the video source; caching while playing is not done (the platform player streams). */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title == null ? "" : title;
    }

    public void setThumbImageView(View thumb) {
        thumbContainer.removeAllViews();
        if (thumb != null) {
            thumbContainer.addView(thumb, new LayoutParams(-1, -1));
        }
    }

    public void setIsTouchWiget(boolean touch) {
        // The library reads this flag as turning on swipe gestures for seeking, volume and
        // brightness. This stub instead attaches or removes a platform MediaController.
        if (touch) {
            MediaController controller = new MediaController(getContext());
            controller.setAnchorView(this);
            videoView.setMediaController(controller);
        } else {
            videoView.setMediaController(null);
        }
    }

    public void setNeedLockFull(boolean need) {
        needLockFull = need;
        lockButton.setVisibility(need && windowFullscreen ? VISIBLE : GONE);
    }

    public void setVideoAllCallBack(GSYSampleCallBack cb) { callBack = cb; }
    public void setLockClickListener(LockClickListener l) { lockClickListener = l; }
    public boolean isLocked() { return locked; }
    public ImageView getFullscreenButton() { return fullscreenButton; }
    public ImageView getBackButton() { return backButton; }

    /** The player now shown (this view, also while in window fullscreen). */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Hands the URL to the platform VideoView and starts playback. */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            return;
        }
        started = true;
        pausedByCaller = false;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        updateStartButton();
    }

    public void onVideoPause() {
        if (started && videoView.isPlaying()) {
            resumePosition = videoView.getCurrentPosition();
            videoView.pause();
            pausedByCaller = true;
        }
        updateStartButton();
    }

    /**
     * Resumes what onVideoPause paused, at the paused position (the platform player may have been
     * released with its surface while the activity was stopped, so the position is always restored).
     */
    public void onVideoResume(boolean seek) {
        // The seek flag is ignored and the paused position is always restored, whereas the library
        // seeks back only when seek is true.
        if (pausedByCaller) {
            pausedByCaller = false;
            videoView.seekTo(resumePosition);
            videoView.start();
        }
        updateStartButton();
    }

    public void release() {
        videoView.stopPlayback();
        started = false;
        pausedByCaller = false;
        if (windowFullscreen) {
            exitWindowFullscreen();
        }
    }

    public boolean isWindowFullscreen() {
        return windowFullscreen;
    }

    /** Moves this player over the whole window, hiding the action bar and/or status bar. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This moves the same view into the window's content and returns nothing. The library
        // builds a separate player instance there, returns it and gives it from getCurrentPlayer
        // while fullscreen, so code that holds on to that second instance sees this view instead.
        Activity activity = activityOf(context);
        if (windowFullscreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        hidActionBar = actionBar;
        hidStatusBar = statusBar;
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int position = videoView.getCurrentPosition();
        boolean playing = videoView.isPlaying();
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(-1, -1));
        windowFullscreen = true;
        lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        GSYVideoManager.setFullscreenPlayer(this);
        continueAt(position, playing);
    }

    /** Puts the player back where it was and tells onQuitFullscreen. */
    public void exitWindowFullscreen() {
        if (!windowFullscreen) {
            return;
        }
        Activity activity = activityOf(getContext());
        int position = videoView.getCurrentPosition();
        boolean playing = videoView.isPlaying();
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        windowFullscreen = false;
        locked = false;
        lockButton.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
        fullscreenButton.setVisibility(VISIBLE);
        if (activity != null) {
            if (hidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (hidActionBar && activity instanceof AppCompatActivity) {
                ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
                if (bar != null) {
                    bar.show();
                }
            }
        }
        GSYVideoManager.setFullscreenPlayer(null);
        continueAt(position, playing);
        if (callBack != null) {
            callBack.onQuitFullscreen(url, title, this);
        }
    }

    /** Moving the VideoView recreates its surface, so playback is resumed at the same place. */
    private void continueAt(int position, boolean playing) {
        if (started) {
            videoView.seekTo(position);
            if (playing) {
                videoView.start();
            }
        }
    }

    /** Goes to window fullscreen when turned to landscape, and back when turned to portrait. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!windowFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (windowFullscreen) {
            exitWindowFullscreen();
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
