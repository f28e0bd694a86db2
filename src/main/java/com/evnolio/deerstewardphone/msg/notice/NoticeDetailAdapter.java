/*
 * Renders one notice row per PersonMsgInfo. The category passed to the constructor decides which
 * text views show and what colour the title gets, and for measurement notices so does the disease
 * level in the message's data object. Measurement categories also get an HTML summary of blood
 * sugar or blood pressure readings from the second getValue, while the first getValue pulls the
 * text between two markers out of the message content. convert first fills the views with plain
 * values, then the category branches set visibility, colour and text, and a final block writes the
 * title, content, value and hint over those.
 */
package com.evnolio.deerstewardphone.msg.notice;

import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.msg.PersonMsgInfo;
import com.evnolio.base.bean.recond.BaseHealthInfo;
import com.evnolio.deerstewardphone.R;

public class NoticeDetailAdapter extends BaseQuickAdapter<PersonMsgInfo, BaseViewHolder> {
    /**
     * Category code from the list screen; it selects the branch in convert for every row.
     */
    private String type;
    private String call_phone = "如有疑问请拨打健康热线：4001234567！";

    public NoticeDetailAdapter(String type) {
        super(R.layout.item_notice_detail, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonMsgInfo bean) {
        String title = bean.getTitle();
        String hint = bean.getContent();
        
        // When this is null, the category switch is skipped and only the NOT_MEASURE_ALERT check
        // applies.
        PersonMsgInfo.DataInfo dataObj = bean.getDataObj();

        String time = bean.getCreateDate();
        // content starts as the raw content and value as an empty string; branches may replace
        // them before the final writes.
        String content = hint;
        String value = "";

        helper.setText(R.id.tv_time, time);
        helper.setText(R.id.tv_title, title);
        // Default title colour, kept by categories whose branch does not change it.
        int titleColorId = R.color.text_color_main;
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, titleColorId));

        // Parsed as HTML so markup in the content renders; the final block replaces it later.
        helper.setText(R.id.tv_content, Html.fromHtml(hint));

        // Hidden by default; only the measurement branches show it again.
        helper.getView(R.id.tv_value).setVisibility(View.GONE);




