/*
 * Binds each lesson article to a list row: cover image, read marker, lesson number, title and play
 * count.
 */
package com.evnolio.deerstewardphone.home.illnessinfo.list;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.helper.GlideHelper;
import com.evnolio.base.bean.art.ArtInfo;
import com.evnolio.deerstewardphone.R;

public class IllnessInfoListAdapter extends BaseQuickAdapter<ArtInfo.DeerBean, BaseViewHolder> {

    public IllnessInfoListAdapter() {
        // Starts with no data. Items arrive through the list activity's load results.
        super(R.layout.item_illness_info_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtInfo.DeerBean item) {
        // An empty pic falls back to a bundled placeholder instead of loading through Glide.
        if (StringUtils.isEmpty(item.getPic())) {
            helper.setImageResource(R.id.iv_image, R.mipmap.ic_video_none);
        } else {
            GlideHelper.setDefaultImage(item.getPic(), (ImageView) helper.getView(R.id.iv_image));
        }
        // The read marker shows only for the exact string "1". Null or any other value hides it.
        helper.getView(R.id.tv_read).setVisibility("1".equals(item.getRead()) ? View.VISIBLE : View.GONE);
        // A titleNum of 3 renders as 第3讲, and 120 clicks render as 播放量 120次.
        helper.setText(R.id.tv_lession, "第" + item.getTitleNum() + "讲");
        helper.setText(R.id.tv_lession_title, item.getTitle());
        helper.setText(R.id.tv_lession_count, "播放量 " + item.getClicks() + "次");
    }
}
