/*
 * Launch screen that starts a version check as soon as its presenter is set up, then either shows
 * an update dialog or moves on to MainActivity when logged in and LoginPageActivity otherwise. The
 * canJump flag is the shared gate for navigation. toJump navigates and finishes only while the
 * flag is true, and clears it first. update clears it while an update dialog is pending, and
 * FailBack, a cancelled optional update and onResume set it back. Taps on the start button, the
 * agreement check box, the two agreement links and the close button all go through one click
 * handler.
 */
package com.evnolio.deerstewardphone.main;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.blankj.utilcode.util.AppUtils;
import com.raldadex.common.base.ServerInfoBean;
import com.raldadex.common.listener.GoBackListener;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.widgets.videoview.CustomVideoView;
import com.jaeger.library.StatusBarUtil;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.helper.ViewHelper;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.MainActivity;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.login.login.LoginPageActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @description 启动页面
 */
public class LoadPageActivity extends BaseActivity<LoadPagePresenter> implements LoadPageContract.View {
    /**
     * The views below are assigned directly by LoadPageActivity_ViewBinding from the matching ids,
     * so they must stay non-private for that class to reach them.
     */
    @BindView(R.id.tv_start)
    TextView     tvStart;
    @BindView(R.id.iv_check)
    ImageView    ivCheck;
    @BindView(R.id.tv_service_info)
    TextView     tvServiceInfo;
    @BindView(R.id.tv_policy)
    TextView     tvPolicy;
    @BindView(R.id.ll_frist_load)
    LinearLayout llFristLoad;
    @BindView(R.id.cvv_video)
    CustomVideoView mVideoView;
    @BindView(R.id.tv_close)
    TextView        tvClose;
    //第一次进入：true 否：false
    private boolean isFristLoad       = false;
    //是否同意
    private boolean isCheck           = true;
    //是否正在跳转
    private boolean isJump            = false;
    //是否可以跳转
    private boolean canJump           = true;
    //显示4秒倒计时
    private static final int LOAD_DELAY = 4000;
    private long timeDownCount = 4;//倒计时时间
    private Disposable disposable;


    @Override
    protected int getLayoutId() {
        // setTheme only affects views inflated after it, so it has to run before the returned
        // layout is used.
        setTheme(R.style.LoadTheme);
        return R.layout.activity_load_page;
    }


    @Override
    protected void initParam() {
    }

    @Override
    protected void initView() {
        //设置状态栏透明
        StatusBarUtil.setTransparent(this);

        //判断是否第一次进入APP
        isFristLoad = DataHelper.getAppFristLoad();

    }

    @Override
    protected void initPresenter() {
        // The presenter is created only once, so a repeated call reuses the existing one.
        if (mPresenter == null) {
            mPresenter = new LoadPagePresenter(this);
        }

        // Starts the version check whose result decides whether an update dialog or navigation
        // comes next.
        mPresenter.getNewest();
    }

    @Override
    protected void initListener() {
    }

