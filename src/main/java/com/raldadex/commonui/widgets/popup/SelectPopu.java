/*
 * Lists strings in a RecyclerView popup and reports the tapped row through PopuClickInterface,
 * with -1 for the cancel button. initView() inflates the layout and builds a SelectLineAdapter.
 * Its convert sets each row's text and, when colorlist has an entry for that row, the row's text
 * color. A row tap reports the position and hides the popup only when a listener is set. setData
 * swaps both lists after construction. It reads the adapter from rv_recycler_view, so initView()
 * must have run first.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.R;

import java.util.List;

/**
 * Describe:从底部选择内容
 */
public class SelectPopu extends BasePopupWindow implements View.OnClickListener {
    private RecyclerView rv_recycler_view;
    protected PopuClickInterface popuClickInterface;
    private List<String> list;
    /**
     * Color resource ids matched to rows by index; may be null or shorter than list.
     */
    private List<Integer> colorlist;
    private int selectIndex = 0;
    private String selectStr;

    public SelectPopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, int tag) {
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
    public SelectPopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, int gravity, int tag) {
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
     * Gives a color per row; gravity is left at its base value.
     */
    public SelectPopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, List<Integer> colorlist, int tag) {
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
        View view = inflater.inflate(R.layout.common_bottom_select_popu, null);
        initView(view);
        rv_recycler_view = view.findViewById(R.id.rv_recycler_view);
        tv_cancel.setOnClickListener(this);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_recycler_view.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes do not change its own size, so it skips relayout
        // of the whole view.
        rv_recycler_view.setHasFixedSize(true);
        final SelectLineAdapter selectLineAdapter = new SelectLineAdapter();
        selectLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener, a row tap does nothing and the popup stays open.
                if (popuClickInterface != null) {
                    popuClickInterface.PopuClickListen(view, position, tag);
                    hide();
                }
            }
        });
        selectLineAdapter.setNewData(list);
        // The adapter keeps this list reference; later setData calls rebind it.
        rv_recycler_view.setAdapter(selectLineAdapter);
    }

    public class SelectLineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context context;
        private List<String> medias;
        private boolean showRightPic = false;

        public SelectLineAdapter() {
            // Starts with null data; rows arrive through setNewData.
            super(R.layout.common_item_text_line, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_title, item);
            // Rows past the end of colorlist keep the layout's color; with three rows and two
            // colors, row 2 is left unchanged.
            if (colorlist != null && colorlist.size() > helper.getAdapterPosition()) {
                ((TextView) helper.getView(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, colorlist.get(helper.getLayoutPosition())));
            }
        }

    }

    /**
     * Stores the lists and rebinds the adapter, so the shown rows take the new text; colorlist is
     * read again at each bind.
     */
    public SelectPopu setData(List<String> list, List<Integer> colorlist) {
        this.list = list;
        this.colorlist = colorlist;
        ((SelectLineAdapter) rv_recycler_view.getAdapter()).setNewData(list);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Cancel sends -1, which no row position can equal; super.onClick(v) still runs for every
        // view.
        if (v.getId() == R.id.tv_cancel) {
            if (popuClickInterface != null) {
                popuClickInterface.PopuClickListen(v, -1, tag);
            }
        }
        super.onClick(v);
    }

    public interface PopuClickInterface {
        /**
         * index is the tapped row, or -1 for cancel.
         */
        void PopuClickListen(View v, int index, int tag);
    }
}
