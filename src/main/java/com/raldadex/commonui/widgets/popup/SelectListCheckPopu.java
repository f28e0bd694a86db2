/*
 * Shows a single-choice list of strings at the bottom without animation, marking the current
 * choice with an image on its row. Tapping a row moves the mark, records selectIndex, reports the
 * position with the tag and hides the popup; the cancel button reports -1 instead. The title bar
 * and cancel button can each be hidden by flag. Rows and the item listener are set up only when
 * the list has entries, so a null or empty list shows nothing to tap.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.R;
import com.raldadex.commonui.widgets.recyclerview.SelectListView;

import java.util.List;

public class SelectListCheckPopu extends BasePopupWindow implements View.OnClickListener {
    private LinearLayout ll_title;
    private SelectListView clvList;
    private boolean hasTitle = true;
    private boolean hasBottomBtn = true;
    private List<String> list;
    /**
     * Position of the marked row; rows compare their layout position with it when bound.
     */
    private int selectIndex = 0;

    protected PopuClickInterface popuClickInterface;

    /**
     * Bottom gravity and no animation are set before init(); selectIndex comes from the caller.
     */
    public SelectListCheckPopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, int selectIndex, boolean hasTitle, boolean hasBottomBtn, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.list = list;
        this.selectIndex = selectIndex;
        this.popuClickInterface = popuClickInterface;
        this.hasTitle = hasTitle;
        this.hasBottomBtn = hasBottomBtn;
        this.tag = tag;
        gravity = Gravity.BOTTOM;
        hasAnim = false;
        init();
    }


    /**
     * Takes no list or callback, so list stays null and no rows are built; gravity and animation
     * keep the base defaults.
     */
    public SelectListCheckPopu(Activity mContext, View parentView, boolean hasTitle, boolean hasBottomBtn, int tag) {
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
        View view = inflater.inflate(R.layout.common_select_list_check_popu, null);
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
        if (list != null && list.size() > 0) {

            clvList.setData(0, 0, R.layout.common_item_select_list_popu, 2, list, new SelectListView.SelectListener() {
                @Override
                public void convert(BaseViewHolder holder, Object o) {
                    holder.setText(R.id.tv_name, (String) o);
                    // Only the row at selectIndex shows the mark when bound or rebound.
                    if (holder.getLayoutPosition() == selectIndex) {
                        holder.getView(R.id.iv_image).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_image).setVisibility(View.GONE);
                    }
                    // Divider on all but the last row: with 3 items, rows 0 and 1 show it and row
                    // 2 does not.
                    holder.getView(R.id.v_line).setVisibility(holder.getLayoutPosition() >= list.size() - 1 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onSelected(int position, View view) {
                    // These two toggle the mark on rows already on screen when the list view
                    // changes its selection.
                    view.findViewById(R.id.iv_image).setVisibility(View.VISIBLE);
                }

                @Override
                public void unSelected(int position, View view) {
                    view.findViewById(R.id.iv_image).setVisibility(View.GONE);
                }
            });

            // Applies the caller's initial choice to the list view's own selection state.
            clvList.setSelect(selectIndex);
            clvList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // The mark moves and selectIndex updates before the callback, so any later
                    // rebind still marks the tapped row.
                    clvList.clickItem(adapter, position);
                    selectIndex = position;
                    popuClickInterface.PopuClickListen(view, position, tag);
                    hide();
                }
            });

        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel && popuClickInterface != null) {
            // Cancel reports position -1, when a callback is set, before the base onClick runs.
            popuClickInterface.PopuClickListen(v, -1, tag);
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
