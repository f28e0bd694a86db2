/*
 * Holds one pickup location, with its id, display name, area, a contact name and phone, and an
 * expand tag, as flat Strings. Getters return an empty string in place of null and setters return
 * this, so a caller can chain setPickId(a).setPickName(b) and read fields without null checks.
 */
package com.evnolio.base.bean.order;

import java.io.Serializable;

/**
 * 提货点信息
 */
public class PickPointInfo implements Serializable {


    /**
     * pickId : 3a39eaf275e445aeb6f59eb9237d55da
     * pickName : 北京展台
     * expand : Exhibit
     * areaName : 北京
     * name :
     * tel :
     */

    private String pickId;
    private String pickName;
    private String expand;
    private String areaName;
    private String name;
    private String tel;

    public String getPickId() {
        return pickId == null ? "" : pickId;
    }

    public PickPointInfo setPickId(String pickId) {
        this.pickId = pickId;
        return this;
    }

    public String getPickName() {
        return pickName == null ? "" : pickName;
    }

    public PickPointInfo setPickName(String pickName) {
        this.pickName = pickName;
        return this;
    }

    public String getExpand() {
        return expand == null ? "" : expand;
    }

    public PickPointInfo setExpand(String expand) {
        this.expand = expand;
        return this;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public PickPointInfo setAreaName(String areaName) {
        this.areaName = areaName;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public PickPointInfo setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * tel is plain text, so leading zeros or a plus sign in a number survive; no format check
     * happens here.
     */
    public String getTel() {
        return tel == null ? "" : tel;
    }

    public PickPointInfo setTel(String tel) {
        this.tel = tel;
        return this;
    }
}
