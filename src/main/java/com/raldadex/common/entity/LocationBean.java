/*
 * Serializable holder with public fields for one location result: address parts, coordinate-system
 * tag, position, result code and accuracy radius.
 */
package com.raldadex.common.entity;

import java.io.Serializable;

public class LocationBean implements Serializable {

    public String country;
    public String province;
    public String city;
    public String district;
    public String street;
    public String addr;
    public String coorType; // GCJ02 国测局坐标  BD09百度地图坐标
    public double latitude;//正数表示北纬，负数表示南纬。
    public double longitude;//正数表示东经，负数表示西经
    public int errorCode;  //61 GPS定位结果 ， 161 网络定位结果 ， 62 离线定位结果 ；

    public float radius;//定位精度

}
