/*
 * Builds the home page from two presenter results: banner data and an ArtInfo bundle holding
 * article items and sickness entries. refresh requests both, and SuccessBack tells them apart by
 * tag. It stores the lists and rebuilds the banner, the article list and the illness list. The
 * banner uses this fragment as its adapter and click delegate, and list rows open detail or
 * illness routes through ARouter. The fragment listens on the event bus from initListener until
 * onDestroy and reloads on a home-route event.
 */
package com.evnolio.deerstewardphone.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseFragment;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.base.bean.art.ArtInfo;
import com.evnolio.base.bean.my.BannerBean;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View
        , BGABanner.Adapter<View, String>, BGABanner.Delegate<View, String>  {

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.iv_doctor_guidance)
    ImageView tvDoctorGuidance;
    @BindView(R.id.clv_illness_list)
    CommonListView clvIllnessList;
    @BindView(R.id.tv_information_all)
    TextView tvInformationAll;
    @BindView(R.id.clv_infomation_list)
    CommonListView clvInfomationList;
    /**
     * Holds the latest banner entries from SuccessBack, so the banner click handler can map a
     * position back to its app link.
     */
    private List<BannerBean.DataBean> bannerInfoList;
    /**
     * The article and sickness lists are replaced on every tag 1 result and then fed to the two
     * list views.
     */
    private List<ArtInfo.DeerBean> deerBeanList;
    private List<ArtInfo.DoctorBean> doctorBeanList;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView(android.view.View view) {
        toolBarHelper.setTitleBarType(3, "健康讲堂");

    }

    private void initBanner() {
        // Null or empty banner data hides the banner.
        if (bannerInfoList == null || bannerInfoList.size() <= 0){
            banner.setVisibility(android.view.View.GONE);
        }else {
            banner.setVisibility(android.view.View.VISIBLE);
            banner.setAdapter(this);
            banner.setDelegate(this);

            // Each index in imgs matches the same index in bannerInfoList, which onBannerItemClick
            // relies on.
            List<String> imgs = new ArrayList<>();
            for (BannerBean.DataBean dataBean : bannerInfoList) {
                imgs.add(dataBean.getImgUrl());
            }
            banner.setCurrentItem(0);
            banner.setData(R.layout.item_home_banner,imgs,null);

            // A single image removes the placeholder and stops auto-play, while two or more images
            // show it.
            if (imgs.size()>1){
                banner.showPlaceholder();
            } else {
                banner.removePlaceholder();
                banner.stopAutoPlay();
            }
        }
    }

    private void initInformationView() {
        // Runs on every article result, so the list is set again from the latest deerBeanList
        // together with its row binder.
        clvInfomationList.setData(0, R.layout.item_home_infomation_list, deerBeanList, new BaseAdapterListener() {
            @Override
            public void convert(int position, BaseViewHolder helper, Object item) {
                ArtInfo.DeerBean bean = (ArtInfo.DeerBean) item;
                if (StringUtils.isEmpty(bean.getPic())){
                    helper.setImageResource(R.id.iv_image,R.mipmap.ic_image_nodata);
                }else {
                    GlideHelper.setDefaultImage(bean.getPic(),(ImageView) helper.getView(R.id.iv_image),5);
                }
                helper.setText(R.id.tv_title, bean.getTitle());
                // All three tag views are reset first because rows are reused; up to three tags
                // are shown, and a bean with two tags leaves tv_illness3 hidden.
                helper.getView(R.id.tv_illness1).setVisibility(android.view.View.GONE);
                helper.getView(R.id.tv_illness2).setVisibility(android.view.View.GONE);
                helper.getView(R.id.tv_illness3).setVisibility(android.view.View.GONE);
                if (bean.getTags() != null && bean.getTags().size() > 0){
                    helper.getView(R.id.tv_illness1).setVisibility(android.view.View.VISIBLE);
                    helper.setText(R.id.tv_illness1,bean.getTags().get(0).getLabel());
                    if (bean.getTags().size() > 1){
                        helper.getView(R.id.tv_illness2).setVisibility(android.view.View.VISIBLE);
                        helper.setText(R.id.tv_illness2,bean.getTags().get(1).getLabel());
                    }
                    if (bean.getTags().size() > 2){
                        helper.getView(R.id.tv_illness3).setVisibility(android.view.View.VISIBLE);
                        helper.setText(R.id.tv_illness3,bean.getTags().get(2).getLabel());
                    }
                }
                // The read count is capped for display: "1500" shows "999+ 阅读" and "42" shows "42
                // 阅读".
                int clicks = ConvertUtils.string2int(bean.getClicks(),0);
                helper.setText(R.id.tv_read_count,(clicks>=999?"999+":clicks)+" 阅读");
            }
        });
        // A click reads the article id from the adapter's own data at the tapped position.
        clvInfomationList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                ARouter.getInstance().build("/app/app_infomation_detail")
                        .withString("artId", ((ArtInfo.DeerBean)adapter.getData().get(position)).getId())
                        .navigation();
            }
        });

    }

    private void initIllnessView() {
        // The guidance image and the illness list are shown or hidden together, so neither appears
        // without sickness entries.
        if (doctorBeanList != null && doctorBeanList.size() > 0){
            tvDoctorGuidance.setVisibility(android.view.View.VISIBLE);
            clvIllnessList.setVisibility(android.view.View.VISIBLE);
            clvIllnessList.setData(2, R.layout.item_home_illness_list, 3, doctorBeanList, new BaseAdapterListener() {
                @Override
                public void convert(int position, BaseViewHolder helper, Object item) {
                    ArtInfo.DoctorBean bean = (ArtInfo.DoctorBean) item;
                    if (StringUtils.isEmpty(bean.getIconImg())){
                        // A missing icon falls back to the bundled heart image; a loaded icon uses
                        // the two-argument helper.
                        helper.setImageResource(R.id.iv_image,R.mipmap.ic_home_heart);
                    }else {
                        GlideHelper.setDefaultImage(bean.getIconImg(),(ImageView) helper.getView(R.id.iv_image));
                    }
                    helper.setText(R.id.tv_title, bean.getSickness());
                    // Shows the lesson count followed by 讲, so 12 becomes "12讲".
                    helper.setText(R.id.tv_lession, bean.getCounts() + "讲");
                }
            });
            clvIllnessList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                    // Both the sickness id and its name go to the illness list route.
                    ARouter.getInstance().build("/app/app_illness_list")
                            .withString("sicknessId",((ArtInfo.DoctorBean)adapter.getData().get(position)).getSicknessId())
                            .withString("sickness", ((ArtInfo.DoctorBean)adapter.getData().get(position)).getSickness())
                            .navigation();
                }
            });
        }else {
            tvDoctorGuidance.setVisibility(android.view.View.GONE);
            clvIllnessList.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    protected void initListener() {

        // This registration is undone in onDestroy, and onBusEvent only receives events in
        // between.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    /**
     * Creates the presenter lazily, then asks for the banner and the article info; each result
     * reaches SuccessBack on its own.
     */
    public void refresh() {
        if(mPresenter == null){
            mPresenter = new HomePresenter(this);
        }
        mPresenter.getBanner();
        mPresenter.getArtInfo();

    }

    @Override
    public void SuccessBack(int tag, Object result) {
        // A null result is dropped and leaves the current views as they are.
        if (result == null) {
            return;
        }

        switch (tag) {
            // Here tag 0 carries banner data, unlike the consultation screen, where the banner
            // uses tag 1.
            case 0:
                bannerInfoList = ((BannerBean) result).getData();
                initBanner();
                break;
            case 1:
                ArtInfo info = (ArtInfo) result;
                // Missing data returns before either list is replaced or rebuilt.
                if(info.getData() == null){
                    return;
                }
                deerBeanList = info.getData().getDeer();
                doctorBeanList = info.getData().getDoctor();
                initInformationView();
                initIllnessView();
                break;
        }
    }

    @Override
    public void FailBack(int tag, String message) {
    }

    /**
     * Handles the "all" link here, then passes every click on to the base handler.
     */
    @Override
    @OnClick(R.id.tv_information_all)
    public void onViewClicked(android.view.View v) {
        switch (v.getId()) {
            case R.id.tv_information_all:
                ARouter.getInstance().build("/app/app_infomation_list").navigation();
                break;
            default:
                break;
        }
        super.onViewClicked(v);
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, String model, int position) {
        // An empty URL gets the no-data image instead of a load.
        if (!StringUtils.isEmpty(model)){
            GlideHelper.setDefaultImage(model, (ImageView) itemView, 5);
        }else {
            ((ImageView) itemView).setImageResource(R.mipmap.ic_image_nodata);
        }
    }
    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, String model, int position) {
        // The size check skips a position that has no stored entry.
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
        // Only an ActivityEvent for the home route with type 5 reloads the banner and the
        // articles.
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
