/*
 * Reports whether a string holds at least one character in the CJK range U+4E00 to U+9FA5; find
 * needs only one match anywhere.
 */
package com.raldadex.commonui.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正則判斷
 */
public class RegexUtil {
    public static boolean isContainChinese(String str) {

        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return  false ;
    }

}
