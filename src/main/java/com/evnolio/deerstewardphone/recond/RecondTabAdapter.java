/*
 * Binds banner rows in a multi-layout list, choosing one of three image-grid layouts per row by
 * its item type. The constructor maps type codes to layouts, and convert fills that layout's image
 * views from the row's inner list by position. It also registers each image for child clicks, so
 * the adapter's listener learns which image was tapped.
 */
package com.evnolio.deerstewardphone.recond;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.helper.GlideHelper;
import com.evnolio.base.bean.recond.BannerInfo;
import com.evnolio.deerstewardphone.R;

import java.util.List;

public class RecondTabAdapter extends BaseMultiItemQuickAdapter<BannerInfo.DataBean, BaseViewHolder> {
    public RecondTabAdapter(List<BannerInfo.DataBean> data) {
        super(data);
        // Type 0 fills one left image and two stacked right images from list positions 0, 1 and 2.
        addItemType(0, R.layout.item_recond_tab_abb);
        addItemType(1, R.layout.item_recond_tab_bba);
        addItemType(2, R.layout.item_recond_tab_bb);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerInfo.DataBean item) {
        // The holder's view type is one of the codes registered above. Types 0 and 1 need at least
        // three list entries and type 2 needs two, or get throws IndexOutOfBoundsException.
        switch (helper.getItemViewType()) {
            case 0:
                GlideHelper.setDefaultImage(item.getList().get(0).getImgUrl(), (ImageView) helper.getView(R.id.iv_left));
                GlideHelper.setDefaultImage(item.getList().get(1).getImgUrl(), (ImageView) helper.getView(R.id.iv_right_top));
                GlideHelper.setDefaultImage(item.getList().get(2).getImgUrl(), (ImageView) helper.getView(R.id.iv_right_bottom));
                // The tapped view id and the row position together identify which list entry was
                // chosen.
                helper.addOnClickListener(R.id.iv_left);
                helper.addOnClickListener(R.id.iv_right_top);
                helper.addOnClickListener(R.id.iv_right_bottom);
                break;
            case 1:
                GlideHelper.setDefaultImage(item.getList().get(0).getImgUrl(), (ImageView) helper.getView(R.id.iv_left_top));
                GlideHelper.setDefaultImage(item.getList().get(1).getImgUrl(), (ImageView) helper.getView(R.id.iv_left_bottom));
                GlideHelper.setDefaultImage(item.getList().get(2).getImgUrl(), (ImageView) helper.getView(R.id.iv_right));
                helper.addOnClickListener(R.id.iv_left_top);
                helper.addOnClickListener(R.id.iv_left_bottom);
                helper.addOnClickListener(R.id.iv_right);
                break;
            case 2:
                GlideHelper.setDefaultImage(item.getList().get(0).getImgUrl(), (ImageView) helper.getView(R.id.iv_left));
                GlideHelper.setDefaultImage(item.getList().get(1).getImgUrl(), (ImageView) helper.getView(R.id.iv_right));
                helper.addOnClickListener(R.id.iv_left);
                helper.addOnClickListener(R.id.iv_right);
                break;
            // Any other type leaves the row unbound.
            default:
        }
    }
}
