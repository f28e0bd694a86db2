/*
 * Shows the product or service snapshot belonging to an order. The order number from the intent is
 * sent to getSnapshot; a type-0 result stores the GoodsNew and setData fills the header, banner,
 * detail pictures and rows, hiding fixed sections. The activity serves as its own BGABanner
 * adapter and delegate, so fillBannerItem draws each banner page. It finishes itself when a "pay"
 * ActivityEvent of type 4 arrives on the bus.
 */
package com.evnolio.deerstewardphone.my.server.introduce;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.widgets.popup.BottomTextPopu;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.base.bean.goods.ExpressInfo;
import com.evnolio.base.bean.goods.GoodsNew;
import com.evnolio.base.bean.goods.GoodsNewBean;
import com.evnolio.base.widgets.popu.IntegralInfoPopu;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.List;

public class ServerIntroduceActivity extends BaseActivity<ServerIntroducePresenter> implements ServerIntroduceContract.View, BGABanner.Adapter<View, String>, BGABanner.Delegate<View, String> {
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_sell_count)
    TextView tvSellCount;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_y_price)
    TextView tvGoodsYPrice;
    @BindView(R.id.tv_goods_integral)
    TextView tvGoodsIntegral;
    @BindView(R.id.tv_free_price)
    TextView tvFreePrice;
    @BindView(R.id.tv_gift_score)
    TextView tvGiftScore;
    @BindView(R.id.tv_use_score)
    TextView tvUseScore;
    @BindView(R.id.tv_use_y)
    TextView tvUseY;
    @BindView(R.id.tv_is_free)
    TextView tvIsFree;
    @BindView(R.id.tv_provider)
    TextView tvProvider;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_postal)
    TextView tvPostal;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_warning_info)
    TextView tvWarningInfo;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_guaranteeInfo)
    TextView tvGuaranteeInfo;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_bar_code)
    TextView tvBarCode;
    @BindView(R.id.tv_productInfo)
    TextView tvProductInfo;
    @BindView(R.id.clv_list)
    CommonListView clvList;
    @BindView(R.id.ll_integral_exchange)
    View llIntegralExchange;
    @BindView(R.id.ll_provider)
    View llProvider;
    @BindView(R.id.ll_integral)
    View llIntegral;
    @BindView(R.id.ll_exp)
    View llExp;
    @BindView(R.id.ll_pay_type)
    View llPayType;
    @BindView(R.id.ll_invoice)
    View llInvoice;
    @BindView(R.id.ll_guaranteeInfo)
    View llGuaranteeInfo;
    @BindView(R.id.ll_brand)
    View llBrand;
    @BindView(R.id.ll_bar_code)
    View llBarCode;
    @BindView(R.id.ll_good_info)
    View llGoodInfo;
    @BindView(R.id.ll_service)
    View llService;
    @BindView(R.id.ll_give_score)
    View llGiveScore;
    @BindView(R.id.ll_deduction)
    View llDeduction;
    @BindView(R.id.tv_integral_deduction)
    TextView tvIntegralDeduction;
    @BindView(R.id.tv_integral_exchange)
    TextView tvIntegralExchange;

    /**
     * Null until a type-0 result with non-null data arrives; setData and initBanner return early
     * while it is null.
     */
    private GoodsNew goodsInfo;
    /**
     * Filled from a type-1 result.
     */
    private ExpressInfo.DataBean expressInfo;
    private String orderNo;
    private BottomTextPopu bottomTextPopu;
    private IntegralInfoPopu integralInfoPopu;
    private String guide;
    private String isDivide;
    private String productId;
    /**
     * Not changed in this class; setData reads it, and false keeps the original-price view
     * visible.
     */
    private boolean isIntegral = false;
    /**
     * Set to true at the start of setData.
     */
    private boolean isService = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_introduce;
    }

    @Override
    protected void initParam() {
        // Null if the extra is missing; it is passed unchanged to getSnapshot.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "服务介绍");
    }

    @Override
    protected void initPresenter() {
        // Creates the presenter only once, then requests the snapshot for this order.
        if (mPresenter == null)
            mPresenter = new ServerIntroducePresenter(this);
        mPresenter.getSnapshot(orderNo);
    }

    @Override
    protected void initListener() {
    }

    private void initBanner() {
        // Leaves the banner untouched when there is no product or it has no main photos.
        if (goodsInfo == null || goodsInfo.getMainPhoto().size() <= 0)
            return;
        banner.setAdapter(this);
        banner.setDelegate(this);
        // Makes the banner square at the app screen width; for example, a width of 1080 gives a
        // 1080 × 1080 banner.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ScreenUtils.getAppScreenWidth();
        layoutParams.height = ScreenUtils.getAppScreenWidth();
        banner.setLayoutParams(layoutParams);

        // Drops empty or null URLs. For example, ["a", "", "b"] gives 2 pages.
        List<String> photos = new ArrayList<>();
        for (String str : goodsInfo.getMainPhoto()) {
            if (!StringUtils.isEmpty(str)) {
                photos.add(str);
            }
        }

        // Resets to the first page before the new data is set.
        banner.setCurrentItem(0);
        banner.setData(R.layout.item_goods_banner, photos, null);
        // Placeholder and auto-play are kept only for more than one photo. One photo, or none
        // after filtering, removes the placeholder and stops auto-play.
        if (photos.size() > 1) {
            banner.showPlaceholder();
        } else {
            banner.removePlaceholder();
            banner.stopAutoPlay();
        }
    }

    private void setData() {
        if (goodsInfo == null)
            return;
        isService = true;
        // Because isService was just set, this branch always calls setExpress here.
        if (isService) {
            setExpress();
        } else {
            mPresenter.getOneByCode();
        }

        initBanner();

        // A non-empty brand is put in front of the name with a space, for example brand "A" and
        // name "B" give "A B"; otherwise only the name is shown.
        tvGoodsName.setText((StringUtils.isEmpty(goodsInfo.getBrand()) ? "" : goodsInfo.getBrand() + " ") + goodsInfo.getProductName());         //商品名
        // The original price is formatted by ConvertUtils.getPrice and prefixed with "¥ ".
        tvGoodsPrice.setText("¥ " + ConvertUtils.getPrice(goodsInfo.getProductOriPrice()));

        // These sections are hidden for every snapshot, whatever data it has.
        llIntegralExchange.setVisibility(View.GONE);
        llIntegral.setVisibility(View.GONE);

        llExp.setVisibility(View.GONE);

        // The provider row is shown only when the provider name is non-empty.
        llProvider.setVisibility(StringUtils.isEmpty(goodsInfo.getServiceProviderName()) ? View.GONE : View.VISIBLE);
        tvProvider.setText(goodsInfo.getServiceProviderName());

        tvGoodsYPrice.setVisibility(isIntegral ? View.GONE : View.VISIBLE);
        // The unit is added after a slash only when present, for example "500g" and unit "box"
        // give "500g/box".
        tvSpecifications.setText(goodsInfo.getSpecifications() + (StringUtils.isEmpty(goodsInfo.getUnit()) ? "" : "/" + goodsInfo.getUnit()));
        tvWarningInfo.setVisibility(View.GONE);
        llPayType.setVisibility(View.GONE);
        llInvoice.setVisibility(View.GONE);
        llGuaranteeInfo.setVisibility(View.GONE);
        llBrand.setVisibility(StringUtils.isEmpty(goodsInfo.getBrand()) ? View.GONE : View.VISIBLE);//品牌
        tvBrand.setText(goodsInfo.getBrand());
        llBarCode.setVisibility(StringUtils.isEmpty(goodsInfo.getProductCode()) ? View.GONE : View.VISIBLE);         //条形码
        tvBarCode.setText(goodsInfo.getProductCode());
        tvProductInfo.setVisibility(View.GONE);

        // The detail picture list is built only when there are detail photos; otherwise the list
        // keeps whatever it held.
        if (goodsInfo.getDetailPhoto() != null && goodsInfo.getDetailPhoto().size() > 0)
            initListView();

        // The service row is shown only when the agreement exists and has a non-empty name; its
        // click handler reads the agreement URL.
        llService.setVisibility(goodsInfo.getUserAgreement() == null || StringUtils.isEmpty(goodsInfo.getUserAgreement().getName()) ? View.GONE : View.VISIBLE);
    }

    private void initListView() {
        // Visibility is set in both branches because list holders are reused, so an empty entry
        // hides its image instead of showing an older one.
        clvList.setData(0, R.layout.item_pic, goodsInfo.getDetailPhoto(), new BaseAdapterListener() {
            @Override
            public void convert(int pos, BaseViewHolder helper, Object item) {
                String str = (String) item;
                if (StringUtils.isEmpty(str)) {
                    helper.getView(R.id.iv_image).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);
                    GlideHelper.setDefaultImage(str, (ImageView) helper.getView(R.id.iv_image));
                }
            }
        });
    }


    @Override
    public void SuccessBack(int type, Object object) {
        // Type 0 carries a GoodsNewBean, and null data leaves the screen unchanged. Type 1 carries
        // an ExpressInfo whose data replaces the field. Any other type is ignored.
        switch (type) {
            case 0:
                GoodsNewBean b = (GoodsNewBean) object;
                if (b.getData() != null) {
                    goodsInfo = b.getData();
                    setData();
                }
                break;
            case 1:
                ExpressInfo expressInfo = (ExpressInfo) object;
                this.expressInfo = expressInfo.getData();
                setExpress();
                break;
            default:
                break;
        }
    }

    private void setExpress() {
    }


    @Override
    @OnClick({R.id.ll_service, R.id.ll_good_info, R.id.ll_give_score})
    public void onViewClicked(View view) {

        // Only the service row has its own handling, opening the web page with the agreement URL,
        // or an empty URL if there is no agreement. Every click, including this one, is then also
        // passed to super.onViewClicked.
        switch (view.getId()) {
            case R.id.ll_service:
                ARouter.getInstance().build("/app/app_web")
                        .withString("url", goodsInfo.getUserAgreement() != null ? goodsInfo.getUserAgreement().getUrl() : "")
                        .withString("title", "用户须知").navigation();
                break;
            default:
                break;
        }
        super.onViewClicked(view);
    }

    @Override
    public void FailBack(int type, String errorMsg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from the bus so onBusEvent is no longer called after destruction.
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        // The instanceof test already rejects null; only a "pay" router value together with type 4
        // closes the screen.
        if (event != null && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            if (activityEvent.getRouterValue().equals("pay") && activityEvent.getType() == 4) {
                finish();
            }
        }
    }

    @Override
    public void onBannerItemClick(BGABanner bgaBanner, View view, String s, int i) {
    }

    @Override
    public void fillBannerItem(BGABanner bgaBanner, View view, String str, int i) {
        // An empty URL shows the no-data image as the background instead of loading. FIT_XY then
        // stretches the image to fill the square banner page.
        if (!StringUtils.isEmpty(str)) {
            GlideHelper.setDefaultImage(str, (ImageView) view, 5);
        } else {
            ((ImageView) view).setBackgroundResource(R.mipmap.ic_image_nodata);
        }
        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
    }


}
