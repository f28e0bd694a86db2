/*
 * Shows a plain list of strings, centered and without animation; tapping a row reports its
 * position with the tag and hides the popup, while cancel reports -1. No choice is remembered or
 * marked, unlike the check variant, and the title bar and cancel button follow their flags.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.R;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;

import java.util.List;

public class SelectListPopu extends BasePopupWindow implements View.OnClickListener {
    private LinearLayout ll_title;
    private CommonListView clvList;
    private boolean hasTitle = true;
    private boolean hasBottomBtn = true;
    private List<String> list;

    protected PopuClickInterface popuClickInterface;

    /**
     * Centered gravity and no animation are set before init().
     */
    public SelectListPopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, boolean hasTitle, boolean hasBottomBtn, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.list = list;
        this.popuClickInterface = popuClickInterface;
        this.hasTitle = hasTitle;
        this.hasBottomBtn = hasBottomBtn;
        this.tag = tag;
        gravity = Gravity.CENTER;
        hasAnim = false;
        init();
    }


    /**
     * Takes no list or callback: list stays null so no rows are built, cancel sends nothing, and
     * gravity and animation keep the base defaults.
     */
    public SelectListPopu(Activity mContext, View parentView, boolean hasTitle, boolean hasBottomBtn, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.list = list;
        this.hasTitle = hasTitle;
        this.hasBottomBtn = hasBottomBtn;
        this.tag = tag;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_select_list_popu, null);
        initView(view);
        ll_title = view.findViewById(R.id.ll_title);
        clvList = view.findViewById(R.id.clv_list);
        tv_cancel.setOnClickListener(this);
        initListView();
        if (hasTitle) {
            ll_title.setVisibility(View.VISIBLE);
        } else {
            ll_title.setVisibility(View.GONE);
        }
        if (hasBottomBtn) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }

        return view;
    }

    private void initListView() {
        // A null or empty list gets no adapter data and no item click listener.
        if (list != null && list.size() > 0) {
            clvList.setData(0, R.layout.common_item_select_list_popu, list, new BaseAdapterListener() {
                @Override
                public void convert(int i, BaseViewHolder holder, Object o) {
                    holder.setText(R.id.tv_name, (String) o);
                    // Divider on all but the last row: with 3 items, rows 0 and 1 show it.
                    holder.getView(R.id.v_line).setVisibility(holder.getLayoutPosition() < list.size() - 1 ? View.VISIBLE : View.GONE);
                }
            });
            clvList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // The callback gets the tapped position first, then the popup hides.
                    popuClickInterface.PopuClickListen(view, position, tag);
                    hide();
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // Cancel reports position -1, when a callback is set, before the base onClick runs.
            if (popuClickInterface != null) {
                popuClickInterface.PopuClickListen(v, -1, tag);
            }
        }
        super.onClick(v);
    }

    public interface PopuClickInterface {
        /**
         * @param v   点击的view
         * @param id  选中位置，取消时为 -1
         * @param tag 事件标识
         */
        void PopuClickListen(View v, int id, int tag);
    }


}
