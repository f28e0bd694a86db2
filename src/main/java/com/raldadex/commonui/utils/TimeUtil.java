/*
 * Date helpers built on Calendar, plus string helpers that format a count of seconds as a clock
 * string or cut fixed positions out of "yyyy-MM-dd HH:mm:ss" text. The cutting helpers slice by
 * index rather than parsing, so they assume that layout.
 */
package com.raldadex.commonui.utils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtil {


    /**
     * Maps Calendar's Sunday-first numbering to Monday-first: Monday (2) becomes 1, Saturday (7)
     * becomes 6 and Sunday (1) becomes 7.
     */
    public static int getWeekDay(Date date) {
        int week = getWeekIndex(date);
        if(week==1){
            return 7;
        }
        return week-1;
    }

    public static int getWeekIndex(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getWeeks(Date date) {
        Calendar calendar = Calendar.getInstance();
        // With Monday as the first day, a Sunday counts in the week before it. The minimum number
        // of days in week 1 still comes from the default locale.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 获取日期的年份
     *
     * @return
     */
    public static int getYears(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取日期的月份
     *
     * @return
     */
    public static int getMonths(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months start at 0, so January is 0 and December is 11.
        return calendar.get(Calendar.MONTH);
    }

    /**
     * @param str  2021-01-10 02:10:33
     * @param type 0 :2021-01-10     1: 2021-01-10 02:10    2: 02:10
     * @return
     */
    public static String getTimeToStr(String str, int type) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        // Type 0 keeps chars 0 to 9 (the date), type 1 keeps chars 0 to 15 (up to minutes), and
        // type 2 keeps chars 11 to 15 (hours and minutes). A string that is too short, or any
        // other type, is returned unchanged.
        if (type == 0 && str.length() >= 10) {
            str = str.substring(0, 10);
        } else if (type == 1 && str.length() >= 16) {
            str = str.substring(0, 16);
        } else if (type == 2 && str.length() >= 16) {
            str = str.substring(11, 16);
        }
        return str;
    }


    /**
     * @param str     2021-01-10 02:10:33
     * @param type    0 :2021-01-10     1: 2021-01-10 02:10    2: 02:10
     * @param replace 替换的符号
     * @return
     */
    public static String getTimeToStr(String str, int type, String replace) {
        String newStr = getTimeToStr(str, type);
        // Replaces every "-", so passing "/" makes the date part read yyyy/MM/dd.
        return newStr.replace("-", replace);
    }

    /**
     * 获取当天时间：今天时分   否则为  今天日期时分  2021-01-10 02:10
     *
     * @param str
     * @return
     */
    public static String getNowTimeToStr(String str) {
        if (StringUtils.isEmpty(str) || str.length() < 16) {
            return "";
        }
        // A value from today shows only hours and minutes; any other day shows the date and the
        // time to the minute. Strings shorter than 16 chars give "".
        boolean today = TimeUtils.isToday(str);
        return getTimeToStr(str, today ? 2 : 1);

    }

    /**
     * 根据秒数转成时间字符串
     *
     * @param second
     * @return
     */
    public static String getTimeStrBySecond(int second) {


        String minuteStr, secondStr;
        int hour, minute;
        // Example: 3725 seconds gives hour 1, minute 2 and second 5, and returns "1:02:05"; 125
        // seconds returns "02:05". Minutes and seconds are zero-padded but hours are not, and the
        // hour part appears only when it is nonzero.
        hour = second / 3600;
        minute = (second % 3600) / 60;
        second = second % 60;
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = "" + second;
        }
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }
        if (hour < 10) {
        } else {
            String.valueOf(hour);
        }
        if (hour == 0) {
            return String.format("%s:%s", minuteStr, secondStr);
        } else
            return String.format("%s:%s:%s", hour, minuteStr, secondStr);
    }


}
