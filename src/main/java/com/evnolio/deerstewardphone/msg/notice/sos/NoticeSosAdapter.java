/*
 * Binds urgent-rescue message rows. The row shows a reading, its unit, the time and the measured
 * person's name. It registers the clickable children that NoticeSosActivity handles.
 */
package com.evnolio.deerstewardphone.msg.notice.sos;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnolio.base.bean.msg.PersonMsgInfo;
import com.evnolio.base.bean.recond.BaseHealthInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

public class NoticeSosAdapter extends BaseQuickAdapter<PersonMsgInfo, BaseViewHolder> {

    public NoticeSosAdapter() {
        super(R.layout.item_notice_sos, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonMsgInfo item) {
        if (item.getDataObj() != null) {
            // Non-empty blood sugar is shown directly; otherwise pressures are joined, so high 140
            // and low 90 show "140/90".
            helper.setText(R.id.tv_value, isBloodSugar(item) ? item.getDataObj().getBloodSugar() : (item.getDataObj().getHighPressure() + "/" + item.getDataObj().getLowPressure()));
            // Unit index 1 is used for blood sugar and 0 for pressure, matching the branch above.
            helper.setText(R.id.tv_unit, BaseHealthInfo.getUnit(isBloodSugar(item) ? 1 : 0));
        }
        helper.setText(R.id.tv_time, item.getCreateDate());
        helper.setText(R.id.tv_title, String.format("系统监测到您的%s，请务必引起注意~", item.getTitle()));
        helper.setText(R.id.tv_content, "测量人: "+ DataHelper.getNameByPatientId(item.getPersonId()));
        helper.setText(R.id.tv_hint,"测量时间: "+ item.getCreateDate());
        // The measure link appears only for rows with a person id, which the statistics URL needs.
        helper.setVisible(R.id.tv_measure,  !StringUtils.isEmpty(item.getPersonId()));
        // Only these three ids reach the activity's child click listener.
        helper.addOnClickListener(R.id.tv_measure, R.id.ll_call, R.id.ll_main);

    }

    /**
     * Called only after the null check on getDataObj() in convert.
     */
    private boolean isBloodSugar(PersonMsgInfo item) {
        return !StringUtils.isEmpty(item.getDataObj().getBloodSugar());
    }

}
