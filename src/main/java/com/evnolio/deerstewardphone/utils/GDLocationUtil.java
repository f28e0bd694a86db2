/*
 * Gets device location through the AMap client and optionally uploads it. getLocation picks the
 * listener and replaces any earlier client with a new one set for high accuracy, fresh,
 * address-bearing fixes. onLocationChanged passes each successful fix to that listener. The
 * default listener uploads the fix as a real-time location, or as an emergency relief request when
 * a tel id is given. Each upload stops the client first, so only the first good fix is sent. The
 * listener and client are instance state, so the latest getLocation call wins.
 */
package com.evnolio.deerstewardphone.utils;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.RxSchedulers;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.my.LocationIputBean;

public class GDLocationUtil implements AMapLocationListener {
    private static String TAG = "location";

    private LocationInterface listener;

    public interface LocationInterface {
        void LocationListener(AMapLocation aMapLocation);
    }

    public AMapLocationClient mLocationClient = null;

    public GDLocationUtil() {

    }

    /**
     * 是否上传位置信息
     *
     * @return boolean
     */
    public boolean hasUpload() {
        // A missing "hasLocation" entry counts as false; a present entry is cast to boolean.
        if (BaseApplication.getmInstance().appMap.get("hasLocation") == null) {
            return false;
        }
        return (boolean) BaseApplication.getmInstance().appMap.get("hasLocation");
    }

    /**
     * 定位并直接上传一次
     */
    public void getLocationWithUpload() {
        // Default listener, upload on, no tel id: the fix goes to the real-time location upload.
        getLocation(null, true, null);
    }

    /**
     * 紧急救助
     *
     * @param telId String
     */
    public void emergencyRelief(String telId) {
        // Same path as getLocationWithUpload, but the tel id sends the fix to the emergency relief
        // call.
        getLocation(null, true, telId);
    }


    /**
     * 定位并上传
     *
     * @param hasUpload boolean
     */
    public void getLocation(boolean hasUpload) {
        getLocation(null, hasUpload, null);
    }

    /**
     * 定位服务
     *
     * @param locationListener LocationInterface
     * @param hasUpload        boolean
     */
    public void getLocation(LocationInterface locationListener, boolean hasUpload, String telId) {
        // A caller-supplied listener receives every good fix, and hasUpload and telId are then
        // ignored.
        if (locationListener == null) {
            listener = new LocationInterface() {
                @Override
                public void LocationListener(AMapLocation aMapLocation) {
                    // With hasUpload false and no listener, fixes arrive but are discarded.
                    if (hasUpload) {
                        if (StringUtils.isEmpty(telId)) {
                            uploadLocation(aMapLocation);
                        } else {
                            uploadLocationWithTel(aMapLocation, telId);
                        }

                    }
                }
            };
        } else {
            listener = locationListener;
        }
        // The old client is stopped and destroyed so only one client reports to this object.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(BaseApplication.getmInstance().getApplicationContext());
        // This object, not the listener, receives raw fixes, so failed fixes are filtered out
        // first.
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //不只获取一次定位结果
        mLocationOption.setOnceLocation(false);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        // Mock locations and the location cache are both off, so fixes come from the device.
        mLocationOption.setMockEnable(false);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix or an unset listener is ignored; fixes with a non-zero error code are only
        // logged.
        if (aMapLocation != null && listener != null) {
            if (aMapLocation.getErrorCode() == 0) {
                listener.LocationListener(aMapLocation);
            } else {
                //定位失败
                Log.d(TAG, "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 上传实时位置
     *
     * @param location AMapLocation
     */
    public void uploadLocation(AMapLocation location) {
        if (location == null)
            return;
        // Stopping here ends continuous updates, so one fix yields one upload.
        mLocationClient.stopLocation();
        LocationIputBean data = new LocationIputBean();

        data.setAddress(location.getAddress());
        data.setAreaId(location.getAdCode());
        // The result is only logged; a failed upload is not retried.
        ViseHttp.RETROFIT().create(AppApi.class).realTimeLocationCollection(data)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(model -> LogUtils.d(TAG, "upload success"),
                        throwable -> LogUtils.d(TAG, "upload fail"));
    }

    /**
     * 紧急救助
     *
     * @param location AMapLocation
     * @param telId    String
     */
    public void uploadLocationWithTel(AMapLocation location, String telId) {
        if (location == null)
            return;
        mLocationClient.stopLocation();
        LocationIputBean data = new LocationIputBean();
        data.setAddress(location.getAddress());
        data.setAreaId(location.getAdCode());
        // Unlike uploadLocation, this also sends the tel id and uses the emergency relief
        // endpoint.
        data.setTelId(telId);
        ViseHttp.RETROFIT().create(AppApi.class).emergencyRelief(data)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(model -> LogUtils.d(TAG, "upload success"),
                        throwable -> LogUtils.d(TAG, "upload fail"));
    }


}
