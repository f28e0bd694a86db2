/*
 * Single-column picker popup. It shows the caller's list with selectIndex preselected and reports
 * the choice through the listener on confirm or cancel. The picker's select listener keeps
 * selectIndex and selectStr in step with the scrolled item. onClick reads them, then passes the
 * click to the base class.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.View;

import com.raldadex.commonui.R;
import com.raldadex.commonui.widgets.PickerView;

import java.util.List;

/**
 * @Description: 一列选择器
 */

public class OnePickerPopu extends BasePopupWindow implements View.OnClickListener {
    private PickerView picker;
    /**
     * Written only by the select listener, so it is null until the picker reports a selection.
     * Confirming before then sends null text with the starting index.
     */
    private String selectStr;
    private int selectIndex = 0;

    private List<String> list;

    public OnePickerPopu(Activity mContext, View parentView, PopupWindowListen listen, List<String> list, int selectIndex, int tag) {
        super(mContext);
        this.parentView = parentView;
        this.tag = tag;
        this.mContext = mContext;
        this.listen = listen;
        this.list = list;
        this.selectIndex = selectIndex;
        init();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sure) {//确定
            if (null != listen) {
                listen.popupWindowBack(R.id.submit, selectStr, selectIndex, tag);
            }

        } else if (id == R.id.tv_cancel) {//取消

            if (null != listen) {
                // Cancel also reports the current index, with null text.
                listen.popupWindowBack(R.id.cancel, null, selectIndex, tag);
            }
        }
        super.onClick(v);
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_choise_picker, null);
        initView(view);
        picker = (PickerView) view.findViewById(R.id.picker);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // The list is shown as given, with the caller's selectIndex as the starting item.
        picker.setData(list, selectIndex, selectedTextSize, normalTextSize, pickerWidth);
        picker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text, int index, int adpaterPositon) {
                selectIndex = index;
                selectStr = text;
            }
        });
        return view;
    }
}
