/*
 * Binds one goods row: image, brand and name, specification, price, shipping, points labels and
 * the buy button's state. Shipping status depends on the fee setting that the list screen injects
 * through setExpressInfo, which is read each time a row is bound. Both the row and its buy button
 * report clicks to the activity.
 */
package com.evnolio.deerstewardphone.goods.list;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.utils.AppUtil;
import com.evnolio.base.bean.goods.ExpressInfo;
import com.evnolio.base.bean.goods.GoodsInfo;
import com.evnolio.deerstewardphone.R;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {
    /**
     * Shipping fee setting; null means no fee is known.
     */
    private ExpressInfo.DataBean expressInfo;

    public GoodsListAdapter() {
        super(R.layout.item_goods_list, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsInfo item) {
        // A non-empty service bag code marks a registration item, which always shows free shipping
        // and reads "暂未开售" instead of "缺货" when out of stock.
        boolean isregistion = !StringUtils.isEmpty(item.getServiceBagCode());
        boolean isfree = isregistion;
        // Otherwise shipping is free when the fee parses as 0. Unparseable text also counts as 0,
        // so "abc" reads as free while "8" does not. With no setting and no bag code, isfree stays
        // false.
        if (!isregistion && expressInfo != null) {
            boolean isFree = ConvertUtils.string2float(expressInfo.getFieldStrValue(), 0f) == 0;
            isfree = isFree;
        }
        // An empty picture URL shows the placeholder image instead of loading one.
        if (StringUtils.isEmpty(item.getProductPic())) {
            ((ImageView) (holder.getView(R.id.iv_image))).setImageResource(R.mipmap.ic_image_nodata);
        } else {
            GlideHelper.setDefaultImage(item.getProductPic(), (ImageView) holder.getView(R.id.iv_image), 2);//加载图片
        }
        // A space separates brand and name only when a brand exists: "Acme" and "Tea" give "Acme
        // Tea", while an empty brand gives "Tea".
        holder.setText(R.id.tv_name, item.getBrand() + (StringUtils.isEmpty(item.getBrand()) ? "" : " ") + item.getProductName());//加载品牌和标题
        // The unit is appended after a slash only when present, for example "500g/box".
        holder.setText(R.id.tv_content, item.getSpecifications() + (StringUtils.isEmpty(item.getUnit()) ? "" : "/" + item.getUnit()));//加载描述
        if (isfree) {
            holder.getView(R.id.tv_free_price).setVisibility(View.GONE);
            holder.getView(R.id.tv_is_free).setVisibility(View.VISIBLE);  /*显示包邮*/
        } else {
            holder.getView(R.id.tv_free_price).setVisibility(View.GONE);/*运费隐藏*/
            holder.setText(R.id.tv_free_price, expressInfo != null ? "¥ " + expressInfo.getFieldStrValue() : "");/*设置运费*/
            holder.getView(R.id.tv_is_free).setVisibility(View.GONE);
        }
        /*最多抵扣*/
        String maxDeduction = item.getMaxDeduction();
        holder.setText(R.id.tv_integral_deduction, "最多抵" + maxDeduction + "元");
        // Hidden when the value is empty or shorter than three characters: "10" is hidden, while
        // "1.5" and "100" are shown.
        holder.getView(R.id.tv_integral_deduction).setVisibility(StringUtils.isEmpty(maxDeduction) || maxDeduction.length() < 3 ? View.GONE : View.VISIBLE); /*抵扣积分 数字长度小于三或者为空 是不显示哦*/

        // Visible only when the value parses to a positive integer; unparseable text counts as 0.
        holder.setVisible(R.id.tv_gift_integral, ConvertUtils.string2int(item.getMaxAddIntegral(), 0) > 0);
        holder.setText(R.id.tv_price, "¥ " + ConvertUtils.getPrice(item.getOriginalPrice()));//价格
        holder.getView(R.id.tv_warning_info).setVisibility(View.GONE);
        // Missing or unparseable stock counts as 0, so such rows show as out of stock.
        int stock = ConvertUtils.string2int(item.getStock(), 0);
        // The button is reset to green, enabled and "立即购买" on every bind, because a recycled view
        // may still carry another row's out-of-stock state.
        holder.getView(R.id.rb_pay).setBackground(AppUtil.getRoundDrawable(mContext, ContextCompat.getColor(mContext, R.color.btn_color_green), ContextCompat.getColor(mContext, R.color.btn_color_green)));
        holder.getView(R.id.rb_pay).setEnabled(true);
        holder.setText(R.id.rb_pay, "立即购买");
        // Zero stock greys out and disables the button and shows the warning, with wording that
        // depends on whether the item is a registration item.
        if (stock == 0) {//无库存
            holder.setText(R.id.tv_warning_info, !isregistion ? "缺货" : "暂未开售");
            holder.getView(R.id.tv_warning_info).setVisibility(View.VISIBLE);
            holder.setText(R.id.rb_pay, !isregistion ? "缺货" : "暂未开售");
            holder.getView(R.id.rb_pay).setBackground(AppUtil.getRoundDrawable(mContext, ContextCompat.getColor(mContext, R.color.text_color_hint), ContextCompat.getColor(mContext, R.color.text_color_hint)));
            holder.getView(R.id.rb_pay).setEnabled(false);
        }
        /*点击事件*/
        holder.addOnClickListener(R.id.ll_main, R.id.rb_pay);
    }

    public ExpressInfo.DataBean getExpressInfo() {
        return expressInfo;
    }

    /**
     * Returns this for chaining; rows already bound keep their old shipping display until they are
     * bound again.
     */
    public GoodsListAdapter setExpressInfo(ExpressInfo.DataBean expressInfo) {
        this.expressInfo = expressInfo;
        return this;
    }
}
