/*
 * Lets the user enter one health reading by hand, chosen by the integer type extra. Type 0 submits
 * blood pressure from the two rulers plus a heart rate, and type 1 submits blood sugar from the
 * first ruler plus a measuring state. Once the presenter exists, initType has it configure the
 * rulers and rows. After that, each ruler, picker or list change stores its value in a field and
 * re-runs check to style the save button. Save validates the fields again and hands them to the
 * presenter. SuccessBack then posts events over the bus and opens the report screen with the
 * returned record.
 */
package com.evnolio.deerstewardphone.recond.input;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.utils.MyTimePicker;
import com.raldadex.commonui.widgets.popup.BottomSelectPopu;
import com.raldadex.commonui.widgets.popup.PickerListData;
import com.raldadex.commonui.widgets.popup.PickerListPopu;
import com.raldadex.commonui.widgets.popup.PopupWindowListen;
import com.raldadex.commonui.widgets.recyclerview.SelectListView;
import com.raldadex.commonui.widgets.ruler.JZTRulerView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.recond.BaseHealthInfo;
import com.evnolio.base.bean.recond.BloodDataInfo;
import com.evnolio.base.bean.recond.BloodPersonData;
import com.evnolio.deerstewardphone.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InputManualActivity extends BaseActivity<InputManualPresenter> implements InputManualContract.View, PopupWindowListen, PickerListPopu.PopupWindowListen {


    @BindView(R.id.tv_type_value_name)
    TextView tvTypeValueName;
    @BindView(R.id.tv_type_unit)
    TextView tvTypeUnit;
    @BindView(R.id.tv_type_value)
    TextView tvTypeValue;
    @BindView(R.id.rv_ruler)
    JZTRulerView rvRuler;
    @BindView(R.id.tv_type_two_name)
    TextView tvTypeTwoName;
    @BindView(R.id.tv_type_two_unit)
    TextView tvTypeTwoUnit;
    @BindView(R.id.tv_type_two_value)
    TextView tvTypeTwoValue;
    @BindView(R.id.rv_two_ruler)
    JZTRulerView rvTwoRuler;
    @BindView(R.id.ll_ruler_two)
    LinearLayout llRulerTwo;
    @BindView(R.id.slv_list)
    SelectListView slvList;
    @BindView(R.id.tv_type_other_name)
    TextView tvTypeOtherName;
    @BindView(R.id.et_other_value)
    TextView etOtherValue;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_type_time)
    TextView tvTypeTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rb_save)
    RoundButton rbSave;

    /**
     * Record kind from the intent; it selects which checks, display rounding and presenter request
     * apply.
     */
    private int type;
    /**
     * Result of the presenter's ruler setup; check only tests it for null.
     */
    private float[] pValue;
    /**
     * Latest value of the first ruler; for type 0 it is sent, rounded, as the high pressure.
     */
    private float oneValue;
    /**
     * Latest value of the second ruler, sent, rounded, as the low pressure for type 0.
     */
    private float twoValue;
    /**
     * Chosen blood-sugar measuring state, one-based; -1 means nothing picked yet, which blocks
     * saving for type 1.
     */
    private int sugarState = -1;
    /**
     * Heart rate as bare digits without the unit text; empty means none, which blocks saving for
     * type 0.
     */
    private String otherValue = "";
    private BottomSelectPopu bottomSelectPopu;
    /**
     * Built on the first heart-rate click and reused afterwards.
     */
    private PickerListPopu pickerListPopu;
    private TimePickerView timePickerView;
    private List<PickerListPopu.DataBean> pickerData;
    private BaseHealthInfo bean;
    private BloodPersonData.BloodBean bloodBean;
    /**
     * Owner of the record; forwarded with each add request and in the event posted after a
     * successful add.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_manual;
    }

    @Override
    protected void initParam() {
        // Falls back to 60 when the caller passes no type extra.
        type = getIntent().getIntExtra("type", 60);
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "手动录入" + BaseHealthInfo.getName(type));
        // The label and otherValue are set together, so the heart rate starts at 60 and check sees
        // a non-empty value.
        etOtherValue.setText("60次/分");
        otherValue = "60";
    }

    /**
     * Needs mPresenter, so it is only called from initPresenter after the presenter exists. The
     * time row starts at the current moment, which lies inside the window check accepts.
     */
    private void initType() {
        tvTypeValueName.setText(BaseHealthInfo.getUnitName(type));
        tvTypeUnit.setText("(" + BaseHealthInfo.getUnit(type) + ")");
        tvTypeTwoUnit.setText("(" + BaseHealthInfo.getUnit(type) + ")");
        tvTypeTime.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));
        // The presenter prepares the rulers and which rows show for this type; the returned array
        // is kept only so check can test it for null.
        pValue = mPresenter.setRulerValue(type, rvRuler, rvTwoRuler, llRulerTwo, llOther, slvList, tvTypeValue, tvTypeTwoValue, bean);
        // blood sugar: the measuring-time state is picked from a list
        if (type == 1) {
            initListView();
        }
    }

    /**
     * Fills the measuring-state list from Constant.SUGAR_TIME_TYPE. The callbacks apply the
     * selection styling by hand: rounded white text for the chosen row and gray text for the row
     * left.
     */
    private void initListView() {
        slvList.setData(2, 0, R.layout.item_text_select_listview, 4, new ArrayList<String>(Arrays.asList(Constant.SUGAR_TIME_TYPE)),
                new SelectListView.SelectListener() {

                    @Override
                    public void convert(BaseViewHolder holder, Object item) {
                        holder.setText(R.id.tv_title, (String) item);
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        View ll = view.findViewById(R.id.ll_main);
                        AppUtil.radiusView(InputManualActivity.this, true, ll, 80);
                        TextView tvTitle = (view).findViewById(R.id.tv_title);
                        tvTitle.setTextColor(ContextCompat.getColor(InputManualActivity.this, R.color.white));
                        // Positions are zero-based but states are one-based, so the first entry
                        // gives state 1 and any pick clears the -1 marker.
                        sugarState = position + 1;
                        // Re-evaluates the save button, since a missing state is what blocks blood
                        // sugar.
                        AppUtil.changeCircleBtn(InputManualActivity.this, check(), rbSave);
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        View ll = view.findViewById(R.id.ll_main);
                        AppUtil.radiusView(InputManualActivity.this, false, ll, 80);
                        TextView tvTitle = (view).findViewById(R.id.tv_title);
                        tvTitle.setTextColor(ContextCompat.getColor(InputManualActivity.this, R.color.text_color_btn_gray));
                    }
                });
    }

    @Override
    protected void initListener() {
        // Both rulers follow one pattern: store the value, echo it in the value label, then
        // restyle the save button from check.
        rvRuler.setValueChangeListener(new JZTRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                oneValue = value;
                // Types 0 and 5 show whole numbers, so 120.6 displays as 121; other types show the
                // float as is, such as 5.6.
                String v = (type == 0 || type == 5) ? String.valueOf(Math.round(value)) : String.valueOf(value);
                tvTypeValue.setText(v);
                AppUtil.changeCircleBtn(InputManualActivity.this, check(), rbSave);
            }
        });
        rvTwoRuler.setValueChangeListener(new JZTRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                twoValue = value;
                // Mirrors the first ruler for the second value, with the same rounding for types 0
                // and 5.
                String v = (type == 0 || type == 5) ? String.valueOf(Math.round(value)) : String.valueOf(value);
                tvTypeTwoValue.setText(v);
                AppUtil.changeCircleBtn(InputManualActivity.this, check(), rbSave);
            }
        });
    }

    /**
     * Decides how the save button is styled. Save still runs its own checks on heart rate,
     * pressure order and state before sending.
     */
    private boolean check() {
        // Blood sugar needs a measuring state once the rulers have been set up.
        if (pValue != null && type == 1 && sugarState < 0) {
            return false;
        }
        if (type == 0 && StringUtils.isEmpty(otherValue)) {
            return false;
        }
        // Parsed with the library's default yyyy-MM-dd HH:mm:ss pattern, which matches the text
        // written by initType and by the time picker.
        Date date = TimeUtils.string2Date(tvTypeTime.getText().toString());
        // the measuring time must not lie in the future or more than 30 days back
        if (date.getTime() > new Date().getTime() || new Date().getTime() - date.getTime() > 2592000000L) {
            return false;
        }
        return true;
    }

    /**
     * Creating the presenter before calling initType keeps the ruler setup after mPresenter
     * exists. The time picker is built once here, and the time row shows it on click.
     */
    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new InputManualPresenter(this);
        }
        initType();
        if (timePickerView == null) {
            timePickerView = MyTimePicker.getTimePicker(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelected(Date date, View v) {
                    // Applies the same window as check, so an out-of-range pick only raises a
                    // toast and leaves the shown time unchanged.
                    if (date.getTime() > new Date().getTime() || new Date().getTime() - date.getTime() > 2592000000L) {
                        ToastImgUtil.showShort("测量时间最早只能早于当前时间一个月");
                    } else {
                        tvTypeTime.setText(TimeUtils.date2String(date));
                        AppUtil.changeCircleBtn(InputManualActivity.this, check(), rbSave);
                    }
                }
            });
        }
    }

    @Override
    public void SuccessBack(int what, Object obj) {
        // Codes 0 and 1 are handled as a successful add carrying a BloodDataInfo, and code 2 as a
        // BloodPersonData; any other code is ignored.
        if (what == 0 || what == 1) {
            ToastImgUtil.showShort("添加成功");
            bloodBean = ((BloodDataInfo) obj).getData();
            // Posts type 1 with the user id to this screen's route, then opens the report screen
            // with the saved record and this type.
            BusManager.getBus()
                    .post(new ActivityEvent()
                            .setRouterValue("/app/app_recond_input_manual")
                            .setType(1)
                            .setId(userId));
            ARouter.getInstance().build("/app/app_recond_report")
                    .withInt("type", type)
                    .withSerializable("bean", bloodBean)
                    .navigation();
            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_web").setType(4));
            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_my_recond_main").setType(5));

        } else if (what == 2) {
            // Reports the first stored entry: blood pressure for type 0 or blood sugar for type 1.
            // bean stays null when that list is null or empty, or for other types. Nothing at all
            // happens if getData is null.
            BloodPersonData bloodPersonData = (BloodPersonData) obj;
            if (bloodPersonData.getData() != null) {
                BloodPersonData.BloodBean bean = null;
                switch (type) {
                    case 0:
                        if (bloodPersonData.getData().getBloodPressure() != null && bloodPersonData.getData().getBloodPressure().size() > 0) {
                            bean = bloodPersonData.getData().getBloodPressure().get(0);
                        }
                        break;
                    case 1:
                        if (bloodPersonData.getData().getBloodSugar() != null && bloodPersonData.getData().getBloodSugar().size() > 0) {
                            bean = bloodPersonData.getData().getBloodSugar().get(0);
                        }
                        break;
                }
                ARouter.getInstance().build("/app/app_recond_report")
                        .withInt("type", type)
                        .withSerializable("bean", bean)
                        .navigation();
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_web").setType(4));
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_my_recond_main").setType(5));
                // Unlike the add branch, this branch closes the entry screen after navigating.
                finish();
            }
        }
    }

    /**
     * Shows a one-button notice and returns true when the disease level is the string -10.
     * getDiseaseLevel must be non-null, since equals is called on it.
     */
    private boolean checkWarning(BloodPersonData.BloodBean bean) {

        if (bean.getDiseaseLevel().equals("-10")) {
            DialogUtil.getInstance().showTopImageDlg(this, -1, "提示", "当前值异常，建议重新录入一条新的数据", "", "", 1, new OnClickListener() {
                @Override
                public void click(View view, int position) {
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void FailBack(int what, String obj) {

    }

    /**
     * Handles clicks on the heart-rate text and row, the time row and the save button; the base
     * class handler runs after each case.
     */
    @OnClick({R.id.et_other_value, R.id.ll_other, R.id.ll_time, R.id.rb_save})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_other_value:
            case R.id.ll_other:
                // The picker is built on first click with flag 1, which the list callback checks;
                // later clicks only show the existing instance.
                if (pickerListPopu == null) {
                    pickerData = PickerListData.getHeightratePickerList();
                    pickerListPopu = new PickerListPopu(this, view, this, pickerData, true, 1);
                    pickerListPopu.showChildTitle(false);
                } else {
                    pickerListPopu.show();
                }
                break;
            case R.id.ll_time:
                // Relies on initPresenter having already built the picker.
                timePickerView.show();
                break;
            case R.id.rb_save:
                save();
                break;
        }
        // Runs for every id, including ids with no case above.
        super.onViewClicked(view);
    }

    /**
     * Validates and sends the reading. Each failed check shows a toast and returns before any
     * request.
     */
    private void save() {
        KeyboardUtils.hideSoftInput(this);
        if (type == 0 || type == 5) {
            if (etOtherValue.getText() != null) {
                // An empty or non-numeric heart rate parses to -1 and asks for input. A value such
                // as 160 lies outside 20-150, so the field is cleared and check then blocks
                // saving.
                int rate = ConvertUtils.string2int(otherValue, -1);
                if (rate < 0) {
                    ToastImgUtil.showShort("请输入心率");
                    return;
                } else if (rate < 20 || rate > 150) {
                    ToastImgUtil.showShort("心率输入超出范围20-150.");
                    etOtherValue.setText("");
                    otherValue = "";
                    return;
                }
            }
        }
        if (type == 0) {
            // Rejects a high value below the low one, such as 80 over 120; equal values pass.
            if (oneValue < twoValue) {
                ToastImgUtil.showShort("高压不能小于低压");
                return;
            }
        }
        switch (type) {
            case 0:
                // Pressures are sent rounded and the heart rate as null when empty. The shown time
                // goes as epoch milliseconds text, parsed with the same pattern it was written in.
                mPresenter.addBloodPressure(Math.round(oneValue) + "", Math.round(twoValue) + "", StringUtils.isEmpty(otherValue) ? null : otherValue, TimeUtils.string2Millis(tvTypeTime.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())) + "", userId);
                break;
            case 1:
                if (sugarState < 0) {
                    ToastImgUtil.showShort("请选择测量状态");
                    return;
                }
                // Blood sugar is sent with one decimal, so 5.63 becomes 5.6, together with the
                // one-based state.
                mPresenter.addBloodSugar(String.format("%.1f", oneValue), sugarState + "", TimeUtils.string2Millis(tvTypeTime.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())) + "", userId);
                break;
        }
    }

    /**
     * Bottom-popup callback: a submit with viewFlag 1 and non-empty text replaces the shown time.
     */
    @Override
    public void popupWindowBack(int id, String filename, int position, int viewFlag) {
        if (id == R.id.submit) {
            if (!StringUtils.isEmpty(filename) && viewFlag == 1) {
                tvTypeTime.setText(filename);
            }
        }
    }

    /**
     * Heart-rate picker callback: only flag 1, the flag the picker was built with, is handled. It
     * reads the first entry's string, so 72 shows as 72次/分 and is stored as 72; the list must be
     * non-empty.
     */
    @Override
    public void popupWindowBack(int id, List<PickerListPopu.DataBean> dataBean, int flag) {
        if (flag == 1) {
            pickerData = dataBean;
            etOtherValue.setText(dataBean.get(0).getSelectStr() + "次/分");
            otherValue = dataBean.get(0).getSelectStr();
            AppUtil.changeCircleBtn(InputManualActivity.this, check(), rbSave);
        }
    }
}
