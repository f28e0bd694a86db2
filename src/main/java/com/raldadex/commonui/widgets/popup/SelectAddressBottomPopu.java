/*
 * Wraps an AddressPickerView under a title; when the picker confirms, the first part and the full
 * address go to the callback and the popup hides.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.R;

public class SelectAddressBottomPopu extends BasePopupWindow {

    private String title;
    private PopuClickInterface popuClickInterface;

    /**
     * The tag is stored, but the callback carries only the two strings.
     */
    public SelectAddressBottomPopu(Activity mContext, View parentView, String title, PopuClickInterface popuClickInterface, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.tag = tag;
        this.title = title;
        this.popuClickInterface = popuClickInterface;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_select_address_bottom_popu, null);
        initView(view);
        tv_title.setText(StringUtils.isEmpty(title) ? "" : title);
        AddressPickerView apv_Address = (AddressPickerView)view.findViewById(R.id.apv_Address);
        // c and a are not forwarded; the popup hides even when no callback is set.
        apv_Address.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener(){
            @Override
            public void onSureClick(String p,String c,String a,String address) {
                if(popuClickInterface!=null)
                    popuClickInterface.PopuClickListen(p,address);
                hide();
            }
        });

        return view;
    }

    public interface PopuClickInterface {
        /**
         * @param p       选择器返回的第一项
         * @param address 地址
         */
        void PopuClickListen(String p, String address);
    }
}
