/*
 * Holds one message sent to a person, with an optional nested DataInfo reading and an untyped ext
 * payload. Both this class and DataInfo implement Serializable, so they can go through Java
 * serialization. Each setter assigns one field and returns the same instance, so calls chain, as
 * in new PersonMsgInfo().setTitle(t).setContent(c). Every String getter turns a null field into
 * "", so callers reading text never get null. The ext and dataObj values come back as stored and
 * may be null.
 */
package com.evnolio.base.bean.msg;

import java.io.Serializable;

public class PersonMsgInfo implements Serializable {
    /**
     * The setters for icon and miniUrl are the only ones in this class that replace null with ""
     * when writing, so after setIcon(null) the field itself holds "". The other setters keep null
     * in the field and leave the conversion to the getter.
     */
    private String icon;
    private String miniUrl;
    private String appUrl;
    private String remarks;
    /**
     * The audit fields from remarks to delFlag are stored exactly as given. An unset createDate
     * reads back as "" rather than null, so an empty string is the only sign that a value is
     * absent.
     */
    private String createBy;
    private String createDate;
    private String updateBy;
    private String updateDate;
    private String delFlag;
    private String id;
    private String personId;
    private String dataId;
    private String dataCode;
    /**
     * subType and dataCode are plain text with no checks here, so any value, including "", is
     * accepted and returned unchanged.
     */
    private String subType;
    private String title;
    private String content;
    /**
     * These flags are held as Strings, not booleans. Their getters yield "" when unset rather than
     * false, so a caller must compare the text against the value it expects.
     */
    private String isHaveDetails;
    private String isCheck;

    /**
     * ext is typed Object, so its runtime class depends on whoever sets it, and getExt hands it
     * back uncast. Java serialization of the message only succeeds while ext holds null or a
     * Serializable value.
     */
    private Object ext;
    /**
     * This nested reading is optional, and no getter default replaces it when it is missing.
     */
    private DataInfo dataObj;

    public String getIcon() {
        // If icon was never set, or was filled by code that bypasses setIcon, this null check
        // still makes the result "".
        return icon == null ? "" : icon;
    }

    public PersonMsgInfo setIcon(String icon) {
        // This setter normalizes null to "" on write, so the field and the getter agree.
        this.icon = icon == null ? "" : icon;
        return this;
    }

    public String getMiniUrl() {
        return miniUrl == null ? "" : miniUrl;
    }

    public PersonMsgInfo setMiniUrl(String miniUrl) {
        this.miniUrl = miniUrl == null ? "" : miniUrl;
        return this;
    }

    public String getAppUrl() {
        return appUrl == null ? "" : appUrl;
    }

    public PersonMsgInfo setAppUrl(String appUrl) {
        // Unlike setMiniUrl, this setter stores null as given. getAppUrl still reads it back as
        // "", so callers see the same result either way.
        this.appUrl = appUrl;
        return this;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public PersonMsgInfo setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public PersonMsgInfo setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public PersonMsgInfo setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getUpdateBy() {
        return updateBy == null ? "" : updateBy;
    }

    public PersonMsgInfo setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
        return this;
    }

    public String getUpdateDate() {
        return updateDate == null ? "" : updateDate;
    }

    public PersonMsgInfo setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    public String getDelFlag() {
        return delFlag == null ? "" : delFlag;
    }

    public PersonMsgInfo setDelFlag(String delFlag) {
        this.delFlag = delFlag;
        return this;
    }

    public String getId() {
        // The result is "" when no id was set, so an empty id is how a caller can tell that a
        // message has none.
        return id == null ? "" : id;
    }

    public PersonMsgInfo setId(String id) {
        this.id = id;
        return this;
    }

    public String getPersonId() {
        return personId == null ? "" : personId;
    }

    public PersonMsgInfo setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String getDataId() {
        return dataId == null ? "" : dataId;
    }

    public PersonMsgInfo setDataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    public String getDataCode() {
        return dataCode == null ? "" : dataCode;
    }

    public PersonMsgInfo setDataCode(String dataCode) {
        this.dataCode = dataCode;
        return this;
    }

    public String getSubType() {
        return subType == null ? "" : subType;
    }

