/*
 * Binds rows of item_home with no per-item data; convert leaves every view as inflated.
 */
package com.evnolio.deerstewardphone.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnolio.deerstewardphone.R;

public class HomeAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public HomeAdapter() {
        super(R.layout.item_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
