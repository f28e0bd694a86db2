/*
 * Every presenter response reaches SuccessBack, where the tag picks the handler. Tag 0 fills the
 * lesson views, 1 fills the neighbour links, 2 and 3 reload the detail and toast the server
 * message, and 4 posts a bus event. The first detail load comes from onResume, not from
 * initPresenter. A lesson switch clears isPlay so that the next tag 0 response starts the new
 * video. The video player follows the activity lifecycle: it pauses, resumes and is released along
 * with the activity.
 */
package com.evnolio.deerstewardphone.home.illnessinfo.detail;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.widgets.popup.SharePopu;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evnolio.base.URLS;
import com.evnolio.base.bean.art.ArtDetail;
import com.evnolio.base.bean.art.ArtInfo;
import com.evnolio.base.bean.art.ArtNextInfo;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.wxapi.WXUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Shows one lesson with an optional video, like and share counts, and links to the previous and
 * next lesson. Every request is keyed by artId, and moving to another lesson swaps artId and loads it.
 */
public class IllnessInfoDetailActivity extends BaseActivity<IllnessInfoDetailPresenter>
        implements IllnessInfoDetailContract.View, SharePopu.PopuClickInterface {


    @BindView(R.id.ll_main)
    View llMain;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.tv_lession_count)
    TextView tvLessionCount;
    @BindView(R.id.tv_lession_title)
    TextView tvLessionTitle;
    @BindView(R.id.tv_lession_owner)
    TextView tvLessionOwner;
    @BindView(R.id.tv_lession_content)
    TextView tvLessionContent;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_after)
    TextView tvAfter;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.tv_good_count)
    TextView tvGoodCount;
    @BindView(R.id.ll_good_count)
    LinearLayout llGoodCount;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * Every presenter call in this class passes this id, and it changes when tv_after or tv_next
     * is tapped.
     */
    private String artId;
    private String sicknessId;
    private String sickness;
    private ArtInfo.DeerBean deerBean;
    private OrientationUtils orientationUtils;
    private SharePopu sharePopu;
    /**
     * True once a video has started for the current lesson; it also gates player release in
     * onDestroy and rotation handling in onConfigurationChanged.
     */
    private Boolean isPlay=false;
    /**
     * Holds the delayed play-report subscriptions so that onDestroy can drop any still pending.
     */
    private final CompositeDisposable playReports = new CompositeDisposable();
    /**
     * Neighbour lessons from the tag 1 response. While this is null, taps on tv_after and tv_next
     * do nothing.
     */
    private ArtNextInfo.DataBean artNextInfo;
    /**
     * Lesson type parsed in setData, with 1 passed as the fallback.
     */
    private int type = 1;

    @Override
    protected void initParam() {
        // Missing extras leave these fields null, and refresh checks artId for empty before it
        // requests anything.
        artId = getIntent().getStringExtra("artId");
        sicknessId = getIntent().getStringExtra("sicknessId");
        sickness = getIntent().getStringExtra("sickness");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "名医指导");
    }

    @Override
    protected void initListener() {
        // Unregistered in onDestroy, so onBusEvent receives events only while the activity exists.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    /**
     * initPresenter calls this before any presenter exists, so it is created here once. Only the
     * previous/next links are fetched here; the detail itself is fetched in onResume and on a lesson change.
     */
    private void refresh() {
        if (mPresenter == null)
            mPresenter = new IllnessInfoDetailPresenter(this);
        if (!StringUtils.isEmpty(artId)) {
            mPresenter.getBeforeAndAfter(artId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_illness_info_detail;
    }

    /**
     * Fills the lesson views after a tag 0 response. Counts go through string2int with a fallback
     * of 0, so a likes value of "12" shows the like label followed by 12. The filled like icon is
     * used only when liked is exactly "1".
     */
    private void setData() {
        if (deerBean != null) {
            type = ConvertUtils.string2int(deerBean.getType(), 1);
            tvLessionCount.setText("第" + deerBean.getTitleNum() + "讲");
            tvLessionTitle.setText(deerBean.getTitle());
            tvLessionContent.setText(deerBean.getContent());
            tvLessionOwner.setText(deerBean.getAuthor());
            tvGoodCount.setText("点赞 · " + ConvertUtils.string2int(deerBean.getLikes(), 0));
            ivGood.setImageResource("1".equals(deerBean.getLiked()) ? R.mipmap.ic_v_dz2 : R.mipmap.ic_v_dz);
            tvShare.setText("分享 · "+ConvertUtils.string2int(deerBean.getShares(), 0));
            // onResume reloads the detail each time. Without the isPlay check, every resume would
            // rebuild the player and restart the video.
            if(!StringUtils.isEmpty(deerBean.getVideo()) && !isPlay) {
                initPlay();
                isPlay = true;
            }
        }
    }

    /**
     * Each link is hidden when its neighbour is null; otherwise it shows that neighbour's title
     * after a fixed prefix.
     */
    private void setAfterAndNext(){
        if (artNextInfo != null) {
            tvAfter.setVisibility(artNextInfo.getBefore() == null ? View.GONE : View.VISIBLE);
            tvAfter.setText(artNextInfo.getBefore() == null ? "" : "上一讲: " + artNextInfo.getBefore().getTitle());
            tvNext.setVisibility(artNextInfo.getAfter() == null ? View.GONE : View.VISIBLE);
            tvNext.setText(artNextInfo.getAfter() == null ? "" : "下一讲: " + artNextInfo.getAfter().getTitle());
        }
    }

    @Override
    public void SuccessBack(int tag, Object o) {
        switch (tag) {
            case 0:
                deerBean = ((ArtDetail) o).getData();
                setData();
                break;
            case 3:
            // Reloads the detail so that the new counts and like state appear, then toasts the
            // message from the response.
            case 2:
                mPresenter.getArtDetail(artId);
                ToastImgUtil.showShort(((BaseModel) o).getMsg());
                break;
            case 1:
                artNextInfo = ((ArtNextInfo) o).getData();
                setAfterAndNext();
                break;
            case 4:
                // Posts a bus event routed to the illness list path with type 5.
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_illness_list").setType(5));
                break;
        }
    }

    @Override
    public void FailBack(int tag, String errorMessage) {

    }

    /**
     * Builds the player for deerBean's video. It runs again on each lesson switch with the same
     * player, so any earlier OrientationUtils is released first. Rotation stays off until
     * onPrepared turns it on.
     */
    private void initPlay() {
        //外部辅助的旋转，帮助全屏
        //初始化不打开外部的旋转
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setUrl(deerBean.getVideo())
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);

        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(IllnessInfoDetailActivity.this, true, true);
            }
        });
        //隐藏返回按钮
        detailPlayer.getBackButton().setVisibility(View.GONE);
        // Starts playback right away, with no tap needed.
        detailPlayer.startPlayLogic();
        // Reports a play 5000 ms after playback starts, on the main thread. The lesson id is taken
        // when it is scheduled, not when it fires.
        final String playedArtId = artId;
        playReports.add(io.reactivex.Observable.just("delay play")
                .delay(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ignored -> {
                            // mPresenter is set here because refresh created it during
                            // initPresenter.
                            mPresenter.setArtPlay("1", playedArtId);
                        }
                ));
    }

    @Override
    @OnClick({R.id.ll_good_count, R.id.tv_good_count, R.id.ll_menu, R.id.iv_good,
            R.id.ll_share,R.id.tv_share,R.id.tv_after, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_good:
            case R.id.ll_good_count:
            case R.id.tv_good_count:
                mPresenter.getArtClick("2", artId);
                break;
            case R.id.tv_after:
                if (artNextInfo != null) {
                    if (artNextInfo.getBefore() != null) {
                        // tv_after follows getBefore and tv_next follows getAfter. artId changes,
                        // refresh reloads the neighbour links and the detail loads with its video.
                        artId = artNextInfo.getBefore().getId();
                        //刷新数据
                        refresh();
                        // isPlay is cleared so that the coming tag 0 response lets setData start
                        // the new lesson's video.
                        isPlay = false;
                        mPresenter.getArtDetail(artId);
                    }
                }
                break;
            case R.id.tv_next:
                if (artNextInfo != null) {
                    if (artNextInfo.getAfter() != null) {
                        artId = artNextInfo.getAfter().getId();
                        //刷新数据
                        refresh();
                        isPlay = false;
                        mPresenter.getArtDetail(artId);
                    }
                }
                break;
            case R.id.ll_menu:
                finish();
                break;
            case R.id.tv_share:
            case R.id.ll_share:
                if (deerBean != null) {
                    if (deerBean != null) {
                        // The first tap only creates the popup and later taps call show; this
                        // activity is passed as the popup's click callback, PopuClickListen.
                        if (sharePopu == null) {
                            sharePopu = new SharePopu(this, tvShare, this, 1);
                            sharePopu.setTitle("分享");
                        } else {
                            sharePopu.show();
                        }
                    }
                }
                break;
        }
        // The base class also gets every click, after the cases above.
        super.onViewClicked(view);
    }
    @Override
    public void onBackPressed() {
        // Returns to portrait first. If the player was in window fullscreen, backFromWindowFull
        // leaves it and consumes the back press, so the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
        // Dropping pending play reports keeps any of them from firing after destruction. The
        // player is released only if a video was started.
        playReports.clear();
        if (isPlay) {
            if (detailPlayer != null) {
                detailPlayer.getCurrentPlayer().release();
            }
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    protected void onPause() {
        // Pauses the video before the base onPause runs, then marks the activity paused for
        // onConfigurationChanged.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first, so each return to the screen fetches fresh
        // counts and like state.
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        mPresenter.getArtDetail(artId);
        isPause = false;
    }

    /**
     * Set by onPause and onResume. Together with isPlay, it keeps configuration changes from
     * reaching the player while paused or when no video is playing.
     */
    private boolean isPause = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        // Only an ActivityEvent routed to share_success gets past these checks.
        if (event != null && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            if (activityEvent.getRouterValue().equals("share_success")) {
                switch (activityEvent.getType()) {

                }
            }
        }
    }

    @Override
    public void PopuClickListen(View view, int position, int item) {
        // Every popup choice first reports a share with "3" for this lesson. Positions 1 and 2
        // then share the lesson's web page, with the lesson title and content and 1 or 2 as the
        // last argument. For artId 42, the page path ends in ?artId=42.
        mPresenter.setArtShare("3",artId);
        switch (position) {
            case 1:
                WXUtil.shareWeb(
                        URLS.BASE_WEB_URL + "h5/infoDetails/index.html?artId=" + artId,
                        deerBean.getTitle(),
                        deerBean.getContent(),
                        null,
                        1);
                break;
            case 2:
                WXUtil.shareWeb(
                        URLS.BASE_WEB_URL + "h5/infoDetails/index.html?artId=" + artId,
                        deerBean.getTitle(),
                        deerBean.getContent(),
                        null,
                        2);
                break;
        }
    }
}
