/*
 * Bottom popup around a CommonListView that callers fill and drive themselves through
 * getClv_list(). The popup keeps only the chosen position and text. Callers record a choice with
 * selectPosition. The sure button passes that pair and the tag to the listener and then closes,
 * while the close icon only closes.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.View;

import com.raldadex.commonui.R;
import com.raldadex.commonui.bean.IdNameBean;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;

import java.util.List;

public class BottomSelectWithAdapterPopu extends BasePopupWindow implements View.OnClickListener {
    private CommonListView clv_list;

    /**
     * Starts at 0 with a null selectStr, and sure reports these values as they are if
     * selectPosition was never called.
     */
    private int selectIndex = 0;
    private String selectStr;
    protected PopuClickInterface popuClickInterface;
    private List<IdNameBean> list;

    public BottomSelectWithAdapterPopu(Activity context, View view, PopuClickInterface popuClickInterface, List<IdNameBean> list, int tag) {
        super(context);
        mContext = context;
        parentView = view;
        this.popuClickInterface = popuClickInterface;
        this.list = list;
        this.tag = tag;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_bottom_select_sure_popu, null);
        initView(view);
        clv_list = view.findViewById(R.id.clv_list);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        return view;
    }

    public void selectPosition(int position, String selectStr) {
        this.selectIndex = position;
        this.selectStr = selectStr;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            hide();
        } else if (id == R.id.tv_sure) {
            // Unlike the null checks in the list popup, this call needs a non-null listener.
            popuClickInterface.PopuClickListen(view, selectIndex, selectStr, tag);
            hide();
        }
        super.onClick(view);
    }

    public interface PopuClickInterface {
        void PopuClickListen(View view, int selectIndex, String selectStr, int tag);
    }

    /**
     * Gives callers the list view so they can set its adapter and data, since this class binds
     * nothing to it.
     */
    public CommonListView getClv_list() {
        return clv_list;
    }
}