        if (dataObj != null) {
            int typeInt;
            String tag = type;
            // Switching on a String throws NullPointerException when type is null, so rows that
            // carry a data object need a category. ORDER, SERVICE_PACK and SYSTEM map to 3 to 5
            // and share one branch below. Any other name maps to -1 and changes nothing.
            switch (tag) {
                case "ABNORMAL_WARNING":
                    typeInt = 0;
                    break;
                case "MEASURE_RESULT":
                    typeInt = 1;
                    break;
                case "REMIND_ALLOCATION":
                    typeInt = 2;
                    break;
                case "ORDER":
                    typeInt = 3;
                    break;
                case "SERVICE_PACK":
                    typeInt = 4;
                    break;
                case "SYSTEM":
                    typeInt = 5;
                    break;
                default:
                    typeInt = -1;
                    break;
            }

            switch (typeInt) {
                case 1:
                    helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_value).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                    int diseaseLevel = bean.getDataObj().getDiseaseLevel();

                    // For example, content "【A】 reading" gives "【A】的测量结果："; when the markers are
                    // missing, the name part is empty.
                    content = "【" + getValue(bean.getContent(), "【", "】") + "】" + "的测量结果：";
                    String result = "";
                    result += "本次测量结果属于“" + title + "”范围，";
                    // Levels 0 and 1 colour the title green. Other levels below 4, negative ones
                    // included, use the reminder colour, and 4 or above uses red.
                    if (bean.getDataObj().getDiseaseLevel() == 0 || bean.getDataObj().getDiseaseLevel() == 1) {
                        result += "请继续保持；";
                        titleColorId = R.color.text_color_gren;//绿色
                    } else {
                        if (bean.getDataObj().getDiseaseLevel() < 4) {
                            titleColorId = R.color.text_color_remind_info;
                        } else {
                            result += "“请务必引起关注；";
                            titleColorId = R.color.text_color_red;//红色
                        }
                    }
                    // Blood sugar is checked before blood pressure. When the table entry at level
                    // minus one is empty, the first entry of that table is appended to result.
                    if (!StringUtils.isEmpty(bean.getDataObj().getBloodSugar())) {
                        if (StringUtils.isEmpty(Constant.STATE_BLOOD_SUGAR1.get(bean.getDataObj().getDiseaseLevel() - 1))) {
                            result += Constant.STATE_BLOOD_SUGAR1.get(0);
                        }
                    } else if (!StringUtils.isEmpty(bean.getDataObj().getHighPressure())) {
                        if (StringUtils.isEmpty(Constant.STATE_BLOOD_PRESSURE1.get(bean.getDataObj().getDiseaseLevel() - 1))) {
                            result += Constant.STATE_BLOOD_PRESSURE1.get(0);
                        }
                    }
                    // HTML summary of the readings, written to tv_value at the end.
                    value = getValue(bean, tag);
                    break;
                case 2:
                    // Allocation reminders show the readings and the hint but not the content,
                    // with a blue title.
                    helper.getView(R.id.tv_content).setVisibility(View.GONE);
                    helper.getView(R.id.tv_value).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                    titleColorId = R.color.text_color_blue_new;
                    value = getValue(bean, tag);

                    break;
                case 0:
                    helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_value).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                    diseaseLevel = bean.getDataObj().getDiseaseLevel();
                    result = "";
                    if (bean.getDataObj().getDiseaseLevel() == 0 || bean.getDataObj().getDiseaseLevel() == 1) {
                        titleColorId = R.color.text_color_gren;//绿色
                    } else {
                        if (bean.getDataObj().getDiseaseLevel() < 4) {
                            titleColorId = R.color.text_color_remind_info;
                        } else {
                            titleColorId = R.color.text_color_red;//红色
                        }
                    }
                    // Content with a 【 marker uses the name between the first 【 and 】. Without
                    // one, the second assignment is the one that takes effect, leaving content as
                    // "测量结果：".
                    if (bean.getContent().contains("【")) {
                        content = "【" + getValue(bean.getContent(), "【", "】") + "】" + "的测量结果：";
                        result += "亲爱的【" + getValue(bean.getContent(), "【", "】") + "】您本次血压严重过高！务必要引起关注～；";
                    } else {
                        result += "";
                        content = "<font color='#007AFF'>您的测量数据还没有分配，请尽快去分配！ 立刻去分配 >></font><br />";
                        content = "测量结果：";
                    }
                    if (!StringUtils.isEmpty(bean.getDataObj().getBloodSugar())) {
                        if (StringUtils.isEmpty(Constant.STATE_BLOOD_SUGAR1.get(bean.getDataObj().getDiseaseLevel() - 1))) {
                            result += Constant.STATE_BLOOD_SUGAR1.get(0);
                        }
                    } else if (!StringUtils.isEmpty(bean.getDataObj().getHighPressure())) {
                        if (StringUtils.isEmpty(Constant.STATE_BLOOD_PRESSURE1.get(bean.getDataObj().getDiseaseLevel() - 1))) {
                            result += Constant.STATE_BLOOD_PRESSURE1.get(0);
                        }
                    }

