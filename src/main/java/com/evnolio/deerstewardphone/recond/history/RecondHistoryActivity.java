/*
 * Shows seven days of one kind of measurement for a person: type 0 is blood pressure, any other
 * type is blood sugar. initPresenter asks for the recent data by the person id from the intent
 * bean. SuccessBack stores the result, and setData fills the count summary and then builds the
 * reading table and the line chart from that same result. A doctor button can be dragged around
 * the screen; a tap on it posts an event, opens the doctor list and closes this screen.
 */
package com.evnolio.deerstewardphone.recond.history;

import android.graphics.Color;
import android.text.Html;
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
import com.github.mikephil.charting.charts.LineChart;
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
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.recond.BaseHealthInfo;
import com.evnolio.base.bean.recond.BloodData;
import com.evnolio.base.bean.recond.BloodPersonData;
import com.evnolio.base.bean.recond.LastBloodDataInfo;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.helper.ChartHelper;
import com.evnolio.deerstewardphone.utils.ChartUtil;
import com.evnolio.deerstewardphone.widgets.ChartInfoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecondHistoryActivity extends BaseActivity<RecondHistoryPresenter> implements RecondHistoryContract.View, OnChartValueSelectedListener {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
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
    @BindView(R.id.tv_measure_time)
    TextView tvMeasureTime;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.lc_chart)
    LineChart chart;
    @BindView(R.id.clv_list)
    CommonListView clvList;
    @BindView(R.id.v_chart)
    ChartInfoView vChart;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.xl_doctor)
    View xlDoctor;
    private int type;
    private BloodPersonData.BloodBean bloodBean;
    private LastBloodDataInfo.DataBean lastBean;
    ChartBean chartBean;
    ChartHelper chartHelper;
    private List<BloodData.BloodListBean> listBeans;

    @Override
    protected void initParam() {
        // Defaults to 0 (blood pressure) when the intent has no type.
        type = getIntent().getIntExtra("type", 0);
        // Must be present, because refresh reads its person id without a null check.
        bloodBean = (BloodPersonData.BloodBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "近7天" + BaseHealthInfo.getName(type) + "数据");
        chart.setNoDataText("");
        // The chart stays hidden until data with results arrives; the empty no-data text stops the
        // chart from showing its own message meanwhile.
        chart.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListener() {
    }

    private void setData() {
        // If the response has no data, every field keeps its layout default.
        if (lastBean != null) {
            // The date shifted by -6 units of 86,400,000 ms (one day each) is six days before now,
            // so the label spans seven days including today.
            String time = TimeUtils.date2String(TimeUtils.getDate(new Date(), -6, 86400000), new SimpleDateFormat("MM-dd", Locale.getDefault())) + "~今天";
            tvStatisticsTime.setText(time);
            tvCountTotal.setText("总共: " + lastBean.getCnt() + "次");
            tvCountLaw.setText("偏低: " + lastBean.getLowCnt() + "次");
            tvCountWarning.setText("危急提示: " + lastBean.getXyCrisisNum() + "次");
            tvCountNormal.setText("正常: " + lastBean.getNormalCnt() + "次");
            tvCountHeight.setText("偏高: " + lastBean.getHighCnt() + "次");
            tvHostoryTime.setText(time);
            tvMeasureTime.setText(time);

            initListView();
            initChartView();
        }
    }

    private void initListView() {
        // The first row is a header row, and the row binder recognises it by layout position 0.
        List<BaseHealthInfo> list = new ArrayList<>();
        if (type == 0) {
            BaseHealthInfo head = new BaseHealthInfo();
            head.setValue("收缩/舒张压\nmmHg").setOtherValue("心率\n次/分").setMeasuretime("测量日期\n时间");
            list.add(head);
        } else {
            BaseHealthInfo head = new BaseHealthInfo();
            head.setValue("血糖值\nmmol/L").setOtherValue("测量\n时间段").setMeasuretime("测量日期\n时间");
            list.add(head);
        }
        listBeans = lastBean.getList();
        if (listBeans != null && listBeans.size() > 0) {
            for (BloodData.BloodListBean dataBean : listBeans) {
                switch (type) {
                    case 0:
                        list.add(new BaseHealthInfo().setSystolicpressure(dataBean.getHighPressure()).setDiastolicpressure(dataBean.getLowPressure())
                                .setValue(dataBean.getHighPressure() + "/" + dataBean.getLowPressure()).setOtherValue(dataBean.getHeartRate()).setMeasuretime(dataBean.getCreateTimeStr())
                                .setDiseaseLevel(dataBean.getDiseaseLevel()));
                        break;
                    case 1:
                        // The stored slot is one-based; for example, state "3" shows
                        // SUGAR_TIME_TYPE[2].
                        list.add(new BaseHealthInfo().setValue(dataBean.getBloodSugar()).setOtherValue(Constant.SUGAR_TIME_TYPE[ConvertUtils.string2int(dataBean.getState(), 0) - 1])
                                .setMeasuretime(dataBean.getCreateTimeStr()).setDiseaseLevel(dataBean.getDiseaseLevel()));
                        break;
                }
            }
        }
        clvList.setData(0, R.layout.item_recond_history, list, new BaseAdapterListener() {
            @Override
            public void convert(int position, BaseViewHolder helper, Object item) {
                BaseHealthInfo info = (BaseHealthInfo) item;
                // The red dot is hidden for the header row, for level "0", and for level "1" when
                // the row's own type is 0. Every other row shows it.
                if ("0".equals(info.getDiseaseLevel()) || ("1".equals(info.getDiseaseLevel()) && info.getType() == 0) || helper.getLayoutPosition() == 0) {
                    helper.getView(R.id.v_red).setVisibility(View.INVISIBLE);
                    helper.setTextColor(R.id.tv_type, ContextCompat.getColor(RecondHistoryActivity.this, R.color.text_color_main));
                } else {
                    helper.getView(R.id.v_red).setVisibility(View.VISIBLE);
                    helper.setTextColor(R.id.tv_type, ContextCompat.getColor(RecondHistoryActivity.this, R.color.text_color_main));
                }
                // The header row and sugar rows show the plain value. Blood pressure rows render
                // the HTML from getPressureWarning, with both pressures parsed as whole numbers (0
                // if they cannot be parsed).
                if (helper.getLayoutPosition() == 0 || type != 0) {
                    helper.setText(R.id.tv_type, info.getValue());
                } else {
                    helper.setText(R.id.tv_type, Html.fromHtml(BaseHealthInfo.getPressureWarning(ConvertUtils.string2int(info.getSystolicpressure(), 0), ConvertUtils.string2int(info.getDiastolicpressure(), 0))));
                }
                helper.setText(R.id.tv_other, info.getOtherValue());
                helper.setText(R.id.tv_time, info.getMeasuretime());
            }
        });
        // Makes the doctor button draggable while still letting a plain tap reach its click
        // handler. Returning false passes the event on to the view's own touch handling, which is
        // where a click is recognised on release. Returning true on release consumes it, so a drag
        // does not also count as a click.
        xlDoctor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Resetting the end point to 0 marks the gesture as not yet released.
                        startX1 = event.getRawX();
                        startY1 = event.getRawY();
                        cx = event.getRawX();
                        cy = event.getRawY();
                        endX1 = 0;
                        endY1 = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves the view by the raw screen distance since the last event. Raw
                        // coordinates are used because coordinates relative to the view change as
                        // the view itself moves.
                        float x = v.getX() + event.getRawX() - cx;
                        float y = v.getY() + event.getRawY() - cy;
                        v.setX(x);
                        v.setY(y);
                        cx = event.getRawX();
                        cy = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        endX1 = event.getRawX();
                        endY1 = event.getRawY();
                        break;
                }
                //如果按下的坐标和抬起的坐标几乎一样，为一次点击，不需要拦截事件，不影响别的器件使用
                boolean isIntercept;
                // For example, a press at (100, 200) released at (103, 202) moved less than 5 px
                // on both axes, so it passes through as a tap; a release at (150, 200) moved 50 px
                // and is consumed as a drag.
                if (endX1 == 0 || endY1 == 0) isIntercept = false;
                else if (Math.abs(endX1 - startX1) < 5 && Math.abs(endY1 - startY1) < 5) {
                    isIntercept = false;
                } else isIntercept = true;
                return isIntercept;
            }
        });
    }

    /**
     * Drag state shared across the touch callbacks of one gesture.
     */
    private float cx, cy, startX1, startY1, endX1, endY1;

    private void initChartView() {
        // With no results, both the chart and its legend row are hidden.
        if (lastBean.getResult() != null && lastBean.getResult().size() > 0) {
            chart.setVisibility(View.VISIBLE);
            llState.setVisibility(View.VISIBLE);
            List<BaseHealthInfo> list = new ArrayList<>();
            for (int i = 0; i < lastBean.getResult().size(); i++) {
                // Null days are skipped.
                if (lastBean.getResult().get(i) == null) continue;
                if (lastBean.getResult().get(i).getBloodData() != null) {
                    // A day without a reading still adds an entry carrying only its date, so that
                    // day stays in the list passed to ChartUtil.
                    list.add(BaseHealthInfo.getBaseHealthInfoByBean(lastBean.getResult().get(i).getBloodData()));
                } else {
                    BaseHealthInfo info = new BaseHealthInfo();
                    info.setMeasuretime(lastBean.getResult().get(i).getDate());
                    list.add(info);
                }
            }
            chartHelper = new ChartHelper();
            // The same chartBean is used by the chart and by the daily min/max view below.
            chartBean = ChartUtil.getChartBean(this, list, type);
            chartHelper.initChart(this, chart, this, chartBean, type);
            // The daily min/max view is filled only for blood sugar, and only when that list is
            // not empty.
            if (type == 1 && lastBean.getDailyMaxMinBloodSugar() != null && lastBean.getDailyMaxMinBloodSugar().size() > 0)
                vChart.setList(lastBean.getDailyMaxMinBloodSugar(), chartBean);

            tvUnit.setText("单位: " + BaseHealthInfo.getUnit(type));
            // The two legend swatches use the first two chart line colours; their labels come from
            // getUnitNameByType with index 0 and 1.
            v1.setBackgroundColor(Color.parseColor(Constant.CHART_LINE_COLORS[0]));
            v2.setBackgroundColor(Color.parseColor(Constant.CHART_LINE_COLORS[1]));
            tv1.setText(BaseHealthInfo.getUnitNameByType(type, 0));
            tv2.setText(BaseHealthInfo.getUnitNameByType(type, 1));
        } else {
            chart.setVisibility(View.GONE);
            llState.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    private void refresh() {
        if (mPresenter == null) mPresenter = new RecondHistoryPresenter(this);
        // The source is the literal "app"; the person id comes from the intent bean.
        mPresenter.getLatelyBloodData(type == 0 ? "bloodPressure" : "bloodSugar", "app", bloodBean.getPersonId());
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        // Only one request is sent from this screen, so every success is read as LastBloodDataInfo
        // without checking the tag.
        lastBean = ((LastBloodDataInfo) data).getData();
        setData();
    }

    @Override
    public void FailBack(int tag, String msg) {

    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    @OnClick({R.id.xl_doctor})
    public void onViewClicked(View view) {
        // Posts a type 4 event under the report route, opens the doctor list and finishes this
        // screen before the base handler runs.
        if (view.getId() == R.id.xl_doctor) {
            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_recond_report").setType(4));
            ARouter.getInstance().build("/app/app_doctor_list").navigation();
            finish();
        }
        super.onViewClicked(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recond_history;
    }
}
