/*
 * Fills one row of the health record history list for each blood record. Each bean is turned into
 * a BaseHealthInfo. Its timestamp and, depending on the record type, a value text and a second
 * column are shown. A red or normal marker is then picked from the readings.
 */
package com.evnolio.deerstewardphone.recond.list.history;

import android.text.Html;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.recond.BaseHealthInfo;
import com.evnolio.base.bean.recond.BloodData;
import com.evnolio.deerstewardphone.R;

public class RecordHistoryListAdapter extends BaseQuickAdapter<BloodData.BloodListBean, BaseViewHolder> {

    public RecordHistoryListAdapter() {
        super(R.layout.item_record_history_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BloodData.BloodListBean item) {
        boolean isRed = false;
        BaseHealthInfo info = BaseHealthInfo.getBaseHealthInfoByBean(item);
        // The time string is parsed as epoch milliseconds. A value that cannot be parsed falls
        // back to 0, so the row then shows the formatted epoch start rather than failing.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(ConvertUtils.string2long(info.getTime(), 0)));
        switch (info.getType()) {
            case 0:
                // Type 0 rows read systolic and diastolic values, defaulting each to 0, and are
                // marked red when getPressureState returns a positive value.
                isRed = BaseHealthInfo.getPressureState(ConvertUtils.string2int(info.getSystolicpressure(), 0),
                        ConvertUtils.string2int(info.getDiastolicpressure(), 0)) > 0;
                helper.setText(R.id.tv_type, Html.fromHtml(BaseHealthInfo.getPressureWarning(ConvertUtils.string2int(info.getSystolicpressure(), 0),
                        ConvertUtils.string2int(info.getDiastolicpressure(), 0))));
                helper.setText(R.id.tv_other, info.getOtherValue());
                break;
            case 1:
                // Any disease level other than the exact string "0", including null, marks the row
                // red.
                isRed = !"0".equals(info.getDiseaseLevel());
                // The measure state is 1-based. An unparsable state defaults to 1, giving index 0.
                // Any index outside the SUGAR_TIME_TYPE array is clamped to 0, so "3" gives index
                // 2 while "0" gives -1 and then 0.
                int sugarTimeIndex = ConvertUtils.string2int(info.getMeasurestate(), 1) - 1;
                sugarTimeIndex = sugarTimeIndex < 0 || sugarTimeIndex >= Constant.SUGAR_TIME_TYPE.length ? 0 : sugarTimeIndex;
                helper.setText(R.id.tv_type, Html.fromHtml(BaseHealthInfo.getSugarWrning(ConvertUtils.string2int(info.getDiseaseLevel(),1),
                        info.getBloodsugar())));
                helper.setText(R.id.tv_other, Constant.SUGAR_TIME_TYPE[sugarTimeIndex]);
                break;
        }
        // Both markers are set on every bind because row views are reused. A record with a type
        // other than 0 or 1 keeps isRed false and leaves the texts as they were.
        if (isRed) {
            helper.getView(R.id.v_red).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_nom).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_red).setVisibility(View.GONE);
            helper.getView(R.id.v_nom).setVisibility(View.VISIBLE);
        }
    }
}
