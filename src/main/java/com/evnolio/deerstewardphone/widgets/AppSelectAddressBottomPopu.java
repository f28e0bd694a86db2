/*
 * Shows a bottom popup with an address picker under a caller-supplied title. When the picker's
 * confirm button fires, the address text and district code go to the callback and the popup hides
 * itself.
 */
package com.evnolio.deerstewardphone.widgets;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.widgets.popup.BasePopupWindow;
import com.evnolio.deerstewardphone.R;

/**
 * 底部选择地址
 */
public class AppSelectAddressBottomPopu extends BasePopupWindow {

    private String title;
    private AppSelectAddressBottomPopu.PopuClickInterface popuClickInterface;

    public AppSelectAddressBottomPopu(Activity mContext, View parentView, String title, AppSelectAddressBottomPopu.PopuClickInterface popuClickInterface,int tag) {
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
        View view = inflater.inflate(R.layout.common_app_select_address_bottom_popu, null);
        initView(view);
        // A null or empty title is shown as an empty string.
        tv_title.setText(StringUtils.isEmpty(title) ? "" : title);
        AppAddressPickerView apv_Address = view.findViewById(R.id.apv_Address);
        apv_Address.setOnAddressPickerSure(new AppAddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode) {
                if (popuClickInterface != null) {
                    // Only the address text and the district code reach the caller; the province
                    // and city codes are dropped.
                    popuClickInterface.PopuClickListen(address, districtCode);
                }
                // Hides even when no callback was given, so the confirm always closes the popup.
                hide();
            }
        });
        return view;
    }

    /**
     * Receives a confirmed pick: the first argument is the full address text, the second the
     * district code, in the order used by onSureClick.
     */
    public interface PopuClickInterface {
        void PopuClickListen(String oneClickListen, String twoClickListen);
    }
}
