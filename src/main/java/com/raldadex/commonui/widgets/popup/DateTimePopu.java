/*
 * Shows a popup of scrolling picker columns for year, month, day, hour and minute, and reports the
 * chosen value as formatted text through the listener. initView reads the current date and time
 * into two sets of fields. The now* fields keep that snapshot, and the current* fields track what
 * the columns show and are changed by each column's select listener. Changing a column rebuilds
 * the columns after it, in year, month, day, hour, minute order, because each rebuild may clamp a
 * current* value that the next one reads. dateTimeType picks the visible columns and the text
 * format, and hideWillTime cuts every list off at the snapshot moment.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.raldadex.commonui.R;
import com.raldadex.commonui.widgets.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description: 日期时间选择器弹窗
 */

public class DateTimePopu extends BasePopupWindow implements View.OnClickListener {
    /**
     * Range of the year column. When hideWillTime is set, initView lowers maxYear to the current
     * year.
     */
    private int minYear = 1900;
    private int maxYear = 2100;
    /**
     * mPickerView is the one-item column that shows the colon between hour and minute.
     */
    private PickerView yearPickerView, monthPickerView, dayPickerView, hourPickerView, minPickerView, mPickerView;
    /**
     * Values the columns currently show. The select listeners update them and the set*Picker
     * methods clamp them. currentMonth and currentDay are 1-based, while currentHour and currentMm
     * are used directly as list indexes. initView overwrites these starting values.
     */
    private int currentYear = 1980;
    private int currentMonth = 0;
    private int currentDay = 1;
    private int currentHour = 0;
    private int currentMm = 1;

    /**
     * Snapshot of the date and time taken in initView. With hideWillTime the lists stop at these
     * values, so the limit stays fixed while the popup is open.
     */
    private int nowYear = 1980;
    private int nowMonth = 1;
    private int nowDay = 1;
    private int nowHour = 1;
    private int nowMin = 1;
    /**
     * Modes held in dateTimeType. Each mode chooses the visible columns in initView and the result
     * format in onClick.
     */
    public static final int DATETIME_POPUWINDOW = 0;   //日期时间
    public static final int DATE_POPUWINDOW = 1;       //日期
    public static final int TIME_POPUWINDOW = 2;       //时间
    public static final int MOUNT_POPUWINDOW = 3;       //月份

    private int dateTimeType = DATETIME_POPUWINDOW;
    private boolean hideWillTime = false;//隐藏未来时间

    /**
     * Keeps the default mode, full date and time, with future values allowed.
     */
    public DateTimePopu(Activity mContext, View parentView, PopupWindowListen listen) {
        super(mContext);
        this.parentView = parentView;
        this.mContext = mContext;
        this.listen = listen;
        init();
    }

    /**
     * Mode and hideWillTime are stored before init() is called, so whatever init() builds sees
     * them. tag is passed back unchanged in every callback.
     */
    public DateTimePopu(Activity mContext, View parentView, PopupWindowListen listen, int dateTimeType, boolean hideWillTime, int tag) {
        super(mContext);
        this.parentView = parentView;
        this.tag = tag;
        this.mContext = mContext;
        this.listen = listen;
        inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.dateTimeType = dateTimeType;
        this.hideWillTime = hideWillTime;
        init();
    }


