/*
 * initView and initPresenter read the type and bean that initParam takes from the intent. initView
 * fills in the reading. initPresenter asks the presenter for the advice and the recent readings,
 * whose replies come back by tag through SuccessBack and FailBack. The report picture is drawn by
 * the presenter from the tag 2 list. The screen is on the bus from initListener until onDestroy,
 * which is how the history screen's close event reaches it.
 */
package com.evnolio.deerstewardphone.recond.report;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.recond.BaseHealthInfo;
import com.evnolio.base.bean.recond.BloodData;
import com.evnolio.base.bean.recond.BloodPersonData;
import com.evnolio.base.bean.recond.BloodPressureSuggest;
import com.evnolio.base.bean.recond.BloodSugarSuggest;
import com.evnolio.base.bean.recond.LastBloodDataInfo;
import com.evnolio.deerstewardphone.R;

import java.util.Arrays;
import java.util.List;

/**
 * Report of one measurement passed in as "bean", of kind "type" (0 blood pressure, 1 blood sugar,
 * 2 temperature): the reading, the advice for it (tags 0 and 1) and, for pressure and sugar, the
 * report picture drawn over the last seven days' readings (tag 2). "近7天数据" opens the history;
 * when the user goes on from there to a doctor, the history posts type 4 and this screen closes.
 * A null bean shows an empty report.
 */
