/*
 * Fills one article list row with a cover image, title, up to three tag labels and a read count.
 * Tag labels come from a comma-separated string, and each label is hidden first, then shown only
 * if it gets a non-empty value.
 */
package com.evnolio.deerstewardphone.home.infomation.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.helper.GlideHelper;
import com.evnolio.base.bean.art.ArtInfo;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.List;

public class InfomationListAdapter extends BaseQuickAdapter<ArtInfo.DeerBean, BaseViewHolder> {

    public InfomationListAdapter() {
        super(R.layout.item_home_infomation_list, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ArtInfo.DeerBean item) {
        // An empty picture URL shows the no-data placeholder instead of loading an image.
        if (StringUtils.isEmpty(item.getPic())){
            baseViewHolder.setImageResource(R.id.iv_image,R.mipmap.ic_image_nodata);
        }else {
            GlideHelper.setDefaultImage(item.getPic(),(ImageView) baseViewHolder.getView(R.id.iv_image),5);
        }
        baseViewHolder.setText(R.id.tv_title,item.getTitle());

        // "a,b" becomes ["a","b"], "a" becomes ["a"], and an empty or null string gives null, so
        // no labels are shown.
        String[] artTaga = StringUtils.isEmpty(item.getArtTags()) ? null : item.getArtTags().contains(",") ? item.getArtTags().split(",") :new String[]{item.getArtTags()} ;
        List<TextView> tvTags = new ArrayList<>();
        tvTags.add(baseViewHolder.getView(R.id.tv_illness1));
        tvTags.add(baseViewHolder.getView(R.id.tv_illness2));
        tvTags.add(baseViewHolder.getView(R.id.tv_illness3));
        // Rows are recycled, so every label is hidden first to clear tags left from an earlier
        // item.
        for (TextView tv : tvTags) tv.setVisibility(View.GONE);
        // Labels are filled only when the string has tags and getTags() also holds at least one
        // entry.
        if (artTaga != null && item.getTags().size() > 0){
            // only as many tags as there are tag views
            for (int i = 0; i < artTaga.length && i < tvTags.size(); i++){
                // An empty segment leaves its label hidden, but later tags keep their positions:
                // "a,,b" shows the first and third labels.
                if (!StringUtils.isEmpty(artTaga[i])){
                    tvTags.get(i).setVisibility(View.VISIBLE);
                    tvTags.get(i).setText(artTaga[i]);
                }
            }
        }
        // A non-numeric click count falls back to 0. Counts below 999 show as is, so 998 gives
        // "998 阅读" while 999 or 1500 gives "999+ 阅读".
        int count = ConvertUtils.string2int(item.getClicks(),0);
        baseViewHolder.setText(R.id.tv_read_count,(count  <999 ? count : "999+") + " 阅读");
    }
}
