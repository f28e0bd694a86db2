/*
 * Carries a tel id, an area id and an address. Unlike the other beans here, it does not implement
 * Serializable.
 */
package com.evnolio.base.bean.my;

public class LocationIputBean {
    private String telId ;
    private String areaId;
    private String address;

    public String getAddress() {
        return address == null ? "": address;
    }

    public LocationIputBean setAddress(String address) {
        // Both this setter and its getter replace null with "", so the field reads as "" whether
        // it was never set or was set to null.
        this.address = address == null ? "" : address;
        return this;
    }

    public String getAreaId() {
        return areaId == null ? "" : areaId;
    }

    public LocationIputBean setAreaId(String areaId) {
        this.areaId = areaId == null ? "" : areaId;
        return this;
    }

    public String getTelId() {
        return telId == null ? "" : telId;
    }

    public LocationIputBean setTelId(String telId) {
        this.telId = telId == null ? "" : telId;
        return this;
    }
}
