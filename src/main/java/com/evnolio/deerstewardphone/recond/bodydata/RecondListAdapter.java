/*
 * Renders each reading bean as one card; the row's type chooses the value formatting, the extra
 * line and which buttons appear and how they are labelled. All values arrive as strings and are
 * parsed with a default of 0. Empty fields show "--". The look, measure and write buttons are
 * registered as child clicks, which the list's owner handles.
 */
package com.evnolio.deerstewardphone.recond.bodydata;

import android.text.Html;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.StringUtil;
import com.evnolio.base.bean.recond.BaseHealthInfo;
import com.evnolio.base.bean.recond.BloodPersonData;
import com.evnolio.deerstewardphone.R;

import java.util.Date;

public class RecondListAdapter extends BaseQuickAdapter<BloodPersonData.BloodBean, BaseViewHolder> {
    private String userId;

    public RecondListAdapter() {
        // Starts with no data; rows come later through setNewData.
        super(R.layout.item_recond_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BloodPersonData.BloodBean item) {

        int type = item.getType();

        // The "not measured" marker appears unless the date string derived from the create time
        // occurs in today's formatted date. A reading from yesterday or an empty create time
        // therefore shows the marker.
        if (StringUtils.isEmpty(item.getCreateTimeStr()) || !TimeUtils.date2String(new Date()).contains(StringUtil.getDateStr(item.getCreateTimeStr())))
            helper.getView(R.id.tv_unmeasure).setVisibility(View.VISIBLE);
        else {
            helper.getView(R.id.tv_unmeasure).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_type_name, BaseHealthInfo.getName(type));
        String nulFlag  = "--";
        switch (type) {
            case 0:
                // An empty high pressure shows "--" for the whole value. Otherwise the value is
                // high and low joined by "/", each coloured by its warning helper and rendered as
                // HTML. For example, high 130 with empty low gives the high markup, then "/--".
                helper.setText(R.id.tv_value, Html.fromHtml(StringUtils.isEmpty(item.getHighPressure()) ? nulFlag : BaseHealthInfo.getHighPressureWarning(ConvertUtils.string2int(item.getHighPressure(), 0)) + "/" + (StringUtils.isEmpty(item.getLowPressure()) ? nulFlag : BaseHealthInfo.getLowPressureWarning(ConvertUtils.string2int(item.getLowPressure(), 0)))));
                helper.setText(R.id.tv_other, "心率: " + (StringUtils.isEmpty(item.getHeartRate()) ? nulFlag : item.getHeartRate()) + "次/分");
                helper.getView(R.id.tv_sugar_state).setVisibility(View.GONE);
                helper.getView(R.id.tv_other).setVisibility(View.VISIBLE);
                // INVISIBLE keeps the button's space in the row, while GONE removes it.
                helper.getView(R.id.rb_look).setVisibility(StringUtils.isEmpty(item.getHighPressure()) ? View.INVISIBLE : View.VISIBLE);
                helper.setText(R.id.rb_measure, "全部测量");
                helper.setText(R.id.rb_look, "评估报告");
                helper.setText(R.id.rb_write, "去测量");
                break;
            case 1:
                // The sugar colouring uses the disease level parsed from the bean, or 0 if it is
                // missing or not a number.
                helper.setText(R.id.tv_value, Html.fromHtml(StringUtils.isEmpty(item.getBloodSugar()) ? nulFlag : BaseHealthInfo.getSugarWrning(ConvertUtils.string2int(item.getDiseaseLevel(), 0), item.getBloodSugar())));
                helper.setText(R.id.tv_sugar_state, item.getState());
                helper.getView(R.id.tv_sugar_state).setVisibility(StringUtils.isEmpty(item.getState()) ? View.GONE : View.VISIBLE);
                helper.getView(R.id.tv_other).setVisibility(View.GONE);
                helper.getView(R.id.rb_look).setVisibility(StringUtils.isEmpty(item.getBloodSugar()) ? View.INVISIBLE : View.VISIBLE);
                helper.setText(R.id.rb_measure, "全部测量");
                helper.setText(R.id.rb_look, "评估报告");
                helper.setText(R.id.rb_write, "去测量");
                break;
            case 2:
                helper.setText(R.id.tv_value, Html.fromHtml(StringUtils.isEmpty(item.getTemperature()) ? nulFlag : BaseHealthInfo.getTemperatureWrning(ConvertUtils.string2int(item.getDiseaseLevel(), 0), item.getTemperature())));
                helper.getView(R.id.tv_sugar_state).setVisibility(View.GONE);
                helper.getView(R.id.tv_other).setVisibility(View.GONE);
                // Temperature rows never offer a report button.
                helper.getView(R.id.rb_look).setVisibility(View.GONE);
                helper.setText(R.id.rb_measure, "全部测量");
                helper.setText(R.id.rb_look, "评估报告");
                helper.setText(R.id.rb_write, "去测量");
                break;
            case 7:
                // Steps are coloured against the target step count, and both default to 0 when
                // they cannot be parsed.
                helper.setText(R.id.tv_value, Html.fromHtml(StringUtils.isEmpty(item.getStep()) ? nulFlag : BaseHealthInfo.getStepWrning(ConvertUtils.string2int(item.getStep(), 0), ConvertUtils.string2int(item.getTargetStep(), 0))));
                helper.getView(R.id.tv_sugar_state).setVisibility(View.GONE);
                // A target of 0, or one that is missing or unparsable, hides the target line; the
                // sports-plan button below uses the same test.
                helper.getView(R.id.tv_other).setVisibility(ConvertUtils.string2int(item.getTargetStep(), 0) == 0 ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv_other, "目标步数: " + (StringUtils.isEmpty(item.getTargetStep()) ? nulFlag : item.getTargetStep()) + "步");
                // Step rows have no write action, so the popup in RecondDataView is never opened
                // for steps.
                helper.getView(R.id.rb_write).setVisibility(View.GONE);
                helper.setText(R.id.rb_measure, "历史记录");
                helper.setText(R.id.rb_look, "运动方案");
                helper.getView(R.id.rb_look).setVisibility(ConvertUtils.string2int(item.getTargetStep(), 0) == 0 ? View.GONE : View.VISIBLE);
                // The label is set even though the button is hidden for this type.
                helper.setText(R.id.rb_write, "去测量");
                break;

        }
        helper.setText(R.id.tv_unit_name, BaseHealthInfo.getUnit(type));
        // Shows the update date with today's date part replaced by "今天".
        helper.setText(R.id.tv_time, item.getUpdateDate().replace(StringUtil.getDateStr(TimeUtils.date2String(new Date())), "今天"));
        // These clicks go to the adapter's item-child listener rather than to a per-view listener.
        helper.addOnClickListener(R.id.rb_look, R.id.rb_measure, R.id.rb_write);
    }

    /**
     * Returns the adapter so the call can be chained.
     */
    public RecondListAdapter setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
