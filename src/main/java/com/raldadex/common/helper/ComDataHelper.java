/*
 * Static holder for app-wide client state: context, debug flag, channel, token, current
 * coordinates and a cached ClientInfo. init must run first, because getClientInfo reads the stored
 * context when it builds the ClientInfo. getClientInfo builds that object once from manifest
 * meta-data and device queries, then copies the static coordinates into it on every call.
 * Assigning new values to currentLng or currentLat therefore reaches the cached object on the next
 * getClientInfo call.
 */
package com.raldadex.common.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.raldadex.common.entity.ClientInfo;
import com.raldadex.common.utils.UniqueIDUtils;

public class ComDataHelper {

    /**
     * Starting coordinates that are copied into the ClientInfo until callers assign new values.
     */
    public static Double currentLng = 114.2;//当前经纬度 补充经纬度
    public static Double currentLat = 30.6;

    //渠道
    public static String appChannel = "";


    /**
     * Must run before getClientInfo, which uses mContext for the package manager and the unique
     * ID.
     */
    public static void init(Context context, boolean isDebug) {
        mContext = context;
        mIsDebug = isDebug;
    }

    private static Context mContext;
    private static boolean mIsDebug;//true 调试模式  false正式环境

    public static ClientInfo clientInfo;//客户端信息

    public static String token;

    public static ClientInfo getClientInfo() {

        // Built only once; setting clientInfo back to null makes the next call rebuild it.
        if (clientInfo == null) {

            String channel = null;
            ApplicationInfo info;
            try {
                info = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                        PackageManager.GET_META_DATA);
                Bundle bundle;
                if (info != null) {
                    bundle = info.metaData;
                } else {
                    bundle = null;
                }
                // appChannel is updated only when the manifest has a meta-data bundle.
                if (bundle != null) {
                    channel = bundle.getString("UMENG_CHANNEL");
                    appChannel = channel;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }

            clientInfo = new ClientInfo();
            clientInfo.setAppName(AppUtils.getAppName())//应用名字
                    .setAppVersion(AppUtils.getAppVersionName())//版本号
                    .setChannel(channel)//渠道
                    .setDeviceId(UniqueIDUtils.getUniqueID(mContext))//唯一码
                    .setDeviceModel(DeviceUtils.getModel())//设备型号
                    .setDeviceName(DeviceUtils.getAndroidID())//设备id
                    .setDeviceType("android")//设备类型
                    .setDeviceVersion(DeviceUtils.getSDKVersionName())//设备版本号
                    .setCurrentLng(currentLng)//初始坐标
                    .setCurrentLat(currentLat);//初始坐标
        }
        // Runs on every call, so the cached object always carries the latest static coordinates.
        clientInfo.setCurrentLng(currentLng)//坐标
                .setCurrentLat(currentLat);//坐标

        return clientInfo;
    }

}
