/*
 * Shows a paged list of health articles under an optional image banner. Reloads go through the
 * presenter and can come from the outer pull layout, the inherited list layout or a home-route bus
 * event. Results come back by tag: article pages arrive in setData, and banner data arrives in
 * SuccessBack under tag 1. The fragment serves banner images and banner clicks itself, as the
 * BGABanner adapter and delegate. Tapping an article opens the detail route with that row's title
 * as a shared element.
 */
package com.evnolio.deerstewardphone.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hw.ycshareelement.YcShareElement;
import com.hw.ycshareelement.transition.IShareElements;
import com.hw.ycshareelement.transition.ShareElementInfo;
import com.hw.ycshareelement.transition.TextViewStateSaver;
import com.raldadex.commonui.base.SmartListFragment;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evnolio.base.bean.art.ArtInfo;
import com.evnolio.base.bean.art.ArtList;
import com.evnolio.base.bean.my.BannerBean;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：资讯页
 */

public class ConsultationListFragment extends SmartListFragment<ConsultationListPresenter, ConsultationListAdapter>
        implements ConsultationListContract.View, BGABanner.Adapter<View, String>, BGABanner.Delegate<View, String> {

    @BindView(R.id.refreshLayout1)
    SmartRefreshLayout refreshLayout1;
    @BindView(R.id.banner)
    BGABanner banner;

    /**
     * Holds the last banner entries received, so that a clicked banner position can be mapped back
     * to its app link.
     */
    private List<BannerBean.DataBean> bannerInfoList;
    @Override
    protected void initParam() {}

    @Override
    protected void initView(View view) {
        // The adapter exists before the base setup runs, and it is bound to the inherited
        // rvRecyclerView only after that setup.
        adapter = new ConsultationListAdapter();
        super.initView(view);
        toolBarHelper.setTitleBarType(3, "健康讲堂");
        adapter.bindToRecyclerView(rvRecyclerView);
    }

    private void initBanner() {
        // Null or empty banner data hides the banner entirely.
        if (bannerInfoList == null || bannerInfoList.size() <= 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(this);
            banner.setDelegate(this);

            // Only image URLs go to the banner, and each index in imgs matches the same index in
            // bannerInfoList, which the banner click handler relies on.
            List<String> imgs = new ArrayList<>();
            for (BannerBean.DataBean dataBean : bannerInfoList) {
                imgs.add(dataBean.getImgUrl());
            }
            banner.setCurrentItem(0);
            banner.setData(R.layout.item_home_banner, imgs, null);

            // Two or more images show the placeholder; a single image removes it and stops
            // auto-play so nothing rotates.
            if (imgs.size() > 1) {
                banner.showPlaceholder();
            } else {
                banner.removePlaceholder();
                banner.stopAutoPlay();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consultation_list;
    }

    @Override
    protected void initListener() {

        // This outer layout only supports pull-to-refresh, and its load-more callback still maps
        // to a full refresh.
        refreshLayout1.setEnableLoadMore(false);
        refreshLayout1.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refresh();
                refreshLayout1.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // refresh() reloads both the list and the banner, and the spinner is finished at
                // once rather than when the responses arrive.
                refresh();
                refreshLayout1.finishRefresh();
            }
        });
        // When present, the inherited list layout refreshes only the article list and pages
        // through loadMore; the banner is left as it is.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout ->
                    mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout ->
                    mPresenter.loadMore());
        }
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked row's title view, with its text state saved, becomes the shared
                    // element carried in the options bundle.
                    Bundle optionsCompat = YcShareElement.buildOptionsBundle(getActivity(), new IShareElements() {

                        @Override
                        public ShareElementInfo[] getShareElements() {
                            return new ShareElementInfo[]{
                                    new ShareElementInfo<>(adapter.getViewByPosition(position, R.id.tv_title), new TextViewStateSaver())};

                        }
                    });
                    // The detail route receives the transition bundle together with the tapped
                    // row's article id.
                    ARouter.getInstance().build("/app/app_infomation_detail")
                            .withBundle("shareBundle", optionsCompat)
                            .withString("artId", ((ArtInfo.DeerBean) adapter.getData().get(position)).getId())
                            .navigation();

                }
            });
        }

        // This registration is undone in onDestroy; onBusEvent receives events only while the
        // fragment is registered.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    /**
     * Creates the presenter lazily so that whichever caller comes first, initPresenter or a bus
     * event, has one, then requests the first page and the banner.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new ConsultationListPresenter(this);
        }
        mPresenter.refresh();
        mPresenter.getBanner();
    }

    @Override
    public void setData(int tag, Object bean, boolean isRefresh) {
        // A null bean, or missing data or rows, passes a null list on to setLoadDataResult along
        // with the tag and the refresh flag.
        List<ArtInfo.DeerBean> mList = null;
        if (bean != null && ((ArtList) bean).getData() != null && ((ArtList) bean).getData().getRows() != null) {
            mList = ((ArtList) bean).getData().getRows();
        }
        setLoadDataResult(adapter, mList, tag, isRefresh);
    }


    @Override
    public void SuccessBack(int tag, Object result) {
        // Null results are dropped, so an earlier banner stays on screen.
        if (result == null) {
            return;
        }

        switch (tag) {
            // Tag 1 is the presenter's banner request; other tags are ignored here.
            case 1:
                bannerInfoList = ((BannerBean) result).getData();
                initBanner();
                break;
        }
    }

    @Override
    protected void onReloadClick(android.view.View v, int tag) {

    }

    @Override
    public void FailBack(int tag, String message) {

    }


    @Override
    public void fillBannerItem(BGABanner banner, View itemView, String model, int position) {
        // An empty URL gets the no-data image instead of a load.
        if (!StringUtils.isEmpty(model)){
            GlideHelper.setDefaultImage(model, (ImageView) itemView, 5);
        }else {
            ((ImageView) itemView).setImageResource(R.mipmap.ic_image_nodata);
        }

        ImageView imageView = (ImageView) itemView;
        // The image is stretched to fill the banner item, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, String model, int position) {
        // The size check skips positions with no matching entry, for example position 3 when only
        // three entries are stored.
        if (bannerInfoList != null && bannerInfoList.size() > position) {

            JumpUtil.bannerJumpTo(bannerInfoList.get(position).getAppUrl());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }
    @Subscribe
    public void onBusEvent(IEvent event) {
        // Only an ActivityEvent for the home route with type 5 reloads the list and the banner.
        if (null != event && event instanceof ActivityEvent) {
            ActivityEvent busEvent = (ActivityEvent) event;
            if(busEvent.getRouterValue().equals("/app/app_home")) {
                if (busEvent.getType() == 5) {
                    refresh();
                }
            }
        }
    }

}
