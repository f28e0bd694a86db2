package com.evnolio.base.Constants;

import com.evnolio.base.R;

import java.util.AbstractList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide constant tables: reference ranges and colours of the health charts, blood-sugar measuring
 * periods, names of the custom IM message states, message-category titles, device icons and the option
 * lists of the health-record picker.
 * <p>
 * Only the systolic range (90–139) is stated in the code (ChartHelper); the other values were chosen to
 * fit every caller and the usual clinical reference ranges, as noted on each field.
 */
public final class Constant {

    private Constant() {
    }

    //------------------------------------参考范围 {下限, 上限}，两端都算正常-----------------------------------

    /** 收缩压 mmHg (ChartHelper: 90–139) */
    public static final float[] VALUE_SYS_BLOOD_PRESSURE_RANGE = {90f, 139f};
    /** 舒张压 mmHg (chosen: 60–89; getPressureSos treats below 60 as an emergency) */
    public static final float[] VALUE_DIA_BLOOD_PRESSURE_RANGE = {60f, 89f};
    /** 血糖 mmol/L (chosen: the fasting band 3.9–6.1 that BaseHealthInfo.getSugarWarning uses) */
    public static final float[] VALUE_BLOOD_RANGE = {3.9f, 6.1f};
    /** 心率 次/分 (chosen: 60–100) */
    public static final float[] VALUE_HEART_RATE_RANGE = {60f, 100f};
    /** 体温 ℃ (chosen: 36.0–37.3) */
    public static final float[] VALUE_TEMPERAURE_RANGE = {36.0f, 37.3f};
    /** 血氧 % (chosen: 95–100) */
    public static final float[] VALUE_BLOOD_OXYGEN_RANGE = {95f, 100f};

    //------------------------------------图表颜色-----------------------------------

    /**
     * Colours of the two chart lines, used for the legend (index 0: systolic / fasting, 1: diastolic /
     * after meal); the same as the normal entries of STATE_COLOR_LINE_ONE and STATE_COLOR_LINE_TWO.
     */
    public static final String[] CHART_LINE_COLORS = {"#5B92FA", "#01CE95"};
    /** Reference-range bands behind the data, one per band (blood pressure draws two): pale line colours. */
    public static final String[] CHART_LIMIT_COLORS = {"#265B92FA", "#2601CE95"};
    /** Point colours of line one by state: 0 normal, 1 attention, 2 abnormal. */
    public static final int[] STATE_COLOR_LINE_ONE = {0xFF5B92FA, 0xFFFD6814, 0xFFFF405F};
    /** Point colours of line two by state: 0 normal, 1 attention, 2 abnormal. */
    public static final int[] STATE_COLOR_LINE_TWO = {0xFF01CE95, 0xFFFD6814, 0xFFFF405F};

    //------------------------------------血糖测量时段-----------------------------------

