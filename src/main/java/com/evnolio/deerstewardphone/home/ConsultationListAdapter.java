/*
 * Binds each article row of the consultation list: a cover image or a no-data placeholder, the
 * title, up to two tag labels and a capped read count.
 */
package com.evnolio.deerstewardphone.home;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.helper.GlideHelper;
import com.evnolio.base.bean.art.ArtInfo;
import com.evnolio.deerstewardphone.R;

public class ConsultationListAdapter extends BaseQuickAdapter<ArtInfo.DeerBean, BaseViewHolder> {
    public ConsultationListAdapter() {
        // The row layout is fixed here, and the adapter starts with no data; the list is filled
        // later by the fragment.
        super(R.layout.item_consultation_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtInfo.DeerBean item) {
        // An empty or null picture URL shows the bundled no-data image instead of starting a Glide
        // load.
        if (StringUtils.isEmpty(item.getPic())){
            helper.setImageResource(R.id.iv_image,R.mipmap.ic_image_nodata);
        }else {
            GlideHelper.setDefaultImage(item.getPic(),(ImageView) helper.getView(R.id.iv_image),5);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        // Every title gets the same transition name, matching the title view the list fragment
        // passes as the shared element when opening the detail screen.
        helper.getView(R.id.tv_title).setTransitionName("name");
        // Both tag views are hidden first because rows are recycled; otherwise a row with fewer
        // tags would keep labels left over from an earlier item.
        helper.getView(R.id.tv_illness1).setVisibility(View.GONE);
        helper.getView(R.id.tv_illness2).setVisibility(View.GONE);
        if (item.getTags() != null && item.getTags().size() > 0){
            helper.getView(R.id.tv_illness1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_illness1,item.getTags().get(0).getLabel());
            if (item.getTags().size() > 1){
                helper.getView(R.id.tv_illness2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_illness2,item.getTags().get(1).getLabel());
            }
        }
        // The read count is parsed with 0 as the fallback argument; for example "1500" shows "999+
        // 阅读" and "42" shows "42 阅读".
        int clicks = ConvertUtils.string2int(item.getClicks(),0);
        helper.setText(R.id.tv_read_count,(clicks>=999?"999+":clicks)+" 阅读");
    }
}
