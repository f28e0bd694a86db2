/*
 * Builds a time picker from the XUI library and passes the user's choice to the given listener. It
 * shows all six fields from year to second, with Chinese cancel and confirm labels, cyclic wheels
 * and fixed colors.
 */
package com.raldadex.commonui.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.raldadex.commonui.R;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

public class MyTimePicker {

    /**
     * 获取选择器
     * @param context
     * @return
     */
    public static TimePickerView getTimePicker(Context context, OnTimeSelectListener listener){
        // The view is only built here, not shown. Tapping outside does not cancel it, so the user
        // must press confirm or cancel. The title text is left empty.
        TimePickerView  timePickerView = new TimePickerBuilder(context, listener)
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(true, true, true, true, true, true)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.text_color_gren))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.text_color_ignore))//取消按钮文字颜色
                .setTitleBgColor(0xFF666666)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        return timePickerView;
    }
}
