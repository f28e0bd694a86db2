/*
 * Serializable bundle of client app and device details plus current coordinates, built and
 * refreshed by ComDataHelper.getClientInfo. Every setter returns this, so one chained expression
 * can fill the whole object. The String getters turn a null field into an empty string, so callers
 * can send these values on without null checks. The two coordinate getters have no such fallback
 * and can return null. Because the class is Serializable, an instance can be copied through
 * BeanUtils.deeplyCopy.
 */
package com.raldadex.common.entity;

import java.io.Serializable;

public class ClientInfo implements Serializable {

    private String deviceType;//设备类型
    private String appName;//应用名字
    private String appVersion;//版本号
    private String deviceName;//设备名称
    private String deviceModel;//设备型号
    private String deviceVersion;//设备操作系统版本号
    private String channel;//渠道
    private String deviceId;//设备唯一码
    private Double currentLng;
    private Double currentLat;

    //设备类型
    public String getDeviceType() {
        // A null field comes back as "" rather than null, and the other String getters below
        // follow the same rule.
        return deviceType == null ? "" : deviceType;
    }

    /**
     * Returns this so that the setters can be chained.
     */
    public ClientInfo setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public String getAppName() {
        return appName == null ? "" : appName;
    }

    public ClientInfo setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getAppVersion() {
        return appVersion == null ? "" : appVersion;
    }

    public ClientInfo setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public ClientInfo setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public String getDeviceModel() {
        return deviceModel == null ? "" : deviceModel;
    }

    public ClientInfo setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public String getDeviceVersion() {
        return deviceVersion == null ? "" : deviceVersion;
    }

    public ClientInfo setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
        return this;
    }

    public String getChannel() {
        return channel == null ? "" : channel;
    }

    public ClientInfo setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public ClientInfo setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * Unlike the String getters, this can return null when no longitude has been set.
     */
    public Double getCurrentLng() {
        return currentLng;
    }

    public ClientInfo setCurrentLng(Double currentLng) {
        this.currentLng = currentLng;
        return this;
    }

    public Double getCurrentLat() {
        return currentLat;
    }

    public ClientInfo setCurrentLat(Double currentLat) {
        this.currentLat = currentLat;
        return this;
    }
}
