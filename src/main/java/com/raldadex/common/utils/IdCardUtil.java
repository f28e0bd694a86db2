package com.raldadex.common.utils;

import java.util.Calendar;

/**
 * Reads birth date, gender and age out of an 18-digit ID-card number.
 */
public class IdCardUtil {

    /**
     * "yyyy-MM-dd", or null when the number is not 18 characters long.
     */
    public static String getBirthByIdCard(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return null;
        }
        return idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
    }

    /**
     * "1" for male (odd 17th digit), "2" for female, null when the number is not 18 characters long.
     */
    public static String getGenderByIdCard(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return null;
        }
        return ConvertUtils.string2int(idCard.substring(16, 17), 0) % 2 == 1 ? "1" : "2";
    }

    /**
     * Full years of age today, 0 when the number is not 18 characters long.
     */
    public static int getAgeByIdCard(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int year = ConvertUtils.string2int(idCard.substring(6, 10), 0);
        int monthDay = ConvertUtils.string2int(idCard.substring(10, 14), 0);
        int age = now.get(Calendar.YEAR) - year;
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return age;
    }
}
