/*
 * Builds a user ID by putting a fixed prefix in front of the account string.
 */
package com.evnolio.avkit.utils;

public class AVHelperUtils {
    public static String getUserId(String account) {
        return "lgj" + account;
    }
}