                    value = getValue(bean, tag);
                    break;
                case 3:
                case 4:
                case 5:
                    // These categories show no readings; titleColorId stays at its default, so the
                    // final colour write keeps the main colour.
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_color_main));
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.text_color_main));
                    helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_value).setVisibility(View.GONE);
                    helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        } else {
            // Without a data object, only this category shows the hint; all others hide it.
            if ("NOT_MEASURE_ALERT".equals(type)) {
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_value).setVisibility(View.GONE);
                helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                getValue(bean.getContent(), "您已连续", "没有");
                // The raw message content is used as is.
                content = bean.getContent();
            } else {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_color_main));
                helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.text_color_main));
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_value).setVisibility(View.GONE);
                helper.getView(R.id.tv_hint).setVisibility(View.GONE);
            }

        }

        // These writes run after every branch and overwrite the values set at the top of convert.
        helper.setText(R.id.tv_title, bean.getTitle());
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, titleColorId));

        helper.setText(R.id.tv_content, Html.fromHtml(content));
        // This runs for every row, so tv_content ends up hidden whatever visibility the branches
        // chose.
        helper.getView(R.id.tv_content).setVisibility(View.GONE);
        helper.setText(R.id.tv_value, Html.fromHtml(value));
        // The hint always shows the raw message content.
        helper.setText(R.id.tv_hint, bean.getContent());
    }

    /**
     * Returns the text between the first start marker and the first end marker; for example,
     * "x【A】y" with 【 and 】 gives "A". Empty input or a missing marker gives "". The first end
     * marker must come after the first start marker, or substring throws
     * StringIndexOutOfBoundsException.
     */
    private String getValue(String input, String start, String end) {
        if (StringUtils.isEmpty(input)) return "";
        if (input.indexOf(start) > -1 && input.indexOf(end) > -1) {
            return input.substring(input.indexOf(start) + start.length(), input.indexOf(end));
        } else {
            return "";
        }
    }

    /**
     * Builds the HTML shown in tv_value from the data object, which callers only reach when it is
     * non-null. Blood sugar takes precedence over blood pressure, and the measurement-time line is
     * added in every case, even when neither reading is present.
     */
    private String getValue(PersonMsgInfo bean, String tag) {
        String result = "";
        // Any level other than 0 or 1 prints the sugar value in red.
        boolean high = (bean.getDataObj().getDiseaseLevel() != 0 && bean.getDataObj().getDiseaseLevel() != 1);
        if (!StringUtils.isEmpty(bean.getDataObj().getBloodSugar())) {
            boolean isFasting = "REMIND_ALLOCATION".equals(tag);
            // Allocation reminders label the period "待分配"; otherwise state 1 gives "空腹" and any
            // other state gives "餐后".
            String type = isFasting?"待分配":(bean.getDataObj().getState() == 1 ? "空腹" : "餐后");
            result += "血糖值: " +
                    (high ? ("<font color='#FF0000'><b>" + bean.getDataObj().getBloodSugar() + "</b></font>") : ("<font color='#181818'><b>" + bean.getDataObj().getBloodSugar() + "</b></font>"))
                    + "<br />测量时段: " + "<font color='#181818'><b>"
                    + type
                    + "</b></font>";
        } else if (!StringUtils.isEmpty(bean.getDataObj().getHighPressure())) {
            // Each pressure value is red when BaseHealthInfo rates it above 0; a value that does
            // not parse as an int is rated as 120 instead.
            result += "收缩压: " +
                    (BaseHealthInfo.getHighPressureState(ConvertUtils.string2int(bean.getDataObj().getHighPressure(), 120)) > 0 ? ("<font color='#FF0000'><b>" + bean.getDataObj().getHighPressure() + "</b></font>") : ("<font color='#181818'><b>" + bean.getDataObj().getHighPressure() + "</b></font>"))
                    + "<br />舒张压: " +
                    (BaseHealthInfo.getLowPressureState(ConvertUtils.string2int(bean.getDataObj().getLowPressure(), 120)) > 0 ? ("<font color='#FF0000'><b>" + bean.getDataObj().getLowPressure() + "</b></font>") : ("<font color='#181818'><b>" + bean.getDataObj().getLowPressure() + "</b></font>"))
                    + "<br />心率: " + "<font color='#181818'><b>"
                    + bean.getDataObj().getHeartRate() + "</b></font>";
        }
        // createTime is parsed as milliseconds with 0 as the fallback, and a time span of 0
        // formats that instant unchanged.
        result += "<br />测量时间：" +
                "<b>" + TimeUtils.getString(ConvertUtils.string2long(bean.getDataObj().getCreateTime(), 0), 0, 1) + "</b>";
        return result;
    }
}
