/*
 * Shows call video in a floating window over other apps, using static state shared by every caller
 * of the singleton. init stores the context, root view, user id and click listener once, and
 * creates the FloatWindowManager. setAVChatSurfaceViewRenderer supplies the video view to move
 * into the window. checkPermissionAndShow either posts the show step to the root view or, without
 * overlay permission, offers a dialog to request it. The posted step shows the window, wires its
 * close and click callbacks and reparents the video view; closeFloatWindow cancels a pending post
 * and dismisses the window.
 */
package com.evnolio.avkit.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.LogUtils;
import com.raldadex.commonui.R;
import com.raldadex.commonui.widgets.FloatView.FloatViewListener;
import com.raldadex.commonui.widgets.FloatView.FloatWindowManager;
import com.raldadex.commonui.widgets.FloatView.FloatWindowView;
import com.raldadex.commonui.widgets.FloatView.IFloatView;
import com.raldadex.commonui.widgets.FloatView.permission.FloatingPermissionCompat;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoFloatViewHelper {

    /**
     * Posted to mRootView rather than run inline, so the window is shown on a later pass of the
     * view's message queue; closeFloatWindow removes it so a pending show cannot fire after a
     * close.
     */
    private final Runnable floatWindowRunnable = new Runnable() {
        @Override
        public void run() {
            showFloatWindow();
        }
    };

    /**
     * Static, so it is shared across all instances and set only by the first init call; the float
     * view's click forwards to it when non-null.
     */
    private static VideoFloatViewListener floatViewListener;
    public interface VideoFloatViewListener{
        void FloatViewOnclick();
    }
    /**
     * Set true when the overlay permission check passes and never reset to false in this class.
     */
    private static  boolean hasPermission=false;

    private static VideoFloatViewHelper instance = null;
    private static TXCloudVideoView videoView = null;

    private static FloatWindowManager floatWindowManager = null;
    /**
     * Guards init: once true, later init calls are ignored even when they pass a different
     * context, root view or listener.
     */
    private static boolean isInit = false;
    private static Context mContext;
    private static View mRootView;
    private static String mUserId;

    public static VideoFloatViewHelper getInstance() {
        if (instance == null) {
            synchronized (VideoFloatViewHelper.class) {
                if (instance == null) {
                    instance = new VideoFloatViewHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Must run before checkPermissionAndShow or showFloatWindow, which read mContext and
     * floatWindowManager without null checks.
     */
    public static void init(Context context, View rootView, String userId, VideoFloatViewListener FloatViewListener) {
        if (!isInit){
            mContext = context;
            mRootView = rootView;
            mUserId = userId;
            floatWindowManager = new FloatWindowManager();
            floatViewListener =FloatViewListener;
            isInit = true;
        }
    }


    public static void setInstance(VideoFloatViewHelper instance) {
        VideoFloatViewHelper.instance = instance;
    }

    /**
     * 检查权限并显示
     */
    public boolean checkPermissionAndShow() {
        // With permission the window is shown asynchronously, so true means the show was queued,
        // not that the window is already visible.
        if (FloatingPermissionCompat.get().check(mContext)) {
            hasPermission=true;
            showFloatWindowDelay();
            return true;
        } else {
            // Without permission nothing is shown; the positive button only starts the permission
            // request, and the caller gets false and must call again later.
            new AlertDialog.Builder(mContext)
                    .setTitle("悬浮窗权限未开启")
                    .setMessage("你的手机没有授权" + mContext.getString(R.string.app_name) + "获得悬浮窗权限，视频悬浮窗功能将无法正常使用")
                    .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FloatingPermissionCompat.get().apply(mContext);
                        }
                    }).setNegativeButton("取消", null)
                    .show();
            return false;
        }
    }

    protected void showFloatWindowDelay() {
        if (mRootView != null) {
            mRootView.post(floatWindowRunnable);
        }
    }

    /**
     * Needs videoView set through setAVChatSurfaceViewRenderer and a float view created by
     * showFloatWindow; either being null throws a NullPointerException.
     */
    private static void setVideoView() {
        FloatWindowView floatView = (FloatWindowView) floatWindowManager.getFloatView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // A View may have only one parent, so it is detached from its current container first;
        // otherwise addView throws IllegalStateException.
        if (null != videoView.getParent()) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        floatView.getContent_wrap().addView(videoView);
    }

    protected void onFloatWindowClick() {
    }

    /**
     * The two setup steps run after showFloatWindow because both read the manager's float view.
     */
    protected void showFloatWindow() {
        floatWindowManager.showFloatWindow(mContext, 12);
        addFloatWindowClickListener();
        setVideoView();
    }

    private void addFloatWindowClickListener() {
        IFloatView floatView = floatWindowManager.getFloatView();
        if (floatView == null) {
            return;
        }
        // The screen stays on while the window is up; onClose clears the flag before dismissing.
        keepScreenOn();
        floatView.setFloatViewListener(new FloatViewListener() {
            @Override
            public void onClose() {
                clearScreenOn();
                closeFloatWindow();
            }
            @Override
            public void onClick() {
                LogUtils.d("2222","FloatViewOnclick1");
                if (floatViewListener != null){
                    floatViewListener.FloatViewOnclick();
                }
                onFloatWindowClick();
            }
            @Override
            public void onMoved() {
            }
            @Override
            public void onDragged() {
            }
        });
    }

    /**
     * Casts mContext, so init must have been given an Activity; any other Context throws
     * ClassCastException here and in clearScreenOn.
     */
    private void keepScreenOn() {
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void clearScreenOn() {
        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 关闭悬浮窗
     */
    public void closeFloatWindow() {
        if (mRootView != null) {
            mRootView.removeCallbacks(floatWindowRunnable);
        }
        if (floatWindowManager != null) {
            floatWindowManager.dismissFloatWindow();
        }
    }

    public static void setAVChatSurfaceViewRenderer(TXCloudVideoView view) {
        videoView = view;
    }

    public static TXCloudVideoView getVideoView() {
        return videoView;
    }

    public static boolean isHasPermission() {
        return hasPermission;
    }

    public FloatWindowManager getFloatWindowManager() {
        return floatWindowManager;
    }

    public void setFloatWindowManager(FloatWindowManager floatWindowManager) {
        this.floatWindowManager = floatWindowManager;
    }
}
