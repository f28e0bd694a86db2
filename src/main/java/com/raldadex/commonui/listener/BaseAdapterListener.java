package com.raldadex.commonui.listener;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binds one row of a {@link com.raldadex.commonui.base.BaseAdapter}: the adapter hands over its
 * tag, the row's holder and the row's item.
 */
public interface BaseAdapterListener {
    <T> void convert(int position, BaseViewHolder helper, T item);
}
