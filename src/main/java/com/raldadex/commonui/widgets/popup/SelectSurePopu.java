/*
 * A pick-one list with a confirm button. Tapping a row only highlights it; the confirm button
 * reports the highlighted index through PopuClickInterface and hides the popup. Two selectIndex
 * fields move together: the outer one is what confirm reports, and the adapter's decides which row
 * convert draws as selected and which row selectItem clears. Both start at 0, so row 0 is
 * highlighted, and it is reported if the user confirms without tapping. setData reads the adapter
 * from rv_recycler_view, so initView() must run before it.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.R;
import com.raldadex.commonui.utils.AppUtil;

import java.util.List;

/**
 * Describe:从底部选择内容
 */
public class SelectSurePopu extends BasePopupWindow implements View.OnClickListener {
    private RecyclerView rv_recycler_view;
    protected PopuClickInterface popuClickInterface;
    private List<String> list;
    private List<Integer> colorlist;
    /**
     * Index sent on confirm; set on each row tap alongside the adapter's own selectIndex.
     */
    private int selectIndex = 0;

    public SelectSurePopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.popuClickInterface = popuClickInterface;
        this.list = list;
        this.tag = tag;
        this.gravity = gravity;
        init();
    }

    /**
     * Same as the first constructor, but also sets the gravity the base popup uses.
     */
    public SelectSurePopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, int gravity, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.popuClickInterface = popuClickInterface;
        this.list = list;
        this.tag = tag;
        this.gravity = gravity;
        init();
    }

    public SelectSurePopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, List<Integer> colorlist, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.popuClickInterface = popuClickInterface;
        this.list = list;
        this.colorlist = colorlist;
        this.tag = tag;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_bottom_select_popu_sure, null);
        initView(view);
        rv_recycler_view = view.findViewById(R.id.rv_recycler_view);
        // Only the confirm view gets this class as click listener here; rows are handled by the
        // adapter's item listener.
        tv_sure.setOnClickListener(this);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_recycler_view.setLayoutManager(linearLayoutManager);
        rv_recycler_view.setHasFixedSize(true);
        final SelectLineAdapter selectLineAdapter = new SelectLineAdapter();
        selectLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before selectItem so that confirm reports the row just tapped, even when
                // it is already highlighted.
                selectIndex = position;
                ((SelectLineAdapter) adapter).selectItem(position);
            }
        });
        selectLineAdapter.setNewData(list);
        rv_recycler_view.setAdapter(selectLineAdapter);
        // Binding the adapter to the RecyclerView is what lets getViewByPosition in selectItem
        // find row views.
        selectLineAdapter.bindToRecyclerView(rv_recycler_view);
    }

    public class SelectLineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context context;
        private List<String> medias;
        private boolean showRightPic = false;
        /**
         * Index of the row drawn as selected; kept separate from the outer selectIndex, which is
         * what gets reported.
         */
        private int selectIndex = 0;

        public SelectLineAdapter() {
            super(R.layout.common_item_text_line_sure, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_title, item);
            // Recomputed at every bind, so a recycled row shows the highlight only when its
            // position matches selectIndex.
            AppUtil.selectBtn(mContext, selectIndex == helper.getLayoutPosition(), (TextView) helper.getView(R.id.tv_title));
        }

        /**
         * Restyles just the two affected row views instead of rebinding the list. With row 0
         * selected, tapping row 2 styles row 2 as selected and row 0 as not, then stores 2.
         * Tapping the selected row again changes nothing.
         */
        public void selectItem(int selectIndex) {
            if (this.selectIndex != selectIndex) {
                AppUtil.selectBtn(mContext, true, (TextView) getViewByPosition(selectIndex, R.id.tv_title));
                AppUtil.selectBtn(mContext, false, (TextView) getViewByPosition(this.selectIndex, R.id.tv_title));
                this.selectIndex = selectIndex;
            }
        }

    }

    /**
     * Replaces the rows but leaves both selectIndex values unchanged.
     */
    public SelectSurePopu setData(List<String> list, List<Integer> colorlist) {
        this.list = list;
        this.colorlist = colorlist;
        ((SelectLineAdapter) rv_recycler_view.getAdapter()).setNewData(list);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button reports. With no listener the popup is not hidden here, though
        // super.onClick(v) still runs.
        if (v.getId() == R.id.tv_sure) {
            if (popuClickInterface != null) {
                popuClickInterface.PopuClickListen(v, selectIndex, tag);
                hide();
            }
        }
        super.onClick(v);
    }

    public interface PopuClickInterface {
        /**
         * index is the confirmed row position.
         */
        void PopuClickListen(View v, int index, int tag);
    }
}
