/*
 * Shows one article's video in a GSY player. initParam reads the article id, initPresenter
 * requests the detail, and the tag-0 reply stores the bean and passes it to setData. setData
 * builds and starts the player at most once. Three flags keep the lifecycle steps in line: isPlay
 * marks a built player, so destroy and rotation handling touch it only then; isPause blocks
 * rotation handling while paused; playReported limits the play report. The orientation helper is
 * created together with the player and is null before that.
 */
package com.evnolio.deerstewardphone.home.video;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.helper.GlideHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evnolio.base.bean.art.ArtDetail;
import com.evnolio.base.bean.art.ArtInfo;
import com.evnolio.deerstewardphone.R;

/**
 * Plays the video of one article, passed in as "artId": the article detail gives the video URL,
 * its title and cover picture. The play is reported once playback has really started.
 */
public class VideoPlayActivity extends BaseActivity<VideoPlayPresenter> implements VideoPlayContract.View {

    @BindView(R.id.ll_main)
    View llMain;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;

    private String artId;
    private ArtInfo.DeerBean deerBean;
    private OrientationUtils orientationUtils;
    /**
     * Set after the first initPlay, so a later detail reply does not build a second player.
     */
    private boolean isPlay = false;
    /**
     * True between onPause and onResume. onConfigurationChanged ignores rotation while it is set.
     */
    private boolean isPause = false;
    private boolean playReported = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initParam() {
        artId = getIntent().getStringExtra("artId");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "视频播放");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new VideoPlayPresenter(this);
        }
        // With no id, nothing is requested, so the screen stays empty and no player is ever built.
        if (!StringUtils.isEmpty(artId)) {
            mPresenter.getArtDetail(artId);
        }
    }

    @Override
    public void SuccessBack(int tag, Object o) {
        // Only the detail (tag 0) changes the screen; the play report (tag 4) needs nothing.
        if (tag == 0) {
            deerBean = ((ArtDetail) o).getData();
            setData();
        }
    }

    @Override
    public void FailBack(int tag, String errorMessage) {

    }

    private void setData() {
        if (deerBean == null) {
            return;
        }
        // A detail without a video URL only shows a toast. isPlay stays false, so onDestroy and
        // onConfigurationChanged leave the player alone.
        if (StringUtils.isEmpty(deerBean.getVideo())) {
            ToastImgUtil.showShort("暂无视频");
        } else if (!isPlay) {
            initPlay();
            isPlay = true;
        }
    }

    /**
     * Same player set-up as the lesson detail: rotation is enabled once the video is prepared, the
     * fullscreen button turns the screen and fills the window.
     */
    private void initPlay() {
        orientationUtils = new OrientationUtils(this, detailPlayer);
        // Starting disabled means turning the device while the video is still loading does not
        // switch the screen orientation.
        orientationUtils.setEnable(false);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Without a picture, the thumbnail is an empty view.
        if (!StringUtils.isEmpty(deerBean.getPic())) {
            GlideHelper.setDefaultImage(deerBean.getPic(), imageView);
        }

        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setUrl(deerBean.getVideo())
                .setCacheWithPlay(false)
                .setVideoTitle(deerBean.getTitle())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                        // One play per visit is reported, however often the video restarts.
                        if (!playReported) {
                            playReported = true;
                            // Reports with the id read from the intent, not with a value from the
                            // detail bean.
                            mPresenter.setArtPlay("1", artId);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .build(detailPlayer);

        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orientation is switched first, and then the player is moved into a
                // fullscreen window over this activity.
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(VideoPlayActivity.this, true, true);
            }
        });
        // The player's own back button is hidden, so leaving always goes through onBackPressed.
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first. If the player was in window fullscreen, backFromWindowFull
        // returns true and the press only leaves fullscreen, keeping the activity open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer reaches the fullscreen player when one is shown, so pausing works in
        // either mode.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The player is released before the views are unbound.
        if (isPlay && detailPlayer != null) {
            // This is reached only after initPlay has built a player.
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotations that arrive before play starts, or while the screen is paused, are not
        // forwarded to the player.
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }
}
