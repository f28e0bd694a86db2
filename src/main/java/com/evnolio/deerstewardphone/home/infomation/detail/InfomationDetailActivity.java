/*
 * Shows one news article: its title, up to three tags, the like and share counts, and the body
 * rendered in a web view after its HTML is reshaped. The detail request runs on every onResume,
 * after like results and after an article switch. When the screen is opened with state 0, it also
 * fetches the previous and next articles; following one of those links replaces artId and reloads
 * both requests. Responses arrive in SuccessBack by tag: tag 2 toggles the like state, and tag 4,
 * on success or failure, starts the WeChat share to the target chosen in the popup.
 */
package com.evnolio.deerstewardphone.home.infomation.detail;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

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
import com.just.agentweb.AgentWebView;
import com.evnolio.base.URLS;
import com.evnolio.base.bean.art.ArtDetail;
import com.evnolio.base.bean.art.ArtInfo;
import com.evnolio.base.bean.art.ArtNextInfo;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.wxapi.WXUtil;

/**
 * Describe: 资讯详情
 */
public class InfomationDetailActivity
        extends BaseActivity<InfomationDetailPresenter>
        implements InfomationDetailContract.View, SharePopu.PopuClickInterface {

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_good_count)
    TextView tvGoodCount;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.ll_good_count)
    LinearLayout llGoodCount;
    @BindView(R.id.tv_art_title)
    TextView tvArtTitle;
    @BindView(R.id.tv_illness1)
    TextView tvIllness1;
    @BindView(R.id.tv_illness2)
    TextView tvIllness2;
    @BindView(R.id.tv_illness3)
    TextView tvIllness3;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_main)
    View llMain;
    @BindView(R.id.tv_after)
    TextView tvAfter;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.nsv_view)
    NestedScrollView nsvView;
    @BindView(R.id.wv_web)
    AgentWebView wvWeb;

    /**
     * The current article. It changes when the previous or next link is followed.
     */
    private String artId;
    private ArtNextInfo.DataBean artNextInfo;
    private ArtInfo.DeerBean deerBean;
    /**
     * Article type parsed from the detail, falling back to 1.
     */
    private int type = 1;
    /**
     * Read from the intent. A value of 0 enables the previous/next links and their request; any
     * other value hides them.
     */
    private int state = 0;
    /**
     * Local like state. It flips on each tag 2 success and resets to false when switching
     * articles, and is never read from the server.
     */
    private boolean isGood = false;
    private SharePopu sharePopu;
    /**
     * Share target chosen in the popup. shareWeb acts only on 1 or 2.
     */
    private int sharePosition = 1;
    private Bundle shareBundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infomation_detail;
    }

    @Override
    protected void initParam() {
        artId = getIntent().getStringExtra("artId");
        state = getIntent().getIntExtra("state", 0);
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "资讯详情");
        tvAfter.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        tvNext.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        tvAfter.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvNext.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ivGood.setImageResource(isGood ? R.mipmap.ic_v_dz2 : R.mipmap.ic_v_dz);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Requires content to contain both <header> and </header>, because indexOf returning -1 makes
     * substring throw. For "A<header>H</header>BZ", before is "A" and finals is "B": the +9 skips
     * "</header>", and length-1 drops the final character. The result is "A" + viewport meta +
     * "</header>" + "B", so the opening <header> tag and its contents are not kept.
     */
    private void initWebText() {
        String content = deerBean.getFinalContent();
        String before = content.substring(0, content.indexOf("<header>"));
        String finals = content.substring(content.indexOf("</header>") + 9, content.length() - 1);

        String formatContent = before + "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header>"
                + finals;
        // Caps inline images at 90% of the width so they fit the screen.
        formatContent = formatContent.replace("<img",
                "<img style='max-width:90%;height:auto;'");
        wvWeb.getSettings().setDefaultTextEncodingName("utf-8");
        wvWeb.loadData(formatContent, "text/html; charset=UTF-8", null);
    }

    private void setData() {
        if (deerBean == null) {
            return;
        }
        type = ConvertUtils.string2int(deerBean.getType(), 1);
        tvArtTitle.setText(deerBean.getTitle());
        tvIllness1.setVisibility(View.GONE);
        tvIllness2.setVisibility(View.GONE);
        tvIllness3.setVisibility(View.GONE);
        // Up to three tags fill the fixed labels. Any tag beyond the third is not shown.
        if (deerBean.getTag() != null && deerBean.getTag().size() > 0) {
            tvIllness1.setVisibility(View.VISIBLE);
            tvIllness1.setText(deerBean.getTag().get(0).getLabel());
            if (deerBean.getTag().size() > 1) {
                tvIllness2.setVisibility(View.VISIBLE);
                tvIllness2.setText(deerBean.getTag().get(1).getLabel());
            }
            if (deerBean.getTag().size() > 2) {
                tvIllness3.setVisibility(View.VISIBLE);
                tvIllness3.setText(deerBean.getTag().get(2).getLabel());
            }
        }
        // The time text is filled but then hidden.
        tvTime.setText("发布时间: " + deerBean.getUpdateTime());
        tvTime.setVisibility(View.GONE);
        // Counts are parsed to int with 0 as the fallback, so a missing likes value shows 点赞 · 0.
        tvGoodCount.setText("点赞 · " + ConvertUtils.string2int(deerBean.getLikes(), 0));
        ivGood.setImageResource(isGood ? R.mipmap.ic_v_dz2 : R.mipmap.ic_v_dz);
        tvShare.setText("分享 · " + ConvertUtils.string2int(deerBean.getShares(), 0));
        initWebText();
    }

    private void setAfterAndNext() {
        if (artNextInfo == null) {
            return;
        }
        // Each link is hidden when its neighbour is null. The first article shows only 下一讲, and
        // the last shows only 上一讲.
        tvAfter.setVisibility(artNextInfo.getBefore() == null ? View.GONE : View.VISIBLE);
        tvAfter.setText(artNextInfo.getBefore() == null ? "" :
                "上一讲: " + artNextInfo.getBefore().getTitle());
        tvNext.setVisibility(artNextInfo.getAfter() == null ? View.GONE : View.VISIBLE);
        tvNext.setText(artNextInfo.getAfter() == null ? "" :
                "下一讲: " + artNextInfo.getAfter().getTitle());
    }

    @Override
    protected void initListener() {
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    private void refresh() {
        if (mPresenter == null) {
            mPresenter = new InfomationDetailPresenter(this);
        }
        // Neighbours are fetched only for state 0 and a non-empty id. The detail itself is loaded
        // in onResume, so it is fetched again each time the screen returns to the front.
        if (!StringUtils.isEmpty(artId) && state == 0) {
            mPresenter.getBeforeAndAfter(artId);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getArtDetail(artId);
    }


    @Override
    public void SuccessBack(int tag, Object data) {
        switch (tag) {
            case 0:
                deerBean = ((ArtDetail) data).getData();
                setData();
                break;
            case 1:
                artNextInfo = ((ArtNextInfo) data).getData();
                setAfterAndNext();
                break;
            case 2:
                // No break here: after a tag 2 success, isGood flips and the case 3 path refetches
                // the detail so the counts update, then shows the server message.
                isGood = !isGood;
            case 3:
                mPresenter.getArtDetail(artId);
                ToastImgUtil.showShort(((BaseModel) data).getMsg());
                break;
            case 4:
                // Tag 4 continues to the share with the stored target. FailBack does the same for
                // tag 4, so the share happens whether that request succeeds or fails.
                shareWeb(sharePosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void FailBack(int tag, String errMsg) {
        if (tag == 4) {
            shareWeb(sharePosition);
        }
    }

    @Override
    @OnClick({R.id.ll_share, R.id.ll_good_count, R.id.iv_good, R.id.tv_good_count, R.id.tv_share,R.id.tv_next,R.id.tv_after})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
            case R.id.tv_share:
                // Sharing needs the loaded article, because its title and content go into the
                // share.
                if (deerBean == null) {
                    break;
                }
                // The first click only constructs the popup. Later clicks call show() on the same
                // instance.
                if (sharePopu == null) {
                    sharePopu = new SharePopu(this, tvShare, this, 1);
                    sharePopu.setTitle("分享");
                } else {
                    sharePopu.show();
                }
                break;

            case R.id.iv_good:
            case R.id.ll_good_count:
            case R.id.tv_good_count:
                // The request is chosen by the local isGood: a type "2" click report when not
                // liked, getArtUnlike otherwise.
                if (!isGood) {
                    mPresenter.getArtClick("2", artId);
                } else {
                    mPresenter.getArtUnlike(artId);
                }
                break;
            case R.id.tv_after:
                if (artNextInfo == null || artNextInfo.getBefore() == null) {
                    break;
                }
                // Following a link resets the like state and scrolls to the top, then reloads both
                // the detail and the neighbours for the new id.
                artId = artNextInfo.getBefore().getId();
                isGood = false;
                mPresenter.getArtDetail(artId);
                mPresenter.getBeforeAndAfter(artId);
                nsvView.scrollTo(0, 0); // 滚动回顶部。
                break;
            case R.id.tv_next:
                if (artNextInfo == null || artNextInfo.getAfter() == null) {
                    break;
                }
                artId = artNextInfo.getAfter().getId();
                isGood = false;
                mPresenter.getArtDetail(artId);
                mPresenter.getBeforeAndAfter(artId);
                nsvView.scrollTo(0, 0); // 滚动回顶部。
                break;
            default:
                break;
        }
        super.onViewClicked(view);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            // A type 13 share_success event reports the share for the current article with type
            // "3".
            if (activityEvent.getRouterValue().equals("share_success") && activityEvent.getType() == 13) {
                mPresenter.setArtShare("3", artId);
            }
        }
    }

    private void shareWeb(int position) {
        // The share runs on a new thread. Position 1 or 2 is passed on as the last WXUtil
        // argument, and any other value shares nothing. The link is the H5 page for the current
        // article, e.g. BASE_WEB_URL + h5/infoDetails/index.html?artId=42.
        if (position == 1) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    WXUtil.shareWeb(URLS.BASE_WEB_URL + "h5/infoDetails/index.html?artId="
                                    + artId,
                            deerBean.getTitle(),
                            deerBean.getContent(),
                            "",
                            null, 1);
                }
            }.start();
        } else if (position == 2) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    WXUtil.shareWeb(URLS.BASE_WEB_URL + "h5/infoDetails/index.html?artId="
                                    + artId,
                            deerBean.getTitle(),
                            deerBean.getContent(),
                            "",
                            null, 2);
                }
            }.start();
        }

    }

    @Override
    public void PopuClickListen(View tag, int screenShot, int clickType) {
        // Picking a target records it as sharePosition. The share itself happens only when a tag 4
        // response reaches SuccessBack or FailBack.
        mPresenter.doCurrentDayActivity();
        sharePosition = screenShot;
    }
}