    @Override
    public void onClick(View v) {
        // hide() is called before the id is checked, so it runs for every click, including ids
        // that match neither button.
        hide();
        int id = v.getId();
        if (id == R.id.tv_sure) {//确定
            if (null != listen) {
                int year = currentYear;
                int month = currentMonth;
                int day = currentDay;
                int hour = currentHour;
                int min = currentMm;
                StringBuilder builder = new StringBuilder();
                // Example: year 2024, month 3, day 5, hour 9, minute 7 gives "2024-03-05 09:07"
                // for date and time, "2024-03-05" for date, "09:07" for time and "2024-03" for
                // month. The index argument is always 0. A type outside the four constants matches
                // no case and sends nothing.
                switch (dateTimeType) {
                    case DATETIME_POPUWINDOW://日期时间
                        builder.append(year).append("-").append(String.format("%02d", month)).append("-")
                                .append(String.format("%02d", day)).append(" ")
                                .append(String.format("%02d", hour)).append(":").append(String.format("%02d", min));
                        listen.popupWindowBack(R.id.submit, builder.toString(), 0, tag);
                        break;
                    case DATE_POPUWINDOW://日期
                        builder.append(year).append("-").append(String.format("%02d", month)).append("-")
                                .append(String.format("%02d", day));
                        listen.popupWindowBack(R.id.submit, builder.toString(), 0, tag);
                        break;
                    case TIME_POPUWINDOW://时间
                        builder.append(String.format("%02d", hour)).append(":").append(String.format("%02d", min));
                        listen.popupWindowBack(R.id.submit, builder.toString(), 0, tag);
                        break;
                    case MOUNT_POPUWINDOW://月份
                        builder.append(year).append("-").append(String.format("%02d", month));
                        listen.popupWindowBack(R.id.submit, builder.toString(), 0, tag);
                        break;
                }

            }
        } else if (id == R.id.tv_cancel) {//取消

            if (null != listen) {
                // Cancel reports null text.
                listen.popupWindowBack(R.id.cancel, null, 0, tag);
            }
        }

    }

