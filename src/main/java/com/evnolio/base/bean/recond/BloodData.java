/*
 * Holds blood pressure and blood sugar readings as a BaseModel payload. DataBean keeps two
 * separate lists of BloodListBean, and each BloodListBean stores the fields of one reading as
 * strings. Every String getter turns a null field into an empty string, and each list getter turns
 * a null list into a new empty list, so callers can read values without null checks. Setters store
 * the value as given, null included, and return the same object so calls can be chained.
 */
package com.evnolio.base.bean.recond;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BloodData extends BaseModel<BloodData.DataBean> {

    /**
     * Payload with one list for pressure readings and one for sugar readings. Both lists use the
     * same BloodListBean type, so a record's kind is told apart by getType and not by its class.
     */
    public static class DataBean implements Serializable {
        private List<BloodListBean> bloodPressureList;

        private List<BloodListBean> bloodSugarList;

        /**
         * When the list was never set, each call returns a fresh empty list that is not stored, so
         * items added to it are lost. Call setBloodSugarList first if additions must be kept.
         */
        public List<BloodListBean> getBloodSugarList() {
            return bloodSugarList == null ? new ArrayList<BloodListBean>() : bloodSugarList;
        }

        public DataBean setBloodSugarList(List<BloodListBean> bloodSugarList) {
            this.bloodSugarList = bloodSugarList;
            return this;
        }

        /**
         * Same rule as getBloodSugarList: a null field yields a new, unstored empty list on every
         * call.
         */
        public List<BloodListBean> getBloodPressureList() {
            return bloodPressureList == null ? new ArrayList<BloodListBean>() : bloodPressureList;
        }

        public DataBean setBloodPressureList(List<BloodListBean> bloodPressureList) {
            this.bloodPressureList = bloodPressureList;
            return this;
        }
    }

    /**
     * One reading of either kind in a single class. Pressure fields (highPressure, lowPressure,
     * heartRate) and the sugar field (bloodSugar) sit side by side, and getType tells the kinds
     * apart by bloodSugar alone.
     */
    public static class BloodListBean implements Serializable {
        private String remarks;//事件
        private String createBy;//userId
        private String createDate;
        private String updateBy;
        private String updateDate;
        private String delFlag;
        private String id;
        private String personId;
        private String state;
        private String bloodSugar;//患者血糖数据
        private String imsi;//移动网络身份码 手机SIM卡
        private String deviceSn;
        private String createTime;
        private String createTimeStr;//创建时间
        private String saveTime;
        private String saveTimeStr;//测量时间
        private String diseaseLevel;
        private String dataType;//血压类型
        private String dataSource;//血压来源
        private String highPressure;//高压
        private String lowPressure;//低压
        private String heartRate;//心率
        /**
         * The codes 0 and 1 are the same ones getType returns.
         */
        private int type;//0: 血压  1： 血糖

        /**
         * Each getter below maps null to "", so display code never sees null. An empty string
         * therefore also stands for a missing value, and a stored "" cannot be told apart from
         * null through the getter.
         */
        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public BloodListBean setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public BloodListBean setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }

        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }

        public BloodListBean setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public String getUpdateBy() {
            return updateBy == null ? "" : updateBy;
        }

        public BloodListBean setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
            return this;
        }

        public String getUpdateDate() {
            return updateDate == null ? "" : updateDate;
        }

        public BloodListBean setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
            return this;
        }

        public String getDelFlag() {
            return delFlag == null ? "" : delFlag;
        }

        public BloodListBean setDelFlag(String delFlag) {
            this.delFlag = delFlag;
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public BloodListBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getPersonId() {
            return personId == null ? "" : personId;
        }

        public BloodListBean setPersonId(String personId) {
            this.personId = personId;
            return this;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public BloodListBean setState(String state) {
            this.state = state;
            return this;
        }

        public String getBloodSugar() {
            return bloodSugar == null ? "" : bloodSugar;
        }

        public BloodListBean setBloodSugar(String bloodSugar) {
            this.bloodSugar = bloodSugar;
            return this;
        }

        public String getImsi() {
            return imsi == null ? "" : imsi;
        }

        public BloodListBean setImsi(String imsi) {
            this.imsi = imsi;
            return this;
        }

        public String getDeviceSn() {
            return deviceSn == null ? "" : deviceSn;
        }

        public BloodListBean setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public BloodListBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getCreateTimeStr() {
            return createTimeStr == null ? "" : createTimeStr;
        }

        public BloodListBean setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
            return this;
        }

        public String getSaveTime() {
            return saveTime == null ? "" : saveTime;
        }

        public BloodListBean setSaveTime(String saveTime) {
            this.saveTime = saveTime;
            return this;
        }

        public String getSaveTimeStr() {
            return saveTimeStr == null ? "" : saveTimeStr;
        }

        public BloodListBean setSaveTimeStr(String saveTimeStr) {
            this.saveTimeStr = saveTimeStr;
            return this;
        }

        public String getDiseaseLevel() {
            return diseaseLevel == null ? "" : diseaseLevel;
        }

        public BloodListBean setDiseaseLevel(String diseaseLevel) {
            this.diseaseLevel = diseaseLevel;
            return this;
        }

        public String getDataType() {
            return dataType == null ? "" : dataType;
        }

        public BloodListBean setDataType(String dataType) {
            this.dataType = dataType;
            return this;
        }

        public String getDataSource() {
            return dataSource == null ? "" : dataSource;
        }

        public BloodListBean setDataSource(String dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public String getHighPressure() {
            return highPressure == null ? "" : highPressure;
        }

        public BloodListBean setHighPressure(String highPressure) {
            this.highPressure = highPressure;
            return this;
        }

        public String getLowPressure() {
            return lowPressure == null ? "" : lowPressure;
        }

        public BloodListBean setLowPressure(String lowPressure) {
            this.lowPressure = lowPressure;
            return this;
        }

        public String getHeartRate() {
            return heartRate == null ? "" : heartRate;
        }

        public BloodListBean setHeartRate(String heartRate) {
            this.heartRate = heartRate;
            return this;
        }

        /**
         * The result comes from bloodSugar. StringUtils.isEmpty is true for null or "", which
         * gives 0; any other text, even " " or "0", gives 1. Example: bloodSugar "5.6" gives 1,
         * while bloodSugar null with highPressure "120" gives 0.
         */
        public int getType() {
            return StringUtils.isEmpty(bloodSugar) ? 0 : 1;
        }

        public BloodListBean setType(int type) {
            this.type = type;
            return this;
        }
    }


}
