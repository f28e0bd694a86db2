/*
 * Drives the screen of a one-to-one video consultation with the user in doctorId: it binds the
 * call views, switches between waiting and in-call layouts, and steers AVkitHelper to enter and
 * leave the room and render local and remote video. Each call entry point (showIncomingCall,
 * doOutgoingCall, doCalling) first runs findVideoViews, which binds views once and hands this
 * object to AVkitHelper; other view methods assume it already ran. onEnterRoom opens the
 * two-window layout and starts the timer, and the doctor's exit hangs up. Minimizing gives
 * VideoFloatViewHelper a fresh remote view and backgrounds the activity.
 */
package com.evnolio.avkit.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldadex.commonui.base.BaseCallBack;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.widgets.textview.DigitalTimer;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.evnolio.avkit.R;
import com.evnolio.avkit.controller.SoundPlayer;
import com.evnolio.avkit.helper.AVkitHelper;
import com.evnolio.avkit.helper.TRTCCloudManagerListener;
import com.evnolio.avkit.helper.VideoFloatViewHelper;
import com.evnolio.avkit.utils.TopActivityUtil;
import com.evnolio.base.helper.DataHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class NimAVChatUI  implements View.OnClickListener, VideoFloatViewHelper.VideoFloatViewListener, TRTCCloudManagerListener {
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
    };

    private static String TAG = "AVKIT";

    /**
     * Guards findVideoViews so views are looked up and listeners attached only once per instance.
     */
    private boolean videoInit = false;


    private boolean isRecordWarning = false;

    /**
     * Set when the user taps answer and never cleared here, so a second tap shows a toast instead
     * of entering the room again.
     */
    private boolean isInReceiveing = false;

    private boolean isReleasedVideo = false;

    /**
     * Toggled by each tap on the small preview; true puts local video in av_big and remote video
     * in av_small.
     */
    private boolean changeVideo = false;

    /**
     * Starts true and flips on each tap of the voice button; the new value goes to
     * AVkitHelper.switchAudio and picks the button icon.
     */
    private boolean changeAudio = true;
    /**
     * Epoch milliseconds, set at construction and refreshed by hideFloatView each time the float
     * window is clicked.
     */
    Long time = new Date().getTime();

    private LinearLayout largeSizePreviewLayout;
    private LinearLayout smallSizePreviewLayout;
    private View largeSizePreviewCoverLayout;

    private FrameLayout smallSizePreviewFrameLayout;

    /**
     * Video
     */
    private View videoView;
    private View iv_retract;
    private TXCloudVideoView av_big;
    private TXCloudVideoView av_small;



    /**
     * Wait
     */
    private View waitView;
    private RadiusImageView riv_photo;
    private TextView tv_name;
    private TextView tv_state;

    /**
     * Bottom
     */
    private View bottomView;
    private View ll_wait;
    private View ll_wait_hang_up;
    private View ll_wait_answer;
    private View ll_call;
    private DigitalTimer dt_timer;
    public String doctorId;
    /**
     * localRender and remoteRender always point at av_big or av_small; setVideoViewState decides
     * which one shows which stream.
     */
    private TXCloudVideoView localRender;
    private TXCloudVideoView remoteRender;
    private ImageView iv_voice;
    private View ll_call_voice;
    private View ll_call_hang_up;
    private View ll_call_camera;

    private Context context;

    private View root;
    private String largeAccount;
    private String smallAccount;

    public NimAVChatUI(Context context, View root, String doctorId) {
        this.context = context;
        this.root = root;
        this.doctorId = doctorId;
    }

    /**
     * Lookups are scoped: video parts under avchat_surfaceview_layout, profile under
     * avchat_wait_layout, controls under avchat_bottom_layout.
     */
    private void findVideoViews() {
        if (videoInit) {
            return;
        }
        /**
         * Video
         */
        videoView = root.findViewById(R.id.avchat_surfaceview_layout);
        iv_retract = videoView.findViewById(R.id.iv_retract);
        av_big = videoView.findViewById(R.id.av_big);
        av_small = videoView.findViewById(R.id.av_small);
        largeSizePreviewLayout = videoView.findViewById(R.id.large_size_preview);
        largeSizePreviewCoverLayout = videoView.findViewById(R.id.notificationLayout);
        smallSizePreviewFrameLayout = videoView.findViewById(R.id.small_size_preview_layout);
        smallSizePreviewLayout = videoView.findViewById(R.id.small_size_preview);

        /**
         * Wait
         */
        waitView = root.findViewById(R.id.avchat_wait_layout);
        riv_photo = waitView.findViewById(R.id.riv_photo);
        tv_name = waitView.findViewById(R.id.tv_name);
        tv_state = waitView.findViewById(R.id.tv_state);

        /**
         * Bottom
         */
        bottomView = root.findViewById(R.id.avchat_bottom_layout);
        dt_timer = bottomView.findViewById(R.id.dt_timer);
        ll_wait = bottomView.findViewById(R.id.ll_wait);
        ll_wait_hang_up = bottomView.findViewById(R.id.ll_wait_hang_up);
        ll_wait_answer = bottomView.findViewById(R.id.ll_wait_answer);
        ll_call = bottomView.findViewById(R.id.ll_call);
        ll_call_voice = bottomView.findViewById(R.id.ll_call_voice);
        iv_voice = bottomView.findViewById(R.id.iv_voice);
        ll_call_hang_up = bottomView.findViewById(R.id.ll_call_hang_up);
        ll_call_camera = bottomView.findViewById(R.id.ll_call_camera);


        iv_retract.setOnClickListener(this);

        ll_wait_hang_up.setOnClickListener(this);
        ll_wait_answer.setOnClickListener(this);

        ll_call_voice.setOnClickListener(this);
        ll_call_hang_up.setOnClickListener(this);
        ll_call_camera.setOnClickListener(this);


        smallSizePreviewLayout.setOnClickListener(this);

        videoInit = true;

        // Defaults local video to the big view and remote to the small one only when neither
        // render has been chosen yet.
        if (null == remoteRender && null == localRender) {
            localRender = av_big;
            remoteRender = av_small;
        }
        // Passes this object, which implements TRTCCloudManagerListener, to AVkitHelper only after
        // all views exist.
        AVkitHelper.getInstance().init(context, this);
    }

    public void hideWaitView() {
        waitView.setVisibility(View.GONE);
    }

    /**
     * @param type //0:等待接听  1:呼叫中  2:对方（播音）  3:自己
     */
    public void showCallBottom(int type) {
        // type 0 shows only the answer/decline row; type 1 shows ll_call with voice and camera
        // buttons hidden; type 2 or more shows ll_call with both buttons.
        ll_wait.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        ll_call.setVisibility(type != 0 ? View.VISIBLE : View.GONE);
        ll_call_voice.setVisibility(type > 1 ? View.VISIBLE : View.GONE);
        ll_call_camera.setVisibility(type > 1 ? View.VISIBLE : View.GONE);
    }

    public void enterRoom() {
        // Local audio is started before entering the room.
        AVkitHelper.getInstance().startLocalAudio();
        AVkitHelper.getInstance().enterRoom();
    }

    public void exitRoom() {
        // Stops local preview and remote view before leaving the room; this also resets the cover
        // layout and retract button visibility set at the top of setVideoViewState.
        setVideoViewState(3);

        AVkitHelper.getInstance().exitRoom();
    }

    private void startLocalPreview() {
        AVkitHelper.getInstance().startLocalPreview(true, localRender);
    }

    public void stopLocalPreview() {

        AVkitHelper.getInstance().stopLocalPreview();

    }

    public void startRemoteView() {
        // Skipped while doctorId is null or empty, since the remote stream is requested by that
        // user id.
        if (!StringUtils.isEmpty(doctorId))
            AVkitHelper.getInstance().startRemoteView(doctorId,remoteRender);
    }

    public void stopRemoteView() {
        if (!StringUtils.isEmpty(doctorId))
            AVkitHelper.getInstance().stopRemoteView(doctorId);
    }

    /**
     * 视频窗口界面调整
     *
     * @param type：0：初始界面（只显示大窗口）  1：显示两个窗口  2：两个窗口交换 3:停止预览
     */
    private void setVideoViewState(int type) {
        // These three visibility changes run for every type, including 3 and any unlisted value,
        // which does nothing else.
        largeSizePreviewCoverLayout.setVisibility(View.GONE);
        smallSizePreviewLayout.setVisibility(View.VISIBLE);
        iv_retract.setVisibility(View.GONE);
        switch (type) {
            case 0:
                localRender = av_big;
                remoteRender = av_small;
                av_big.setVisibility(View.VISIBLE);
                av_small.setVisibility(View.GONE);
                startLocalPreview();
                break;
            // Once connected, remote video takes the big view and local video the small one.
            case 1:
                localRender = av_small;
                remoteRender = av_big;
                av_big.setVisibility(View.VISIBLE);
                av_small.setVisibility(View.VISIBLE);
                startLocalPreview();
                startRemoteView();
                break;
            case 2:
                // changeVideo starts false, so after case 1 (local small) the first tap flips it
                // true and puts local in av_big; the next tap swaps back. Both streams are
                // restarted so each draws into its new view.
                changeVideo = !changeVideo;
                if (changeVideo) {
                    localRender = av_big;
                    remoteRender = av_small;
                } else {
                    localRender = av_small;
                    remoteRender = av_big;
                }
                av_big.setVisibility(View.VISIBLE);
                av_small.setVisibility(View.VISIBLE);
                startLocalPreview();
                startRemoteView();
                break;
            // Only stops rendering; view visibility is left as it was.
            case 3:
                stopLocalPreview();
                stopRemoteView();
                break;
        }
    }


    @Override
    public void onEnterRoom(long result) {
        Log.d(TAG,"onEnterRoom"+result);

        // result is only logged, so this switches to the two-window layout and starts the call
        // timer whatever its value.
        waitView.setVisibility(View.GONE);
        setVideoViewState(1);
        dt_timer.setVisibility(View.VISIBLE);
        dt_timer.start();
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        Log.d(TAG,"onError:"+errCode+"  "+errMsg);
    }

    @Override
    public void onUserEnter(String userId) {
        Log.d(TAG,"onUserEnter:"+userId);
    }

    @Override
    public void onUserExit(String userId, int reason) {
        Log.d(TAG,"onUserExit:"+userId+"退出"+reason);
        // Only the doctor's exit ends the call; the comparison needs a non-null userId.
        if(userId.equals(doctorId)){
            doHangUp();
        }
    }

    @Override
    public void onUserVideoAvailable(String doctorId, boolean available) {
        Log.d(TAG,"onUserVideoAvailable:"+doctorId+"  "+available);
        // The parameter shadows the field: the reporting user becomes doctorId and its remote view
        // starts whatever the available flag is.
        this.doctorId=doctorId;
        startRemoteView();
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        Log.d(TAG,"onUserVideoAvailable:"+userId);
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        Log.d(TAG,"onUserVideoAvailable:"+userId);
    }

    @Override
    public void onFirstVideoFrame(String userId, int width, int height, int streamType) {
        Log.d(TAG,"onFirstVideoFrame:"+userId);
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        Log.d(TAG,"onUserVoiceVolume:");

    }

    @Override
    public void onStatistics(TRTCStatistics statistics) {
        Log.d(TAG,"onStatistics:");

    }

    @Override
    public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
        Log.d(TAG,"onConnectOtherRoom:"+userId);

    }

    @Override
    public void onDisConnectOtherRoom(int errCode, String errMsg) {
        Log.d(TAG,"onDisConnectOtherRoom:"+errCode+"  "+errMsg);

    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {

    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {

    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] data) {

    }



    @Override
    public void onAudioEffectFinished(int i, int i1) {

    }

    /**
     * 呼入电话
     */
    public void showIncomingCall() {
        // Views are bound first, since showProfile and tv_state need them.
        findVideoViews();
        // 0:等待接听  1:呼叫中  2:对方（播音）  3:自己
        showCallBottom(0);
        showProfile();
        tv_state.setText("邀请您视频问诊");
    }

    /**
     * 主动拨打
     */
    public void doOutgoingCall() {
        findVideoViews();
        // 0:等待接听  1:呼叫中  2:对方（播音）
        showCallBottom(1);
        showProfile();
        tv_state.setText("正在呼叫...");
        // An outgoing call shows the local camera alone in the big view while waiting.
        setVideoViewState(0);
    }

    /**
     * 接通
     */
    public void doCalling(String largeAccount) {
        findVideoViews();
        // 0:等待接听  1:呼叫中  2:正在（播音）
        showCallBottom(2);
        waitView.setVisibility(View.GONE);
        setVideoViewState(0);

    }

    /**
     * 拒绝通话
     */
    private void doRefuseCall() {

        // State 2 goes to the doctor; on success the chat event is posted 300 ms later on the main
        // thread.
        IMHelper.getInstance().sendMessagebyState(doctorId, 2, new BaseCallBack() {
            @Override
            public void onSuccess(int code, Object result, String msg) {
                Observable.just("click delay") .delay(300, TimeUnit.MILLISECONDS) .subscribeOn(Schedulers.io()). observeOn(AndroidSchedulers.mainThread()).
                        subscribe(s -> {
                            BusManager.getBus().post(new ActivityEvent().setRouterValue("chat").setType(5));
                        }) ;

            }

            @Override
            public void onError(int code, Object error, String msg) {

            }
        });
        // Runs at once, not after the send completes, so the screen closes even if the message
        // fails.
        closeSession();
    }

    /**
     * 对方接通
     */
    public void onCalled() {
        hideWaitView();
        showCallBottom(2);
    }

    /**
     * 个人信息
     */
    private void showProfile() {
        // Falls back to the bundled doctor image when no avatar URL is stored for doctorId.
        String doctor_avatar = DataHelper.getDoctorPhoto(doctorId);
        if (StringUtils.isEmpty(doctor_avatar)) {
            riv_photo.setImageResource(R.mipmap.ic_doctor_photo);
        } else {
            GlideHelper.setDefaultImage(doctor_avatar,riv_photo);

        }
        tv_name.setText(DataHelper.getDoctorName(doctorId));
    }

    /**
     * 关闭界面
     */
    private void closeSession() {
        ((Activity) context).finish();
        BusManager.getBus().post(new ActivityEvent().setRouterValue("AVChat").setType(4));


    }

    public void onResume() {
        // Needs findVideoViews to have run; both layouts are null otherwise.
        surfaceViewFixBefore43(smallSizePreviewLayout, largeSizePreviewLayout);
    }

    public void onDestroy() {
        // Needs findVideoViews to have run, since dt_timer is bound there; exitRoom stops
        // rendering before leaving the room.
        dt_timer.stop();
        exitRoom();
        finishActivity();
    }


    private void surfaceViewFixBefore43(ViewGroup smallSizeParent, ViewGroup largeSizeParent) {
        // JELLY_BEAN_MR2 is API 18, so the re-attach below happens only on API 18 and lower.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        // Removing and re-adding the first child detaches it and attaches it again at the end of
        // its parent.
        if (largeSizeParent.getChildCount() > 0) {
            View view = largeSizeParent.getChildAt(0);
            largeSizeParent.removeView(view);
            largeSizeParent.addView(view);
        }
        if (smallSizeParent.getChildCount() > 0) {
            View view = smallSizeParent.getChildAt(0);
            smallSizeParent.removeView(view);
            smallSizeParent.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_wait_hang_up) {
            doRefuseCall();

        } else if (i == R.id.ll_wait_answer) {
            // 接听按钮
            if (isInReceiveing) {
                ToastUtils.showShort(R.string.avchat_in_switch);
            } else {
                doReceiveCall();
            }
            // Runs on both branches, so the in-call controls appear even when the tap was refused.
            showCallBottom(2);

        } else if (i == R.id.ll_call_voice) {
            // 静音
            changeAudio = !changeAudio;
            AVkitHelper.getInstance().switchAudio(changeAudio);
            changeVoiceView(changeAudio);
        } else if (i == R.id.ll_call_hang_up) {
            // 挂断按钮
            doHangUp();
            // doHangUp has already finished the activity; the message carries the timer's elapsed
            // seconds as a string.
            IMHelper.getInstance().sendMessagebyState(doctorId, 3, dt_timer.getmCurrentSecond() + "", new BaseCallBack() {
                @Override
                public void onSuccess(int code, Object result, String msg) {
                    Observable.just("click delay") .delay(300, TimeUnit.MILLISECONDS) .subscribeOn(Schedulers.io()). observeOn(AndroidSchedulers.mainThread()).
                            subscribe(s -> {
                                BusManager.getBus().post(new ActivityEvent().setRouterValue("chat").setType(5));
                            }) ;
                }

                @Override
                public void onError(int code, Object error, String msg) {

                }
            });
        } else if (i == R.id.ll_call_camera) {
            // 切换摄像头
            AVkitHelper.getInstance().switchCamera();
        } else if (i == R.id.small_size_preview) {
            // 点击子窗口
            setVideoViewState(2);
        } else if (i == R.id.iv_retract) {
            // 缩小
            showFloatViewAndTaskBack();
        }
    }

    private void changeVoiceView(boolean changeAudio) {
        // true shows btn_mute_click, false shows btn_mute_not_clickable.
        iv_voice.setImageResource(changeAudio
                ? R.drawable.btn_mute_click
                : R.drawable.btn_mute_not_clickable);
    }


    /**
     * 接听电话
     */
    private void doReceiveCall() {
        // Set before entering the room so repeated taps are refused; the ringtone stops and the
        // status text shows connecting.
        isInReceiveing = true;
        tv_state.setText(R.string.avchat_connecting);
        SoundPlayer.instance().stop();
        enterRoom();
    }



    /**
     * 拒接，取消，挂断：离开房间
     */
    private void doHangUp() {
        // Leaves the room before closing, so rendering stops while the views still exist.
        exitRoom();
        closeSession();
    }

    /**
     * 视图设置
     */

    public void showFloatViewAndTaskBack() {
        // The activity goes to the background only when the float window is already up or
        // permission was granted; while the permission dialog shows it stays in front.
        if (showFloatView()) {
            taskBack();
        }
    }

    public boolean showFloatView() {
        if (!getFloatOnShow()) {
            // A separate video view is created for the floating window so the in-call views stay
            // in this layout; the helper moves it into the window.
            final TXCloudVideoView myView = new TXCloudVideoView(context);
           AVkitHelper.getInstance().startRemoteView(doctorId,myView);
            VideoFloatViewHelper.getInstance().setAVChatSurfaceViewRenderer(myView);

            // True means the show was queued, not that the window is already visible.
            boolean hasPermission = VideoFloatViewHelper.getInstance().checkPermissionAndShow();
            return hasPermission;
        }
        // Already showing: nothing new is created and the caller may go to the background.
        return true;
    }


    public void taskBack() {
        // When a top activity is known, its class is started again with NEW_TASK and SINGLE_TOP
        // from the application context before this task moves back; otherwise only the move
        // happens.
        Activity topActivity = TopActivityUtil.getInstance().getTopActivity();
        if (topActivity != null) {
            LogUtils.d("2222", "activityName:" + topActivity.getClass().getName());
            Intent intent = new Intent();
            intent.setClass(context, topActivity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.getApplicationContext().startActivity(intent);
            ((Activity) context).moveTaskToBack(true);

        }
        ((Activity) context).moveTaskToBack(true);

    }

    public void finishActivity() {
        // Does not call finish(): it relaunches the top activity class when one is known and moves
        // this task to the back; with no top activity it does nothing.
        Activity topActivity = TopActivityUtil.getInstance().getTopActivity();
        if (topActivity != null) {
            Log.d("2222", "activityName:" + topActivity.getClass().getName());
            Intent intent = new Intent();
            intent.setClass(context, topActivity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.getApplicationContext().startActivity(intent);
            ((Activity) context).moveTaskToBack(true);

        }
    }

    // 记录悬浮窗点击时间
    public void hideFloatView(boolean isActive) {
        // isActive is not used; only the current time is recorded.
        time = new Date().getTime();
    }

    // 关闭悬浮视频界面
    public void closeFloatView() {

        VideoFloatViewHelper.getInstance().closeFloatWindow();
    }

    public boolean getFloatOnShow() {
        // Lazily initializes the helper with this screen's root view and this object as click
        // listener; init does nothing once the helper was initialized.
        if (VideoFloatViewHelper.getInstance().getFloatWindowManager() == null) {
            VideoFloatViewHelper.getInstance().init(context, root, "accuss", this);
        }
        return VideoFloatViewHelper.getInstance().getFloatWindowManager().isFloatWindowShowing();
    }

    public boolean getFloatPermission() {
        // Reflects only a passed check made through checkPermissionAndShow; it stays false until
        // one passes.
        boolean hasPermission = VideoFloatViewHelper.getInstance().isHasPermission();

        return hasPermission;
    }


    @Override
    public void FloatViewOnclick() {
        Log.d("2222", "FloatViewOnclick2");
        // Called from the float window's click, so each click refreshes time.
        hideFloatView(false);

    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