    @Override
    protected View initView() {
        int screenWight = ScreenUtils.getScreenWidth();
        int divisor = 0;
        int offset = 0;
        int miWidth = 0;
        // Column width is the screen width divided by the column count, less an offset. On a
        // 1080-pixel screen, date and time gives 1080 / 6 = 180, with the year column widened and
        // the colon column narrowed by miWidth = 135 (315 and 45). Date or time gives 1080 / 3 -
        // 50 = 310, and month gives 1080 / 2 - 50 = 490. Any other type leaves divisor at 0, and
        // the division below throws ArithmeticException.
        switch (dateTimeType) {
            case DATETIME_POPUWINDOW://日期时间
                divisor = 6;
                miWidth = screenWight / 8;
                break;
            case DATE_POPUWINDOW://日期
            case TIME_POPUWINDOW://时间
                divisor = 3;
                offset = 50;
                break;
            case MOUNT_POPUWINDOW://月份
                divisor = 2;
                offset = 50;
                break;
        }

        Calendar mCalendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based month labels. The same
        // values seed both now* and current*, so the pickers open at the present moment.
        nowYear = currentYear = mCalendar.get(Calendar.YEAR);
        nowMonth = currentMonth = mCalendar.get(Calendar.MONTH) + 1;
        nowDay = currentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        nowHour = currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        nowMin = currentMm = mCalendar.get(Calendar.MINUTE);

        int width = screenWight / divisor - offset;
        View view = inflater.inflate(R.layout.common_choise_datetime, null);
        initView(view);
        yearPickerView = (PickerView) view.findViewById(R.id.year);
        //构建年份数据
        List<String> yearList = new ArrayList<>();
        // With hideWillTime the year list ends at the current year, so the preselected index
        // currentYear - minYear is its last item, e.g. 2024 - 1900 = 124.
        if (hideWillTime) {
            maxYear = currentYear;
        }
        for (int i = minYear; i <= maxYear; ++i) {
            yearList.add(String.valueOf(i) + "年");
        }

        yearPickerView.setData(yearList, currentYear - minYear, selectedTextSize, normalTextSize, width + miWidth);

        yearPickerView.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text, int selectInex, int adpaterPositon) {
                // Labels carry a one-character suffix, so dropping the last character leaves the
                // number: "2024年" gives 2024. The month list is rebuilt before the day list
                // because setMonthPicker may clamp currentMonth, and the day list must use the
                // clamped value.
                currentYear = Integer.parseInt(text.substring(0, text.length() - 1));
                setMonthPicker(currentYear, width);
                setDayPicker(currentYear, currentMonth, width);
                // Hour and minute columns are refreshed only in date-and-time mode.
                if (dateTimeType == DATETIME_POPUWINDOW) {
                    setHourPicker(currentYear, currentMonth, currentDay, width);
                    setMinPicker(currentYear, currentMonth, currentDay, currentHour, width);
                }
            }
        });

        monthPickerView = (PickerView) view.findViewById(R.id.month);
        setMonthPicker(currentYear, width);

        monthPickerView.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text, int selectInex, int adpaterPositon) {
                // Month labels are zero-padded, so "03月" becomes "03", which parseInt reads as 3.
                currentMonth = Integer.parseInt(text.substring(0, text.length() - 1));
                setDayPicker(currentYear, currentMonth, width);
                if (dateTimeType == DATETIME_POPUWINDOW) {
                    setHourPicker(currentYear, currentMonth, currentDay, width);
                    setMinPicker(currentYear, currentMonth, currentDay, currentHour, width);
                }
            }
        });

        dayPickerView = (PickerView) view.findViewById(R.id.day);
        setDayPicker(currentYear, currentMonth, width);
        dayPickerView.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text, int selectInex, int adpaterPositon) {
                currentDay = Integer.parseInt(text.substring(0, text.length() - 1));

                if (dateTimeType == DATETIME_POPUWINDOW) {
                    setHourPicker(currentYear, currentMonth, currentDay, width);
                    setMinPicker(currentYear, currentMonth, currentDay, currentHour, width);
                }
            }
        });

        hourPickerView = (PickerView) view.findViewById(R.id.hour);
        mPickerView = (PickerView) view.findViewById(R.id.view_dot);
        minPickerView = (PickerView) view.findViewById(R.id.min);

        // TIME_POPUWINDOW has no break and falls into the date-and-time case. It hides the three
        // date columns, then sets up the hour, colon and minute columns the same way. The date
        // fields still hold today's values, and the hideWillTime checks in setHourPicker and
        // setMinPicker compare against them.
        switch (dateTimeType) {
            case TIME_POPUWINDOW://时间
                yearPickerView.setVisibility(View.GONE);
                monthPickerView.setVisibility(View.GONE);
                dayPickerView.setVisibility(View.GONE);
            case DATETIME_POPUWINDOW://日期时间
                setHourPicker(currentYear, currentMonth, currentDay, width);
                hourPickerView.setOnSelectListener(new PickerView.onSelectListener() {

                    @Override
                    public void onSelect(String text, int selectInex, int adpaterPositon) {
                        // Hour and minute labels have no suffix, so the text parses as is. Minutes
                        // are rebuilt because, with hideWillTime, the current hour allows only
                        // minutes up to now.
                        currentHour = Integer.parseInt(text);
                        setMinPicker(currentYear, currentMonth, currentDay, currentHour, width);
                    }
                });

                // One-item column that only shows the colon; its listener does nothing.
                List<String> mList = new ArrayList<>();
                mList.add(":");
                mPickerView.setData(mList, 0, selectedTextSize, normalTextSize, width - miWidth);
                mPickerView.setOnSelectListener(new PickerView.onSelectListener() {

                    @Override
                    public void onSelect(String text, int selectInex, int adpaterPositon) {
                    }
                });

                setMinPicker(currentYear, currentMonth, currentDay, currentHour, width);
                minPickerView.setOnSelectListener(new PickerView.onSelectListener() {

                    @Override
                    public void onSelect(String text, int selectInex, int adpaterPositon) {
                        currentMm = Integer.parseInt(text);
                    }
                });

                break;
            case MOUNT_POPUWINDOW://月份
                dayPickerView.setVisibility(View.GONE);
                hourPickerView.setVisibility(View.GONE);
                mPickerView.setVisibility(View.GONE);
                minPickerView.setVisibility(View.GONE);
                break;
            case DATE_POPUWINDOW://日期
            default:
                hourPickerView.setVisibility(View.GONE);
                mPickerView.setVisibility(View.GONE);
                minPickerView.setVisibility(View.GONE);
                break;
        }

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        return view;
    }

    /**
     * 返回指定月份的天数
     *
     * @param year
     * @param month
     * @return
     */
    private int getDay(int year, int month) {
        // Gregorian leap-year rule: 2000 and 2024 are leap years, 1900 is not, giving February 29,
        // 29 and 28 days.
        boolean bool;
        bool = (year % 400 == 0 || (year % 4 == 0 && year % 100 != 0));
        // Months 4, 6, 9 and 11 keep 30, and so does any month outside 1 to 12.
        int day = 30;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;

            case 2:
                if (bool) {
                    day = 29;
                } else {
                    day = 28;
                }
                break;

        }
        return day;
    }

    private void setMonthPicker(int year, int width) {
        List<String> monthList = new ArrayList<>();
        for (int i = 1; i <= 12; ++i) {
            monthList.add(String.format("%02d", i) + "月");
        }
        // 隐藏未来时间时，当前年份不显示未来月份
        if (hideWillTime) {
            if (nowYear == year) {
                monthList.clear();
                for (int i = 1; i <= nowMonth; ++i) {
                    monthList.add(String.format("%02d", i) + "月");
                }
            }
        }
        // Keeps the selected index currentMonth - 1 inside the list. Example: November is
        // selected, then the current year is picked in May with hideWillTime. The list has 5
        // items, so currentMonth becomes 5 and the index 4.
        if (currentMonth > monthList.size()) {
            currentMonth = monthList.size();
        }
        monthPickerView.setData(monthList, currentMonth - 1, selectedTextSize, normalTextSize, width);
    }

    private void setDayPicker(int year, int month, int width) {
        int day = getDay(year, month);
        List<String> dayList = new ArrayList<>();
        for (int i = 1; i <= day; ++i) {
            dayList.add(String.format("%02d", i) + "日");
        }
        if (hideWillTime) {
            if (nowYear == year && nowMonth == month) {
                dayList.clear();
                for (int i = 1; i <= nowDay; ++i) {
                    dayList.add(String.format("%02d", i) + "日");
                }
            }
        }
        // Same clamp for days: day 31 selected and a switch to February 2023 leaves 28 items, so
        // currentDay becomes 28.
        if (currentDay > dayList.size()) {
            currentDay = dayList.size();
        }
        dayPickerView.setData(dayList, currentDay - 1, selectedTextSize, normalTextSize, width);
    }

    private void setHourPicker(int currentYear1, int currentMonth1, int currentDay1, int width) {
        List<String> hourList = new ArrayList<>();
        for (int i = 0; i <= 23; ++i) {
            hourList.add(String.format("%02d", i));
        }
        // Only the snapshot date limits hours, to 0 through nowHour; at 14:xx the list has 15
        // items.
        if (hideWillTime) {
            if (nowYear == currentYear1 && nowMonth == currentMonth1 && nowDay == currentDay1) {
                hourList.clear();
                for (int i = 0; i <= nowHour; ++i) {
                    hourList.add(String.format("%02d", i));
                }
            }
        }
        // currentHour is the list index because labels start at 00. It is clamped to the last
        // item, so 20 becomes 14 when the list ends at 14.
        if (currentHour >= hourList.size()) {
            currentHour = hourList.size() - 1;
        }
        hourPickerView.setData(hourList, currentHour, selectedTextSize, normalTextSize, width);
    }

    private void setMinPicker(int currentYear1, int currentMonth1, int currentDay1, int currentHour1, int width) {
        List<String> minList = new ArrayList<>();
        for (int i = 0; i <= 59; ++i) {
            minList.add(String.format("%02d", i));
        }
        if (hideWillTime) {
            // Minutes are capped only when year, month, day and hour all equal the snapshot.
            if (nowYear == currentYear1 && nowMonth == currentMonth1 && nowDay == currentDay1 && nowHour == currentHour1) {
                minList.clear();
                for (int i = 0; i <= nowMin; ++i) {
                    minList.add(String.format("%02d", i));
                }
            }
        }
        if (currentMm >= minList.size()) {
            currentMm = minList.size() - 1;
        }
        minPickerView.setData(minList, currentMm, selectedTextSize, normalTextSize, width);
    }

    public int getDateTimeType() {
        return dateTimeType;
    }

    /**
     * Changing it here does not rebuild the columns, but onClick reads the new value for the
     * result format.
     */
    public void setDateTimeType(int dateTimeType) {
        this.dateTimeType = dateTimeType;
    }

    public boolean isHideWillTime() {
        return hideWillTime;
    }

    /**
     * The set*Picker methods read this on each rebuild, but maxYear is only lowered in initView.
     */
    public void setHideWillTime(boolean hideWillTime) {
        this.hideWillTime = hideWillTime;
    }
}