public class RecondReportActivity extends BaseActivity<RecondReportPresenter> implements RecondReportContract.View {

    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_report_value)
    TextView tvReportValue;
    @BindView(R.id.tv_report_unit)
    TextView tvReportUnit;
    @BindView(R.id.tv_report_other)
    TextView tvReportOther;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.tv_history)
    TextView tvHistory;

    /**
     * Kind of the measurement; a missing extra falls back to 0, so it becomes a blood pressure
     * report.
     */
    private int type;
    private BloodPersonData.BloodBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recond_report;
    }

    @Override
    protected void initParam() {
        type = getIntent().getIntExtra("type", 0);
        bean = (BloodPersonData.BloodBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, BaseHealthInfo.getName(type) + "报告");
        setReading();
        // The link needs both a reading to start from and a kind with a history, so a temperature
        // report never shows it.
        tvHistory.setVisibility(bean != null && hasHistory() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new RecondReportPresenter(this);
        }
        // Without a reading nothing is requested: the advice box gets its empty text here, and the
        // picture stays as the layout left it.
        if (bean == null) {
            tvSuggest.setText("暂无建议");
            return;
        }
        mPresenter.getSuggest(bean);
        if (hasHistory()) {
            // Same request as the history screens: kind, client "app", the person measured.
            mPresenter.getLatelyBloodData(type == 0 ? "bloodPressure" : "bloodSugar", "app", bean.getPersonId());
        }
    }

    /**
     * Only blood pressure and blood sugar have advice, a seven-day history and a report picture.
     */
    private boolean hasHistory() {
        return type == 0 || type == 1;
    }

    /**
     * Fills in the time, value, unit, extra line and colour from the bean; a null bean shows 暂无数据
     * and hides the extra line, leaving the time as laid out.
     */
    private void setReading() {
        if (bean == null) {
            tvReportValue.setText("暂无数据");
            tvReportUnit.setText("");
            tvReportOther.setVisibility(View.GONE);
            return;
        }
        tvReportTime.setText(bean.getCreateTimeStr());
        String other = "";
        switch (type) {
            case 0:
                // Pressure shows as high/low, e.g. 120/80; a heart rate, if present, goes to the
                // extra line with the unit of kind 3.
                tvReportValue.setText(bean.getHighPressure() + "/" + bean.getLowPressure());
                if (!StringUtils.isEmpty(bean.getHeartRate())) {
                    other = "心率: " + bean.getHeartRate() + " " + BaseHealthInfo.getUnit(3);
                }
                break;
            case 1:
                tvReportValue.setText(bean.getBloodSugar());
                // The measuring period comes 1-based, or by its name from the home cards.
                int period = ConvertUtils.string2int(bean.getState(), 0);
                if (period >= 1 && period <= Constant.SUGAR_TIME_TYPE.length) {
                    other = "测量时段: " + Constant.SUGAR_TIME_TYPE[period - 1];
                } else if (Arrays.asList(Constant.SUGAR_TIME_TYPE).contains(bean.getState())) {
                    other = "测量时段: " + bean.getState();
                }
                break;
            case 2:
                tvReportValue.setText(bean.getTemperature());
                break;
        }
        tvReportUnit.setText(BaseHealthInfo.getUnit(type));
        tvReportOther.setText(other);
        tvReportOther.setVisibility(StringUtils.isEmpty(other) ? View.GONE : View.VISIBLE);
        // Red for an abnormal level; a reading without a level stays plain.
        boolean abnormal = !StringUtils.isEmpty(bean.getDiseaseLevel())
                && BaseHealthInfo.getResultType(type, bean.getDiseaseLevel()) > 0;
        int color = ContextCompat.getColor(this, abnormal ? R.color.text_color_red : R.color.text_color_main);
        tvReportValue.setTextColor(color);
        tvReportUnit.setTextColor(color);
    }

    /**
     * Tag 0 answers the pressure advice, tag 1 the sugar advice and tag 2 the recent readings;
     * each reply is cast to the class of its tag, so the presenter must answer each tag with that
     * class.
     */
    @Override
    public void SuccessBack(int tag, Object data) {
        switch (tag) {
            case 0:
                BloodPressureSuggest.DataBean pressure = ((BloodPressureSuggest) data).getData();
                StringBuilder sb = new StringBuilder();
                if (pressure != null) {
                    // The pressure part and the heart part each add a description and a
                    // suggestion; a missing part or empty text is skipped, so only a heart
                    // description gives that text alone.
                    if (pressure.getPressureSuggest() != null) {
                        append(sb, pressure.getPressureSuggest().getDescription());
                        append(sb, pressure.getPressureSuggest().getSuggest());
                    }
                    if (pressure.getHeartSuggest() != null) {
                        append(sb, pressure.getHeartSuggest().getDescription());
                        // The heart suggestion is an untyped value, so it is turned into text, and
                        // a null adds nothing.
                        Object heart = pressure.getHeartSuggest().getSuggest();
                        append(sb, heart == null ? null : heart.toString());
                    }
                }
                setSuggest(sb.toString());
                break;
            case 1:
                BloodPressureSuggest.PressureSuggestBean sugar = ((BloodSugarSuggest) data).getData();
                StringBuilder sugarText = new StringBuilder();
                if (sugar != null) {
                    append(sugarText, sugar.getDescription());
                    append(sugarText, sugar.getSuggest());
                }
                setSuggest(sugarText.toString());
                break;
            case 2:
                LastBloodDataInfo.DataBean lately = ((LastBloodDataInfo) data).getData();
                // A reply without a list leaves the picture as it was.
                if (lately != null && lately.getList() != null) {
                    showReport(lately.getList());
                }
                break;
        }
    }

    @Override
    public void FailBack(int tag, String msg) {
        // A failed advice request shows 暂无建议 instead of leaving the box blank; a failed history
        // request changes nothing.
        if (tag == 0 || tag == 1) {
            setSuggest("");
        }
    }

    /**
     * Joins non-empty texts with a blank line between them, so "A" then "B" gives "A", an empty
     * line, then "B"; null or empty texts are dropped, so no separator ever leads.
     */
    private static void append(StringBuilder sb, String text) {
        if (!StringUtils.isEmpty(text)) {
            if (sb.length() > 0) sb.append("\n\n");
            sb.append(text);
        }
    }

    private void setSuggest(String text) {
        tvSuggest.setText(StringUtils.isEmpty(text) ? "暂无建议" : text);
    }

    private void showReport(List<BloodData.BloodListBean> list) {
        // The presenter draws the picture from the recent readings and the current one; a null
        // bitmap hides the image.
        Bitmap bitmap = mPresenter.getReportBitmap(type, list, bean);
        if (bitmap != null) {
            ivReport.setImageBitmap(bitmap);
            ivReport.setVisibility(View.VISIBLE);
        } else {
            ivReport.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick(R.id.tv_history)
    public void onViewClicked(View view) {
        // Only the history link acts here, and only with a reading: pressure opens its history
        // with both type and bean, sugar opens its own history screen with the bean alone.
        if (view.getId() == R.id.tv_history && bean != null) {
            if (type == 0) {
                ARouter.getInstance().build("/app/app_recond_report_history")
                        .withInt("type", type)
                        .withSerializable("bean", bean)
                        .navigation();
            } else if (type == 1) {
                ARouter.getInstance().build("/app/app_recond_sugar_report_history")
                        .withSerializable("bean", bean)
                        .navigation();
            }
        }
        // The base class still receives every click, after any navigation above.
        super.onViewClicked(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initListener, so the bus stops calling this screen once it is
        // destroyed.
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            // Type 4 closes the report: the history screen sends it when the user goes on to the
            // doctor list.
            if ("/app/app_recond_report".equals(activityEvent.getRouterValue()) && activityEvent.getType() == 4) {
                finish();
            }
        }
    }
}
