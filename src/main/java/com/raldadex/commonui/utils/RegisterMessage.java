package com.raldadex.commonui.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Reads the phone numbers (MSISDN) of the SIM cards in the device.
 */
public class RegisterMessage {

    private final Context mContext;

    public RegisterMessage(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The number of the SIM in the given slot (0 is the first), with any "+86" removed; "" when the
     * slot is empty, the SIM does not hold its number, or the phone-state permission is missing.
     */
    public String getMsisdn(int subscriptionIndex) {
        if (mContext.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String number = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager subscriptionManager = (SubscriptionManager) mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                if (subscriptionManager != null) {
                    List<SubscriptionInfo> infos = subscriptionManager.getActiveSubscriptionInfoList();
                    if (infos != null) {
                        for (SubscriptionInfo info : infos) {
                            if (info.getSimSlotIndex() == subscriptionIndex) {
                                number = info.getNumber();
                                break;
                            }
                        }
                    }
                }
            } else if (subscriptionIndex == 0) {
                // Before API 22 only the default SIM can be asked.
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    number = tm.getLine1Number();
                }
            }
        } catch (SecurityException e) {
            number = null;
        }
        if (number == null) {
            return "";
        }
        return number.replace("+86", "").trim();
    }
}
