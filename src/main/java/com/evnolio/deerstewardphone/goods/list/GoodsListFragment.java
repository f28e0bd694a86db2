/*
 * Shows a paged product list with filter tags, a banner carousel and a grid of shop banners.
 * refresh() fires five presenter requests, and each reply comes back through SuccessBack or
 * FailBack keyed by an int tag: 1 freight, 2 tags, 3 banner, 4 shop banner, 5 token. The product
 * list arrives through setData instead. Choosing a tag, in the row or the popup, rebuilds a
 * comma-joined filter string and reloads only the list. Clicks on banners and shop banners store
 * appUrl first. The tag 5 token reply then opens that URL, so the two steps share that field.
 */
package com.evnolio.deerstewardphone.goods.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.base.BaseModel;
import com.raldadex.commonui.base.SmartListFragment;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evnolio.base.bean.goods.ExpressInfo;
import com.evnolio.base.bean.goods.GoodsInfo;
import com.evnolio.base.bean.goods.GoodsList;
import com.evnolio.base.bean.goods.NavigationTagBean;
import com.evnolio.base.bean.goods.NavigationTagInfo;
import com.evnolio.base.bean.my.BannerBean;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.base.widgets.popu.GoodsTypePopu;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * BGABanner calls fillBannerItem and onBannerItemClick, passing each image URL string and its
 * position, because initBanner registers this fragment as the banner's adapter and delegate.
 */
public class GoodsListFragment extends SmartListFragment<GoodsListPresenter, GoodsListAdapter> implements GoodsListContract.View, GoodsTypePopu.PopuClickInterface, BGABanner.Adapter<View, String>, BGABanner.Delegate<View, String> {

