/*
 * Binds each unassigned reading to a row of item_recond_send. Type 0 shows systolic pressure,
 * diastolic pressure and heart rate; type 1 shows a single sugar value and hides the other two
 * blocks. The status badge shows green "normal" only when the disease level is "0". The row's send
 * button is registered as a child click, which the assign screen handles.
 */
package com.evnolio.deerstewardphone.recond.distribution;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.utils.AppUtil;
import com.evnolio.base.bean.recond.BloodData;
import com.evnolio.deerstewardphone.R;

public class RecondSendAdapter extends BaseQuickAdapter<BloodData.BloodListBean, BaseViewHolder> {

    public RecondSendAdapter() {
        super(R.layout.item_recond_send, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BloodData.BloodListBean item) {
        int type = item.getType();
        helper.setText(R.id.tv_type_name, type == 0 ? "血压" : "血糖");
        // Any disease level other than "0", including null, gets the red "abnormal" badge.
        helper.getView(R.id.tv_state).setBackground("0".equals(item.getDiseaseLevel()) ? AppUtil.greenDrawable : AppUtil.redDrawable);
        helper.setText(R.id.tv_state, "0".equals(item.getDiseaseLevel()) ? "正常" : "异常");
        // Rows are recycled, so each type sets the visibility of both extra blocks again. A type
        // other than 0 or 1 leaves the value fields as the reused view had them.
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
                helper.getView(R.id.ll_name_2).setVisibility(View.GONE);
                helper.getView(R.id.ll_other).setVisibility(View.GONE);
                break;
        }
        helper.setText(R.id.tv_measure_time, item.getCreateTimeStr());
        helper.setText(R.id.tv_measure_name, "待分配");
        // Lets the activity's item-child click listener receive taps on this button.
        helper.addOnClickListener(R.id.rb_send);
    }

}
