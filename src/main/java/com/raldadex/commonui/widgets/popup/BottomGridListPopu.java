/*
 * Bottom popup that shows the given strings as a selectable grid and reports the chosen index when
 * the sure button is pressed. The constructor stores the list, anchor, listener and tag before
 * init(). Through initView(), init() inflates the layout, wires tv_sure to onClick and fills the
 * SelectListView in initListView. The selection callbacks restyle the tapped cell and keep
 * selectIndex current. onClick uses selectIndex to decide whether to report and close, or to
 * prompt the user and stay open.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.R;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.widgets.PickerView;
import com.raldadex.commonui.widgets.recyclerview.SelectListView;

import java.util.List;

public class BottomGridListPopu extends BasePopupWindow implements View.OnClickListener {
    SelectListView slvList;
    /**
     * Starts at 0, so pressing sure before any tap reports index 0. unSelected sets it to -1.
     */
    private int selectIndex = 0;
    private PickerView picker;
    private String selectStr;
    protected PopuClickInterface popuClickInterface;
    private List<String> list;
    private List<Integer> colorlist;

    /**
     * init() runs at the end of the constructor, so the list must be passed in here. The grid is
     * built from it, and rebuilt by setData.
     */
    public BottomGridListPopu(Activity context, View view, PopuClickInterface popuClickInterface, List<String> list, int tag) {
        super(context);
        mContext = context;
        parentView = view;
        this.popuClickInterface = popuClickInterface;
        this.list = list;
        this.tag = tag;
        init();
    }

    public BottomGridListPopu(Activity context, View view, PopuClickInterface popuClickInterface, List<String> list, List<Integer> colorlist, int tag) {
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
        View view = inflater.inflate(R.layout.common_bottom_grid_list_popu, null);
        initView(view);
        slvList = view.findViewById(R.id.slv_list);
        // Only tv_sure is wired here. No cancel handler is set in this class.
        tv_sure.setOnClickListener(this);
        initListView();
        return view;
    }

    private void initListView() {
        // convert writes each string into its cell's tv_title. The selection callbacks below keep
        // each cell's look and selectIndex in step.
        slvList.setData(2,
                0,
                R.layout.item_text_select_listview,
                4,
                list,
                new SelectListView.SelectListener() {

                    @Override
                    public void convert(BaseViewHolder holder, Object item) {
                        holder.setText(R.id.tv_title, (String) item);
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        // Selected cell: AppUtil.radiusView with true and white title text, and
                        // selectIndex takes this position.
                        View ll_main = view.findViewById(R.id.ll_main);
                        AppUtil.radiusView(mContext, true, ll_main, 80);
                        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        selectIndex = position;
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        // Restores the unselected look with gray text. The -1 then makes the sure
                        // button refuse to close.
                        View ll_main = view.findViewById(R.id.ll_main);
                        AppUtil.radiusView(mContext, false, ll_main, 80);
                        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.text_color_btn_gray));
                        selectIndex = -1;
                    }
                });
    }

    /**
     * Replaces the list and rebuilds the grid through initListView. It relies on slvList, which
     * the constructor has already built.
     */
    public BottomGridListPopu setData(List<String> list, List<Integer> colorlist) {
        this.list = list;
        this.colorlist = colorlist;
        initListView();
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Nothing is selected, so a short prompt is shown and the method returns before
            // super.onClick, which keeps the popup open.
            if (selectIndex <= -1) {
                ToastUtils.showShort("请选择");
                return;
            }
            // Reports the index, not the string, so the caller maps it back into its own list.
            popuClickInterface.PopuClickListen(view, selectIndex, tag);
        }
        // Reached only after a confirmed choice, and closes the popup through hide().
        super.onClick(view);
    }

    public interface PopuClickInterface {
        void PopuClickListen(View view, int selectWeek, int tag);
    }
}
