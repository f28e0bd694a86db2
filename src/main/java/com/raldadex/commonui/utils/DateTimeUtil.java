/*
 * Date helpers for display: shifting a Date by days or by any Calendar field, getting the
 * day-of-month or month-day text, mapping a month to a Chinese numeral, and turning a timestamp
 * string into the short label shown for messages. The two label methods parse the string with
 * TimeUtils.string2Date and measure its distance from the current time. They then cut pieces
 * straight out of the input string by position, so they rely on it starting with a 'yyyy-MM-dd
 * HH:mm' layout.
 */
package com.raldadex.commonui.utils;

import com.blankj.utilcode.util.TimeUtils;
import com.raldadex.common.utils.ConvertUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
    /**
     * Indexed by Date.getMonth(), which runs 0 to 11, so entry 0 is the numeral for January.
     */
    private static String[] mouths = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一","十二"};
    /**
     * Seven weekday numerals, Monday first and Sunday last.
     */
    private static String[] weeks = {"一", "二", "三", "四", "五", "六","日"};

    /**
     * 在指定日期增加指定天数
     */
    public static Date dateAdd(Date date, int days) {
        // Calendar.add rolls over into the next month and year, e.g. adding 3 days to the 30th of
        // a 31-day month gives the 2nd of the next month; a null date gives null.
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);                   //设置当前日期
            cal.add(Calendar.DATE, days);      //把日期往后增加指定天数,正数往后推,负数往前移
            return cal.getTime();                //获取增加后的日期
        } else {
            return null;
        }

    }

    /**
     * Same as dateAdd(date, days), but dataType is a Calendar field constant such as
     * Calendar.MONTH or Calendar.HOUR, so number is counted in that unit.
     */
    public static Date dateAdd(Date date, int number, int dataType) {
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);                   //设置当前日期
            cal.add(dataType, number);      //按指定单位增加,正数往后推,负数往前移
            return cal.getTime();                //获取增加后的日期
        } else {
            return null;
        }

    }

    /**
     * Formats the day of month as two digits and parses it back, so the 5th yields 5;
     * ConvertUtils.string2int falls back to 0 if parsing fails.
     */
    public static int getDay(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        return ConvertUtils.string2int(simpleDateFormat.format(date), 0);
    }

    public static String getMonthAndDay(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Uses the 0-based Date.getMonth() as the array index; a null date yields an empty string
     * rather than null.
     */
    public static String getMouthString(Date date) {
        if (date != null) {
            return mouths[date.getMonth()];
        } else {
            return "";
        }
    }

    /**
     * An unparsable string returns an empty label.
     */
    public static String getMessageDateTime(String message) {
        Date detialTime = TimeUtils.string2Date(message);
        String detialDate = "";
        if (detialTime != null) {
            Date dateNow = new Date();
            // 604800000 ms is 7 × 24 × 3600 × 1000, one week; the absolute value makes future
            // timestamps count the same as past ones.
            if (604800000 > Math.abs(dateNow.getTime() - detialTime.getTime())) {
                // The same day of month within a week means today, so only HH:mm is shown, taken
                // from characters 11 to 16; a string of 16 or fewer characters leaves the result
                // empty.
                if (detialTime.getDate() == dateNow.getDate()) {
                    if(message.length() > 16) {
                        detialDate = message.substring(11, 16);
                    }
                } else {
                    // Any other day within the week shows the Chinese weekday name from TimeUtils.
                    detialDate = TimeUtils.getChineseWeek(message);
                }
            } else {
                // Older than a week: keep the yyyy-MM-dd part and swap dashes for slashes, giving
                // yyyy/MM/dd.
                detialDate = message.substring(0, 10).replace("-", "/");
            }
        }
        return detialDate;
    }

    /**
     * Like getMessageDateTime, but it appends the time of day to the weekday and full-date forms;
     * an unparsable string yields an empty string.
     */
    public static String getIMDateTime(String date){
        Date time = TimeUtils.string2Date(date);
        String dataStr = "";
        if (time != null) {
            Date dateNow = new Date();
            long sub = 0L;
            sub = Math.abs(dateNow.getTime() - time.getTime());
            String detialTime = "";
            String space = " ";
            if (sub >= 604800000) {//大于7天，显示年月日
                dataStr = date.substring(0, 10).replace("-", "/");
                // substring(10, 16) keeps the leading space, so 'yyyy-MM-dd HH:mm:ss' becomes
                // 'yyyy/MM/dd HH:mm'; with 16 or fewer characters only a trailing space is added.
                detialTime = date.length() > 16 ? date.substring(10, 16) : space;
                dataStr = dataStr + detialTime;
            }else{
                // getDate() is the day of month. With under 7 days between the two, the same
                // day of month can only be the same day.
                if (time.getDate() == dateNow.getDate()) {
                    if(date.length() > 16) {
                        dataStr = date.substring(11, 16);
                    }
                } else {
                    detialTime = date.length() > 16 ? date.substring(10, 16) : space;
                    dataStr = TimeUtils.getChineseWeek(date) + detialTime;
                }
            }

        }
        return dataStr;
    }

    public static long getDayCount(Date startDate, Date endDate){
        long count = 0;
        if (startDate != null && endDate != null){
            // Truncating division: a startDate 36 hours after endDate gives 1, and a startDate
            // before endDate gives a negative count.
            count = (startDate.getTime() - endDate.getTime()) / (60 * 60 * 24*1000l);
        }
        return count;
    }
}
