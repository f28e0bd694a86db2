/*
 * Shows one product's detail page: it reads the product id and mode flags from the launching
 * intent, asks the presenter for the product, and fills the views once the result reaches
 * SuccessBack. For goods that are not service packages, setData then asks for shipping info, whose
 * result comes back through SuccessBack and feeds setExpress. goodsInfo and expressInfo are the
 * state that the render methods, click handlers and order navigation all read. Clicks open popups,
 * a web page, the order screen or a phone call. A bus subscription, registered in initListener and
 * removed in onDestroy, closes the page when a matching pay event arrives.
 */
package com.evnolio.deerstewardphone.goods.detail;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.raldadex.commonui.utils.CallUtil;
import com.raldadex.commonui.widgets.popup.BottomTextPopu;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.base.bean.goods.ExpressInfo;
import com.evnolio.base.bean.goods.GoodsBean;
import com.evnolio.base.bean.goods.GoodsInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.widgets.popu.IntegralInfoPopu;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, BGABanner.Adapter<View, String>, BGABanner.Delegate<View, String> {
    @BindView(R.id.tv_use_score)
    TextView tvUseScore;
    @BindView(R.id.tv_use_y)
    TextView tvUseY;
    @BindView(R.id.ll_deduction)
    View llDeduction;
    @BindView(R.id.tv_gift_score)
    TextView tvGiftScore;
    @BindView(R.id.ll_give_score)
    View llGiveScore;

    /**
     * Copied from intent extras in initParam; guide and isDivide are only forwarded to the order
     * screen.
     */
    private String productId, guide, isDivide;
    /**
     * True switches setData to points-exchange mode and is passed on to the order screen.
     */
    private boolean isIntegral = false;
    private GoodsInfo goodsInfo;
    /**
     * Set only by the request-code 1 result, so it stays null for service-package goods and until
     * that reply arrives.
     */
    private ExpressInfo.DataBean expressInfo;
    private BottomTextPopu bottomTextPopu;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_y_price)
    TextView tvGoodsYPrice;
    @BindView(R.id.tv_sell_count)
    TextView tvSellCount;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_warning_info)
    TextView tvWarningInfo;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_postal)
    TextView tvPostal;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_guaranteeInfo)
    TextView tvGuaranteeInfo;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_bar_code)
    TextView tvBarCode;
    @BindView(R.id.ll_pay_type)
    View llPayType;
    @BindView(R.id.ll_guaranteeInfo)
    View llGuaranteeInfo;
    @BindView(R.id.ll_brand)
    View llBrand;
    @BindView(R.id.tv_productInfo)
    TextView tvProductInfo;
    @BindView(R.id.ll_good_info)
    View llGoodInfo;
    @BindView(R.id.clv_list)
    CommonListView clvList;
    @BindView(R.id.tv_is_free)
    TextView tvIsFree;
    @BindView(R.id.ll_bar_code)
    View llBarCode;
    @BindView(R.id.tv_goods_integral)
    TextView tvGoodsIntegral;
    @BindView(R.id.ll_integral_exchange)
    View llIntegralExchange;
    @BindView(R.id.tv_integral_exchange)
    TextView tvIntegralExchange;
    @BindView(R.id.tv_free_price)
    TextView tvFreePrice;
    @BindView(R.id.ll_integral)
    View llIntegral;
    @BindView(R.id.tv_integral_deduction)
    TextView tvIntegralDeduction;
    @BindView(R.id.tv_call)
    TextView tvCall;
    private IntegralInfoPopu integralInfoPopu;
    @BindView(R.id.ll_service)
    View llService;
    /**
     * Derived in setData from a non-empty service bag code; decides between free shipping and a
     * shipping lookup.
     */
    private boolean isService = false;

    @Override
    protected void initParam() {
        productId = getIntent().getStringExtra("productId");
        guide = getIntent().getStringExtra("guide");
        isDivide = getIntent().getStringExtra("isDivide");
        isIntegral = getIntent().getBooleanExtra("isIntegral", false);
    }

    @Override
    protected void initView() {
        // Type 1 is passed with the title text to the shared toolbar helper.
        toolBarHelper.setTitleBarType(1, "商品详情");
    }

    @Override
    protected void initListener() {
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        // Reuses an existing presenter; the product request always runs and its reply triggers
        // setData.
        if (null == mPresenter)
            mPresenter = new GoodsDetailPresenter(this);
        mPresenter.getProductInfo(productId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Skips all banner setup when there are no main photos, leaving the banner unconfigured.
     */
    private void initBanner() {
        if (goodsInfo != null && goodsInfo.getMainPhotos() != null && goodsInfo.getMainPhotos().size() > 0) {
            banner.setAdapter(this);
            banner.setDelegate(this);
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            layoutParams.width = ScreenUtils.getAppScreenWidth();
            // Height equals width, so the banner is a square the width of the app screen.
            layoutParams.height = layoutParams.width;
            banner.setLayoutParams(layoutParams);
            List<String> picList = new ArrayList<>();
            for (String pic : goodsInfo.getMainPhotos()) {
                // Empty URLs are dropped, so picList can hold fewer items than getMainPhotos().
                if (!StringUtils.isEmpty(pic))
                    picList.add(pic);
            }
            this.banner.setCurrentItem(0);
            this.banner.setData(R.layout.item_goods_banner, picList, null);
            // With two or more pictures the placeholder is shown; with one or none it is removed
            // and auto-play stopped.
            if (picList.size() > 1)
                banner.showPlaceholder();
            else {
                banner.removePlaceholder();
                banner.stopAutoPlay();
            }
        }
    }


    private void setData() {
        if (goodsInfo != null) {
            //是否是服务包商品
            isService = !StringUtils.isEmpty(goodsInfo.getServiceBagCode());
            // Service packages get free shipping right away; other goods request shipping info,
            // which arrives later as request code 1.
            if (isService) setExpress();
            else
                mPresenter.getOneByCode();
            initBanner();
            // The brand and a separating space are prepended only when a brand exists, e.g. brand
            // "A" and name "B" give "A B".
            tvGoodsName.setText("" + goodsInfo.getBrand() + (StringUtils.isEmpty(goodsInfo.getBrand()) ? "" : " ") + goodsInfo.getProductName());
            tvGoodsPrice.setText("¥ " + ConvertUtils.getPrice(goodsInfo.getOriginalPrice()));
            if (isIntegral) {
                tvGoodsIntegral.setText("+" + goodsInfo.getIntegral() + "积分");
                tvGoodsYPrice.setText("");
                llIntegralExchange.setVisibility(View.VISIBLE);
                llIntegral.setVisibility(View.GONE);
                // The fixed Chinese prefix before the point count is exactly 24 characters, so the
                // spans below split at index 24.
                String text = "当前商品为积分兑换礼品的活动商品，单件商品需消耗" + goodsInfo.getIntegral() + "积分";
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                // Characters 0 to 24 (the prefix) are grey; the point count and unit after them
                // are red.
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color_ignore)), 0, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color_integral_red)), 24, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvIntegralExchange.setText(builder);
                // Overwrites the original-price text set a few lines earlier with a fixed amount
                // while in points mode.
                tvGoodsPrice.setText("¥ 0.1");
            } else {
                tvGoodsIntegral.setText("");
                tvGoodsYPrice.setText(!StringUtils.isEmpty(goodsInfo.getPrice()) ? "¥ " + ConvertUtils.getPrice(goodsInfo.getPrice()) : "");
                // Strikes through the list price, which is visible only outside points mode.
                tvGoodsYPrice.setPaintFlags(tvGoodsYPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                llIntegralExchange.setVisibility(View.GONE);
                llIntegral.setVisibility(View.VISIBLE);
            }

            tvGoodsYPrice.setVisibility(isIntegral ? View.GONE : View.VISIBLE);
            tvSellCount.setText("" + goodsInfo.getSaleCount());
            tvSpecifications.setText("" + goodsInfo.getSpecifications() + (StringUtils.isEmpty(goodsInfo.getUnit()) ? "" : "/" + goodsInfo.getUnit()));
            tvWarningInfo.setVisibility(View.GONE);
            // Stock is parsed with 0 as the default argument.
            int stockCount = ConvertUtils.string2int(goodsInfo.getStock(), 0);
            // Above 10 shows "in stock", 1 to 10 shows the count, e.g. 3 gives "仅剩3库存", and
            // anything else shows "out of stock"; the yellow colour applies to every value of 10
            // or less.
            tvStock.setText(stockCount > 10 ? "有库存" : stockCount > 0 ? "仅剩" + stockCount + "库存" : "无库存");
            tvStock.setTextColor(ContextCompat.getColor(this, stockCount <= 10 ? R.color.text_color_yellow : R.color.text_color_ignore));
            // Only a stock of exactly 0 disables the pay button, labelled "not yet on sale" for
            // service packages and "out of stock" otherwise.
            if (stockCount == 0) {
                tvPay.setText(isService ? "暂未开售" : "缺货");
                tvWarningInfo.setText(isService ? "暂未开售" : "缺货");
                tvWarningInfo.setVisibility(View.VISIBLE);
                tvPay.setBackgroundResource(R.color.text_color_hint);
                tvPay.setEnabled(false);
            }
            // Runs after the stock check, so a delisted product's "已下架" text replaces any
            // out-of-stock text; the default of 1 means only a parsed 0 counts as delisted.
            int state = ConvertUtils.string2int(goodsInfo.getState(), 1);
            if (state == 0) {
                tvWarningInfo.setText("已下架");
                tvWarningInfo.setVisibility(View.VISIBLE);
                tvPay.setText("已下架");
                tvPay.setBackgroundResource(R.color.text_color_hint);
                tvPay.setEnabled(false);
            }
            llPayType.setVisibility((goodsInfo.getTags() != null && goodsInfo.getTags().getTags() != null && goodsInfo.getTags().getTags().size() > 0) ? View.VISIBLE : View.GONE);
            tvPayType.setText(getPayType());
            // Shows only the first invoice tag's name, or an empty string when there are none.
            tvInvoice.setText(goodsInfo.getTags() != null && goodsInfo.getTags().getInvoice() != null && goodsInfo.getTags().getInvoice().size() > 0 ? goodsInfo.getTags().getInvoice().get(0).getName() : "");
            llGuaranteeInfo.setVisibility(StringUtils.isEmpty(goodsInfo.getGuaranteeInfo()) ? View.GONE : View.VISIBLE);
            tvGuaranteeInfo.setText(goodsInfo.getGuaranteeInfo());
            llBrand.setVisibility(StringUtils.isEmpty(goodsInfo.getBrand()) ? View.GONE : View.VISIBLE);
            tvBrand.setText(goodsInfo.getBrand());
            llBarCode.setVisibility(StringUtils.isEmpty(goodsInfo.getBarCode()) ? View.GONE : View.VISIBLE);
            tvBarCode.setText(goodsInfo.getBarCode());
            tvProductInfo.setVisibility(StringUtils.isEmpty(goodsInfo.getProductInfo()) ? View.GONE : View.VISIBLE);
            tvProductInfo.setText(goodsInfo.getProductInfo());
            // The whole goods-info block hides only when brand, bar code and product info are all
            // empty.
            llGoodInfo.setVisibility(StringUtils.isEmpty(goodsInfo.getBrand()) && StringUtils.isEmpty(goodsInfo.getBarCode()) && StringUtils.isEmpty(goodsInfo.getProductInfo()) ? View.GONE : View.VISIBLE);
            // The detail picture list is filled only when detail photos exist.
            if (goodsInfo.getDetailPhotos() != null && goodsInfo.getDetailPhotos().size() > 0)
                initListView();
            llService.setVisibility(!StringUtils.isEmpty(goodsInfo.getUserAgreementH5()) ? View.VISIBLE : View.GONE);
            String maxDiscount = goodsInfo.getMaxDeduction();
            // Tests the string's length, not its value: "1.25" (length 4) shows 125 points for
            // 1.25 yuan, while "0.5" (length 3) leaves the deduction row hidden.
            if (maxDiscount.length() > 3) {
                tvUseScore.setText((int) Math.floor(ConvertUtils.string2float(maxDiscount, 0) * 100) + "积分");
                tvUseY.setText(maxDiscount + "元");
            }
            llDeduction.setVisibility(maxDiscount.length() > 3 ? View.VISIBLE : View.GONE);
            tvGiftScore.setText(goodsInfo.getMaxAddIntegral() + "积分");
            // The gift-points row is visible only when the parsed amount is above 0, though its
            // text is set regardless.
            llGiveScore.setVisibility(ConvertUtils.string2int(goodsInfo.getMaxAddIntegral(), 0) > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Joins the names of all tag entries with "|", e.g. tags A and B give "A|B"; with no tags it
     * returns "".
     */
    private String getPayType() {
        String paystr = "";
        if (goodsInfo.getTags() != null && goodsInfo.getTags().getTags() != null && goodsInfo.getTags().getTags().size() > 0) {
            for (GoodsInfo.TagsBean.TakePointBean takePointBean : goodsInfo.getTags().getTags()) {
                paystr += "" + (paystr.length() > 0 ? "|" : "") + takePointBean.getName();
            }
        }
        return paystr;
    }

    /**
     * A positive shipping value is shown as a number; zero or an unparsable value, read as 0,
     * shows the merchant-free-shipping text and swaps in the free label.
     */
    private void setExpress() {
        if (isService) {
            tvFreePrice.setVisibility(View.GONE);
            tvIsFree.setVisibility(View.VISIBLE);
            tvPostal.setText("免运费");
        } else if (expressInfo != null) {
            tvPostal.setText(ConvertUtils.string2float(expressInfo.getFieldStrValue(), 0) > 0 ? "" + ConvertUtils.getBigDecimal(ConvertUtils.string2float(expressInfo.getFieldStrValue(), 0)) : "下单商家包邮");
            if (ConvertUtils.string2float(expressInfo.getFieldStrValue(), 0) == 0) {
                tvFreePrice.setVisibility(View.GONE);
                tvIsFree.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rows with an empty URL hide their image view; other rows load the picture through
     * GlideHelper.
     */
    private void initListView() {
        clvList.setData(0, R.layout.item_pic, goodsInfo.getDetailPhotos(), new BaseAdapterListener() {
            @Override
            public void convert(int position, BaseViewHolder holder, Object o) {
                String pic = (String) o;
                if (StringUtils.isEmpty(pic))
                    holder.getView(R.id.iv_image).setVisibility(View.GONE);
                else {
                    holder.getView(R.id.iv_image).setVisibility(View.VISIBLE);
                    GlideHelper.setDefaultImage(pic, (ImageView) holder.getView(R.id.iv_image));
                }
            }
        });
    }

    @Override
    public void SuccessBack(int requestCode, Object object) {
        // Code 0 carries a GoodsBean and code 1 an ExpressInfo, judging by the casts; other codes
        // are ignored.
        switch (requestCode) {
            case 0:
                GoodsBean goodsBean = (GoodsBean) object;
                // A reply without data leaves the page unfilled, and no shipping request is made.
                if (goodsBean.getData() != null) {
                    goodsInfo = goodsBean.getData();
                    setData();
                }
                break;
            case 1:
                ExpressInfo expressInfo = (ExpressInfo) object;
                this.expressInfo = expressInfo.getData();
                setExpress();
                break;
            default:
        }
    }

    @Override
    public void FailBack(int i, String message) {

    }

    @OnClick({R.id.tv_pay, R.id.tv_guaranteeInfo, R.id.tv_call, R.id.ll_integral, R.id.ll_service})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_service:
                ARouter.getInstance().build("/app/app_web").withString("url", goodsInfo.getUserAgreementH5()).withString("title", "用户须知").navigation();
                break;
            case R.id.tv_pay:
                // Hands the current product, shipping info (possibly null), mode flag and intent
                // extras to the order route.
                ARouter.getInstance().build("/app/app_goods_order").withSerializable("bean", goodsInfo).withSerializable("expressInfo", expressInfo).withBoolean("isIntegral", isIntegral).withString("guide", guide).withString("isDivide", isDivide).navigation();
                break;
            case R.id.tv_guaranteeInfo:
                // The first click builds the popup from the guarantee text; later clicks reuse the
                // cached instance and only call show().
                if (null == bottomTextPopu)
                    bottomTextPopu = new BottomTextPopu(this, view, "售后说明", goodsInfo.getGuaranteeInfo(), 0);
                else
                    bottomTextPopu.show();
                break;
            case R.id.ll_integral:
                // The text is built only on the first click, so later clicks show the score and
                // prices from that moment.
                if (null == integralInfoPopu) {
                    integralInfoPopu = new IntegralInfoPopu(this, view, 1);
                    // Lowest unit price after deduction, e.g. original 10.00 minus deduction 1.25
                    // gives 8.75.
                    String str = "" + (ConvertUtils.string2float(goodsInfo.getOriginalPrice(), 0) - ConvertUtils.string2float(goodsInfo.getMaxDeduction(), 0));
                    // Points shown are floor(deduction × 100), e.g. 1.25 yuan gives 125 points.
                    String prefix = "您当前积分为" + DataHelper.getScore() + ",本商品最多可消耗" + (int) Math.floor(ConvertUtils.string2float(goodsInfo.getMaxDeduction(), 0) * 100) + "积分抵扣" + goodsInfo.getMaxDeduction() + "元, 预计抵扣后最低单价";
                    String price = "¥" + ConvertUtils.getPrice(str);
                    String s = prefix + price + "。提交订单时系统默认自动使用，可自行修改。";
                    SpannableStringBuilder builder = new SpannableStringBuilder(s);
                    // The whole message is grey first, so only the price span below stands out in
                    // red.
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color_ignore)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The red span starts at the ¥ sign and covers the formatted price.
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color_integral_red)), prefix.length(), prefix.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    integralInfoPopu.setUseScore(builder);
                } else integralInfoPopu.show();
                break;
            case R.id.tv_call:
                CallUtil.call(this, "4000123456");
                break;
        }
        // The base class also receives every click after the local handling.
        super.onViewClicked(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initListener.
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent iEvent) {
        if (iEvent == null)
            return;
        if (iEvent instanceof ActivityEvent) {
            ActivityEvent event = (ActivityEvent) iEvent;
            // Only router value "pay" with type 4 closes this page; other events are ignored.
            switch (event.getRouterValue()) {
                case "pay":
                    if (event.getType() == 4)
                        finish();
                    break;
            }
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, String model, int position) {
        // An empty model shows the no-data image as a background instead of loading a picture.
        if (!StringUtils.isEmpty(model))
            GlideHelper.setDefaultImage(model, (ImageView) itemView, 0);
        else
            ((ImageView) itemView).setBackgroundResource(R.mipmap.ic_image_nodata);
        ((ImageView) itemView).setScaleType(ImageView.ScaleType.FIT_XY);//设置Image控件的ScaleType属性为FIT_XY
        ((ImageView) itemView).setAdjustViewBounds(true);//按图片宽高比调整控件边界
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, String model, int position) {

    }
}
