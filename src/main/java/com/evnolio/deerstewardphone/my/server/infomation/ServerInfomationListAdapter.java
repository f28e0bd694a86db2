/*
 * Binds each article bean to a list row: a picture, or a placeholder when there is no picture URL,
 * the title, and up to three tag labels in fixed text slots.
 */
package com.evnolio.deerstewardphone.my.server.infomation;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.helper.GlideHelper;
import com.evnolio.base.bean.art.ArtInfo;
import com.evnolio.deerstewardphone.R;

public class ServerInfomationListAdapter extends BaseQuickAdapter<ArtInfo.DeerBean, BaseViewHolder> {

    public ServerInfomationListAdapter() {
        // Starts with no data; rows are supplied later through the base list handling.
        super(R.layout.item_service_infomation_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtInfo.DeerBean bean) {
        // An empty or null picture URL shows the local no-data image instead of loading.
        if (StringUtils.isEmpty(bean.getPic())) {
            helper.setImageResource(R.id.iv_image, R.mipmap.ic_image_nodata);
        } else {
            GlideHelper.setDefaultImage(bean.getPic(), (ImageView) helper.getView(R.id.iv_image), 5);
        }
        helper.setText(R.id.tv_title, bean.getTitle());
        // All three slots are hidden first because recycled row holders keep the visibility of the
        // row they showed before. Without this, old tags would show on rows that have fewer tags.
        helper.getView(R.id.tv_illness1).setVisibility(View.GONE);
        helper.getView(R.id.tv_illness2).setVisibility(View.GONE);
        helper.getView(R.id.tv_illness3).setVisibility(View.GONE);
        // Shows one slot per tag up to three. For example, 2 tags show slots 1 and 2 and leave
        // slot 3 hidden; tags beyond the third are not shown.
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            helper.getView(R.id.tv_illness1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_illness1, bean.getTags().get(0).getLabel());
            if (bean.getTags().size() > 1) {
                helper.getView(R.id.tv_illness2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_illness2, bean.getTags().get(1).getLabel());
            }
            if (bean.getTags().size() > 2) {
                helper.getView(R.id.tv_illness3).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_illness3, bean.getTags().get(2).getLabel());
            }
        }
    }
}
