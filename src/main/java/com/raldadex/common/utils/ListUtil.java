/*
 * Static helpers that convert lists of strings to integers, shift integer values, find positions
 * by string form, and add or remove elements. The converting methods return null for a null or
 * empty input rather than an empty list. They use ConvertUtils.string2int with an explicit default
 * for each string.
 */
package com.raldadex.common.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /**
     * Each string becomes ConvertUtils.string2int(value, 0), so every input element gives exactly
     * one output element.
     */
    public static List<Integer> pareListToInt(List<String> sList) {
        if (sList == null || sList.size() == 0) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (String newValue : sList) {
            list.add(ConvertUtils.string2int(newValue, 0));
        }
        return list;

    }

    /**
     * Adds addNum to each value, so [1, 2] with 1 gives [2, 3].
     */
    public static List<Integer> pareListByAdd(List<Integer> sList, int addNum) {
        if (sList == null || sList.size() == 0) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (Integer newValue : sList) {
            list.add(newValue + addNum);
        }
        return list;

    }

    public static List<Integer> pareListToInt(List<String> sList, int addNum) {
        if (sList == null || sList.size() == 0) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (String newValue : sList) {
            list.add(ConvertUtils.string2int(newValue, 0) + addNum);
        }
        return list;

    }


    /**
     * -999 is passed as the default, and only results above -999 are kept, so the output can be
     * shorter than the input or empty, but not null.
     */
    public static List<Integer> pareStringsToInt(String[] sList) {
        if (sList == null || sList.length == 0) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (String newValue : sList) {
            if (ConvertUtils.string2int(newValue, -999) > -999) {
                list.add(ConvertUtils.string2int(newValue, -999));
            }
        }
        return list;
    }


    /**
     * Compares by toString and returns the first matching index. A null or empty list, a null
     * value, or no match all give 0, the same result as a match at the first position.
     */
    public static int getListIndex(List list, Object newValue) {
        if (list == null || list.size() == 0 || newValue == null) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).toString().equals(newValue.toString())) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Returns true when the value is already present and adds nothing; otherwise it appends the
     * value and returns false.
     */
    public static boolean add(List list, Object type) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list != null && list.contains(type)) {
            return true;
        } else {
            list.add(type);
            return false;
        }
    }

    /**
     * Because type is declared as Object, List.remove(Object) is called even for Integer values,
     * so the first equal element is removed by value and not by index.
     */
    public static boolean remove(List list, Object type) {
        if (list != null) {
            if (list.size() > 0 && list.contains(type)) {
                list.remove(type);
            }
        }
        return false;
    }


}
