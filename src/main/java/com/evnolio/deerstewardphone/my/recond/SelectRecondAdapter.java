/*
 * Renders each RecondPickerBean as one row of a list: the row shows the bean's title, then shows
 * or hides a tag flow, an input field and a time label according to the bean's type. When the bean
 * has options, the flow gets a single-choice tag adapter whose buttons are built from the option
 * list. The chosen options live in the bean's selects list, which holds option keys parsed to
 * ints. getView reads that list to style each button, and the select callbacks add or remove keys,
 * so the choice survives rebinding of a recycled row.
 */
package com.evnolio.deerstewardphone.my.recond;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.base.KeyValueBean;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.ListUtil;
import com.raldadex.commonui.utils.AppUtil;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.base.bean.my.RecondPickerBean;
import com.evnolio.deerstewardphone.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectRecondAdapter extends BaseQuickAdapter<RecondPickerBean, BaseViewHolder> {

    /**
     * Starts with no data; rows come from data set on the adapter later.
     */
    public SelectRecondAdapter() {
        super(R.layout.item_select_recond, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecondPickerBean bean) {

        helper.setText(R.id.tv_title, bean.getTitle());

        // Type 0 shows tags and the time label, 1 shows tags only, and 2 shows only the input
        // field; any other value changes no visibility.
        switch (bean.getType()) {
            case 0://时间
                helper.getView(R.id.tfl_flowlayout).setVisibility(View.VISIBLE);
                helper.getView(R.id.et_content).setVisibility(View.GONE);
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                break;
            case 1://标签
                helper.getView(R.id.tfl_flowlayout).setVisibility(View.VISIBLE);
                helper.getView(R.id.et_content).setVisibility(View.GONE);
                helper.getView(R.id.tv_time).setVisibility(View.GONE);
                break;
            case 2://输入项
                helper.getView(R.id.tfl_flowlayout).setVisibility(View.GONE);
                helper.getView(R.id.et_content).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_time).setVisibility(View.GONE);
                break;
        }

        // A null or empty option list skips building the tag adapter.
        if (bean.getList() != null && bean.getList().size() > 0) {
            ((TagFlowLayout) helper.getView(R.id.tfl_flowlayout)).setMaxSelectCount(1);
            ((TagFlowLayout) helper.getView(R.id.tfl_flowlayout)).setAdapter(new TagAdapter<KeyValueBean>(bean.getList()) {

                @Override
                public View getView(FlowLayout parent, int position, KeyValueBean keyValueBean) {

                    // Inflating against the flow layout gives the button proper layout params,
                    // while attachToRoot false leaves adding it to TagFlowLayout; mContext must be
                    // an Activity for the cast.
                    RoundButton btn = (RoundButton) ((Activity) mContext).getLayoutInflater()
                            .inflate(R.layout.flowlayout_round_btn, (ViewGroup) helper.getView(R.id.tfl_flowlayout), false);

                    btn.setText(keyValueBean.getValue());

                    // A key that is not a number parses to 0, so for example key "3" is drawn
                    // selected when selects holds 3.
                    AppUtil.selectBtn(mContext, bean.getSelects().contains(ConvertUtils.string2int(keyValueBean.getKey(), 0)), btn);

                    if (bean.isEquals()) {
                        btn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    }
                    return btn;
                }

                @Override
                public void onSelected(int position, View view) {
                    // TagAdapter's own handling runs first, then the button is restyled and its
                    // key recorded, as getView matches it.
                    super.onSelected(position, view);
                    AppUtil.selectBtn(mContext, true, (TextView) view);
                    ListUtil.add(bean.getSelects(), ConvertUtils.string2int(bean.getList().get(position).getKey(), 0));
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    AppUtil.selectBtn(mContext, false, (TextView) view);
                    ListUtil.remove(bean.getSelects(), ConvertUtils.string2int(bean.getList().get(position).getKey(), 0));
                }
            });
        }


    }
}