    public PersonMsgInfo setSubType(String subType) {
        this.subType = subType;
        return this;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public PersonMsgInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public PersonMsgInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public String getIsHaveDetails() {
        return isHaveDetails == null ? "" : isHaveDetails;
    }

    public PersonMsgInfo setIsHaveDetails(String isHaveDetails) {
        this.isHaveDetails = isHaveDetails;
        return this;
    }

    public String getIsCheck() {
        return isCheck == null ? "" : isCheck;
    }

    public PersonMsgInfo setIsCheck(String isCheck) {
        this.isCheck = isCheck;
        return this;
    }

    /**
     * No default applies here, so a caller must check for null before casting or using the value.
     */
    public Object getExt() {
        return ext;
    }

    public PersonMsgInfo setExt(Object ext) {
        this.ext = ext;
        return this;
    }

    public DataInfo getDataObj() {
        // This returns null when no reading is attached, so callers must check before calling any
        // DataInfo getter.
        return dataObj;
    }

    public PersonMsgInfo setDataObj(DataInfo dataObj) {
        this.dataObj = dataObj;
        return this;
    }

    /**
     * DataInfo is one health reading: blood pressure, blood sugar and heart rate held as text,
     * plus device identifiers and int codes. Its setters return DataInfo, not PersonMsgInfo, so a
     * chain that starts on it stays on the nested object.
     */
    public static class DataInfo implements Serializable{
        private String remarks;
        private String createBy;
        private String createDate;
        private String updateBy;
        private String updateDate;
        private String delFlag;
        private String id;
        private String personId;
        /**
         * The readings are Strings, and their getters return "" when absent. Numeric parsing must
         * handle the empty case, because Integer.parseInt("") throws NumberFormatException.
         */
        private String highPressure;
        private String lowPressure;
        private String bloodSugar;
        private String heartRate;
        private String imsi;
        private String deviceSn;
        /**
         * Nothing here links createTime to createTimeStr, or saveTime to saveTimeStr. Each is set
         * and read on its own, so updating one leaves its pair unchanged.
         */
        private String createTime;
        private String createTimeStr;
        private String saveTime;
        private String saveTimeStr;
        /**
         * These int fields default to 0 when never set. Their getters cannot tell an unset value
         * from a real 0.
         */
        private int diseaseLevel;
        private int dataType;
        private int dataSource;
        private String autoPersonId;
        private int state;

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public DataInfo setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public DataInfo setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }

        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }

        public DataInfo setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public String getUpdateBy() {
            return updateBy == null ? "" : updateBy;
        }

        public DataInfo setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
            return this;
        }

        public String getUpdateDate() {
            return updateDate == null ? "" : updateDate;
        }

        public DataInfo setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
            return this;
        }

        public String getDelFlag() {
            return delFlag == null ? "" : delFlag;
        }

        public DataInfo setDelFlag(String delFlag) {
            this.delFlag = delFlag;
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public DataInfo setId(String id) {
            this.id = id;
            return this;
        }

        public String getPersonId() {
            return personId == null ? "" : personId;
        }

        public DataInfo setPersonId(String personId) {
            this.personId = personId;
            return this;
        }

        public String getHighPressure() {
            // This returns the stored text unchanged, for example "120" stays "120", with no
            // parsing or range check.
            return highPressure == null ? "" : highPressure;
        }

        public DataInfo setHighPressure(String highPressure) {
            this.highPressure = highPressure;
            return this;
        }

        public String getLowPressure() {
            return lowPressure == null ? "" : lowPressure;
        }

        public DataInfo setLowPressure(String lowPressure) {
            this.lowPressure = lowPressure;
            return this;
        }

        public String getHeartRate() {
            return heartRate == null ? "" : heartRate;
        }

        public DataInfo setHeartRate(String heartRate) {
            this.heartRate = heartRate;
            return this;
        }

        public String getImsi() {
            return imsi == null ? "" : imsi;
        }

        public DataInfo setImsi(String imsi) {
            this.imsi = imsi;
            return this;
        }

        public String getDeviceSn() {
            return deviceSn == null ? "" : deviceSn;
        }

        public DataInfo setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public DataInfo setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getCreateTimeStr() {
            return createTimeStr == null ? "" : createTimeStr;
        }

        public DataInfo setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
            return this;
        }

        public String getSaveTime() {
            return saveTime == null ? "" : saveTime;
        }

        public DataInfo setSaveTime(String saveTime) {
            this.saveTime = saveTime;
            return this;
        }

        public String getSaveTimeStr() {
            return saveTimeStr == null ? "" : saveTimeStr;
        }

        public DataInfo setSaveTimeStr(String saveTimeStr) {
            this.saveTimeStr = saveTimeStr;
            return this;
        }

        public int getDiseaseLevel() {
            // Unlike the String getters, this returns the raw int, which is 0 if the setter was
            // never called.
            return diseaseLevel;
        }

        public DataInfo setDiseaseLevel(int diseaseLevel) {
            this.diseaseLevel = diseaseLevel;
            return this;
        }

        public int getDataType() {
            return dataType;
        }

        public DataInfo setDataType(int dataType) {
            this.dataType = dataType;
            return this;
        }

        public int getDataSource() {
            return dataSource;
        }

        public DataInfo setDataSource(int dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public String getAutoPersonId() {
            return autoPersonId == null ? "" : autoPersonId;
        }

        public DataInfo setAutoPersonId(String autoPersonId) {
            this.autoPersonId = autoPersonId;
            return this;
        }

        public String getBloodSugar() {
            // This returns "" when unset, like the other reading getters. It sits at the end of
            // the class but follows the same pattern.
            return bloodSugar == null ? "" : bloodSugar;
        }

        public DataInfo setBloodSugar(String bloodSugar) {
            this.bloodSugar = bloodSugar;
            return this;
        }

        public int getState() {
            // state is an int here, so an unset state reads as 0 rather than as an empty string.
            return state;
        }

        public DataInfo setState(int state) {
            // This setter is the last in the chain pattern. Like every DataInfo setter, it returns
            // this DataInfo rather than the enclosing message.
            this.state = state;
            return this;
        }
    }

}
