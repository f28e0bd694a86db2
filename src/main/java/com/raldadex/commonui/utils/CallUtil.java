/*
 * Phone helpers: one opens the dialer for a number, and two read the device's own number, either
 * from TelephonyManager or from RegisterMessage, which tries subscription 0 and then 1.
 */
package com.raldadex.commonui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.StringUtils;

public class CallUtil {

    /**
     * 打电话
     * @param activity
     * @param phone
     */
    public static void call(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call. A null phone becomes the text tel:null.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        dial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(dial);
    }

    /**
     * 获取当前 手机号码
     * @param context
     * @return
     */
    public static String getPhoneNumber(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Null becomes "". Every +86 in the number is removed, so +86 followed by 11 digits leaves
        // just the 11 digits.
        String str = tm.getLine1Number() != null ? tm.getLine1Number() : "";
        if (!StringUtils.isEmpty(str)) {
            str = str.replace("+86", "");
        }
        return str;
    }

    /**
     * 获取当前 手机号码
     * @return
     */
    public static String getMsisdn(Context context){
        RegisterMessage registerMessage = new RegisterMessage(context);
        int sub = 0;
        //获取绑定号码
        if (StringUtils.isEmpty(registerMessage.getMsisdn(sub))){
            sub = 1;
        }
        return registerMessage.getMsisdn(sub);
    }
}
