/*
 * Shows a person's blood sugar readings from six days ago through today as count summaries, a
 * table and a combined chart with a two-colour legend. initParam reads the person from the intent
 * extra "bean". initPresenter calls refresh, which asks the presenter for data. SuccessBack stores
 * the reply in lastBean, and setData fills every widget from it. The xl_doctor view can be dragged
 * around the screen. A click on it posts a bus event, opens the doctor list and closes this
 * screen.
 */
package com.evnolio.deerstewardphone.recond.history;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.bean.ChartBean;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.recond.BaseHealthInfo;
import com.evnolio.base.bean.recond.BloodData;
import com.evnolio.base.bean.recond.BloodPersonData;
import com.evnolio.base.bean.recond.LastBloodDataInfo;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.helper.CombindChartHelper;
import com.evnolio.deerstewardphone.utils.ChartUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecondSugarHisActivity extends BaseActivity<RecondSugarHisPresenter> implements RecondSugarHisContract.View, OnChartValueSelectedListener {
    /**
     * Null until the first successful reply; setData and its helpers read everything from it.
     */
    private LastBloodDataInfo.DataBean lastBean;
    @BindView(R.id.tv_statistics_time)
    TextView tvStatisticsTime;
    @BindView(R.id.tv_count_total)
    TextView tvCountTotal;
    @BindView(R.id.tv_count_law)
    TextView tvCountLaw;
    @BindView(R.id.tv_count_warning)
    TextView tvCountWarning;
    @BindView(R.id.tv_count_normal)
    TextView tvCountNormal;
    @BindView(R.id.tv_count_height)
    TextView tvCountHeight;
    @BindView(R.id.tv_hostory_time)
    TextView tvHostoryTime;
    @BindView(R.id.cc_chart)
    CombinedChart chart;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_measure_time)
    TextView tvMeasureTime;
    @BindView(R.id.clv_list)
    CommonListView clvList;
    @BindView(R.id.xl_doctor)
    XUILinearLayout xlDoctor;
    /**
     * Raw screen coordinates of a drag on xlDoctor: the start and end of the press, plus cx/cy,
     * the last position seen, which lets the view move by deltas.
     */
    private float startX1;
    private float startY1;
    private float endX1;
    private float endY1;
    private float cx;
    private float cy;
    private BloodPersonData.BloodBean bloodBean;
    private List<BloodData.BloodListBean> listBeans;
    ChartBean chartBean;
    CombindChartHelper chartHelper;
    /**
     * Data type passed to ChartUtil and BaseHealthInfo for the chart data, unit and legend names;
     * it stays 1 here.
     */
    private int type = 1;

    @Override
    protected void initParam() {
        // Must be set before refresh, which reads the person id from it, so the intent has to
        // carry this extra.
        bloodBean = (BloodPersonData.BloodBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "近7天血糖数据");
        chart.setNoDataText("");
        // The chart keeps its space but stays hidden until data arrives, and the empty no-data
        // text keeps it blank.
        chart.setVisibility(View.INVISIBLE);
    }

    private void setData() {
        // Skips everything when the reply held no data object.
        if (lastBean == null) return;
        // one day in milliseconds
        String date = TimeUtils.date2String(TimeUtils.getDate(new Date(), -6, 86400000), new SimpleDateFormat("MM-dd", Locale.getDefault()));
        date += "~今天";
        tvStatisticsTime.setText(date);
        tvCountTotal.setText("总共: " + lastBean.getCnt() + "次");
        tvCountLaw.setText("偏低: " + lastBean.getLowCnt() + "次");
        tvCountWarning.setText("危急提示: " + lastBean.getXtCrisisNum() + "次");
        tvCountNormal.setText("正常: " + lastBean.getNormalCnt() + "次");
        tvCountHeight.setText("偏高: " + lastBean.getHighCnt() + "次");
        // The same range label is reused for the history and measurement headings.
        tvHostoryTime.setText(date);
        tvMeasureTime.setText(date);
        initListView();
        initChartView();
    }

    private void initListView() {
        List<BaseHealthInfo> historyInfoList = new ArrayList<>();
        // The header row is built as ordinary data; convert picks it out by layout position 0.
        historyInfoList.add(new BaseHealthInfo().setValue("血糖值\nmmol/L").setOtherValue("测量\n时间段").setMeasuretime("测量日期\n时间"));
        listBeans = lastBean.getList();
        if (listBeans != null && listBeans.size() > 0) {
            for (BloodData.BloodListBean bloodListBean : listBeans) {
                // State is a 1-based index into SUGAR_TIME_TYPE, so state "1" reads entry 0. Each
                // item's state must parse to a number from 1 to the array's length.
                historyInfoList.add(new BaseHealthInfo()
                        .setValue(bloodListBean.getBloodSugar())
                        .setOtherValue(Constant.SUGAR_TIME_TYPE[ConvertUtils.string2int(bloodListBean.getState(), 0) - 1])
                        .setMeasuretime(bloodListBean.getCreateTimeStr())
                        .setDiseaseLevel(bloodListBean.getDiseaseLevel()));
            }
        }
        clvList.setData(0, R.layout.item_recond_history, historyInfoList, new BaseAdapterListener() {
            @Override
            public void convert(int position, BaseViewHolder helper, Object item) {
                BaseHealthInfo info = (BaseHealthInfo) item;
                // Rows with disease level "0" and the header row get no red marker and the main
                // text colour. Any other level, null included, shows the marker and red value
                // text.
                if ("0".equals(info.getDiseaseLevel()) || helper.getLayoutPosition() == 0) {
                    helper.getView(R.id.v_red).setVisibility(View.GONE);
                    helper.setTextColor(R.id.tv_type, ContextCompat.getColor(RecondSugarHisActivity.this, R.color.text_color_main));
                } else {
                    helper.getView(R.id.v_red).setVisibility(View.VISIBLE);
                    helper.setTextColor(R.id.tv_type, ContextCompat.getColor(RecondSugarHisActivity.this, R.color.text_color_state_red));
                }
                helper.setText(R.id.tv_type, info.getValue());
                helper.setText(R.id.tv_other, info.getOtherValue());
                helper.setText(R.id.tv_time, info.getMeasuretime());
            }
        });
        // This runs on every successful reply, and each call replaces the previous touch listener.
        xlDoctor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX1 = event.getRawX();
                        startY1 = event.getRawY();
                        cx = event.getRawX();
                        cy = event.getRawY();
                        // Resetting the end point makes every event until the next release return
                        // false.
                        endX1 = 0;
                        endY1 = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:// 移动
                        // 获取变化坐标并更新坐标
                        float disX = event.getRawX() - cx;
                        float disY = event.getRawY() - cy;
                        // Moves the view by the finger's shift since the last event; going from
                        // raw x 100 to 112 moves it 12 px right.
                        v.setX(v.getX() + disX);
                        v.setY(v.getY() + disY);
                        cx = event.getRawX();
                        cy = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        endX1 = event.getRawX();
                        endY1 = event.getRawY();
                        break;
                }
                // Returning false lets the view's own click handling see the event, and true
                // consumes it. Every event passes through until ACTION_UP sets an end point. A
                // release within 5 px of the start on both axes also passes through, so only a
                // real drag consumes the release.
                if (endX1 == 0 || endY1 == 0) {
                    return false;
                } else if (Math.abs(endX1 - startX1) < 5 && Math.abs(endY1 - startY1) < 5) {
                    // a short move counts as a click
                    return false;
                }
                return true;
            }
        });
    }

    private void initChartView() {
        // With no result days the chart and its legend are removed completely.
        if (lastBean.getResult() == null || lastBean.getResult().size() <= 0) {
            chart.setVisibility(View.GONE);
            llState.setVisibility(View.GONE);
            return;
        }
        chart.setVisibility(View.VISIBLE);
        llState.setVisibility(View.VISIBLE);
        List<BaseHealthInfo> healthInfos = new ArrayList<>();
        // Builds one chart point per result day: the first list entry on that day with state "1",
        // otherwise a placeholder holding only the date. Days match on the first 11 characters, so
        // both strings must be at least that long.
        for (int i = 0; i < lastBean.getResult().size(); i++) {
            boolean found = false;
            for (int j = 0; lastBean.getList() != null && j < lastBean.getList().size(); j++) {
                if (lastBean.getResult().get(i).getDate().substring(0, 11).equals(lastBean.getList().get(j).getCreateTimeStr().substring(0, 11)) && "1".equals(lastBean.getList().get(j).getState())) {
                    found = true;
                    // The break keeps only the first matching reading per day, in list order.
                    healthInfos.add(BaseHealthInfo.getBaseHealthInfoByBean(lastBean.getList().get(j)));
                    break;
                }
            }
            if (!found) {
                BaseHealthInfo baseHealthInfo = new BaseHealthInfo();
                baseHealthInfo.setMeasuretime(lastBean.getResult().get(i).getDate());
                healthInfos.add(baseHealthInfo);
            }
        }
        // The minimum starts at 20 and the maximum at 0, and ChartUtil adjusts both from each
        // positive reading. Readings that are zero or do not parse (parsed as 0) are skipped.
        int minY = Math.round(20.0F), maxY = Math.round(0.0F);
        for (int i = 0; lastBean.getList() != null && i < lastBean.getList().size(); i++) {
            float resultValue = ConvertUtils.string2float(lastBean.getList().get(i).getBloodSugar(), 0.0F);
            if (resultValue > 0) {
                maxY = ChartUtil.getMaxValue(maxY, resultValue);
                minY = ChartUtil.getMinValue(minY, resultValue, 5.0F);
            }
        }
        // The axis always covers at least 2 to 10. For example, readings that peak at 8 still get
        // a top of 10, and a computed minimum of 4 becomes 2.
        maxY = maxY < 10 ? 10 : maxY;
        minY = minY > 2 ? 2 : minY;
        chartHelper = new CombindChartHelper();
        // The bounds are set on chartBean before initChart receives it, together with the daily
        // max/min values and this activity as the selection listener.
        chartBean = ChartUtil.getChartBean(this, healthInfos, type);
        chartBean.setMaxY(maxY);
        chartBean.setMinY(minY);
        chartHelper.initChart(this, chart, this, chartBean, lastBean.getDailyMaxMinBloodSugar());
        tvUnit.setText("单位: " + BaseHealthInfo.getUnit(type));
        // The legend swatches take the first two line colours, paired with the names at indexes 0
        // and 1 from getUnitNameByType.
        v1.setBackgroundColor(Color.parseColor(Constant.CHART_LINE_COLORS[0]));
        v2.setBackgroundColor(Color.parseColor(Constant.CHART_LINE_COLORS[1]));
        tv1.setText(BaseHealthInfo.getUnitNameByType(type, 0));
        tv2.setText(BaseHealthInfo.getUnitNameByType(type, 1));
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    private void refresh() {
        // The presenter is created on first use, so a later refresh reuses it.
        if (mPresenter == null) mPresenter = new RecondSugarHisPresenter(this);
        // Asks for "bloodSugar" data from source "app"; the reply arrives in SuccessBack.
        mPresenter.getLatelyBloodData("bloodSugar", "app", bloodBean.getPersonId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recond_sugar_his;
    }

    @Override
    public void SuccessBack(int tag, Object object) {
        // The tag is not checked, because only one request (tag 0) is ever made; the object is
        // cast to LastBloodDataInfo.
        lastBean = ((LastBloodDataInfo) object).getData();
        setData();
    }

    @Override
    public void FailBack(int tag, String message) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick(R.id.xl_doctor)
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xl_doctor:
                // Posts an event with route /app/app_recond_report and type 4, then opens the
                // doctor list and closes this screen.
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_recond_report").setType(4));
                ARouter.getInstance().build("/app/app_doctor_list").navigation();
                finish();
                break;
        }
        // The base class also receives every click, including clicks on xl_doctor after finish has
        // been called.
        super.onViewClicked(view);
    }
}
