/*
 * Parses numbers from text with a fallback value, and formats prices to two decimals through
 * BigDecimal.
 */
package com.raldadex.common.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Conversions that give the default back when the text is empty or not a number.
 */
public class ConvertUtils {

    public static int string2int(String s, int def) {
        try {
            // trim() lets " 12 " parse as 12; a null s throws inside the try, so it also yields
            // def.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static long string2long(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static float string2float(String s, float def) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static double string2double(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * A price with two decimals, "0.00" when it is not a number.
     */
    public static String getPrice(String price) {
        // Example: "3.456" parses to 3.456f, then rounds half-up to "3.46"; "abc" falls back to 0
        // and gives "0.00".
        return getBigDecimal(string2float(price, 0)).toPlainString();
    }

    public static BigDecimal getBigDecimal(float value) {
        // Float.toString gives the float's shortest decimal text, so 2.675f becomes 2.675 and
        // rounds up to 2.68.
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static String getShowFloat(float value, DecimalFormat format) {
        // Without a format the raw float text is used, e.g. 3.0f gives "3.0".
        return format == null ? String.valueOf(value) : format.format(value);
    }
}
