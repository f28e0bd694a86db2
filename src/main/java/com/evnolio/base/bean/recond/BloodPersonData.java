/*
 * Holds a person's vital-sign records as a BaseModel payload. DataBean groups BloodBean lists for
 * steps, temperature, blood sugar and blood pressure, and each BloodBean carries the fields of one
 * reading as strings. String getters map null to "", and list getters map a null list to a new
 * empty list. A reading's kind comes from getType, which prefers an explicitly set type and
 * otherwise infers it from which measurement fields are filled. Setters return the same object so
 * calls chain.
 */
package com.evnolio.base.bean.recond;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BloodPersonData extends BaseModel<BloodPersonData.DataBean> {

    /**
     * All four lists hold the same BloodBean type, so an item's category is known from the list it
     * sits in or from getType.
     */
    public static class DataBean implements Serializable {
        private List<BloodBean> Step;

        private List<BloodBean> Temperature;

        private List<BloodBean> BloodSugar;

        private List<BloodBean> BloodPressure;

        /**
         * When the field is null, this returns a new empty list that is not stored, so additions
         * to it are lost until setBloodPressure is called. The same holds for the other three list
         * getters.
         */
        public List<BloodBean> getBloodPressure() {
            return BloodPressure == null ? new ArrayList<BloodBean>() : BloodPressure;
        }

        public DataBean setBloodPressure(List<BloodBean> bloodPressure) {
            BloodPressure = bloodPressure;
            return this;
        }

        public List<BloodBean> getBloodSugar() {
            return BloodSugar == null ? new ArrayList<BloodBean>() : BloodSugar;
        }

        public DataBean setBloodSugar(List<BloodBean> bloodSugar) {
            BloodSugar = bloodSugar;
            return this;
        }

        public List<BloodBean> getTemperature() {
            return Temperature == null ? new ArrayList<BloodBean>() : Temperature;
        }

        public DataBean setTemperature(List<BloodBean> temperature) {
            Temperature = temperature;
            return this;
        }

        public List<BloodBean> getStep() {
            return Step == null ? new ArrayList<BloodBean>() : Step;
        }

        public DataBean setStep(List<BloodBean> step) {
            Step = step;
            return this;
        }
    }


    /**
     * One reading of any kind: temperature, sugar, pressure, heart rate and step fields share this
     * class. Fields a reading does not use read back as "" through their getters.
     */
    public static class BloodBean implements Serializable {


        private String createTime;//生命表征（体温、血压、血糖） 详细时间
        private String personId;//userId
        private String id;
        private String level;//血糖状态 程度
        private String state;//测量方式
        private String bloodSugar;//血糖
        private String imsi;//imsi
        private String deviceSn;//硬件序列号
        private String step;//当前步数
        private String targetStep;//目标步数
        private String dataType;//血压类型
        private String highPressure;//高压
        private String lowPressure;//低压

        private String serialVersionUID;
        private String saveTime;
        private String saveTimeStr;
        private String temperature;//体温
        private String createTimeStr;//友好型时间
        private String source;//用来间隔显示
        private String dataSource;//数据来源
        private String heartRate;//心率
        private String diseaseLevel;
        // -1 means the type is derived from the measured values
        private int type = -1;

        public String getUpdateDate() {
            return updateDate == null ? "" : updateDate;
        }

        /**
         * Unlike most setters in this class, this one, setTargetStep and setStep turn null into ""
         * before storing, so after a call the field holds "" rather than null. The getter's own
         * null check still covers fields that were never set.
         */
        public BloodBean setUpdateDate(String updateDate) {
            this.updateDate = updateDate == null ? "" : updateDate;
            return this;
        }

        private String updateDate;

        public String getTargetStep() {
            return targetStep == null ? "" : targetStep;
        }

        public BloodBean setTargetStep(String targetStep) {
            this.targetStep = targetStep == null ? "" : targetStep;
            return this;
        }

        public String getStep() {
            return step == null ? "" : step;
        }

        public BloodBean setStep(String step) {
            this.step = step == null ? "" : step;
            return this;
        }

        public String getTemperature() {
            return temperature == null ? "" : temperature;
        }

        public BloodBean setTemperature(String temperature) {
            this.temperature = temperature;
            return this;
        }

        public String getSource() {
            return source == null ? "" : source;
        }

        public BloodBean setSource(String source) {
            this.source = source;
            return this;
        }

        public String getLevel() {
            return level == null ? "" : level;
        }

        public BloodBean setLevel(String level) {
            this.level = level;
            return this;
        }

        public String getDataType() {
            return dataType == null ? "" : dataType;
        }

        public BloodBean setDataType(String dataType) {
            this.dataType = dataType;
            return this;
        }

        public String getImsi() {
            return imsi == null ? "" : imsi;
        }

        public BloodBean setImsi(String imsi) {
            this.imsi = imsi;
            return this;
        }

        public String getDeviceSn() {
            return deviceSn == null ? "" : deviceSn;
        }

        public BloodBean setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
            return this;
        }

        /**
         * Falls back in two steps: diseaseLevel when non-null, else level when non-null, else "".
         * Example: diseaseLevel null and level "2" gives "2". diseaseLevel "" gives "" even when
         * level is set, because only null triggers the fallback.
         */
        public String getDiseaseLevel() {
            return diseaseLevel == null ? level == null ? "" : level : diseaseLevel;
        }

        public BloodBean setDiseaseLevel(String diseaseLevel) {
            this.diseaseLevel = diseaseLevel;
            return this;
        }

        public String getSerialVersionUID() {
            return serialVersionUID == null ? "" : serialVersionUID;
        }

        public BloodBean setSerialVersionUID(String serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
            return this;
        }

        public String getLowPressure() {
            return lowPressure == null ? "" : lowPressure;
        }

        public BloodBean setLowPressure(String lowPressure) {
            this.lowPressure = lowPressure;
            return this;
        }


        public String getHeartRate() {
            return heartRate == null ? "" : heartRate;
        }

        public BloodBean setHeartRate(String heartRate) {
            this.heartRate = heartRate;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public BloodBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getPersonId() {
            return personId == null ? "" : personId;
        }

        public BloodBean setPersonId(String personId) {
            this.personId = personId;
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public BloodBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getSaveTime() {
            return saveTime == null ? "" : saveTime;
        }

        public BloodBean setSaveTime(String saveTime) {
            this.saveTime = saveTime;
            return this;
        }

        public String getHighPressure() {
            return highPressure == null ? "" : highPressure;
        }

        public BloodBean setHighPressure(String highPressure) {
            this.highPressure = highPressure;
            return this;
        }

        public String getDataSource() {
            return dataSource == null ? "" : dataSource;
        }

        public BloodBean setDataSource(String dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public String getSaveTimeStr() {
            return saveTimeStr == null ? "" : saveTimeStr;
        }

        public BloodBean setSaveTimeStr(String saveTimeStr) {
            this.saveTimeStr = saveTimeStr;
            return this;
        }

        public String getCreateTimeStr() {
            return createTimeStr == null ? "" : createTimeStr;
        }

        public BloodBean setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
            return this;
        }

        public String getBloodSugar() {
            return bloodSugar == null ? "" : bloodSugar;
        }

        public BloodBean setBloodSugar(String bloodSugar) {
            this.bloodSugar = bloodSugar;
            return this;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public BloodBean setState(String state) {
            this.state = state;
            return this;
        }

        /**
         * Returns the stored type when it is 0 or more; otherwise it infers the kind by checking
         * temperature first, then bloodSugar.
         */
        public int getType() {
            // Any value of zero or above passed to setType wins over the measurement fields.
            // Setting -1 or any other negative value switches back to inference.
            if (type > -1) return type;
            // StringUtils.isEmpty treats null and "" as empty. Non-empty temperature gives 2;
            // otherwise non-empty bloodSugar gives 1; otherwise the result is 0. Example:
            // temperature "36.6" with bloodSugar "5.1" gives 2, because temperature is checked
            // first. A bean with only highPressure "130" or only step set gives 0.
            return StringUtils.isEmpty(temperature) ? StringUtils.isEmpty(bloodSugar) ? 0 : 1 : 2;
        }

        public BloodBean setType(int type) {
            this.type = type;
            return this;
        }
    }
}
