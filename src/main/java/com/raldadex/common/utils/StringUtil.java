/*
 * Static string helpers for joining lists, trimming date strings, replacing placeholder values,
 * parsing and editing URL query parameters, and masking ID numbers. urlSplit uses TruncateUrlPage
 * to take the text after the first "?", splits it into key-value pairs with lower-cased keys, and
 * getParam looks a key up in that map. Empty or null lists give "" from the join methods.
 */
package com.raldadex.common.utils;

import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringUtil {

    /**
     * 列表转指定分隔符分隔的字符串
     *
     * @param list
     * @return
     */
    public static String listToStr(List list, char separator) {
        // Each element is followed by the separator, and the final character is then cut off, so
        // [1, 2, 3] with ',' gives "1,2,3".
        if (list != null && list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i)).append(separator);
            }
            return builder.toString().substring(0, builder.toString().length() - 1);
        }
        return "";
    }

    /**
     * Same joining as listToStr, but addNum is added to each value first, so [1, 2] with 10 and
     * ',' gives "11,12".
     */
    public static String listAddToStr(List<Integer> list, int addNum, char separator) {
        if (list != null && list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i) + addNum).append(separator);
            }
            return builder.toString().substring(0, builder.toString().length() - 1);
        }
        return "";
    }

    /**
     * 获取时间字符 只保留日期部分
     *
     * @param time
     * @return
     */
    public static String getDateStr(String time) {
        // Strings of 10 characters or fewer, and null, are returned unchanged; longer ones keep
        // their first 10 characters.
        if (time == null || time.length() < 11) {
            return time;
        }
        return time.substring(0, 10);
    }


    public static String removeNull(String str) {
        // Only the exact spellings "null" and "NULL" are replaced; other casings pass through.
        if ("null".equals(str) || "NULL".equals(str)) {
            return "";
        }
        return str;
    }


    /**
     * @param url
     * @return
     * @Description:截断Url页面   　　
     */
    private static String TruncateUrlPage(String url) {
        String strAllParam = null;
        url = url.trim();
        // Everything after the first "?" is returned; with no "?", the result is null.
        if (url.contains("?")) {
            strAllParam = url.substring(url.indexOf("?") + 1, url.length());
        }
        return strAllParam;
    }


    /**
     * @param strUrl
     * @return
     * @Description:解析出url参数中的键值对
     */

    public static Map<String, String> urlSplit(String strUrl) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        String[] arrSplit = null;

        String strUrlParam = TruncateUrlPage(strUrl);
        // A URL with no "?" gives an empty map.
        if (strUrlParam == null) {
            return mapRequest;
        }
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            // Only the text before the second "=" is kept as the value, so "k=a=b" maps k to "a".
            arrSplitEqual = strSplit.split("[=]");
            if (arrSplitEqual.length > 1) {
                // Keys are lower-cased but values are not, so "?Id=X&flag" gives {"id": "X",
                // "flag": ""}.
                mapRequest.put(arrSplitEqual[0].toLowerCase(), arrSplitEqual[1]);
            } else {
                // A part with no "=" is stored with an empty value, unless the part itself is
                // empty, as with "&&".
                if (!arrSplitEqual[0].isEmpty()) {
                    mapRequest.put(arrSplitEqual[0].toLowerCase(), "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * @param strUrl
     * @return
     * @Description:根据指定的参数名获取其参数值
     */

    public static String getParam(String strUrl, String param) {
        Map<String, String> mapRequest = urlSplit(strUrl);
        // The name is lower-cased to match urlSplit's keys, which makes the lookup
        // case-insensitive; a missing key gives null.
        return mapRequest.get(param.toLowerCase());
    }

    /**
     * 替换参数值: the value after the first key (such as "token=") runs to the next "&" or the
     * end, and is replaced by value. The url must contain the key.
     */
    public static String replaceParam(String strUrl, String key, String value) {
        // For "a=1&token=old&b=2" with key "token=" and value "new", start points just after
        // "token=", end at the following "&", and the result is "a=1&token=new&b=2".
        int start = strUrl.indexOf(key) + key.length();
        int end = strUrl.indexOf('&', start);
        return strUrl.substring(0, start) + value + (end < 0 ? "" : strUrl.substring(end));
    }

    /**
     * 格式化 空字段
     *
     * @param txtStr
     * @return
     */
    public static String getByEmpty(String txtStr) {
        // Only a blank check uses the trimmed text; a non-blank input is returned with its
        // original spacing.
        if (StringUtils.isEmpty(txtStr.trim())) {
            txtStr = "--";
        }
        return txtStr;
    }

    /**
     * 身份证号脱敏，只保留前四位和后四位
     *
     * @param idCard
     * @return
     */
    public static String getIdCardByPsd(String idCard) {
        // Inputs shorter than 15 characters are returned unmasked.
        if (StringUtils.isEmpty(idCard) || idCard.length() < 15) {
            return idCard;
        }
        // The middle is always replaced by exactly ten asterisks, so both 15- and 18-character
        // inputs give 18 characters.
        return idCard.substring(0, 4) + "**********" + idCard.substring(idCard.length() - 4, idCard.length());
    }


}
