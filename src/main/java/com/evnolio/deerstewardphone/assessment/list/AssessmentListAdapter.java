/*
 * Binds one assessment to a list row, choosing its background, status colour, level colour and
 * buttons from the item's numeric state and level. State 1 shows the hint and the answer button
 * and hides the level text. States 2 and above show the code and look buttons. Any other state
 * shows none of the three buttons. The clicks registered here are delivered to the activity's
 * item-child listener.
 */
package com.evnolio.deerstewardphone.assessment.list;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.evnolio.base.bean.assessment.AssessmentList;
import com.evnolio.base.utils.AssessmentUtil;
import com.evnolio.deerstewardphone.R;

public class AssessmentListAdapter extends BaseQuickAdapter<AssessmentList.DataBean, BaseViewHolder> {

    /**
     * Level colours for levels 1 to 4, indexed by level minus one.
     */
    private String[] colors = {"#04bc89", "#1e64fc", "#fb8b06", "#fc0000"};

    public AssessmentListAdapter() {
        super(R.layout.item_assessment_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, AssessmentList.DataBean item) {
        // State 1 picks the second background and every other state the first.
        helper.setBackgroundRes(R.id.ll_main, item.getState() == 1 ? R.mipmap.back_assessment_list2 : R.mipmap.back_assessment_list1);
        helper.setText(R.id.tv_type_name, item.getPlanName());
        helper.setTextColor(R.id.tv_type, AssessmentUtil.getStateColor(item.getState()));
        helper.setText(R.id.tv_type, item.getStateChn());
        helper.setText(R.id.tv_content, item.getLevelChn());
        helper.setText(R.id.tv_time, "创建时间: " + item.getCreateTime());
        helper.getView(R.id.tv_hint).setVisibility(item.getState() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_content).setVisibility(item.getState() == 1 ? View.GONE : View.VISIBLE);

        // A level that is missing or cannot be parsed becomes 0.
        int level = ConvertUtils.string2int(item.getLevel(), 0);

        // Levels 1 to 4 map to indices 0 to 3, and anything else falls back to the first colour.
        // For example, level "3" gives index 2, "#fb8b06", while "7" or "abc" gives index 0.
        helper.setTextColor(R.id.tv_content, Color.parseColor(colors[level > 0 && level < 5 ? level - 1 : 0]));

        helper.getView(R.id.rb_answer).setVisibility(item.getState() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.rb_code).setVisibility(item.getState() >= 2 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.rb_look).setVisibility(item.getState() >= 2 ? View.VISIBLE : View.GONE);


        // Registers the three buttons and the whole row for item-child clicks, which the activity
        // tells apart by view id.
        helper.addOnClickListener(R.id.rb_answer, R.id.rb_code, R.id.rb_look, R.id.ll_main);
    }
}
