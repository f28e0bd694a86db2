/*
 * Shows a popup with one PickerView per DataBean side by side, optionally under a row of bold
 * column titles. The beans passed in are the shared state: each wheel's select listener writes its
 * new index and string back into its own bean. On confirm, that same list, now holding the current
 * picks, goes to the listener with R.id.submit and the tag given at construction. The cancel
 * branch calls no listener and leaves the beans as scrolling changed them.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.R;
import com.raldadex.commonui.widgets.PickerView;
import com.raldadex.rxhttp.http.ViseHttp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表选择器
 */
public class PickerListPopu extends BasePopupWindow implements View.OnClickListener {
    /**
     * ll_c_title receives the title TextViews and ll_picker the wheels; ll_child_title is the row
     * whose visibility is toggled.
     */
    private LinearLayout ll_child_title, ll_c_title, ll_picker;
    private boolean showChildTitle = true;
    private PopupWindowListen listen;
    private List<DataBean> list;
    /**
     * One wheel per bean in column order; childTitleViews is filled only when titles are shown.
     */
    private List<PickerView> pickerViews = new ArrayList<>();
    private List<TextView> childTitleViews = new ArrayList<>();

    /**
     * position becomes the tag returned on confirm; lists is held by reference and updated in
     * place by the wheels.
     */
    public PickerListPopu(Activity mContext, View parentView, PopupWindowListen popupWindowListen, List<DataBean> lists, boolean showChild, int position) {
        super(mContext);
        this.parentView = parentView;
        this.listen = popupWindowListen;
        this.tag = position;
        this.mContext = mContext;
        this.list = lists;
        this.showChildTitle = showChild;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_choise_picker_list, null);
        initView(view);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        ll_child_title = view.findViewById(R.id.ll_child_title);
        ll_c_title = view.findViewById(R.id.ll_c_title);
        ll_picker = view.findViewById(R.id.ll_picker);

        ll_child_title.setVisibility(showChildTitle ? View.VISIBLE : View.GONE);

        // A single params object with weight 1 is shared by every title and wheel so the columns
        // share the row width equally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        if (list != null && list.size() > 0) {

            for (int position = 0; position < list.size(); position++) {
                if (showChildTitle) {
                    TextView tvItemTitle = new TextView(mContext);
                    tvItemTitle.setLayoutParams(lp);
                    tvItemTitle.setGravity(Gravity.CENTER);
                    tvItemTitle.setText(StringUtils.isEmpty(list.get(position).getTitle())?"":list.get(position).getTitle());
                    tvItemTitle.setTextSize(16);
                    tvItemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvItemTitle.setTextColor(ContextCompat.getColor(ViseHttp.getContext(), R.color.text_color_main));
                    ll_c_title.addView(tvItemTitle);
                    childTitleViews.add(tvItemTitle);
                }

                PickerView pickerView = new PickerView(mContext);
                pickerView.setLayoutParams(lp);
                // The loop index is passed as the wheel's tag, so the tag in onSelect indexes
                // straight back into list.
                pickerView.setData(list.get(position).getList(), list.get(position).getSelectIndex(), selectedTextSize, normalTextSize, pickerWidth, position);

                pickerView.setOnSelectListener(new PickerView.onSelectListener() {
                    @Override
                    public void onSelect(String text, int selectIndex, int tag) {
                        // Storing the pick in the bean is what lets the confirm callback read the
                        // current selection.
                        list.get(tag).setSelectIndex(selectIndex);
                        list.get(tag).setSelectStr(text);
                    }
                });
                pickerViews.add(pickerView);
                ll_picker.addView(pickerView);
            }
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm hands back the live list, not a copy; super.onClick runs after either branch.
        if (id == R.id.tv_sure) {
            if (listen != null) {
                listen.popupWindowBack(R.id.submit, list, tag);
            }

        } else if (id == R.id.tv_cancel) {

        }
        super.onClick(v);
    }

    /**
     * Works only after initView has assigned ll_child_title; it toggles the row but creates no
     * title views if none were built.
     */
    public void showChildTitle(boolean showChild) {
        ll_child_title.setVisibility(showChild ? View.VISIBLE : View.GONE);
    }

    /**
     * Serializable column model; getters turn a null title or selected string into an empty
     * string, and a null list into a new empty list that is not stored, so changes to it are lost.
     */
    public static class DataBean implements Serializable {
        private String title;
        private List<String> values;
        private int selectIndex;
        private String selectStr;

        public String getTitle() {
            return title==null?"":title;
        }

        public DataBean setTitle(String title) {
            this.title = title;
            return this;
        }



        public int getSelectIndex() {
            return selectIndex;
        }

        public DataBean setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
            return this;
        }

        public String getSelectStr() {
            return selectStr==null?"":selectStr;
        }

        public DataBean setSelectStr(String selectStr) {
            this.selectStr = selectStr;
            return this;
        }

        public List<String> getList() {
            return values==null?new ArrayList<String>():values;
        }

        public DataBean setList(List<String> values) {
            this.values = values;
            return this;
        }
    }

    /**
     * Confirm callback: id is R.id.submit, list holds the updated beans, tag is the constructor
     * position.
     */
    public interface PopupWindowListen {
        public void popupWindowBack(int id, List<DataBean> list, int tag);
    }


}
