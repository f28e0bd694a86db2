/*
 * Stand-in for XUI's picker OnTimeSelectListener (library not served): receives the date and time
 * chosen in a TimePickerView and the view that confirmed it.
 */
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View v);
}
