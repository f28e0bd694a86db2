/*
 * Bottom popup that lists strings in a vertical RecyclerView, one row per item. Tapping a row
 * reports its position and closes the popup, while the cancel view reports -1 and closes.
 * Construction stores the list, the optional colorlist, the listener and the tag, then init()
 * inflates the layout, wires tv_cancel and builds the adapter. The inner adapter reads the outer
 * colorlist on each bind, so rows are colored by position, and setData changes both text and
 * colors on the next bind.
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
import com.raldadex.commonui.widgets.PickerView;

import java.util.List;

public class BottomSelectPopu extends BasePopupWindow implements View.OnClickListener {
    private RecyclerView rv_recycler_view;

    private int selectIndex = 0;
    private PickerView picker;
    private String selectStr;
    protected PopuClickInterface popuClickInterface;
    private List<String> list;
    private List<Integer> colorlist;

    public BottomSelectPopu(Activity context, View view, PopuClickInterface popuClickInterface, List<String> list, int tag) {
        super(context);
        mContext = context;
        parentView = view;
        this.popuClickInterface = popuClickInterface;
        this.list = list;
        this.tag = tag;
        init();
    }

    public BottomSelectPopu(Activity context, View view, PopuClickInterface popuClickInterface, List<String> list, List<Integer> colorlist, int tag) {
        super(context);
        mContext = context;
        parentView = view;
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
        // Only cancel is wired here, because tapping a row is the confirm action.
        tv_cancel.setOnClickListener(this);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_recycler_view.setLayoutManager(linearLayoutManager);
        rv_recycler_view.setHasFixedSize(true);
        SelectLineAdapter selectLineAdapter = new SelectLineAdapter();
        selectLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener, a row tap does nothing, and the popup does not close either.
                if (popuClickInterface != null) {
                    popuClickInterface.PopuClickListen(view, position, tag);
                    hide();
                }
            }
        });
        // The list is first bound here, during init(). Later setData calls rebind the adapter.
        selectLineAdapter.setNewData(list);
        rv_recycler_view.setAdapter(selectLineAdapter);
    }

    public BottomSelectPopu setData(List<String> list, List<Integer> colorlist) {
        this.list = list;
        this.colorlist = colorlist;
        ((SelectLineAdapter) rv_recycler_view.getAdapter()).setNewData(list);
        return this;
    }

    @Override
    public void onClick(View view) {
        // With no listener, cancel still closes the popup through super.onClick.
        if (view.getId() == R.id.tv_cancel && popuClickInterface != null) {
            // -1 tells the listener that nothing was chosen.
            popuClickInterface.PopuClickListen(view, -1, tag);
        }
        super.onClick(view);
    }

    public interface PopuClickInterface {
        void PopuClickListen(View view, int selectIndex, int tag);
    }

    /**
     * An inner class, not a static one, so convert can read the outer colorlist and mContext.
     */
    public class SelectLineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context context;
        private boolean showRightPic = false; //是否显示右边图片
        private List<String> medias;

        public SelectLineAdapter() {
            // Starts with no data. initRecyclerView supplies the list through setNewData.
            super(R.layout.common_item_text_line, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String bean) {
            helper.setText(R.id.tv_title, bean);
            // colorlist holds color resource ids that ContextCompat resolves. Rows past its size
            // are not recolored here: with three colors and five rows, only rows 0 to 2 are.
            if (colorlist != null && colorlist.size() > helper.getLayoutPosition()) {
                ((TextView) helper.getView(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, colorlist.get(helper.getLayoutPosition())));
            }
            // Hides the divider on the last row only. The else branch is needed because a recycled
            // row may still have its divider hidden.
            if (helper.getLayoutPosition() == getData().size() - 1) {
                helper.getView(R.id.v_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
            }
        }
    }
}
