/*
 * Represents one health measurement and supplies static helpers that classify and format readings.
 * The int type selects the kind of reading: getName, getUnit and getOtherName map it to Chinese
 * labels, and getValue and getOtherValue derive a display value from the raw fields when none was
 * set, then cache it in the field. getBaseHealthInfoByBean builds an instance from any object
 * through MapUtil.objectToMap, and some keys override the type. The range checks compare against
 * Constant arrays, and the warning methods wrap abnormal numbers in red HTML font tags.
 */
package com.evnolio.base.bean.recond;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.MapUtil;
import com.evnolio.base.Constants.Constant;

import java.io.Serializable;
import java.util.Map;

public class BaseHealthInfo implements Serializable {
    private int id;
    private String personId;
    private String deviceSn;
    private String diseaseLevel;
    /**
     * Kind of reading; the switches below recognise 0, 1, 2, 3, 5, 6 and 7, and any other value
     * gets empty names and units.
     */
    private int type;
    private String measuretime;
    private String value; //数值
    private String diastolicpressure;
    private String systolicpressure;
    private String pulserate;
    private String bloodsugar;
    private String measurestate;
    private String time;
    private String name;
    private String unit;
    private String otherName;
    private String otherUnit;
    private String otherValue;

    public String getTime() {
        return time == null ? "" : time;
    }

    public BaseHealthInfo setTime(String time) {
        this.time = time;
        return this;
    }

    public String getPersonId() {
        return personId==null?"":personId;
    }

    public BaseHealthInfo setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String getDeviceSn() {
        return deviceSn==null?"":deviceSn;
    }

