/*
 * Holds one family circle's id, name, master id, state and creation time. Each getter returns ""
 * for a null field except getState, which returns the raw field and may yield null.
 */
package com.evnolio.base.bean.my;

import java.io.Serializable;

public class FamilyBean implements Serializable {

    private String familyId;
    private String familyName;
    private String masterId;
    private String state;
    private String createTime;

    public String getFamilyId() {
        return familyId == null ? "" : familyId;
    }

    public FamilyBean setFamilyId(String familyId) {
        this.familyId = familyId;
        return this;
    }

    public String getFamilyName() {
        return familyName == null ? "" : familyName;
    }

    public FamilyBean setFamilyName(String familyName) {
        this.familyName = familyName;
        return this;
    }

    public String getMasterId() {
        return masterId == null ? "" : masterId;
    }

    public FamilyBean setMasterId(String masterId) {
        this.masterId = masterId;
        return this;
    }

    public String getState() {
        // Unlike the other getters, this has no null-to-"" mapping, so callers must handle null.
        return state;
    }

    /**
     * This setter returns void, unlike the others, so it cannot sit inside a chain of setter
     * calls.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public FamilyBean setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }
}
