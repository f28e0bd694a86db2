package com.tencent.qcloud.tim.uikit.helper;

import com.evnolio.avkit.utils.AVHelperUtils;

/**
 * IM account helpers.
 */
public class IMHelperUtils {

    /**
     * IM user id of an account (phone); the same mapping the call module uses.
     */
    public static String getUserId(String phone) {
        return AVHelperUtils.getUserId(phone);
    }
}
