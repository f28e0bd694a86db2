/*
 * Shows a centered points popup with a score line, an optional stamp image and a close button.
 * init builds the layout once and anchors it to the bottom of parentView, moved up by its measured
 * height. setScore and setJKDR then fill the built views and return this, so the calls can be
 * chained.
 */
package com.evnolio.base.widgets.popu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldadex.commonui.utils.BackgroundUtil;
import com.raldadex.commonui.widgets.popup.BasePopupWindow;
import com.evnolio.base.R;

public class IntegralPopu extends BasePopupWindow {
    protected LayoutInflater inflater;
    protected Activity mContext;
    protected TextView tv_score_count; //积分
    protected ImageView iv_jkdr; //盖章


    /**
     * parentView is assigned before init, which shows the window against it at once.
     */
    public IntegralPopu(Activity context, View parentView) {
        super(context);
        mContext = context; //本页面
        this.parentView = parentView;
        init();
    }

    //重写初始化方法
    @Override
    protected void init() {
        showBackground = true;
        noBackColor = true;
        //背景出现位置
        gravity = Gravity.CENTER;
        //将要初始化的布局填充到view对象中
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The 0.5 dimming is applied only when the view is first built; a later init reuses the
        // view through show.
        if (popuView == null) {
            popuView = initView();
            initView(popuView);
            BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
            setParams(popuView, parentView);
        } else {
            show();
        }
        //设置无标题和点击外部取消
        noTitle();
        canOutsideTouchable(true);
        getContentView().measure(0, 0);
        int height = getContentView().getMeasuredHeight();
        int viewHeightSpace = -height;
        showAtLocation(parentView, Gravity.BOTTOM, 0, viewHeightSpace);
    }

    @Override
    public void show() {
        //设置显示
        super.show();
    }


    @Override
    protected View initView() {
        //填充布局
        View popuView = inflater.inflate(R.layout.common_integral_popu, null);
        initView(popuView); //初始化页面控件
        // Both fields are assigned only here, so setJKDR and setScore throw a NullPointerException
        // if called before initView has run.
        tv_score_count = popuView.findViewById(R.id.tv_score_count);
        iv_jkdr = popuView.findViewById(R.id.iv_jkdr);

        popuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only hides the popup; no callback is reported.
                hide();
            }
        });
        return popuView;
    }

    /**
     * 设置是否显示盖章
     */
    public IntegralPopu setJKDR(boolean visibility) {
        // GONE rather than INVISIBLE, so the hidden stamp takes no space in the layout.
        iv_jkdr.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    public IntegralPopu setScore(String text) {
        tv_score_count.setText(text);
        return this;
    }

}
