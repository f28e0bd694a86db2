package com.raldadex.common.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeviceUtil {

    /**
     * 获取设备信息
     *
     * @param context
     * @return
     */

    public static String getDeviceInfo(Context context) {

        // Falls back in order: telephony device id, then Wi-Fi MAC, then ANDROID_ID. Any other
        // exception gives an empty string.
        try {

            JSONObject json = new JSONObject();

            TelephonyManager tm = (TelephonyManager) context .getSystemService(Context.TELEPHONY_SERVICE);

            String device_id;
            try {
                device_id = tm.getDeviceId();
            } catch (Exception e) {
                // No permission to read it, or no telephony service: the MAC or ANDROID_ID is used.
                device_id = null;
            }

            WifiManager wifi = (WifiManager) context .getSystemService(Context.WIFI_SERVICE);

            String mac = wifi.getConnectionInfo().getMacAddress();
            // Newer systems hide the real MAC behind a shared placeholder value.
            if ("02:00:00:00:00:00".equals(mac)) {
                mac = null;
            }

            json.put("mac", mac);

            if (TextUtils.isEmpty(device_id)) {

                device_id = mac;

            }

            // Reached when both the device id and the MAC are empty.
            if (TextUtils.isEmpty(device_id)) {

                device_id = Settings.Secure.getString( context.getContentResolver(),Settings.Secure.ANDROID_ID);

            }

            return device_id;

        } catch (Exception e) {

            e.printStackTrace();

        }

        return "";

    }
}
