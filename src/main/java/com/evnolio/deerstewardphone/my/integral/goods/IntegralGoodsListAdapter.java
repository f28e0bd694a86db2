/*
 * Renders each row of points goods: picture, name, time, a price in points plus cash, a
 * struck-through original price, and an exchange button whose look depends on stock. The
 * constructor builds four half-pill backgrounds once, and every row reuses them. The gold and
 * gradient pair marks items in stock; the grey pair marks items out of stock. Taps on the row body
 * and on the button are registered as child clicks for the activity to handle.
 */
package com.evnolio.deerstewardphone.my.integral.goods;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.helper.GlideHelper;
import com.noober.background.drawable.DrawableCreator;
import com.evnolio.base.bean.goods.GoodsInfo;
import com.evnolio.deerstewardphone.R;

public class IntegralGoodsListAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {


    private Drawable leftGrayDrawable;
    private Drawable leftGlodDrawable;
    private Drawable rightGrayDrawable;
    private Drawable rightGradientDrawable;

    public IntegralGoodsListAdapter() {
        super(R.layout.item_integral_goods_list, null);
        // The left and right drawables round opposite pairs of corners with an 80dp radius, so a
        // left piece and a right piece placed side by side form one pill.
        leftGrayDrawable = new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(80), 0, ConvertUtils.dp2px(80), 0)
                .setSolidColor(Color.parseColor("#BEBEBE"))
                .build();
        leftGlodDrawable = new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(80), 0, ConvertUtils.dp2px(80), 0)
                .setSolidColor(Color.parseColor("#FE880E"))
                .build();
        rightGrayDrawable = new DrawableCreator.Builder()
                .setCornersRadius(0, ConvertUtils.dp2px(80), 0, ConvertUtils.dp2px(80))
                .setSolidColor(Color.parseColor("#ff888888"))
                .build();
        rightGradientDrawable = new DrawableCreator.Builder()
                .setCornersRadius(0, ConvertUtils.dp2px(80), 0, ConvertUtils.dp2px(80))
                .setGradientAngle(0)
                .setGradientColor(Color.parseColor("#FFC54A"), Color.parseColor("#FD6814"))
                .build();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        // A row without a picture URL shows a fixed placeholder instead of loading an image.
        if (StringUtils.isEmpty(item.getProductPic())) {
            ((ImageView) helper.getView(R.id.iv_image)).setImageResource(R.mipmap.ic_image_nodata);
        } else {
            GlideHelper.setDefaultImage(item.getProductPic(), (ImageView) helper.getView(R.id.iv_image), 3);
        }
        helper.setText(R.id.tv_name, item.getProductName());
        helper.setText(R.id.tv_info,item.getCreateTime());

        // The cash part is fixed text. An integral of "200" reads "¥ 0.10+200积分".
        helper.setText(R.id.tv_score, "¥ 0.10+" + item.getIntegral() +"积分");
        helper.setText(R.id.tv_price, "原价：¥" + (com.raldadex.common.utils.ConvertUtils.getPrice(item.getOriginalPrice())));
        ((TextView) helper.getView(R.id.tv_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The divider shows under every row except the last.
        helper.setVisible(R.id.v_line, helper.getLayoutPosition() < getData().size()-1);

        // Stock is parsed with 0 as the fallback. "3" gives the exchange state, while "0" or a
        // value that cannot be parsed gives the out-of-stock state, with grey halves and the arrow
        // hidden.
        if (com.raldadex.common.utils.ConvertUtils.string2int(item.getStock(), 0) != 0) {
            // Rows are recycled, so each branch sets every view it touches and overwrites whatever
            // the other branch left behind.
            helper.getView(R.id.tv_warning_info).setVisibility(View.GONE);
            helper.setText(R.id.tv_btn,"兑换");
            helper.setVisible(R.id.iv_right,true);
            helper.getView(R.id.ll_left).setBackground(leftGlodDrawable);
            helper.getView(R.id.ll_btn).setBackground(rightGradientDrawable);
        }else {
            helper.setText(R.id.tv_warning_info, "缺货");
            helper.getView(R.id.tv_warning_info).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_btn,"缺货");
            helper.setVisible(R.id.iv_right,false);
            helper.getView(R.id.ll_left).setBackground(leftGrayDrawable);
            helper.getView(R.id.ll_btn).setBackground(rightGrayDrawable);
        }
        // Both the body and the button report clicks, including on rows that are out of stock.
        helper.addOnClickListener(R.id.ll_main,R.id.ll_btn);
    }

}
