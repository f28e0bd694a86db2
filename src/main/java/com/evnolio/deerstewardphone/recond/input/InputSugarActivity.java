/*
 * Screen for entering one sugar reading by hand. The user sets the value on a dashboard or picker
 * popup, sets a measurement time, and chooses a situation from up to three rows of option buttons.
 * The three selection indices are turned into a single numeric state code for the save request.
 * The save button is restyled after every input change from the result of check(), and a save is
 * sent only when check() passes. On a successful response the screen posts refresh events on the
 * bus, opens the report screen with the returned record, and finishes.
 */
package com.evnolio.deerstewardphone.recond.input;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.MyTimePicker;
import com.raldadex.commonui.widgets.dashboard.RoundDashboardView;
import com.raldadex.commonui.widgets.popup.PickerListData;
import com.raldadex.commonui.widgets.popup.PickerListPopu;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.evnolio.base.bean.recond.BloodDataInfo;
import com.evnolio.base.bean.recond.BloodPersonData;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description: 健康档案-手动录入页面
 */
public class InputSugarActivity extends BaseActivity<InputSugarPresenter> implements InputSugarContract.View, RoundDashboardView.RoundDashboardInterface, PickerListPopu.PopupWindowListen {


    @BindView(R.id.rdv_view)
    RoundDashboardView rdvView;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_time_2)
    LinearLayout llTime2;
    @BindView(R.id.ll_time_3)
    LinearLayout llTime3;
    @BindView(R.id.rb_save)
    RoundButton rbSave;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_measure_time1)
    TextView tvMeasureTime1;
    @BindView(R.id.tv_measure_time2)
    TextView tvMeasureTime2;
    @BindView(R.id.tv_measure_time3)
    TextView tvMeasureTime3;
    @BindView(R.id.tv_measure_breakfast)
    TextView tvMeasureBreakfast;
    @BindView(R.id.tv_measure_lunch)
    TextView tvMeasureLunch;
    @BindView(R.id.tv_measure_dinner)
    TextView tvMeasureDinner;
    @BindView(R.id.tv_measure_qt1)
    TextView tvMeasureQT1;
    @BindView(R.id.tv_measure_qt2)
    TextView tvMeasureQT2;
    @BindView(R.id.tv_measure_qt3)
    TextView tvMeasureQT3;
    @BindView(R.id.tv_measure_qt4)
    TextView tvMeasureQT4;
    @BindView(R.id.tv_measure_title)
    TextView tvMeasureTitle;
    @BindView(R.id.tv_measure_content)
    TextView tvMeasureContent;
    /**
     * Sugar reading as text, set either by the dashboard callback or by the picker popup. It must
     * parse to a positive number before a save is allowed.
     */
    private String sugarValue;

    private int selectTime = 0;//测量时间（0 空腹  1 2小时 2 随机）
    private int selectState = 0;//1 2小时具体时间（0 早餐 1 午餐 2 晚餐）
    private int selectQT = 0;//QT时间（0 餐前  1 餐后 2 睡前 3 随机）


    /**
     * Created once in initListener and shown each time the time row is tapped.
     */
    private TimePickerView timePickerView;
    /**
     * The popup is built lazily on the first dashboard tap. pickerData holds the column selections
     * it last returned.
     */
    private PickerListPopu pickerPopu;
    private List<PickerListPopu.DataBean> pickerData;
    /**
     * Each list keeps its views in index order, so list position i is the option index i stored in
     * selectTime, selectState or selectQT.
     */
    private List<TextView> timeViewList;
    private List<TextView> stateViewList;
    private List<TextView> qtViewList;
    /**
     * Record from a successful save, handed to the report screen.
     */
    private BloodPersonData.BloodBean bloodBean;
    /**
     * Taken from the launching intent. It is sent with the save and set as the id of the refresh
     * event.
     */
    private String userId;


    @Override
    protected void initParam() {
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "手动录入血糖");

        // Prefills the time with the current moment at zero offset, so after opening the screen
        // only a sugar value is needed before check() passes.
        tvTime.setText(TimeUtils.getString(new Date(), 0L, 1000));
        //保存按钮置灰
        AppUtil.changeCircleBtn(this, false, rbSave);

        // The lists must be filled before the three select calls below, which loop over them.
        // Those calls also set the first explanation text.
        timeViewList = new ArrayList<>();
        timeViewList.add(tvMeasureTime1);
        timeViewList.add(tvMeasureTime2);
        timeViewList.add(tvMeasureTime3);

        stateViewList = new ArrayList<>();
        stateViewList.add(tvMeasureBreakfast);
        stateViewList.add(tvMeasureLunch);
        stateViewList.add(tvMeasureDinner);

        qtViewList = new ArrayList<>();
        qtViewList.add(tvMeasureQT1);
        qtViewList.add(tvMeasureQT2);
        qtViewList.add(tvMeasureQT3);
        qtViewList.add(tvMeasureQT4);

        selectTimeView(0);
        selectStateView(0);
        selectQTView(0);
    }

    /**
     * Records the index and highlights only the matching view. llTime2 is shown only for index 1
     * and llTime3 only for index 2. The explanation text is then refreshed.
     */
    private void selectTimeView(int index) {
        selectTime = index;
        for (int i = 0; i < timeViewList.size(); i++) {
            AppUtil.changeRadiusBtn(this, index == i, timeViewList.get(i), 80);
        }
        llTime2.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        llTime3.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        setTvMeasureInfo();
    }

    private void selectStateView(int index) {
        selectState = index;
        for (int i = 0; i < stateViewList.size(); i++) {
            AppUtil.changeBtn(this, index == i, stateViewList.get(i), 80);
        }
        setTvMeasureInfo();
    }

    private void selectQTView(int index) {
        selectQT = index;
        for (int i = 0; i < qtViewList.size(); i++) {
            AppUtil.changeBtn(this, index == i, qtViewList.get(i), 80);
        }
        setTvMeasureInfo();
    }

    /**
     * The text depends on selectTime. selectQT only matters when selectTime is 2, and selectState
     * never changes the text.
     */
    private void setTvMeasureInfo() {
        switch (selectTime) {
            case 0:
                tvMeasureTitle.setText("什么是“空腹”血糖？");
                tvMeasureContent.setText("在隔夜空腹（至少8～10小时未进任何食物，饮水除外）后，早餐前采的血。");
                break;
            case 1:
                tvMeasureTitle.setText("什么是“餐后2小时”血糖？");
                tvMeasureContent.setText("从吃第一口饭开始计时，过2小时测得的血糖值，一般可分为：早餐后、午餐后、晚餐后。");
                break;
            case 2:
                switch (selectQT) {
                    case 0:
                        tvMeasureTitle.setText("什么是“餐前“血糖？");
                        tvMeasureContent.setText("餐前20-30分钟血糖值。");
                        break;
                    case 1:
                        tvMeasureTitle.setText("什么是“餐前“血糖？");
                        tvMeasureContent.setText("餐前20-30分钟血糖值。");
                        break;
                    case 2:
                        tvMeasureTitle.setText("什么是“睡前”血糖？");
                        tvMeasureContent.setText("晚上9-10点的血糖。");
                        break;
                    case 3:
                        tvMeasureTitle.setText("什么是“随机”血糖？");
                        tvMeasureContent.setText("任意时间抽取静脉血或末梢血所测量的葡萄糖值。");
                        break;
                }
                break;
        }
    }


    @Override
    protected void initListener() {
        if (timePickerView == null) {
            timePickerView = MyTimePicker.getTimePicker(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelected(Date date, View v) {
                    // Rejects a date later than now or more than 30 days (2,592,000,000 ms) before
                    // now. On rejection the shown time and the button stay as they were. The L
                    // suffix keeps the product from overflowing int.
                    if (date.getTime() > new Date().getTime() || (new Date().getTime() - date.getTime()) > 1000L * 60 * 60 * 24 * 30) {
                        ToastImgUtil.showShort("测量时间最早只能早于当前时间一个月");
                        return;
                    }
                    tvTime.setText(TimeUtils.date2String(date));
                    //保存按钮根据参数改变样式
                    AppUtil.changeCircleBtn(InputSugarActivity.this, check(), rbSave);
                }
            });
        }
        rdvView.setListern(this);
    }

    /**
     * Passes only when sugarValue parses to more than 0, with 0 as the fallback for text that does
     * not parse, and a time is shown.
     */
    private boolean check() {
        return ConvertUtils.string2float(sugarValue, 0f) > 0 && !StringUtils.isEmpty(tvTime.getText());
    }


    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new InputSugarPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_sugar;
    }

    @Override
    public void SuccessBack(int tag, Object value) {
        switch (tag) {
            case 0:
                ToastImgUtil.showShort("添加成功");
                //通知手动录入界面
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_recond_input_manual").setType(1).setId(userId));
                //跳转报告页面
                bloodBean = ((BloodDataInfo) value).getData();
                ARouter.getInstance()
                        .build("/app/app_recond_report")
                        .withInt("type", 1)
                        .withSerializable("bean", bloodBean)
                        .navigation();
                //通知web、档案主页面
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_web").setType(4));
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_my_recond_main").setType(5));
                finish();
                break;
            case 1:
                BloodPersonData personData = (BloodPersonData) value;
                if (personData.getData() != null) {
                    // If no sugar entries exist, the report still opens with a null bean. If
                    // getData() is null no report opens, but the events are still posted and the
                    // screen still closes.
                    BloodPersonData.BloodBean bloodBean = null;
                    if (personData.getData().getBloodSugar() != null && personData.getData().getBloodSugar().size() > 0) {
                        bloodBean = personData.getData().getBloodSugar().get(0);
                    }
                    ARouter.getInstance()
                            .build("/app/app_recond_report")
                            .withInt("type", 1)
                            .withSerializable("bean", bloodBean)
                            .navigation();
                }
                //通知web、档案主页面
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_web").setType(4));
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_my_recond_main").setType(5));
                InputSugarActivity.this.finish();
                break;

        }
    }

    @Override
    public void FailBack(int tag, String error) {

    }


    @Override
    @OnClick({R.id.ll_time, R.id.rdv_view,  R.id.rb_save,
            R.id.tv_measure_time1, R.id.tv_measure_time2, R.id.tv_measure_time3,
            R.id.tv_measure_breakfast, R.id.tv_measure_lunch, R.id.tv_measure_dinner,
            R.id.tv_measure_qt1, R.id.tv_measure_qt2, R.id.tv_measure_qt3, R.id.tv_measure_qt4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                timePickerView.show();
                break;
            case R.id.rdv_view:
                // Later taps show the same popup instance, so the previous selections carry over.
                if (pickerPopu == null) {
                    pickerData = PickerListData.getSugarPickerList();
                    pickerPopu = new PickerListPopu(this, view, this, pickerData, true, 1);
                    pickerPopu.showChildTitle(false);
                } else {
                    pickerPopu.show();
                }
                break;
            case R.id.rb_save:
                // Nothing is sent unless check() passes. The shown time is turned back into
                // milliseconds and the three indices into the API state code.
                if (check()) {
                    mPresenter.addBloodSugar(sugarValue, "" + getSugarState(), TimeUtils.getMillis(tvTime.getText().toString(), 0, 1) + "", userId);
                }
                break;
            case R.id.tv_measure_time1:
                selectTimeView(0);
                break;
            case R.id.tv_measure_time2:
                selectTimeView(1);
                break;
            case R.id.tv_measure_time3:
                selectTimeView(2);
                break;
            case R.id.tv_measure_breakfast:
                selectStateView(0);
                break;
            case R.id.tv_measure_lunch:
                selectStateView(1);
                break;
            case R.id.tv_measure_dinner:
                selectStateView(2);
                break;
            case R.id.tv_measure_qt1:
                selectQTView(0);
                break;
            case R.id.tv_measure_qt2:
                selectQTView(1);
                break;
            case R.id.tv_measure_qt3:
                selectQTView(2);
                break;
            case R.id.tv_measure_qt4:
                selectQTView(3);
                break;
        }
    }

    /**
     * Example: selectTime 1 with selectState 1 gives 4, and selectTime 2 with selectQT 3 gives 8.
     * Fasting gives 1 whatever the other indices hold. Any index outside the handled cases falls
     * through to 0.
     */
    private int getSugarState() {
        //转换为接口所需的测量状态编码
        switch (selectTime) {
            case 0:
                return 1;
            case 1:
                switch (selectState) {
                    case 0:
                        return 2;
                    case 1:
                        return 4;
                    case 2:
                        return 6;
                }
                break;
            case 2:
                switch (selectQT) {
                    case 0:
                        return 3;
                    case 1:
                        return 5;
                    case 2:
                        return 7;
                    case 3:
                        return 8;
                }
                break;
        }
        return 0;
    }

    /**
     * The dashboard reports its value as text. Storing it and re-running check() keeps the save
     * button in step with the dial.
     */
    @Override
    public void roundDashboardBack(String value) {
        sugarValue = value;
        AppUtil.changeCircleBtn(InputSugarActivity.this, check(), rbSave);
    }

    @Override
    public void popupWindowBack(int type, List<PickerListPopu.DataBean> listData, int requestCode) {
        // Only requestCode 1 is handled, which is the code the popup was created with.
        if (requestCode == 1) {
            pickerData = listData;
            // Builds the value from columns 0 and 2 and skips column 1. For example, selections
            // "6" and "5" give "6.5", which moves the dashboard and becomes sugarValue.
            String sugar = pickerData.get(0).getSelectStr() + "." + pickerData.get(2).getSelectStr();
            rdvView.setmValue(ConvertUtils.string2float(sugar, 0f));
            sugarValue = sugar;
            AppUtil.changeCircleBtn(InputSugarActivity.this, check(), rbSave);
        }
    }
}
