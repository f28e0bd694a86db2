/*
 * Renders each point-log entry as a row with a name, a time and a signed, coloured score, and
 * hides the divider under the last row.
 */
package com.evnolio.deerstewardphone.my.integral.detailed;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnolio.base.bean.integral.ScoreLogList;
import com.evnolio.deerstewardphone.R;

public class IntegralDetailAdapter extends BaseQuickAdapter<ScoreLogList.DataBean, BaseViewHolder> {

    public IntegralDetailAdapter() {
        super(R.layout.item_integral_detailed, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreLogList.DataBean item) {
        helper.setText(R.id.tv_name, item.getActivityName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_score, item.getScore());
        // A score containing a minus sign stays as it is and turns red. Any other score gets a
        // leading plus if it lacks one and turns green, so "5" shows as "+5" and "+5" stays "+5".
        if (item.getScore().contains("-")) {
            helper.setTextColor(R.id.tv_score, ContextCompat.getColor(mContext, R.color.text_color_red));
        } else {
            helper.setText(R.id.tv_score, item.getScore().contains("+") ? item.getScore() : "+" + item.getScore());
            helper.setTextColor(R.id.tv_score, ContextCompat.getColor(mContext, R.color.btn_color_green));
        }
        // The divider shows on every row except the last. With three items, positions 0 and 1 show
        // it and position 2 does not.
        helper.setVisible(R.id.v_line, helper.getLayoutPosition() < getData().size() - 1);
    }

}