    /**
     * 统一封装点击事件
     * @param view
     */
    @OnClick({R.id.tv_start, R.id.iv_check, R.id.tv_service_info, R.id.tv_policy, R.id.tv_close})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // Start only goes on while the agreement box is checked; the first-load mark is
                // cleared in storage before navigating, so it is gone even if navigation is held
                // back by canJump.
                if (isCheck) {
                    //开启主页面前 把第一次标记移除
                    DataHelper.setAppFristLoad(false);
                    isFristLoad = false;
                    //跳转
                    toJump();
                } else {
                    ToastImgUtil.showShort("请同意以下协议");
                }
                break;
            case R.id.iv_check:
                // Toggling the agreement also restyles and enables or disables the start button,
                // so an unchecked box blocks the start button itself and not only this handler.
                isCheck = !isCheck;
                //设置 RadiusView 的背景色
                AppUtil.changeRadiusBtn(this, isCheck, tvStart, 4);
                tvStart.setEnabled(isCheck);
                //状态图片的变更
                ivCheck.setImageResource(isCheck ? R.mipmap.ic_check_on : R.mipmap.ic_check_no);
                // Returns instead of breaking, so the check box is the only case that skips
                // super.onViewClicked.
                return;
            case R.id.tv_service_info:
                //服务协议
                JumpUtil.toServiceInfo();
                break;
            case R.id.tv_policy:
                //隐私政策
                ARouter.getInstance()
                        .build("/app/app_my_policy")
                        .navigation();
                break;
            // Close goes straight to toJump, which does nothing while canJump is false, for
            // example while an update dialog is open.
            case R.id.tv_close:
                toJump();
                break;
        }
        // Every other case falls through to the base class handler after its own work.
        super.onViewClicked(view);
    }


    /**
     * ****************************接口回调******************************************
     */

    @Override
    public void SuccessBack(int type, Object data) {
        //判断之前是否更新
        update((ServerInfoBean) data);
    }

    /**
     * A failed version check reopens the gate before navigating, so it does not hold the user on
     * this screen.
     */
    @Override
    public void FailBack(int type, String msg) {
        //不进行更新 此时也可以跳转
        canJump = true;
        //跳转
        toJump();
    }

    private void initData(){
        tvClose.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.VISIBLE);
        List<String> files = new ArrayList<>();
        files.add("android.resource://" + getPackageName() + "/" + R.raw.dongle_music1);
        files.add("android.resource://" + getPackageName() + "/" + R.raw.dongle_music2);
        files.add("android.resource://" + getPackageName() + "/" + R.raw.dongle_music3);
        files.add("android.resource://" + getPackageName() + "/" + R.raw.haimeng);
        files.add("android.resource://" + getPackageName() + "/" + R.raw.kongqueling);
        files.add("android.resource://" + getPackageName() + "/" + R.raw.laoba);
        files.add("android.resource://" + getPackageName() + "/" + R.raw.liuyilong);
        files.add("android.resource://" + getPackageName() + "/" + R.raw.wulong);
        files.add("android.resource://" + getPackageName() + "/" + R.raw.xiaolongtun);
        //随机播放其中一个
        Random random = new Random();
        Uri uri = Uri.parse(files.get(random.nextInt(9)));
        mVideoView.setVideoURI(uri);
        mVideoView.start();
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideoView.start();
            }
        });
        /**
         * 自定义倒计时
         */
        tvClose.setText(String.format(" %02d 跳过",timeDownCount));
        disposable = ViewHelper.viewTimeChange(this, tvClose, timeDownCount, 0, new GoBackListener() {
            @Override
            public void SuccessBack(int type, Object data) {
                toJump();
            }

            @Override
            public void ProgressBack(int type, Object data) {
                Long session = (Long) data;
                if(session<=1){
                    toJump();
                }
                if(tvClose!=null) {
                    tvClose.setText(String.format(" %02d 跳过",session));
                }else{
                    disposable.dispose();
                }
            }

            @Override
            public void FailBack(int type, Object data) {
                toJump();
            }
        });
    }


    /**
     * Navigates at most once per open gate: canJump is cleared before startActivity, so a second
     * call from a click or a callback does nothing, and finish takes the launch screen off the
     * back stack.
     */
    private void toJump(){
        if(canJump){
            canJump = false;
            // The stored login state alone picks the next screen.
            if(DataHelper.isLogin()){
                startActivity(new Intent(this,MainActivity.class));
            }else{
                startActivity(new Intent(this,LoginPageActivity.class));
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the gate each time the screen comes back to the front, for example after another
        // screen covered it, so a later tap or callback can navigate again.
        canJump = true;
    }

    /**
     * @name 版本更新
     */
    private void update(ServerInfoBean serverDataBean) {
        // Any exception, such as a version string that Integer.valueOf cannot parse, lands in the
        // catch, which navigates instead of showing a dialog.
        try {
            if (serverDataBean != null && serverDataBean.getData() != null) {
                // The type starts at -1, meaning no update; the checks below raise it to 1 for a
                // forced update or 0 for an optional one.
                serverDataBean.getData().setType(-1);
                int newVersion = Integer.valueOf(serverDataBean.getData().getVersion());
                int minVersion = Integer.valueOf(serverDataBean.getData().getVersionMust());
                int version = AppUtils.getAppVersionCode();
                // Worked example with installed code 5: a minimum of 5 forces an update because 5
                // <= 5; a minimum of 3 with a newest of 7 gives an optional one because 5 < 7; a
                // minimum of 3 with a newest of 5 leaves -1 and navigates.
                if (version <= minVersion) {
                    //强制更新
                    canJump = false;
                    serverDataBean.getData().setType(1);
                } else if (version < newVersion) {
                    //软件更新
                    canJump = false;
                    serverDataBean.getData().setType(0);
                }
                int type = serverDataBean.getData().getType();// 0 为非强制 1 为强制
                // Both dialog branches leave canJump false, so navigation waits on the user's
                // choice in the dialog.
                if (type == 0) {
                    //非强制更新
                    AllenVersionChecker
                            .getInstance()
                            .downloadOnly(UIData.create()
                                    .setDownloadUrl(serverDataBean.getData().getUrl())
                                    .setTitle(serverDataBean.getData().getTitle())
                                    .setContent(serverDataBean.getData().getContent())
                            )
                            .setForceRedownload(true)
                            .setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    //如果是非强制更新，取消之后直接进入登录
                                    if (serverDataBean.getData().getType() == 0) {
                                        // In this branch the type is 0, so cancelling reopens the
                                        // gate and continues to the next screen.
                                        canJump = true;
                                        toJump();
                                    } else {
                                        AppUtils.exitApp();
                                    }
                                }
                            })
                            .setShowNotification(true)
                            .setShowDownloadFailDialog(false)
                            .setNotificationBuilder(NotificationBuilder.create()
                                    .setRingtone(true)
                                    .setIcon(R.mipmap.app_logo)
                                    .setTicker(serverDataBean.getData().getTitle())
                                    .setContentTitle(serverDataBean.getData().getTitle())
                                    .setContentText(serverDataBean.getData().getContent()))
                            .executeMission(LoadPageActivity.this);
                } else if (type == 1) {
                    //强制更新
                    AllenVersionChecker
                            .getInstance()
                            .downloadOnly(UIData.create()
                                    .setDownloadUrl(serverDataBean.getData().getUrl())
                                    .setTitle(serverDataBean.getData().getTitle())
                                    .setContent(serverDataBean.getData().getContent())
                            )
                            .setForceRedownload(true)
                            .setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    //如果是非强制更新，取消之后直接进入登录
                                    if (serverDataBean.getData().getType() == 0) {
                                        canJump = true;
                                        toJump();
                                    } else {
                                        // The type was set to 1 for this branch, so cancelling
                                        // reaches exitApp instead of navigating.
                                        AppUtils.exitApp();
                                    }
                                }
                            })
                            .setShowNotification(true)
                            .setShowDownloadFailDialog(false)
                            .setNotificationBuilder(NotificationBuilder.create()
                                    .setRingtone(true)
                                    .setIcon(R.mipmap.app_logo)
                                    .setTicker(serverDataBean.getData().getTitle())
                                    .setContentTitle(serverDataBean.getData().getTitle())
                                    .setContentText(serverDataBean.getData().getContent()))
                            //取消强制安装回调
                            .setForceUpdateListener(new ForceUpdateListener() {
                                @Override
                                public void onShouldForceUpdate() {
                                    // Closes the launch screen without navigating, so a forced
                                    // update does not let the user through to the main screens
                                    // from here.
                                    finish();
                                }
                            })
                            .executeMission(LoadPageActivity.this);
                } else {
                    //无需更新 直接跳转
                    toJump();
                }

            }else{
                // A missing response or missing data counts as no update and navigates directly.
                toJump();
            }
        } catch (Exception e) {
            toJump();
        }
    }

    private void delayToMain() {
    }

}
