/*
 * List adapter that starts empty and hands every item binding to the listener together with its
 * tag, so one listener can serve several adapters; with no listener, items bind nothing.
 */
package com.raldadex.commonui.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.listener.BaseAdapterListener;

public class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    protected BaseAdapterListener listener;
    protected int tag;

    public BaseAdapter(int layoutResId, int tag, BaseAdapterListener listener) {
        super(layoutResId, null);
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (listener != null) listener.convert(tag, helper, item);
    }
}
