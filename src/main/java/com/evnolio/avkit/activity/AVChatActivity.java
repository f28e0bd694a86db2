/*
 * Full-screen incoming-call screen for audio and video calls. The static starter launches it in a
 * new task and starts the ring. The lifecycle hooks then read the peer id, build NimAVChatUI over
 * the content view and show the incoming-call state. AVkitHelper's on-show flag stays raised while
 * the screen lives. Teardown stops the sound, asks the presenter to dismiss any room AVkitHelper
 * holds, and leaves the event bus.
 */
package com.evnolio.avkit.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.evnolio.avkit.R;
import com.evnolio.avkit.controller.SoundPlayer;
import com.evnolio.avkit.helper.AVkitHelper;
import com.evnolio.avkit.ui.NimAVChatUI;

/**
 * 视频聊天界面（包括音频）
 */
public class AVChatActivity extends BaseActivity<AVChatPresenter> implements AVChatContract.View {

    // constant
    public static final int FROM_UNKNOWN = -1;
    /**
     * Values for the int extra keyed by SoundPlayer's simple class name; initParam rings only for
     * FROM_INTERNAL, and a missing extra reads as 0, the same as FROM_BROADCASTRECEIVER.
     */
    public static final int FROM_BROADCASTRECEIVER = 0;
    public static final int FROM_INTERNAL = 1;
    private static boolean needFinish = true;


    /**
     * NEW_TASK is added so a non-Activity context can start the screen. The ring starts right
     * after the launch, and no extra is put, so initParam does not start it a second time.
     */
    public static void startAVChatAcitivity(Context context) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        SoundPlayer.instance().play(SoundPlayer.RingerTypeEnum.RING);
    }
    @Override
    public void FailBack(int tag, String message) {

    }

    @Override
    public void SuccessBack(int tag, Object object) {

    }
    @Override
    protected int getLayoutId() {
        // The window flags go on before the layout is used, letting the call appear over the lock
        // screen, turn the display on and keep it on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_avchat;
    }

    @Override
    protected void initParam() {
        if (getIntent().getIntExtra(SoundPlayer.class.getSimpleName(), 0) == FROM_INTERNAL) {
            SoundPlayer.instance().play(SoundPlayer.RingerTypeEnum.RING);
        }

        // doctorId stays null until this runs; initView passes it to the call UI and onResume to
        // IMHelper.
        doctorId = IMHelper.getInstance().getAvUserId();
    }


    private View root;
    private View audioRoot;
    private View videoRoot;
    private View surfaceRoot;
    private NimAVChatUI avChatVideoUI;
    private String displayName;
    private String receiverId;
    private int state;
    private boolean mIsInComingCall = false;// is incoming call or outgoing call
    private boolean isCallEstablished = false;
    private boolean isUserFinish = false;// 用户主动挂断
    private String doctorId;
    private boolean hasOnPause = false;
    @Override
    protected void initView() {
        AVkitHelper.getInstance().setAVOnShow(true);
        avChatVideoUI = new NimAVChatUI(this,getWindow().getDecorView().findViewById(android.R.id.content),doctorId);
        avChatVideoUI.showIncomingCall();
    }

    @Override
    protected void initListener() {
        // Paired with the unregister near the end of onDestroy; without it onBusEvent never
        // receives the close request.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new AVChatPresenter(this);
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first, so IMHelper's cancel for
        // this peer is repeated each time.
        IMHelper.getInstance().cancelNotivication(doctorId, 2);
        Log.d("AVKIT","onResume:"+AVkitHelper.getInstance().isAVOnShow());
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        avChatVideoUI.onDestroy();
        super.onDestroy();

        AVkitHelper.getInstance().setAVOnShow(false);
        SoundPlayer.instance().stop();
        // A room id above 0 counts as an open room; the presenter is created here if absent so the
        // dismiss request still goes out.
        if(AVkitHelper.getInstance().getRoomId()>0) {
            if(mPresenter==null){
                mPresenter=new AVChatPresenter(this);
            }
            mPresenter.dismissRoom(AVkitHelper.getInstance().getRoomId()+"");
        }
        BusManager.getBus().unregister(this);
        Log.d("AVKIT","onDestroy:"+AVkitHelper.getInstance().isAVOnShow());

    }


    @Subscribe
    public void onBusEvent(IEvent e) {
        if(e==null||!(e instanceof ActivityEvent)){
            return;
        }
        ActivityEvent event= (ActivityEvent) e;
        if(event.getRouterValue().equals("AVChat")&&event.getType()== 4){
            Log.d("AVKIT","avchatactivity close:"+AVkitHelper.getInstance().isAVOnShow());
            // The ring is stopped at once rather than left until onDestroy.
            SoundPlayer.instance().stop();
            finish();
        }
    }



}
