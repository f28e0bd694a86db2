/*
 * Shows the full goods list and sends a tapped row to the detail or order screen. Filter strings
 * arrive as intent extras in initParam and are copied into the presenter on every list refresh. At
 * start-up, refresh requests the list, a shipping fee setting and the navigation tags. When the
 * fee result (tag 1) succeeds or fails, the list is requested again, and on success the fee is
 * handed to the adapter for rows it binds afterwards.
 */
package com.evnolio.deerstewardphone.goods.list;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.base.SmartListActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.evnolio.base.bean.goods.ExpressInfo;
import com.evnolio.base.bean.goods.GoodsInfo;
import com.evnolio.base.bean.goods.GoodsList;
import com.evnolio.deerstewardphone.R;


/**
 * 商品列表
 */
public class GoodsListActivity extends SmartListActivity<GoodsListPresenter, GoodsListAdapter> implements GoodsListContract.View {
    private String isDivide;
    private String guide;
    private String isVirtual;

    private String isIntegral;
    /**
     * Last fee setting received; null until the tag 1 request succeeds.
     */
    private ExpressInfo.DataBean expressInfo;

    private String navigationTags;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initParam() {
        isDivide = getIntent().getStringExtra("isDivide");
        guide = getIntent().getStringExtra("guide");
        isVirtual = getIntent().getStringExtra("isVirtual");
        isIntegral = getIntent().getStringExtra("isIntegral");
        navigationTags = getIntent().getStringExtra("navigationTags");
    }

    @Override
    protected void initView() {
        adapter = new GoodsListAdapter();
        super.initView();
        toolBarHelper.setTitleBarType(1, "全部商品");
        // Paging is turned off, so the list loads only through refresh.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            //设置刷新监听
            refreshLayout.setOnRefreshListener(refresh -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refresh -> mPresenter.loadMore());
        }
        if (adapter != null) {
            //设置条目点击事件
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ignores clicks whose position lies past the current data.
                    if (adapter == null || adapter.getData().size() <= position) return;
                    switch (view.getId()) {
                        case R.id.ll_main:
                            // Opens the detail screen by route, passing the row's product id and
                            // this screen's isDivide and guide values.
                            ARouter.getInstance().build("/app/app_goods_detail")
                                    .withString("productId", ((GoodsInfo) adapter.getData().get(position)).getId())
                                    .withString("isDivide", isDivide)
                                    .withString("guide", guide)
                                    .navigation();
                            break;
                        case R.id.rb_pay:
                            // Opens the order screen directly with the whole row object, flagged
                            // with isnodata true.
                            ARouter.getInstance().build("/app/app_goods_order")
                                    .withBoolean("isnodata", true)
                                    .withSerializable("bean", (GoodsInfo) adapter.getData().get(position))
                                    .withString("isDivide", isDivide)
                                    .withString("guide", guide)
                                    .navigation();
                            break;
                    }
                }
            });
        }
        // Paired with unregister in onDestroy; without this registration onBusEvent never runs.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        refresh();
    }


    /**
     * Creates the presenter if none exists yet, because initPresenter calls this at start-up;
     * later calls reuse the same presenter.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new GoodsListPresenter(this);
        }
        // The filters are applied again before each refresh so the request uses the values read in
        // initParam.
        mPresenter.setIsDivide(isDivide).setIsVirtual(isVirtual).setNavigationTags(navigationTags).refresh();
        mPresenter.getOneByCode();
        mPresenter.navigationTag();/*获取导航栏*/
    }

    @Override
    public void setData(int tag, Object response, boolean isRefreshOrLoadMore) {
        // A null response or null data passes null to the base loader, which decides how an empty
        // result is shown.
        setLoadDataResult(adapter, response != null && ((GoodsList) response).getData() != null ? ((GoodsList) response).getData() : null, tag, isRefreshOrLoadMore);
    }

    @Override
    protected void onReloadClick(View view, int reloadType) {
    }

    @Override
    public void SuccessBack(int tag, Object response) {
        // Only tag 1 is handled; other success tags are ignored.
        switch (tag) {
            case 1:
                // The list is requested again whether the fee arrives or not (see FailBack), so
                // the list still shows when the fee lookup fails.
                mPresenter.setIsDivide(isDivide).setIsVirtual(isVirtual).setNavigationTags(navigationTags).refresh();
                // The response for tag 1 must be an ExpressInfo or this cast throws.
                expressInfo = ((ExpressInfo) response).getData();
                adapter.setExpressInfo(expressInfo);
                break;
        }
    }

    @Override
    public void FailBack(int tag, String message) {
        switch (tag) {
            case 1:
                mPresenter.setIsDivide(isDivide).setIsVirtual(isVirtual).setNavigationTags(navigationTags).refresh();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    /**
     * 关闭页面
     */
    @Subscribe
    public void onBusEvent(IEvent event) {
        // Finishes only on an ActivityEvent whose router value is "pay" and whose type is 4; all
        // other events are ignored.
        if (event == null || !(event instanceof ActivityEvent)) return;
        ActivityEvent activityEvent = (ActivityEvent) event;
        if ("pay".equals(activityEvent.getRouterValue())) {
            if (activityEvent.getType() == 4) {
                finish();
            }
        }
    }
}
