/*
 * Binds each service-package message to a list row. The row shows an image (or a default icon), a
 * creation time, and a title and content. The "describe" fields are used when set, and the plain
 * fields when they are empty. The unread dot is always hidden, and the look area is shown only for
 * a fixed set of subtypes.
 */
package com.evnolio.deerstewardphone.msg.list;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.utils.TimeUtil;
import com.evnolio.base.bean.msg.MsgInfo;
import com.evnolio.deerstewardphone.R;

public class MsgListAdapter extends BaseQuickAdapter<MsgInfo, BaseViewHolder> {
    /*初始化Adapter*/
    public MsgListAdapter() {
        super(R.layout.item_plan_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgInfo item) {
        // An empty image URL uses the bundled icon, and any other value is loaded through Glide
        // with option 3.
        if (StringUtils.isEmpty(item.getDescribeImg())){
            ((ImageView)helper.getView(R.id.iv_image)).setImageResource(R.mipmap.ic_messages_icon_fpjkzds);
        }else {
            GlideHelper.setDefaultImage(item.getDescribeImg(),((ImageView)helper.getView(R.id.iv_image)), 3);
        }
        helper.setText(R.id.tv_time,TimeUtil.getNowTimeToStr(item.getCreateDate()));
        // The red dot is hidden on every bind.
        helper.getView(R.id.v_red).setVisibility(View.GONE);
        // An empty describe title or content falls back to the plain title or content.
        helper.setText(R.id.tv_msg_title,StringUtils.isEmpty(item.getDescribeTitle())?item.getTitle():item.getDescribeTitle());
        helper.setText(R.id.tv_content,StringUtils.isEmpty(item.getDescribeContent())?item.getContent():item.getDescribeContent());
        // Wrapping both the list and the subType in commas makes the match exact. For example, "1"
        // becomes ",1," and is found, while "10" becomes ",10," and is not, even though "101" is
        // in the list.
        if (",1,101,105,103,102,104,106,107,".contains("," + item.getSubType() + ",")){
            helper.getView(R.id.ll_look).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_look).setVisibility(View.GONE);
        }
    }
}
