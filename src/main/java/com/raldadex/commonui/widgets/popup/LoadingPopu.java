/*
 * Shows a centered loading popup with no title, no dimmed background and no closing by outside
 * touch. It replaces the base init(). The first call inflates the layout and positions it against
 * parentView. A later call, with popuView already set, shows the existing view instead.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;
import com.raldadex.commonui.R;
import com.raldadex.commonui.utils.BackgroundUtil;

/**
 * @Description: LoadingPopu
 */

public class LoadingPopu extends BasePopupWindow{
    /**
     * These fields are declared again here, so the constructor's mContext and the inflater set in
     * init() go into this class's own fields.
     */
    protected LayoutInflater inflater;
    protected Activity mContext;
    protected SpinKitView spinKitView;

    public LoadingPopu(Activity mContext, View parentView) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        init();
    }
    @Override
    protected void init() {
        //清除不需要的配置
        showBackground = false;
        // showBackground and gravity are set before the view is built, so setParams and
        // backgroundAlpha read the overridden values.
        gravity = Gravity.CENTER;
        inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if (popuView == null) {
            popuView = initView();
            initView(popuView);
            setParams(popuView, parentView);
            BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
        } else {
            show();
        }
        //清除不需要的配置
        noTitle();
        canOutsideTouchable(false);
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_loading_popu, null);
        initView(view);
        return view;
    }

}
