/*
 * Shows a centered list of strings in a popup, with an optional title bar and cancel button, and
 * reports the user's choice through PopuClickInterface. Each constructor stores the list, flags,
 * color and tag, then calls init(). initView() inflates the layout, fills CommonListView through a
 * BaseAdapterListener and shows or hides the title and cancel views from the flags. Tapping a row
 * reports its 0-based position and hides the popup. Tapping cancel reports -1 before the base
 * onClick handles the view.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.R;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;

import java.util.List;

/**
 * Describe:选择列表
 */
public class SelectListWithColPopu extends BasePopupWindow implements View.OnClickListener {
    private LinearLayout ll_title;
    private CommonListView clvList;
    protected PopuClickInterface popuClickInterface;
    private List<String> list;

    private boolean hasTitle = true;
    private boolean hasBottomBtn = true;
    /**
     * Holds a color resource id, not a color value; convert resolves it with
     * ContextCompat.getColor each time a row is bound.
     */
    private int textColor = R.color.text_color_main;

    /**
     * initView() reads list, hasTitle, hasBottomBtn and textColor, so they are set before init().
     * This constructor also forces center gravity and clears hasAnim.
     */
    public SelectListWithColPopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, boolean hasTitle, boolean hasBottomBtn, int textColor, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.list = list;
        this.popuClickInterface = popuClickInterface;
        this.hasTitle = hasTitle;
        this.hasBottomBtn = hasBottomBtn;
        this.tag = tag;
        this.textColor = textColor;
        this.gravity = Gravity.CENTER;
        this.hasAnim = false;
        init();
        setAnimationStyle(-1);
    }

    /**
     * This constructor sets no click listener or text color, so textColor keeps its default
     * resource.
     */
    public SelectListWithColPopu(Activity mContext, View parentView, boolean hasTitle, boolean hasBottomBtn, int tag) {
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
        // GONE rather than INVISIBLE, so a hidden title takes up no space in the popup.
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
        // With a null or empty list, no data and no item click listener are set, so only the title
        // and cancel views can appear.
        if (list != null && list.size() > 0) {
            clvList.setData(0, R.layout.common_item_select_list_popu, list, new BaseAdapterListener() {
                @Override
                public void convert(int position, BaseViewHolder baseViewHolder, Object o) {
                    // The shared row layout has an image slot that this popup always hides.
                    baseViewHolder.getView(R.id.iv_image).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.tv_name, ((String) o));
                    ((TextView) baseViewHolder
                            .getView(R.id.tv_name))
                            .setTextColor(ContextCompat.getColor(mContext, textColor));
                    // A divider is shown under every row except the last; with 3 items, rows 0 and
                    // 1 show it and row 2 hides it.
                    baseViewHolder.getView(R.id.v_line).setVisibility(baseViewHolder.getLayoutPosition() < (list.size() - 1) ? View.VISIBLE : View.GONE);
                }
            });
            clvList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row position is passed as status and is never below 0, so it cannot be
                    // confused with the -1 that cancel sends.
                    popuClickInterface.PopuClickListen(view, position, tag);
                    hide();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel is reported only when a listener exists; super.onClick(v) runs either way.
        if (v.getId() == R.id.tv_cancel && popuClickInterface != null) {
            popuClickInterface.PopuClickListen(v, -1, tag);
        }
        super.onClick(v);
    }

    /**
     * Takes effect for rows bound after the call; rows already on screen keep their old color
     * until they are rebound.
     */
    public SelectListWithColPopu setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public interface PopuClickInterface {
        /**
         * status is the tapped row index, or -1 for cancel.
         */
        void PopuClickListen(View v, int status, int tag);
    }
}
