/*
 * Lets the user pick an installed map app and opens it at the given address. initView shows the
 * Baidu and Gaode entries only when EleMapUtil reports that app as present, and always hides the
 * Tencent entry. onClick calls the matching EleMapUtil open method with the stored address, then
 * hands every click to the base class.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.View;

import com.raldadex.commonui.R;
import com.raldadex.commonui.utils.EleMapUtil;

/**
 * @Description: 选择地图应用弹窗
 */
public class EleMapSelectPopu extends BasePopupWindow implements View.OnClickListener {

    private View ll_baidu;
    private View ll_gaode;
    private View ll_tencent;

    private String address;

    public EleMapSelectPopu(Activity mContext, View parentView, String address, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.address = address;
        this.tag = tag;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_elemap_select_popu, null);
        initView(view);
        ll_baidu = view.findViewById(R.id.ll_baidu);
        ll_gaode = view.findViewById(R.id.ll_gaode);
        ll_tencent = view.findViewById(R.id.ll_tencent);

        ll_baidu.setOnClickListener(this);
        ll_gaode.setOnClickListener(this);
        ll_tencent.setOnClickListener(this);

        // Presence is checked once, when the view is built.
        boolean bdExist = EleMapUtil.checkMapAppsIsExist(mContext, EleMapUtil.BAIDU_PACKAGENAME);
        boolean gdExist = EleMapUtil.checkMapAppsIsExist(mContext, EleMapUtil.GAODE_PACKAGENAME);

        ll_baidu.setVisibility(bdExist ? View.VISIBLE : View.GONE);
        ll_gaode.setVisibility(gdExist ? View.VISIBLE : View.GONE);
        ll_tencent.setVisibility(View.GONE);

        tv_cancel.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            //取消只关闭弹窗
        } else if (id == R.id.ll_baidu) {
            EleMapUtil.openBaiduMap(mContext, address);
        } else if (id == R.id.ll_gaode) {
            EleMapUtil.openGaoDeMap(mContext, address);
        } else if (id == R.id.ll_tencent) {
            EleMapUtil.openTencent(mContext, address);
        }
        // Runs for every click after any map app has been started, so cancel and the map entries
        // share the base-class handling.
        super.onClick(v);
    }


}
