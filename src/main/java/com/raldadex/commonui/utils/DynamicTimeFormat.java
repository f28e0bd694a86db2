package com.raldadex.commonui.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date format for "last updated" labels that says the time as briefly as it can: "HH:mm" for
 * today, "昨天 HH:mm" for yesterday, "M月d日 HH:mm" within the year, "yyyy年M月d日 HH:mm" before.
 * The result is put into the given text at its "%s", e.g. "更新于 %s" gives "更新于 09:30".
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private static final Locale LOCALE = Locale.CHINA;
    private final String mFormat;

    public DynamicTimeFormat(String format) {
        super("yyyy年M月d日 HH:mm", LOCALE);
        this.mFormat = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance(LOCALE);
        Calendar then = Calendar.getInstance(LOCALE);
        then.setTime(date);
        String pattern;
        if (sameDay(now, then)) {
            pattern = "HH:mm";
        } else {
            Calendar yesterday = Calendar.getInstance(LOCALE);
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(yesterday, then)) {
                pattern = "昨天 HH:mm";
            } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
                pattern = "M月d日 HH:mm";
            } else {
                pattern = "yyyy年M月d日 HH:mm";
            }
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, LOCALE);
        dateFormat.setTimeZone(getTimeZone());
        String time = dateFormat.format(date);
        if (mFormat == null || !mFormat.contains("%s")) {
            return toAppendTo.append(mFormat == null ? "" : mFormat).append(time);
        }
        return toAppendTo.append(String.format(mFormat, time));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
