/*
 * Binds each NoticeList.DataBean to item_notice_list: its icon, the description, content and time
 * of its latest message, and an unread badge.
 */
package com.evnolio.deerstewardphone.msg.notice;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.helper.GlideHelper;
import com.evnolio.base.bean.msg.NoticeList;
import com.evnolio.deerstewardphone.R;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeList.DataBean, BaseViewHolder> {

    public NoticeListAdapter() {
        super(R.layout.item_notice_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeList.DataBean bean) {
        GlideHelper.setDefaultImage(bean.getIcon(), (ImageView) helper.getView(R.id.iv_image));
        // All three texts fall back to "" when the message object is null; the name comes from the
        // bean itself but uses the same check.
        helper.setText(R.id.tv_name, bean.getMsgObj() != null ? bean.getMsgDesc() : "");
        helper.setText(R.id.tv_content, bean.getMsgObj() != null ? bean.getMsgObj().getContent() : "");
        helper.setText(R.id.tv_time, bean.getMsgObj() != null ? bean.getMsgObj().getCreateDate() : "");
        helper.setText(R.id.tv_count, bean.getUnreadCount());
        // The badge shows only for counts that parse above 0; for example, "3" shows it, while
        // "abc" or "0" hides it.
        helper.setVisible(R.id.tv_count, ConvertUtils.string2int(bean.getUnreadCount(), 0) > 0);
    }
}