    public BaseHealthInfo setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
        return this;
    }

    public String getDiseaseLevel() {
        return diseaseLevel==null?"":diseaseLevel;
    }

    public BaseHealthInfo setDiseaseLevel(String diseaseLevel) {
        this.diseaseLevel = diseaseLevel;
        return this;
    }

    public int getId() {
        return id;
    }

    public BaseHealthInfo setId(int id) {
        this.id = id;
        return this;
    }

    public int getType() {
        return type;
    }

    public BaseHealthInfo setType(int type) {
        this.type = type;
        return this;
    }

    public String getMeasuretime() {
        return measuretime == null ? "" : measuretime;
    }

    public BaseHealthInfo setMeasuretime(String measuretime) {
        this.measuretime = measuretime;
        return this;
    }


    public BaseHealthInfo setValue(String value) {
        this.value = value;
        return this;
    }

    public BaseHealthInfo setName(String name) {
        this.name = name;
        return this;
    }

    public BaseHealthInfo setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public BaseHealthInfo setOtherName(String otherName) {
        this.otherName = otherName;
        return this;
    }

    public BaseHealthInfo setOtherUnit(String otherUnit) {
        this.otherUnit = otherUnit;
        return this;
    }

    public BaseHealthInfo setOtherValue(String otherValue) {
        this.otherValue = otherValue;
        return this;
    }

    public String getDiastolicpressure() {
        return diastolicpressure == null ? "" : diastolicpressure;
    }

    public BaseHealthInfo setDiastolicpressure(String diastolicpressure) {
        this.diastolicpressure = diastolicpressure;
        return this;
    }

    public String getSystolicpressure() {
        return systolicpressure == null ? "" : systolicpressure;
    }

    public BaseHealthInfo setSystolicpressure(String systolicpressure) {
        this.systolicpressure = systolicpressure;
        return this;
    }

    public String getPulserate() {
        return pulserate == null ? "" : pulserate;
    }

    public BaseHealthInfo setPulserate(String pulserate) {
        this.pulserate = pulserate;
        return this;
    }

    public String getBloodsugar() {
        return bloodsugar == null ? "" : bloodsugar;
    }

    public BaseHealthInfo setBloodsugar(String bloodsugar) {
        this.bloodsugar = bloodsugar;
        return this;
    }

    public String getMeasurestate() {
        return measurestate == null ? "" : measurestate;
    }

    public BaseHealthInfo setMeasurestate(String measurestate) {
        this.measurestate = measurestate;
        return this;
    }


    public String getValue() {
        // A non-empty stored value wins; otherwise one is derived from type and written back, so
        // later changes to the pressures are not seen once it is cached, e.g. type 0 with "130"
        // and "85" gives "130/85", and with neither set it caches "/".
        if (!StringUtils.isEmpty(value)) return value;
        switch (type) {
            case 0:
                value = getSystolicpressure() + "/" + getDiastolicpressure();
                break;
            case 1:
                // Copies the raw field, so this returns null when bloodsugar was never set, and
                // the next call derives it again.
                value = bloodsugar;
                break;
            default:
                value = "";
                break;
        }
        return value;
    }

    public String getName() {
        // Ignores the field set by setName and derives the label from type; getUnit and
        // getOtherName do the same, while getOtherUnit returns its stored field.
        return getName(type);
    }

    public String getUnit() {
        return getUnit(type);
    }

    public String getOtherName() {
        return getOtherName(type);
    }

    public String getOtherUnit() {
        return otherUnit == null ? "" : otherUnit;
    }

    public String getOtherValue() {
        // Same caching as getValue, but only type 0 falls back, to the pulse rate, which may
        // itself be null.
        if (!StringUtils.isEmpty(otherValue)) return otherValue;
        switch (type) {
            case 0:
                otherValue = pulserate;
                break;
            default:
                otherValue = "";
        }
        return otherValue;
    }

    public static int getResultType(int type, String result) {
        // Collapses a result code into 0 or 2: for type 0 the codes "0" and "1" give 0, for other
        // types only "0" does, and anything else, null included, gives 2, e.g. getResultType(1,
        // "1") returns 2.
        int resultType = 0;
        if (type == 0) {//血压
            if ("0".equals(result) || "1".equals(result))
                resultType = 0;
            else
                resultType = 2;
        } else {
            if ("0".equals(result))
                resultType = 0;
            else
                resultType = 2;
        }
        return resultType;
    }

    //转换实体类
    public static BaseHealthInfo getBaseHealthInfoByBean(Object bean) {
        // Null input gives null; otherwise each recognised key is copied in order, and later
        // checks override earlier ones, so bloodSugar forces type 1 even after highPressure set
        // type 0.
        if (bean == null) return null;
        Map beanMap = MapUtil.objectToMap(bean);
        BaseHealthInfo data = new BaseHealthInfo();
        if (beanMap.containsKey("dataType")) {
            // Every map value here is cast to String, so a non-String value under one of these
            // keys throws ClassCastException.
            data.setType(ConvertUtils.string2int((String) beanMap.get("dataType"), 0));
        }
        if (beanMap.containsKey("highPressure")) {
            data.setSystolicpressure((String) beanMap.get("highPressure"));
            data.setValue((String) beanMap.get("highPressure"));
            // Presence of highPressure forces type 0 regardless of dataType.
            data.setType(0);
        }
        if (beanMap.containsKey("lowPressure")) {
            data.setDiastolicpressure((String) beanMap.get("lowPressure"));
            // If highPressure was absent, getSystolicpressure returns "", so a lone lowPressure of
            // "80" yields the value "/80".
            data.setValue(data.getSystolicpressure() + "/" + data.getDiastolicpressure());
        }
        if (beanMap.containsKey("heartRate")) {
            data.setPulserate((String) beanMap.get("heartRate"));
            // Heart rate fills both pulserate and otherValue, so getOtherValue returns it directly
            // whatever the type.
            data.setOtherValue((String) beanMap.get("heartRate"));
        }
        if (beanMap.containsKey("bloodSugar")) {
            data.setBloodsugar((String) beanMap.get("bloodSugar"));
            data.setValue((String) beanMap.get("bloodSugar"));
            data.setType(1);
        }
        if (beanMap.containsKey("state")) {
            data.setMeasurestate((String) beanMap.get("state"));
        }
        if (beanMap.containsKey("diseaseLevel")) {
            data.setDiseaseLevel((String) beanMap.get("diseaseLevel"));
        }
        if (beanMap.containsKey("createTimeStr")) {
            data.setMeasuretime((String) beanMap.get("createTimeStr"));
        }
        if (beanMap.containsKey("createTime")) {
            data.setTime((String) beanMap.get("createTime"));
        }
        if (beanMap.containsKey("personId")) {
            data.setPersonId((String) beanMap.get("personId"));
        }
        if (beanMap.containsKey("deviceSn")) {
            data.setDeviceSn((String) beanMap.get("deviceSn"));
        }
        return data;
    }


    public static int getPressureState(int systolicpressure, int diastolicpressure) {
        // Returns 1 when either pressure lies outside its Constant range; the bounds count as
        // normal, because only values strictly below the first element or above the second are
        // flagged.
        if (getLowPressureState(diastolicpressure) > 0 || getHighPressureState(systolicpressure) > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public static int getLowPressureState(int value) {
        int state = 0;
        if (value < Constant.VALUE_DIA_BLOOD_PRESSURE_RANGE[0] || value > Constant.VALUE_DIA_BLOOD_PRESSURE_RANGE[1]) {
            state = 1;
        }
        return state;
    }

    public static int getHighPressureState(int value) {
        int state = 0;
        if (value < Constant.VALUE_SYS_BLOOD_PRESSURE_RANGE[0] || value > Constant.VALUE_SYS_BLOOD_PRESSURE_RANGE[1]) {
            state = 1;
        }
        return state;
    }

    public static String getHighPressureWarning(int systolicpressure) {
        String value;
        if (getHighPressureState(systolicpressure) > 0) {
            // The red font tag wraps only the number, so the result is HTML markup, while a value
            // in range comes back as plain digits.
            value = "<font color='#FF0000'>" + systolicpressure + "</font>";//"<font color='#FF0000'>6</font>"
        } else {
            value = systolicpressure + "";
        }
        return value;
    }

    public static String getLowPressureWarning(int diastolicpressure) {
        String value;
        if (getLowPressureState(diastolicpressure) > 0) {
            value = "<font color='#FF0000'>" + diastolicpressure + "</font>";//"<font color='#FF0000'>6</font>"
        } else {
            value = diastolicpressure + "";
        }
        return value;
    }


    public static String getPressureWarning(int systolicpressure, int diastolicpressure) {
        // Each half is checked against its own range, so if only systolic is out of range the
        // output is the red-wrapped systolic number, a slash, then the plain diastolic number.
        StringBuffer sb = new StringBuffer();
        if (getHighPressureState(systolicpressure) > 0) {
            sb.append("<font color='#FF0000'>" + systolicpressure + "</font>");//"<font color='#FF0000'>6</font>"
        } else {
            sb.append(systolicpressure);
        }
        sb.append("/");
        if (getLowPressureState(diastolicpressure) > 0) {
            sb.append("<font color='#FF0000'>" + diastolicpressure + "</font>");//"<font color='#FF0000'>6</font>"
        } else {
            sb.append(diastolicpressure);
        }
        return sb.toString();
    }

    public static String getSugarWrning(int type, String value) {
        String bloodsugar;
        // Here type works as a flag: 0 returns the value unchanged, and any other number wraps it
        // in red.
        if (type != 0) {
            bloodsugar = "<font color='#FF0000'>" + value + "</font>";//"<font color='#FF0000'>6</font>"
        } else {
            bloodsugar = value;
        }
        return bloodsugar;
    }

    public static String getTemperatureWrning(int type, String value) {
        String bodytemperature;
        // Inverted relative to getSugarWrning: only type 1 stays plain, and every other value, 0
        // included, is wrapped in red.
        if (type == 1) {
            bodytemperature = value;
        } else {
            bodytemperature = "<font color='#FF0000'>" + value + "</font>";//"<font color='#FF0000'>6</font>"
        }
        return bodytemperature;
    }

    public static String getStepWrning(int step, int goal) {
        String bloodsugar;
        // A goal of 0 disables the check; otherwise only steps above the goal turn red, e.g. 8000
        // against 6000 is wrapped while 6000 against 6000 is not.
        if (step <= goal || goal == 0) {
            bloodsugar = step + "";
        } else {
            bloodsugar = "<font color='#FF0000'>" + step + "</font>";//"<font color='#FF0000'>6</font>"
        }
        return bloodsugar;
    }

    public static int getHeartRateState(int pulserate) {
        if (pulserate < Constant.VALUE_HEART_RATE_RANGE[0] || pulserate > Constant.VALUE_HEART_RATE_RANGE[1]) {
            return 1;
        } else {
            return 0;
        }
    }

    //获取血糖告警
    public static boolean getSugarWarning(int state, String value) {
        // Unparsable text goes through ConvertUtils with 5.5f as the second argument; state 0 has
        // the lower upper limit, so 6.5 warns for state 0 (not below 6.1) but not for other states
        // (below 7.9).
        float pressure = ConvertUtils.string2float(value, 5.5f);
        if (state == 0) {
            return !(pressure > 3.9 && pressure < 6.1);
        } else {
            return !(pressure > 3.9 && pressure < 7.9);
        }
    }

    //获取血压告警
    public static boolean getPressureSos(String systolicpressure, String diastolicpressure) {
        int high = ConvertUtils.string2int(systolicpressure, 120);
        int low = ConvertUtils.string2int(diastolicpressure, 70);
        // Flags systolic of 180 or more or below 90, or diastolic of 110 or more or below 60, e.g.
        // "185" with "80" gives true and "120" with "70" gives false; 120 and 70 are passed to
        // ConvertUtils as second arguments.
        return high >= 180 || low >= 110 || high < 90 || low < 60;
    }

    public static boolean getSugarSos(String bloodsugar) {
        float pressure = ConvertUtils.string2float(bloodsugar, 5.5f);
        // Strict comparisons, e.g. 17.0 gives true and 10.0 gives false.
        if (pressure < 3.9 || pressure > 16.7) {
            return true;
        } else {
            return false;
        }
    }

    public static String getName(int type) {
        String name = "";
        // Type 4 has no case, so like any unknown type it yields an empty name.
        switch (type) {

            case 0:
                name = "血压";
                break;
            case 1:
                name = "血糖";
                break;
            case 2:
                name = "体温";
                break;
            case 3:
                name = "心电";
                break;
            case 5:
                name = "血氧";
                break;
            case 6:
                name = "体重";
                break;
            case 7:
                name = "运动";
                break;
        }
        return name;
    }

    public static String getOtherName(int type) {
        String otherName = "";
        switch (type) {

            case 0:
                otherName = "心率 (次/分)";
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                otherName = "次/分";
                break;
            case 5:
                otherName = "脉率 (次/分)";
                break;
            case 6:
                break;
            case 7:
                break;
        }
        return otherName;
    }


    public static String getUnit(int type) {
        String unit = "";
        switch (type) {
            case 0:
                unit = "mmHg";
                break;
            case 1:
                unit = "mmol/L";
                break;
            case 2:
                unit = "℃";
                break;
            case 3:
                unit = "次/分";
                break;
            case 5:
                unit = "%";
                break;
            case 6:
                unit = "KG";
                break;
            case 7:
                unit = "步";
                break;
        }
        return unit;
    }


    /**
     * Differs from getName for types 0, 3 and 7: type 0 returns only the systolic label, 3 a
     * heart-rate label rather than the ECG label, and 7 an empty string.
     */
    public static String getUnitName(int type) {
        String name = "";
        switch (type) {
            case 0:
                name = "收缩压";
                break;
            case 1:
                name = "血糖";
                break;
            case 2:
                name = "体温";
                break;
            case 3:
                name = "心率";
                break;
            case 5:
                name = "血氧";
                break;
            case 6:
                name = "体重";
                break;
            case 7:
                break;
        }
        return name;
    }


    public static String getUnitNameByType(int type, int state) {
        String name = "";
        switch (type) {
            case 0:
                // Only types 0 and 1 produce a label; state 0 picks the first and any other state
                // the second, e.g. getUnitNameByType(1, 2) returns the before/after-meal/random
                // blood-sugar label.
                name = state == 0 ? "收缩压" : "舒张压";
                break;
            case 1:
                name = state == 0 ? "空腹血糖" : "餐前/后/随机血糖";
                break;
            case 2:
                break;
            case 3:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
        }
        return name;
    }
}
