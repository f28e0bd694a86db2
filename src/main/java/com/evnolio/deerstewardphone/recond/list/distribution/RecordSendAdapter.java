/*
 * Binds each pending blood reading to a list row. Type 0 is shown as a pressure reading with
 * systolic, diastolic and heart-rate values, and type 1 as a sugar reading with a single value.
 * The row also shows a red or green state badge, the measure time, and an assign button whose
 * clicks the hosting fragment handles.
 */
package com.evnolio.deerstewardphone.recond.list.distribution;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.utils.AppUtil;
import com.evnolio.base.bean.recond.BloodData;
import com.evnolio.deerstewardphone.R;

public class RecordSendAdapter extends BaseQuickAdapter<BloodData.BloodListBean, BaseViewHolder> {

    public RecordSendAdapter() {
        super(R.layout.item_record_send, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BloodData.BloodListBean item) {
        int type = item.getType();
        helper.setText(R.id.tv_type_name, type == 0 ? "血压" : "血糖");
        // A reading is abnormal when its disease level is not "0", except that a pressure reading
        // at level "1" counts as normal. For example, type 0 at "1" gets a green "正常" and type 1
        // at "1" gets a red "异常". The same test on the next line must be kept in sync.
        helper.getView(R.id.tv_state).setBackground((!"0".equals(item.getDiseaseLevel()) && (type != 0 || !"1".equals(item.getDiseaseLevel()))) ? AppUtil.redDrawable : AppUtil.greenDrawable);
        helper.setText(R.id.tv_state, (!"0".equals(item.getDiseaseLevel()) && (type != 0 || !"1".equals(item.getDiseaseLevel()))) ? "异常" : "正常");
        // Only types 0 and 1 set the name and value views; any other type leaves whatever a reused
        // row showed before.
        switch (type) {
            case 0:
                helper.setText(R.id.tv_name_1, "收缩压");
                helper.setText(R.id.tv_value_1, item.getHighPressure());
                helper.setText(R.id.tv_name_2, "舒张压");
                helper.setText(R.id.tv_value_2, item.getLowPressure());
                helper.setText(R.id.tv_other_name, "心率值");
                helper.setText(R.id.tv_other_value, item.getHeartRate());
                helper.getView(R.id.ll_name_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_other).setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.setText(R.id.tv_name_1, "血糖");
                helper.setText(R.id.tv_value_1, item.getBloodSugar());
                // Hides the second value and the extra row that a reused pressure row may have
                // made visible.
                helper.getView(R.id.ll_name_2).setVisibility(View.GONE);
                helper.getView(R.id.ll_other).setVisibility(View.GONE);
                break;
        }
        helper.setText(R.id.tv_measure_time, item.getCreateTimeStr());
        helper.setText(R.id.tv_measure_name, "待分配");
        // Registers the assign button so its clicks reach the fragment's item-child listener.
        helper.addOnClickListener(R.id.rb_send);
    }
}
