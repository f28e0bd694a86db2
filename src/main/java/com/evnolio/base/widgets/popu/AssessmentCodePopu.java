/*
 * Shows a centered popup with one verification code and lets the user copy it to the clipboard or
 * close the popup. The constructor stores the parent view and the code, then init inflates the
 * layout, writes the code into it and anchors the window. The copy button pushes the code to the
 * clipboard, shows a short confirmation toast and dismisses.
 */
package com.evnolio.base.widgets.popu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.raldadex.commonui.utils.BackgroundUtil;
import com.raldadex.commonui.utils.ClipBoardUtil;
import com.raldadex.commonui.widgets.popup.BasePopupWindow;
import com.evnolio.base.R;

/*
* 项目评估核验码
* */

public class AssessmentCodePopu extends BasePopupWindow {
    protected LayoutInflater inflater;
    protected Activity mContext;
    private boolean isSelect = true;
    //核验码
    private String code;

    /**
     * code must be set before init, because initView writes it into the text view right away.
     */
    public AssessmentCodePopu(Activity context, View parentView, String code) {
        super(context);
        mContext = context; //本页面
        this.parentView = parentView;
        this.code = code;
        init();
    }

    @Override
    protected void init() {
        showBackground = true;
        noBackColor = true;
        //背景出现位置
        gravity = Gravity.CENTER;
        //将要初始化的布局填充到view对象中
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is built once; a repeated init on an existing view only reshows it.
        if (popuView == null) {
            popuView = initView();
            initView(popuView);
            setParams(popuView, parentView);
            BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
        } else {
            show();
        }
        noTitle();
        canOutsideTouchable(true);
        getContentView().measure(0, 0);
        int height = getContentView().getMeasuredHeight();
        int viewHeightSpace = -height;
        showAtLocation(parentView, Gravity.BOTTOM, 0, viewHeightSpace);
    }

    @Override
    public void show() {
        super.show();
        //测量布局窗口
        getContentView().measure(0, 0);
        int height = getContentView().getMeasuredHeight();
        int viewHeightSpace = -height;
        showAtLocation(parentView, Gravity.BOTTOM, 0, viewHeightSpace);
    }

    @Override
    protected View initView() {
        //填充布局 view 加入pupuView
        View view = inflater.inflate(R.layout.common_assessment_code_popu, null);
        //加入popupwindow
        initView(view);
        //核验码
        ((TextView) view.findViewById(R.id.tv_code)).setText(code);
        //复制
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制核验码到粘贴板
                ClipBoardUtil.push("text",code);
                ToastUtils.showShort("报告核验码复制成功");
                dismiss();
            }
        });
        //关闭
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing dismisses without copying anything.
                dismiss();
            }
        });

        return view;
    }

}
