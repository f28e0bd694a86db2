/*
 * Binds each order to one list row: the status text, the paid amount, the first product's name,
 * spec and unit, unit price, count and picture, and an action button styled red or gray by state.
 * The order state and close flag arrive as strings and are parsed with defaults of 10 and 0, then
 * passed to OrderUtil for the status label and action text. Two rounded button backgrounds are
 * built on the first bind and reused for every later row. Clicks on the row, goods area, action
 * button and cancel button are registered as child clicks, which the fragment's listener handles.
 */
package com.evnolio.deerstewardphone.order.list;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.utils.AppUtil;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.button.roundbutton.RoundDrawable;
import com.evnolio.base.bean.order.OrderNewInfo;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.order.OrderUtil;

public class OrderListAdapter extends BaseQuickAdapter<OrderNewInfo,BaseViewHolder> {


    /**
     * Created on the first convert call and then shared by all rows, so binding a row does not
     * build new drawables.
     */
    private RoundDrawable redDrawable,grayDrawable;

    public OrderListAdapter() {
        // No initial data is passed; rows come later from the fragment's load results.
        super(R.layout.item_order_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderNewInfo item) {
        if(redDrawable==null){
            redDrawable = AppUtil.getRoundDrawable(
                    mContext,
                    ContextCompat.getColor(mContext, R.color.text_color_state_red),
                    ContextCompat.getColor(mContext, R.color.white)
            );
        }
        if(grayDrawable==null){
            grayDrawable = AppUtil.getRoundDrawable(
                    mContext,
                    ContextCompat.getColor(mContext, R.color.text_color_ignore),
                    ContextCompat.getColor(mContext, R.color.white)
            );
        }

        // A missing or unparseable state becomes 10, and with close status 0 that row then shows
        // the cancel button and the red action style.
        int state = ConvertUtils.string2int(item.getOrderState(), 10);
        int requestStatus = ConvertUtils.string2int(item.getCloseStatus(), 0);

        // Stays 1 when there are no products, so the total line reads "共1件商品" even for an empty
        // product list.
        int count = 1;

        // The header shows a fixed store label, not the order id that the view id suggests.
        helper.setText(R.id.tv_order_id,"示例商城");
        helper.setText(R.id.tv_order_state, OrderUtil.getNameByState(state,requestStatus));

        String icon="";
        if(item.getProducts()!=null&&item.getProducts().size()>0){
            // Only the first product is read, so the count and total reflect that product alone.
            count = ConvertUtils.string2int(item.getProducts().get(0).getProductCount(), 1);
            icon = item.getProducts().get(0).getProductPic();
        }

        if(item.getProducts()!=null&&item.getProducts().size()>0){
            helper.setText(R.id.tv_name, item.getProducts().get(0).getProductName());
            // The unit is appended after "/" only when it is non-empty, e.g. spec "500g" with unit
            // "box" gives "500g/box", and with an empty unit just "500g".
            helper.setText(R.id.tv_content, item.getProducts().get(0).getSpecifications()+(StringUtils.isEmpty(item.getProducts().get(0).getUnit())?"":("/"+item.getProducts().get(0).getUnit())));
            helper.setText(R.id.tv_o_price,"¥"+ ConvertUtils.getPrice(item.getProducts().get(0).getProductPrice()));
            helper.setText(R.id.tv_count,"×"+count);
        }
        helper.setText(R.id.tv_total_info, "共"+count+"件商品  ");

        // The paid amount uses the raw price string, while the unit price above goes through
        // ConvertUtils.getPrice.
        helper.setText(R.id.tv_price,"实付款: ¥" + item.getPrice());

        String actionStr = OrderUtil.getActionByState(state,requestStatus);
        // The cancel button shows only for state 10 with close status 0.
        helper.getView(R.id.rb_cancel).setVisibility((state==10&&requestStatus==0)?View.VISIBLE:View.GONE);

        RoundButton rb = helper.getView(R.id.rb_action);
        // Open orders in state 10 or 30 get red styling; these are the two states the fragment
        // acts on. Every other case gets gray.
        if(requestStatus==0&&(state==10||state==30)){
            rb.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_state_red));
            rb.setBackground(redDrawable);
        }else {
            rb.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_ignore));
            rb.setBackground(grayDrawable);
        }

        helper.setText(R.id.rb_action,actionStr);
        // The button is hidden when OrderUtil returns no action text. The color set above still
        // applies to it.
        helper.getView(R.id.rb_action).setVisibility(StringUtils.isEmpty(actionStr)?View.GONE:View.VISIBLE);

        // Uses the app logo when the first product has no picture or there are no products.
        if(StringUtils.isEmpty(icon)) helper.setImageResource(R.id.iv_image,R.mipmap.app_logo);
        else GlideHelper.setDefaultImage(icon, (ImageView) helper.getView(R.id.iv_image));

        // ll_main and ll_goods fall into the fragment's default branch, which opens the order
        // detail.
        helper.addOnClickListener(R.id.ll_main,R.id.ll_goods,R.id.rb_action,R.id.rb_cancel);

    }

}
