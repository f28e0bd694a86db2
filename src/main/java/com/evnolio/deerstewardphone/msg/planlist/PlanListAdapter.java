/*
 * Binds each PersonMsgInfo to an item_plan_list row: title, content, creation date, an icon, and a
 * button label that differs for WRITE_NOTICE. Service pack rows take a local mipmap that getIcon
 * picks from the numeric subType; all other rows load the item's icon through GlideHelper.
 */
package com.evnolio.deerstewardphone.msg.planlist;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.helper.GlideHelper;
import com.evnolio.base.bean.msg.PersonMsgInfo;
import com.evnolio.deerstewardphone.R;

public class PlanListAdapter extends BaseQuickAdapter<PersonMsgInfo, BaseViewHolder> {
    /**
     * Set by setType before the rows are bound; after setType it is never null.
     */
    private String type;
    public PlanListAdapter() {
        super(R.layout.item_plan_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonMsgInfo item) {
        if ("SERVICE_PACK".equals(type)){
            // subType is converted with 0 as the default argument; for example "3" gives the kpzs
            // icon, while 0 falls to the default case and gives the fwb icon.
            helper.setImageResource(R.id.iv_image,getIcon(ConvertUtils.string2int(item.getSubType(),0)));
        }else {
            GlideHelper.setDefaultImage(item.getIcon(),((ImageView)helper.getView(R.id.iv_image)));
        }
        helper.setText(R.id.tv_msg_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,item.getCreateDate());
        helper.setText(R.id.tv_look,"WRITE_NOTICE".equals(type)?"填写问卷":"去看看");
    }

    public PlanListAdapter setType(String type) {
        // A null type is stored as an empty string, which matches none of the type checks.
        this.type = type==null?"":type;
        return this;
    }
    /**
     * 根据意图类型返回图标
     */
    public int getIcon(int intention){
        // The starting icon xlga survives only for intentions 9 and 10, because every other value
        // either sets its own icon or falls to default; for example 4 gives kpzs, and 12 or 20
        // gives fwb.
        int res = R.mipmap.ic_messages_icon_xlga;
        switch(intention){
            case 1:
                res = R.mipmap.ic_messages_icon_fpjkzds;
                break;
            case 2:
                res = R.mipmap.ic_messages_icon_dzjkda;
                break;
            case 3:
                res = R.mipmap.ic_messages_icon_kpzs;
                break;
            case 4:
                res = R.mipmap.ic_messages_icon_kpzs;
                break;
            case 5:
                res = R.mipmap.ic_messages_icon_wzxj;
                break;
            case 6:
                res = R.mipmap.ic_messages_icon_wzxj;
                break;
            case 7:
                res = R.mipmap.ic_messages_icon_mbgl;
                break;
            case 8:
                res = R.mipmap.ic_messages_icon_mbgl;
                break;
            case 9:
            case 10:
                break;
            case 11:
                res = R.mipmap.ic_messages_icon_wzxj;
                break;
            case 20:
            default:
                res = R.mipmap.ic_messages_icon_fwb;
                break;
        }
        return res;
    }

}
