/*
 * Opens navigation or search in installed third-party map apps through Android intents. Each open
 * method first checks with checkMapAppsIsExist that the target package is installed. It then
 * builds an app-specific URI by string concatenation and starts it from the given Context cast to
 * Activity; if the package is missing, it shows a toast instead. jumpMap ties these together: it
 * counts installed apps with getMapCount, then shows an EleMapSelectPopu to choose, opens the
 * single installed app, or reports that none is installed.
 */
package com.raldadex.commonui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.widgets.popup.EleMapSelectPopu;

/**
 * 关于第三方地图相关工具
 */

public class EleMapUtil {

    /**
     * Package names passed to the PackageManager to test whether an app is installed; openGaoDeMap
     * also uses its package to target the intent.
     */
    public static  String GAODE_PACKAGENAME = "com.autonavi.minimap";  //高德地图包名
    public static  String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";    //百度地图包名
    public static  String TENCENT_PACKAGENAME = "com.tencent.map";     //腾讯地图包名

    /**
     * 跳转到地图导航界面
     */
    public static void jumpMap(Context context,View view,String address) {
        // Only the GAODE and BAIDU packages are counted, so with just the TENCENT package
        // installed num is 0.
        int num = getMapCount(context);
        if(num > 1){
            // With two apps installed, the popup lets the user choose; the context must be an
            // Activity for the cast.
            new EleMapSelectPopu((Activity) context, view, address, 1);
        }else if(num == 1){
            // Exactly one app is installed, so at most one of these two checks succeeds.
            if(checkMapAppsIsExist(context, GAODE_PACKAGENAME)){
                openGaoDeMap(context,address);
            }
            if(checkMapAppsIsExist(context, BAIDU_PACKAGENAME)){
                openBaiduMap(context, address);
            }
        }else{
            ToastImgUtil.showShort("您尚未安装导航软件，请先安装。");
        }
    }

    /**
     * True if any of the three packages is installed, whereas getMapCount checks two.
     */
    public static boolean hasMap(Context context){
        if(checkMapAppsIsExist(context, GAODE_PACKAGENAME) || checkMapAppsIsExist(context, BAIDU_PACKAGENAME) || checkMapAppsIsExist(context, TENCENT_PACKAGENAME)){
            return true;
        }
        return false;
    }

    public static int getMapCount(Context context){
        int count = 0;
        if(checkMapAppsIsExist(context, GAODE_PACKAGENAME)){
            count++;
        }
        if(checkMapAppsIsExist(context, BAIDU_PACKAGENAME)){
            count++;
        }
        return count;
    }

    /**
     * 按关键字导航到目的地
     *
     * @param context 上下文
     * @param keyword 目的地
     */
    public static void openGaoDeMap(Context context,  String keyword) {
        if (checkMapAppsIsExist(context, GAODE_PACKAGENAME)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage(GAODE_PACKAGENAME);
            intent.addCategory("android.intent.category.DEFAULT");
            // setPackage makes only that app receive the intent, and the keyword goes into the
            // keywordNavi URI as the destination.
            intent.setData(Uri.parse("androidamap://keywordNavi?sourceApplication=softname" + "&keyword=" + keyword + " &style=2"));
            ((Activity)context).startActivity(intent);
        }else {
            ToastImgUtil.showShort("高德地图未安装");
        }
    }

    /**
     * Route from the user's current position to the coordinates lat and lon, labelled with
     * address.
     */
    public static void openGaoDeMap(Context context, double lat, double lon, String address) {
        if (checkMapAppsIsExist(context, GAODE_PACKAGENAME)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage(GAODE_PACKAGENAME);
            intent.addCategory("android.intent.category.DEFAULT");
            String sRouteType = "t=1";
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("androidamap://route?sourceApplication=鹿管家医生端&sname=我的位置&dlat=");
            stringBuilder.append(lat);
            stringBuilder.append("&dlon=");
            stringBuilder.append(lon);
            stringBuilder.append("&dname=");
            stringBuilder.append(address);
            stringBuilder.append("&dev=0&m=0&");
            stringBuilder.append(sRouteType);
            intent.setData(Uri.parse(stringBuilder.toString()));
            ((Activity)context).startActivity(intent);
        }else {
            ToastImgUtil.showShort("高德地图未安装");
        }
    }

    public static void openBaiduMap(Context context, String keyword) {
        if (checkMapAppsIsExist(context, BAIDU_PACKAGENAME)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("baidumap://map/geocoder?src=openApiDemo"+ "&address=" + keyword));
            ((Activity)context).startActivity(intent);
        }else {
            ToastImgUtil.showShort("百度地图未安装");
        }
    }

    /**
     * Directions from the current position to address at lat,lon, in transit mode.
     */
    public static void openBaiduMap(Context context, double lat, double lon, String address) {
        if (checkMapAppsIsExist(context, BAIDU_PACKAGENAME)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:" + address + "|latlng:" +
                    lat + "," + lon + "&mode=transit&sy=3&index=0&target=1"));
            ((Activity)context).startActivity(intent);
        }else {
            ToastImgUtil.showShort("百度地图未安装");
        }
    }

    public static void openTencent(Context context, String keyword) {
        // The install check uses the application context from BaseApplication rather than the
        // passed context; only the start call uses the Activity.
        if (checkMapAppsIsExist(BaseApplication.getmInstance(), TENCENT_PACKAGENAME)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // This is an http URL with no package set, so the system may offer a browser or any
            // other app that handles http links.
            intent.setData(Uri.parse("http://apis.map.qq.com/uri/v1/search?keyword="+keyword+"&radius=5000&referer=myapp"));
            ((Activity)context).startActivity(intent);
        }else {
            ToastImgUtil.showShort("腾讯地图未安装");
        }
    }

    public static void openTencent(Context context, double lat, double lon, String keyword) {
        if (checkMapAppsIsExist(BaseApplication.getmInstance(), TENCENT_PACKAGENAME)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("qqmap://map/search?keyword="+keyword+"&tocoord="+lat+","+lon+"&policy=1&referer=myapp"));
            ((Activity)context).startActivity(intent);
        }else {
            ToastImgUtil.showShort("腾讯地图未安装");
        }
    }

    /**
     * 判断是否安装了主流地图包
     *
     * @param packageName 包名
     */
    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed; the
        // catch logs it and leaves packageInfo null, so the method returns false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
