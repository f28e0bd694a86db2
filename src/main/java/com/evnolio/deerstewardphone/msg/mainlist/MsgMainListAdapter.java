/*
 * Binds each MsgInfo to item_msg_main_list with a fixed name, its creation time, its description
 * and an unread badge.
 */
package com.evnolio.deerstewardphone.msg.mainlist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.utils.TimeUtil;
import com.evnolio.base.bean.msg.MsgInfo;
import com.evnolio.deerstewardphone.R;

public class MsgMainListAdapter extends BaseQuickAdapter<MsgInfo, BaseViewHolder> {

    public MsgMainListAdapter() {
        // Passing null data starts the adapter with no rows.
        super(R.layout.item_msg_main_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgInfo msginfo) {
        helper.setText(R.id.tv_name,"服务消息");
        helper.setText(R.id.tv_time, TimeUtil.getNowTimeToStr(msginfo.getCreateDate()));
        helper.setText(R.id.tv_content, msginfo.getDescribeContent());
        helper.setText(R.id.tv_msg_count, msginfo.getUnreadCount()+"");
        // The badge is hidden for counts of 0 or less; for example, 0 gives GONE and 2 shows "2".
        helper.getView(R.id.tv_msg_count).setVisibility(msginfo.getUnreadCount()>0?View.VISIBLE:View.GONE);
    }
}