    /**
     * Flags set through the fluent setters below; refresh() copies them into the presenter each
     * time, so a change takes effect on the next refresh.
     */
    private String isDivide;
    private String isVirtual;
    private String isIntegral;
    /**
     * Created on demand; SuccessBack tag 2 resets it to null whenever tags reload, so the next tap
     * builds it with the new list.
     */
    private GoodsTypePopu goodsTypePopu;
    /**
     * After tag 2 its first entry is always a synthetic, selected entry with an empty orderNum,
     * inserted ahead of the server tags.
     */
    private List<NavigationTagInfo> tagInfoList;
    private ExpressInfo.DataBean expressInfo;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.banner)
    BGABanner banner;
    private List<BannerBean.DataBean> bannerList;
    /**
     * Never null once tag 4 has replied, because a null reply is replaced by an empty list.
     */
    private List<BannerBean.DataBean> shopBannerList;
    @BindView(R.id.clv_list)
    CommonListView clv_list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView(View contentView) {
        adapter = new GoodsListAdapter();
        super.initView(contentView);

        toolBarHelper.setTitleBarType(3, "全部商品");

        // refreshLayout comes from the base class and gets load-more turned off here; initListener
        // enables paging on srl_refresh instead.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initBanner() {
        // A null or empty list hides the banner entirely.
        if (bannerList != null && bannerList.size() > 0) {
            List<String> images = new ArrayList<>();
            for (BannerBean.DataBean dataBean : bannerList) {
                images.add(dataBean.getImgUrl());
            }
            banner.setAdapter(this);
            banner.setDelegate(this);
            banner.setCurrentItem(0);
            banner.setData(R.layout.item_my_banner, images, null);
            // Auto play stays on only when there are at least two images; a single image is shown
            // without auto play.
            if (images.size() > 1) {
                banner.showPlaceholder();
            } else {
                banner.setAutoPlayAble(false);
            }
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    private void initListView(){
        // Reads shopBannerList.size(), so it is only called from SuccessBack tag 4, after a null
        // list has been replaced.
        clv_list.setData(2,R.layout.item_top_pic_60_txt, shopBannerList.size(), shopBannerList, new BaseAdapterListener() {
            @Override
            public void convert(int pos, BaseViewHolder holder, Object mData) {
                BannerBean.DataBean bean = (BannerBean.DataBean) mData;
                GlideHelper.setRoundImage(bean.getImgUrl(), (ImageView) holder.getView(R.id.iv_image));
                holder.setText(R.id.tv_name, bean.getTitle());
            }
        });
        clv_list.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap only records the URL and asks for a token; the page opens when
                // SuccessBack tag 5 receives it.
                appUrl = ((BannerBean.DataBean) adapter.getData().get(position)).getAppUrl();
                mPresenter.getHWToken();
            }
        });
    }

    @Override
    protected void initListener() {

        srl_refresh.setEnableLoadMore(true);
        srl_refresh.setEnableRefresh(true);
        srl_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // finishLoadMore runs right after the request is sent, so the footer closes
                // without waiting for the reply.
                mPresenter.loadMore();
                srl_refresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling to refresh reissues all five requests through refresh(), not only the
                // list request.
                refresh();
                srl_refresh.finishRefresh();
            }
        });


        if (refreshLayout != null) {
            // These base-layout listeners reload only the product list, not tags or banners.
            refreshLayout.setOnRefreshListener(refresh -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refresh -> mPresenter.loadMore());

        }
        if (adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //进入某个商品详情
                    if (adapter != null && adapter.getData().size() > position) {
                        switch (view.getId()) {
                            case R.id.ll_main:
                                ARouter.getInstance().build("/app/app_goods_detail").withString("productId",((GoodsInfo)adapter.getData().get(position)).getId()).navigation();
                                break;
                            case R.id.rb_pay://进入支付
                                // The whole item is passed as a serializable extra, with isnodata
                                // set to true.
                                ARouter.getInstance().build("/app/app_goods_order").withBoolean("isnodata",true).withSerializable("bean",(GoodsInfo)adapter.getData().get(position)).navigation();
                                break;

                        }
                    }
                }
            });
        }

        // Paired with the unregister in onDestroy.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    public void refresh() {
        // mPresenter can still be null here because initPresenter reaches this method before
        // anything else creates it.
        if (mPresenter == null) {
            mPresenter = new GoodsListPresenter(this);
        }
        mPresenter.setIsDivide(isDivide).setIsVirtual(isVirtual).refresh();
        mPresenter.getOneByCode();//获取运费信息
        mPresenter.navigationTag();//获取导航链接
        mPresenter.getBanner();//获取banner
        mPresenter.getShopBanner();
    }

    @Override
    public void setData(int tag, Object data, boolean isEnd) {
        // A null reply or a reply with a null inner list is passed on as null; tag and isEnd are
        // forwarded unchanged.
        setLoadDataResult(adapter, data != null && ((GoodsList) data).getData() != null ? ((GoodsList) data).getData() : null, tag, isEnd);
    }


    private void setSearchTag() {
        if (tagInfoList != null && tagInfoList.size() > 0) {
            // Counts the synthetic entry too: three server tags plus it makes four, so the more
            // button shows.
            tvMore.setVisibility(tagInfoList.size() > 3 ? View.VISIBLE : View.GONE);
            llTag.setVisibility(View.VISIBLE);
            clv_state_list.setData(1, R.layout.flowlayout_tv_small, tagInfoList, new BaseAdapterListener() {
                @Override
                public void convert(int pos, BaseViewHolder holder, Object mData) {
                    NavigationTagInfo bean = (NavigationTagInfo) mData;
                    TextView tvName = holder.getView(R.id.tv_name);
                    tvName.setText(bean.getName());
                    if (bean.isSelect()) {
                        tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.btn_color_green));
                        tvName.setBackground(AppUtil.roundGreenStrokeDrawable);
                    } else {
                        tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_main));
                        tvName.setBackground(AppUtil.roundGrayDrawable);
                    }
                }
            });
            clv_state_list.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Selects exactly the tapped tag, then redraws the row so the green and gray
                    // styles follow the new selection.
                    selectItem(position, true);
                    clv_state_list.getAdapter().notifyDataSetChanged();
                }
            });

        } else {
            llTag.setVisibility(View.GONE);
        }
    }


    /**
     * 点击选择单个的item
     *
     * @param position
     * @param isSelect
     */
    private void selectItem(int position, boolean isSelect) {
        if (tagInfoList != null && tagInfoList.size() > 0) {
            if (position >= 0 && position < tagInfoList.size()) {
                for (int i = 0; i < tagInfoList.size(); i++) {
                    tagInfoList.get(i).setSelect(i == position);
                }
            }
        }
        changeTagInfo();
    }

    private void changeTagInfo() {
        // Joins the orderNum of every selected tag with commas. Selected orderNums "3" and "7"
        // give "3,7". The synthetic entry adds nothing, so with it and "7" both selected the
        // length check skips the comma and the result is "7".
        String selectIds = "";
        if (tagInfoList != null && tagInfoList.size() > 0) {
            for (NavigationTagInfo bean : tagInfoList) {
                if (bean.isSelect()) {
                    selectIds += (selectIds.length() > 0 ? "," : "") + bean.getOrderNum();
                }
            }
        }
        // Only the product list reloads with the new filter; tags and banners are not fetched
        // again.
        mPresenter.setNavigationTags(selectIds).refresh();
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        switch (tag) {
            case 1: //获取运费信息
                // The list is requested again whether or not freight data is present, and FailBack
                // does the same for tag 1, so a freight failure still shows products.
                mPresenter.setIsDivide(isDivide).setIsVirtual(isVirtual).refresh();
                expressInfo = ((ExpressInfo) data).getData();
                adapter.setExpressInfo(expressInfo);
                break;
            case 2://获取tag标签
                tagInfoList = ((NavigationTagBean) data).getData();
                NavigationTagInfo nigatelist = new NavigationTagInfo();
                // The synthetic first entry is selected by default, and its empty orderNum
                // contributes nothing to the joined filter.
                nigatelist.setOrderNum("").setName("全部商品").setSelect(true);
                if (tagInfoList == null) {
                    tagInfoList = new ArrayList<>();
                }
                tagInfoList.add(0, nigatelist);
                // Drops the old popup so it is rebuilt with the new tag list on the next tap of
                // the more button.
                goodsTypePopu = null;
                setSearchTag();
                break;
            case 3://banner
                bannerList = ((BannerBean)data).getData();
                initBanner();
                break;
            case 4://shopBanner
                shopBannerList = ((BannerBean)data).getData() != null ? ((BannerBean)data).getData() : new ArrayList<>();
                initListView();
                break;
            case 5:
                try {
                    String token = String.valueOf(((BaseModel)data).getData());
                    // The web page opens only when checkPhone passes. Any exception from the casts
                    // or the jump is caught and ignored, so a bad reply changes nothing.
                    if(JumpUtil.checkPhone(getContext())){
                        JumpUtil.toHWShopWeb(appUrl, token);
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Shared between the two click handlers and the tag 5 reply; the most recent click decides
     * which URL opens.
     */
    private String appUrl = "";
    @Override
    public void FailBack(int tag, String errorMsg) {
        // Tag 1 is the only failure handled here.
        if (tag == 1) {//如果运费信息获取失败 默认去显示商品消息
            mPresenter.setIsDivide(isDivide).setIsVirtual(isVirtual).refresh();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        BusManager.getBus().unregister(this);

    }

    @Subscribe
    public void onBusEvent(IEvent bus) {
        if (bus != null && bus instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) bus;
            if (activityEvent.getRouterValue().equals("pay")) {
                activityEvent.getType();
            }
        }
    }

    /**
     * Read by refresh(), so these setters take effect on the next refresh.
     */
    public GoodsListFragment setIsDivide(String isDivide) {
        this.isDivide = isDivide;
        return this;
    }

    public GoodsListFragment setIsVirtual(String isVirtual) {
        this.isVirtual = isVirtual;
        return this;
    }

    public GoodsListFragment setIsIntegral(String isIntegral) {
        this.isIntegral = isIntegral;
        return this;
    }

    /**
     * A later tag 1 reply overwrites whatever is set here.
     */
    public GoodsListFragment setExpressInfo(ExpressInfo.DataBean infoBean) {
        this.expressInfo = infoBean;
        return this;
    }

    @OnClick({R.id.tv_more})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more: //显示所有搜素的内容
                // The popup is created on the first tap after the tags load. Later taps reuse the
                // same instance and call show().
                if (goodsTypePopu == null) {
                    goodsTypePopu = new GoodsTypePopu(getActivity(), view, tagInfoList, this);
                } else {
                    goodsTypePopu.show();
                }
                break;
        }
        // Runs for every click, after the more-button handling.
        super.onViewClicked(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls show again when the fragment returns while the popup reports itself as showing.
        if (goodsTypePopu != null && goodsTypePopu.isShowing()) {
            goodsTypePopu.show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (goodsTypePopu != null && goodsTypePopu.isShowing()) {
                goodsTypePopu.show();
            }
        }
    }

    @Override
    public void PopuClickListen(View view, List<NavigationTagInfo> goodsTypesInfo) {
        // Adopts the popup's list as the tag list, then finds the first selected index. With
        // selections false, false, true it scrolls to 2; with none selected the index ends at the
        // list size.
        tagInfoList = goodsTypesInfo;
        clv_state_list.getAdapter().notifyDataSetChanged();
        int pos = 0;
        for (NavigationTagInfo info : goodsTypesInfo) {
            if (info.isSelect()) {
                break;
            }
            pos++;
        }
        clv_state_list.scollToItem(pos);
        // Rebuilds the filter string from the popup's selection and reloads the list.
        changeTagInfo();
    }

    @Override
    protected void onReloadClick(View view, int tag) {

    }

    @BindView(R.id.clv_state_list)
    CommonListView clv_state_list;
    @BindView(R.id.ll_tag)
    View llTag;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @Override
    public void fillBannerItem(BGABanner banner, View view, String o, int pos) {
        ImageView imageView = view.findViewById(R.id.iv_banner_back);
        // Each page gets its image by URL through GlideHelper.
        GlideHelper.setDefaultImage(o, imageView,0);

    }

    @Override
    public void onBannerItemClick(BGABanner banner, View view, String o, int pos) {
        // The images list was built from bannerList in the same order, so pos indexes bannerList
        // directly. The check ignores positions past its end.
        if(bannerList != null && bannerList.size() > pos){
            appUrl = bannerList.get(pos).getAppUrl();
            // A banner without an app URL does nothing on click.
            if(appUrl == null){
                return;
            }
            // URLs containing "TYPE=100" wait for a token through SuccessBack tag 5; all other
            // URLs go straight to bannerJumpTo.
            if(appUrl.contains("TYPE=100")){
                mPresenter.getHWToken();
            }else{
                JumpUtil.bannerJumpTo(appUrl);

            }
        }
    }
}
