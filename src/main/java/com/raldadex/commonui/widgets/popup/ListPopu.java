/*
 * Shows a caller-supplied BaseQuickAdapter in a vertical RecyclerView, with an optional title row
 * and an optional cancel button. This class sets no item click handling of its own. It only
 * handles cancel: it reports index -1 through PopuClickInterface when one was given, then passes
 * the click to the base class.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.R;

import java.util.List;

/**
 * @Description: 通用列表弹窗
 */
public class ListPopu extends BasePopupWindow implements View.OnClickListener {
    private RecyclerView rv_recycler_view;
    private LinearLayout ll_title;
    private BaseQuickAdapter adapter;
    private List<Integer> colorlist;

    private boolean hasTitle = true;
    private boolean hasBottomBtn = true;

    private String selectStr;
    private int selectIndex = 0;

    /**
     * Null when the first constructor is used, in which case cancel is not reported.
     */
    protected PopuClickInterface popuClickInterface;

    public ListPopu(Activity mContext, View parentView, BaseQuickAdapter adapter, boolean hasTitle, boolean hasBottomBtn, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.adapter = adapter;
        this.hasTitle = hasTitle;
        this.hasBottomBtn = hasBottomBtn;
        this.tag = tag;
        init();
    }


    public ListPopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, BaseQuickAdapter adapter, boolean hasTitle, boolean hasBottomBtn, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.popuClickInterface = popuClickInterface;
        this.adapter = adapter;
        this.hasTitle = hasTitle;
        this.hasBottomBtn = hasBottomBtn;
        this.tag = tag;
        init();
    }

    /**
     * Receives the clicked view, an index and the popup's tag. This class sends -1 as the index
     * for the cancel button.
     */
    public interface PopuClickInterface {
        void PopuClickListen(View view, int index, int tag);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {//关闭
            if (popuClickInterface != null) {
                popuClickInterface.PopuClickListen(v, -1, tag);
            }
        }
        super.onClick(v);
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_bottom_list_popu, null);
        initView(view);
        ll_title = (LinearLayout)view.findViewById(R.id.ll_title);
        rv_recycler_view = (RecyclerView) view.findViewById(R.id.rv_recycler_view);
        tv_cancel.setOnClickListener(this);
        initRecyclerView();

        if (hasTitle) {
            ll_title.setVisibility(View.VISIBLE);
        } else {
            ll_title.setVisibility(View.GONE);
        }

        // With the button gone, this class makes no PopuClickListen call.
        if (hasBottomBtn) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }

        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_recycler_view.setLayoutManager(layoutManager);
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter its own size,
        // so it can skip remeasuring. The adapter is exactly the one the caller passed.
        rv_recycler_view.setHasFixedSize(true);
        rv_recycler_view.setAdapter(adapter);

    }
}
