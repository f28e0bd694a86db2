/*
 * Binds each chat-list entry to a row of the chat list. It shows the doctor's round photo (or a
 * default image when no photo URL is set), name, last update time and last message. It asks the IM
 * helper how many messages are counted for the entry's conversation, and shows that badge only
 * when the count is above zero.
 */
package com.evnolio.deerstewardphone.msg.chat;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.helper.GlideHelper;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.evnolio.base.bean.msg.ChatList;
import com.evnolio.deerstewardphone.R;

public class ChatLisAdapter extends BaseQuickAdapter<ChatList.DataBean, BaseViewHolder> {
    /*初始化Adapter*/
    public ChatLisAdapter() {
        super(R.layout.item_chat_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatList.DataBean item) {
        // An empty or null photo URL falls back to the bundled doctor image instead of starting a
        // Glide load.
        if (StringUtils.isEmpty(item.getPhoto())){
            helper.setImageResource(R.id.iv_photo, R.mipmap.ic_doctor_photo);
        }else {
            GlideHelper.setRoundImage(item.getPhoto(),((ImageView)helper.getView(R.id.iv_photo)));
        }
        helper.setText(R.id.tv_name,item.getDocName());
       // The update time is parsed as seconds, with 0 when it cannot be parsed, and multiplied by
       // 1000 to give milliseconds; for example "1600000000" becomes 1600000000000 ms, formatted
       // with a zero time offset.
       helper.setText(R.id.tv_time,TimeUtils.getString(ConvertUtils.string2long(item.getUpdateTime(),0) * 1000, 0, 1 ));
        helper.setText(R.id.tv_msg,item.getPersonLastChat());
        // The count is read again each time a row is bound, so rebinding the row shows the
        // helper's current value.
        int count = IMHelper.getInstance().getIMMsgCount(item.getConversationId());
        helper.setText(R.id.tv_count,""+count);
        helper.setVisible(R.id.tv_count,count > 0);
    }
}