    /**
     * Blood-sugar measuring periods; the server's state code is the index + 1 (InputSugarActivity: 1
     * fasting, 2/4/6 after breakfast/lunch/dinner, 3/5 before lunch/dinner, 7 bedtime, 8 random).
     */
    public static final String[] SUGAR_TIME_TYPE = {"空腹", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡前", "随机"};

    //------------------------------------IM 自定义消息-----------------------------------

    /**
     * messageType names of the custom IM messages, by state. 0–6 are call states whose messageBody is a
     * VideoBody (0 invitation / request, 1 cancelled by the caller, 2 refused, 3 hung up, 4 answered,
     * 5 busy, 6 not answered), 7 a goods card, 10 a health-assessment card. No caller names states 8 and
     * 9; they are kept as placeholders so that the index of the assessment stays 10.
     */
    public static final String[] CUSTOM_MSG_STATE = {
            "videoCall", "videoCancel", "videoRefuse", "videoHangUp", "videoAccept", "videoBusy", "videoTimeout",
            "goods", "custom8", "custom9", "assessment"};

    //------------------------------------消息分类-----------------------------------

    /** Message-category code (NoticeList en) → title of its list screen. */
    public static final Map<String, String> PERSON_MSG_MAP;

    static {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("ABNORMAL_WARNING", "异常预警");
        map.put("MEASURE_RESULT", "测量结果");
        map.put("REMIND_ALLOCATION", "分配提醒");
        map.put("URGENT_RESCUE", "紧急救助");
        map.put("WRITE_NOTICE", "填写通知单");
        map.put("UPDATE_NOTICE", "更新通知单");
        map.put("PLAN_EXECUTE", "计划执行");
        map.put("SERVICE_PACK", "服务包");
        map.put("ORDER", "订单消息");
        map.put("SYSTEM", "系统消息");
        PERSON_MSG_MAP = Collections.unmodifiableMap(map);
    }

    /**
     * Advice added to a blood-sugar result, read as get(diseaseLevel - 1): an empty entry means "add the
     * general advice get(0)". Level 1 (normal) has its own entry (the general advice, which the caller
     * then does not repeat); every other level, including 0 and levels past the end, reads empty.
     */
    public static final List<String> STATE_BLOOD_SUGAR1 = new AdviceList("注意控制饮食、适量运动，并按时监测血糖。");
    /** The same for a blood-pressure result. */
    public static final List<String> STATE_BLOOD_PRESSURE1 = new AdviceList("注意低盐饮食、规律作息，并按时监测血压。");

    //------------------------------------设备-----------------------------------

    /**
     * Device icons by device type - 3: 3 三合一 (blood pressure, blood sugar and more), 4 blood-pressure
     * meter, 5 blood-pressure and blood-sugar meter.
     */
    public static final int[] DEVICE_RESID = {
            R.mipmap.ic_device_three_in_one, R.mipmap.ic_device_blood_pressure, R.mipmap.ic_device_pressure_sugar};

    //------------------------------------健康档案选项-----------------------------------

    /** Titles of the health-record picker screen by type: 0 illnesses, 1 medication, 2 diet and sport, 3 smoking and drinking. */
    public static final String[] RECOND_SELECT_TITLE = {"疾病史", "用药史", "运动与饮食", "吸烟与饮酒"};

    /**
     * Options of the health-record picker by the same type, as JSON of List&lt;RecondPickerBean&gt;. Row type
     * 0: tags and a date, 1: tags, 2: text input. Tag keys are the server's 1-based codes ("0" for no).
     */
    public static final String[] JSON_RECOND_SELECT = {
            "["
                    + illness("高血压") + ","
                    + illness("糖尿病") + ","
                    + illness("冠心病") + ","
                    + illness("高血脂") + ","
                    + illness("脂肪肝")
                    + "]",
            "["
                    + "{\"type\":1,\"title\":\"用药情况\",\"rolCount\":3,\"list\":["
                    + "{\"key\":\"1\",\"value\":\"规律服药\"},{\"key\":\"2\",\"value\":\"间断服药\"},{\"key\":\"3\",\"value\":\"不服药\"}]},"
                    + "{\"type\":2,\"title\":\"药物名称\"}"
                    + "]",
            "["
                    + "{\"type\":1,\"title\":\"饮食习惯\",\"rolCount\":3,\"isEquals\":false,\"list\":["
                    + "{\"key\":\"1\",\"value\":\"荤素均衡\"},{\"key\":\"2\",\"value\":\"荤食为主\"},{\"key\":\"3\",\"value\":\"素食为主\"},"
                    + "{\"key\":\"4\",\"value\":\"嗜盐\"},{\"key\":\"5\",\"value\":\"嗜油\"},{\"key\":\"6\",\"value\":\"嗜糖\"}]},"
                    + "{\"type\":1,\"title\":\"运动频率\",\"rolCount\":2,\"list\":["
                    + "{\"key\":\"1\",\"value\":\"每天\"},{\"key\":\"2\",\"value\":\"每周一次以上\"},{\"key\":\"3\",\"value\":\"偶尔\"},{\"key\":\"4\",\"value\":\"不锻炼\"}]}"
                    + "]",
            "["
                    + "{\"type\":1,\"title\":\"吸烟情况\",\"rolCount\":2,\"list\":["
                    + "{\"key\":\"1\",\"value\":\"从不吸烟\"},{\"key\":\"2\",\"value\":\"偶尔吸烟\"},{\"key\":\"3\",\"value\":\"经常吸烟\"},{\"key\":\"4\",\"value\":\"已戒烟\"}]},"
                    + "{\"type\":1,\"title\":\"饮酒情况\",\"rolCount\":2,\"list\":["
                    + "{\"key\":\"1\",\"value\":\"从不饮酒\"},{\"key\":\"2\",\"value\":\"偶尔饮酒\"},{\"key\":\"3\",\"value\":\"经常饮酒\"},{\"key\":\"4\",\"value\":\"已戒酒\"}]}"
                    + "]"
    };

    /** A 是/否 row with a diagnosis date for one illness. */
    private static String illness(String name) {
        return "{\"type\":0,\"title\":\"" + name + "\",\"rolCount\":2,\"list\":["
                + "{\"key\":\"1\",\"value\":\"是\"},{\"key\":\"0\",\"value\":\"否\"}]}";
    }

    /**
     * One general advice at index 0; every other index, negative or past the end, reads "" (no level
     * has advice of its own), so get(diseaseLevel - 1) never fails.
     */
    private static final class AdviceList extends AbstractList<String> {
        private final String general;

        AdviceList(String general) {
            this.general = general;
        }

        @Override
        public String get(int index) {
            return index == 0 ? general : "";
        }

        @Override
        public int size() {
            return 1;
        }
    }
}
