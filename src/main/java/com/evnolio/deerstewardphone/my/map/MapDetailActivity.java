/*
 * Shows one NurseInfo entry on an AMap map with a marker, a custom info window, the walking
 * distance and time from the user's position, and a button that hands the address to the Gaode map
 * app. initParam reads the entry's coordinates. onCreate then starts location updates and calls
 * setMarker, which either places the marker or first geocodes the address and comes back through
 * onGeocodeSearched. Each location fix and each placed marker calls getDistance. Its asynchronous
 * result arrives in onDistanceSearched, and setDistance writes it into the info window's text
 * views. The shared fields lat/lon, myLat/myLon and the two TextViews tie these callbacks
 * together.
 */
package com.evnolio.deerstewardphone.my.map;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.utils.EleMapUtil;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.List;

public class MapDetailActivity extends BaseActivity<MapDetailPresenter> implements MapDetailContract.View,
        AMap.InfoWindowAdapter, GeocodeSearch.OnGeocodeSearchListener, DistanceSearch.OnDistanceSearchListener, AMap.OnMyLocationChangeListener {

    @BindView(R.id.mv_map)
    MapView mv_map;

    /**
     * Target address from the intent. It is shown in the info window, geocoded when coordinates
     * are missing, and passed to navigation.
     */
    private String address;
    private AMap aMap;
    /**
     * Target coordinates, where 0 means not known yet. Only a positive lon counts as known in
     * setMarker and getDistance.
     */
    private double lon;
    private double lat;
    /**
     * User's latest position from onMyLocationChange. It stays 0 until the first fix, which keeps
     * getDistance from sending a query.
     */
    private double myLon;
    private double myLat;

    /**
     * Assigned only in render, so setDistance relies on the info window having been built before a
     * distance result arrives.
     */
    private TextView tv_distance;
    private TextView tv_less_time;
    private NurseInfo.DataBean bean;
    /**
     * Info window view, inflated on first use and reused for every later call.
     */
    private View infoWindow = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_detail;
    }

    @Override
    protected void initParam() {
        // Reads the entry passed under the "info" extra. The fallback passed to string2double is
        // 0, so a coordinate it yields no number for becomes 0, and lon 0 sends setMarker down the
        // geocoding path.
        bean = (NurseInfo.DataBean) getIntent().getSerializableExtra("info");
        address = bean.getAddress();
        lon = ConvertUtils.string2double(bean.getLng(), 0);
        lat = ConvertUtils.string2double(bean.getLat(), 0);
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "地图详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mv_map is used right after super.onCreate, so its binding must be done by then. The
        // MapView then receives the saved state as part of its lifecycle.
        super.onCreate(savedInstanceState);
        mv_map.onCreate(savedInstanceState); //创建MapView

        aMap = mv_map.getMap(); //获取AMap地图对象
        MyLocationStyle myLocationStyle = new MyLocationStyle();  //定位的小图标 默认是蓝色圆点
        myLocationStyle.interval(10000); //定位间隔10秒
        aMap.setMyLocationStyle(myLocationStyle);
        // Turns on locating with the style above; every fix is delivered to onMyLocationChange.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);// 定义了定位信息回调监听器

        // Runs after aMap is set, because both branches of setMarker rely on it, directly or
        // through the geocode callback.
        setMarker();
    }

    /**
     * Places the target marker when lon is positive, installs this activity as the info window
     * adapter and asks for the distance. Otherwise it starts an address geocode whose callback
     * fills lat/lon and calls this method again. Example: a lng of "114.3" gives lon 114.3 and a
     * marker at once, while a missing lng gives 0 and a geocode first.
     */
    private void setMarker() {
        if (lon > 0) {
            LatLng latLng = new LatLng(lat, lon);
            aMap.addMarker(new MarkerOptions().position(latLng).title("").snippet("DefaultMarker"));
            aMap.setInfoWindowAdapter(this);
            getDistance();
        } else {
            // 没有经纬度时按地址查询坐标
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
            // GeocodeQuery takes the address plus a city argument as given, and the result arrives
            // in onGeocodeSearched.
            GeocodeQuery query = new GeocodeQuery(address, "027");
            geocoderSearch.getFromLocationNameAsyn(query);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new MapDetailPresenter(this);
        }
    }

    /**
     * onDestroy, onResume, onPause and onSaveInstanceState each forward to the MapView, which must
     * receive the activity's lifecycle calls. The null checks cover a map that was never bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mv_map != null) {
            mv_map.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mv_map != null) {
            mv_map.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mv_map != null) {
            mv_map.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mv_map != null) {
            mv_map.onSaveInstanceState(outState);
        }
    }

    @Override
    public void SuccessBack(int flag, Object o) {

    }

    @Override
    public void FailBack(int flag, String info) {

    }

    /**
     * A non-null view returned here is used by AMap as the whole info window, which is why
     * getInfoContents returns null. The view is inflated once and rendered again on every call.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(R.layout.layout_map_marker, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Fills the info window with the address and keeps its distance and time labels for
     * setDistance. The navigation button first checks that the Gaode map app is installed. If it
     * is not, the button shows a toast and stops; otherwise it opens the app with the address,
     * unless the address is empty.
     */
    public void render(Marker marker, View view) {
        if (view != null) {
            TextView tv_address = view.findViewById(R.id.tv_address);
            tv_distance = view.findViewById(R.id.tv_distance);
            tv_less_time = view.findViewById(R.id.tv_less_time);
            tv_address.setText(address);

            View ll_navigation = view.findViewById(R.id.ll_navigation);
            ll_navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean installed = EleMapUtil.checkMapAppsIsExist(MapDetailActivity.this, EleMapUtil.GAODE_PACKAGENAME);
                    if (!installed) {
                        ToastImgUtil.showShort("您尚未安装导航软件，请先安装。");
                        return;
                    }
                    if (!StringUtils.isEmpty(address)) {
                        EleMapUtil.openGaoDeMap(MapDetailActivity.this, address);
                    }
                }
            });
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        Log.d("1111", "RegeocodeResult" + regeocodeResult.toString() + "  code:" + i);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        Log.d("1111", "GeocodeResult" + geocodeResult.toString() + "  code:" + i);
        // Takes the first geocode match as the target and runs setMarker again, which now places
        // the marker if the longitude is positive.
        lon = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
        lat = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
        setMarker();
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int i) {
        Log.d("1111", "onDistanceSearched" + distanceResult + "  code:" + i);
        // A null result is ignored. The result code goes on to setDistance, which decides whether
        // to use it.
        if (distanceResult != null) {
            setDistance(distanceResult, i);
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        Log.d("1111", "Location" + location.toString());
        myLat = location.getLatitude();
        myLon = location.getLongitude();
        getDistance();
    }

    /**
     * Runs only when both the user's fix and the target are known (positive longitudes); for
     * example, myLon 0 before the first fix skips the query. The query asks for the distance from
     * one origin, the user, to the target, and the answer comes back in onDistanceSearched.
     */
    private void getDistance() {
        if (myLon > 0 && lon > 0) {
            DistanceSearch search = new DistanceSearch(this);
            search.setDistanceSearchListener(this);
            DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
            LatLonPoint start = new LatLonPoint(myLat, myLon);
            LatLonPoint end = new LatLonPoint(lat, lon);
            List<LatLonPoint> points = new ArrayList<>();
            points.add(start);
            query.setOrigins(points);
            query.setDestination(end);
            query.setType(3); // 步行距离
            search.calculateRouteDistanceAsyn(query);
        }
    }

    private void setDistance(DistanceResult distanceResult, int i) {
        // Only a result code of 1000 updates the labels, and any other code leaves them as they
        // were. The first result's distance in metres is cast to int and integer-divided by 1000,
        // so 1500 m shows as 1 KM and 800 m as 0 KM.
        if (i == 1000) {
            /**
             * 两种单位，最小是米，1公里=1000米
             */
            String distance = (int) distanceResult.getDistanceResults().get(0).getDistance() / 1000 + "";

            /**
             * 时间三种单位，最小是秒，60秒等于1分钟，60分钟等于1小时，24小时等于1天
             */
            // 计算出时间
            long timeLong = (long) distanceResult.getDistanceResults().get(0).getDuration();
            // Splits the duration in seconds into units. For example, 93784 s gives 1 day, leaving
            // 7384 s, which gives 2 hours, leaving 184 s, which gives 3 minutes and 4 seconds.
            long out_day = timeLong / 86400;
            long out_hour = timeLong % 86400 / 3600;
            long out_minute = timeLong % 86400 % 3600 / 60;
            long out_second = timeLong % 86400 % 3600 % 60;

            String duration;
            // Starts from the largest non-zero unit, so 93784 s shows "1天2小时3分钟", 3720 s shows
            // "1小时2分钟", and anything under a minute shows "0分钟". Seconds are never shown.
            if (out_day > 0) {
                duration = out_day + "天" + out_hour + "小时" + out_minute + "分钟";
            } else if (out_hour > 0) {
                duration = out_hour + "小时" + out_minute + "分钟";
            } else {
                duration = out_minute + "分钟";
            }
            tv_distance.setText("距离: " + distance + "KM");
            tv_less_time.setText("预计(步行): " + duration);

        }
    }
}
