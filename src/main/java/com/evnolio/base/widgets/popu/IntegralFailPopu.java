/*
 * Shows a centered notice that points have not taken effect, with a cancel button and an
 * acknowledge button. init builds the layout once and anchors it to the bottom of parentView,
 * moved up by its measured height. Acknowledging calls the listener with code 1, and both buttons
 * then hide the popup.
 */
package com.evnolio.base.widgets.popu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raldadex.commonui.utils.BackgroundUtil;
import com.raldadex.commonui.widgets.popup.BasePopupWindow;
import com.evnolio.base.R;

/*
 * 积分未生效Popu
 * */
public class IntegralFailPopu extends BasePopupWindow {
    protected LayoutInflater inflater;
    protected Activity mContext;
    protected TextView tv_score_count;

    //点击事件
    private PopuClickInterface listen;


    /**
     * parentView and the listener are stored before init, because init shows the window against
     * parentView right away.
     */
    public IntegralFailPopu(Activity context, View parentView, PopuClickInterface listern) {
        super(context);
        mContext = context;
        this.parentView = parentView;
        this.listen = listern;
        init();
    }

    @Override
    protected void init() {
        showBackground = true;
        noBackColor = true;
        //背景出现位置
        gravity = Gravity.CENTER;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // On a repeated init the existing view is reused and show runs instead of a rebuild.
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
        // With a measured height of 500px, the window gets a y offset of -500 from the bottom
        // gravity.
        showAtLocation(parentView, Gravity.BOTTOM, 0, viewHeightSpace);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected View initView() {
        //填充布局
        View popuView = inflater.inflate(R.layout.common_integral_fail_popu, null);
        initView(popuView);
        //取消
        popuView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides without telling the listener.
                hide();
            }
        });
        //我知道了
        popuView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, the button only hides the popup.
                if (listen != null) {
                    listen.PopuClickListen(v, 1);
                }
                hide();
            }
        });

        return popuView;
    }


    //点击接口信息
    public interface PopuClickInterface {
        void PopuClickListen(View v, int code);
    }

}
