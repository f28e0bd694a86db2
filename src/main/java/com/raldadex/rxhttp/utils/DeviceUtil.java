package com.raldadex.rxhttp.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

/**
* 获取设备信息
*/
public class DeviceUtil {

    /**
     * Fallback order: telephony device id, then Wi-Fi MAC, then ANDROID_ID; any other exception
     * yields an empty string.
     */
    public static String getDeviceInfo(Context context) {
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            String device_id;
            try {
                device_id = tm.getDeviceId();
            } catch (Exception e) {
                // No permission to read it, or no telephony service: the MAC or ANDROID_ID is used.
                device_id = null;
            }
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            String mac = wifi.getConnectionInfo().getMacAddress();
            // Newer systems hide the real MAC behind a shared placeholder value.
            if ("02:00:00:00:00:00".equals(mac)) {
                mac = null;
            }
            json.put("mac", mac);

            // An empty device id is replaced by the MAC address.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            // Reached only when both the device id and the MAC are empty.
            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }

            return device_id;
        } catch (Exception e) {
            // Exceptions are swallowed so callers get "" instead of a throw.
            e.printStackTrace();
        }

        return "";
    }
}
