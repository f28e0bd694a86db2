/*
 * Lets the user view and edit a person's history of five conditions, each with a yes/no pair and a
 * diagnosis date, plus free text for other illnesses, and sends the result to
 * SelectIllnessPresenter. initParam reads the person id and a PersonInfoBean from the intent, and
 * initView fills the screen from that bean through setData. Whether each date view is visible is
 * the shared record of yes or no: the click handler shows or hides it, and check and getData read
 * it back. Dates picked in DateTimePopu arrive through popupWindowBack into time1 to time5.
 * Confirming runs check and then save, and a successful edit returns result 101 and closes the
 * screen.
 */
package com.evnolio.deerstewardphone.my.recond.illness;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.validation.ValidationHelper;
import com.raldadex.commonui.widgets.popup.DateTimePopu;
import com.raldadex.commonui.widgets.popup.PopupWindowListen;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.base.bean.my.PersonInfoBean;
import com.evnolio.deerstewardphone.R;

import java.util.HashMap;
import java.util.Map;

/**
 * describe：选择病史
 */
public class SelectIllnessActivity extends BaseActivity<SelectIllnessPresenter> implements SelectIllnessContract.View, PopupWindowListen {


    /**
     * ButterKnife binds these from the layout; each condition has a yes view, a no view, a date
     * view and a title, all sharing a prefix (pressure, sugar, heart, fat, liver).
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_pressure_yes)
    TextView tvPressureYes;
    @BindView(R.id.tv_pressure_no)
    TextView tvPressureNo;
    @BindView(R.id.tv_pressure_time)
    TextView tvPressureTime;
    @BindView(R.id.tv_sugar_yes)
    TextView tvSugarYes;
    @BindView(R.id.tv_sugar_no)
    TextView tvSugarNo;
    @BindView(R.id.tv_sugar_time)
    TextView tvSugarTime;
    @BindView(R.id.tv_heart_yes)
    TextView tvHeartYes;
    @BindView(R.id.tv_heart_no)
    TextView tvHeartNo;
    @BindView(R.id.tv_heart_time)
    TextView tvHeartTime;
    @BindView(R.id.tv_fat_yes)
    TextView tvFatYes;
    @BindView(R.id.tv_fat_no)
    TextView tvFatNo;
    @BindView(R.id.tv_fat_time)
    TextView tvFatTime;
    @BindView(R.id.tv_liver_yes)
    TextView tvLiverYes;
    @BindView(R.id.tv_liver_no)
    TextView tvLiverNo;
    @BindView(R.id.tv_liver_time)
    TextView tvLiverTime;
    @BindView(R.id.et_illness)
    EditText etIllness;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;
    @BindView(R.id.tv_pressure_title)
    TextView tvPressureTitle;
    @BindView(R.id.tv_sugar_title)
    TextView tvSugarTitle;
    @BindView(R.id.tv_heart_title)
    TextView tvHeartTitle;
    @BindView(R.id.tv_fat_title)
    TextView tvFatTitle;
    @BindView(R.id.tv_liver_title)
    TextView tvLiverTitle;
    @BindView(R.id.tv_illness_title)
    TextView tvIllnessTitle;
    private ValidationHelper validationHelper;
    /**
     * 血压时间选择器
     */
    private DateTimePopu timePopu1;
    /**
     * The remaining pickers serve diabetes, coronary heart, blood fat and fatty liver in that
     * order; each stays null until its date view is first tapped.
     */
    private DateTimePopu timePopu2;
    private DateTimePopu timePopu3;
    private DateTimePopu timePopu4;
    private DateTimePopu timePopu5;
    /**
     * Chosen diagnosis date per condition, in the same order as the pickers; set by setData and
     * popupWindowBack, read by check and sent by getData. They stay null when no bean was passed
     * and no date has been picked.
     */
    private String time1;
    private String time2;
    private String time3;
    private String time4;
    private String time5;
    /**
     * Prefix used when setData writes the stored dates into the date views.
     */
    private String timeHint = "确诊日期: ";

    /**
     * 人员id
     */
    private String personId;
    /**
     * 病史参数
     */
    private PersonInfoBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_illness;
    }

    @Override
    protected void initParam() {
        // Either extra may be absent; a missing bean makes setData do nothing, and personId is
        // sent as userId by getData.
        this.personId = getIntent().getStringExtra("personId");
        this.bean = (PersonInfoBean) getIntent().getSerializableExtra("bean");

    }

    @Override
    protected void initView() {

        this.toolBarHelper.setTitleBarType(1, "疾病史");

        setData();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        // Only creates a presenter if none has been set yet.
        if (mPresenter == null)
            mPresenter = new SelectIllnessPresenter(this);
    }


    /**
     * describe：编辑成功
     */
    @Override
    public void SuccessBack(int type, Object object) {
        // Type and payload are ignored; any success ends the screen with result code 101 for the
        // caller to check.
        setResult(101);
        finish();
    }

    @Override
    public void FailBack(int type, String error) {

    }

    /**
     * describe：设置参数
     */
    private void setData() {
        // Each block treats only the string "1" as yes; any other value, including null, selects
        // No, hides the date view and sets the date to an empty string. Example: a hypertension
        // value of "1" shows tvPressureTime with the formatted stored date and keeps the raw date
        // in time1. When bean is null the views keep their layout state.
        if (bean != null) {
            //设置高血压
            AppUtil.radiusTextNoEnabled(this, !"1".equals(bean.getHypertension()), tvPressureNo, 80);
            // The No and Yes views get opposite flags, the same pairing selectBtn uses on clicks.
            AppUtil.radiusTextNoEnabled(this, "1".equals(bean.getHypertension()), tvPressureYes, 80);
            this.tvPressureTime.setVisibility("1".equals(bean.getHypertension()) ? View.VISIBLE : View.GONE);
            // The view shows the date formatted by StringUtil.getDateStr, while time1 keeps the
            // raw value that getData sends back.
            this.tvPressureTime.setText(timeHint + ("1".equals(bean.getHypertension()) ? StringUtil.getDateStr(bean.getHypertensionDate()) : ""));
            //设置高血压确诊时间
            this.time1 = "1".equals(bean.getHypertension()) ? bean.getHypertensionDate() : "";
            //设置糖尿病
            AppUtil.radiusTextNoEnabled(this, !"1".equals(bean.getDiabetes()), tvSugarNo, 80);
            AppUtil.radiusTextNoEnabled(this, "1".equals(bean.getDiabetes()), tvSugarYes, 80);
            this.tvSugarTime.setVisibility("1".equals(bean.getDiabetes()) ? View.VISIBLE : View.GONE);
            this.tvSugarTime.setText(timeHint + ("1".equals(bean.getDiabetes()) ? StringUtil.getDateStr(bean.getDiabetesDate()) : ""));
            //设置糖尿病确诊时间
            this.time2 = "1".equals(bean.getDiabetes()) ? bean.getDiabetesDate() : "";
            //设置冠心病
            AppUtil.radiusTextNoEnabled(this, !"1".equals(bean.getCoronaryHeart()), this.tvHeartNo, 80);
            AppUtil.radiusTextNoEnabled(this, "1".equals(bean.getCoronaryHeart()), this.tvHeartYes, 80);
            this.tvHeartTime.setVisibility("1".equals(bean.getCoronaryHeart()) ? View.VISIBLE : View.GONE);
            this.tvHeartTime.setText(timeHint + ("1".equals(bean.getCoronaryHeart()) ? StringUtil.getDateStr(bean.getCoronaryHeartDate()) : ""));
            //设置冠心病确诊时间
            this.time3 = "1".equals(bean.getCoronaryHeart()) ? bean.getCoronaryHeartDate() : "";
            //设置高血脂
            AppUtil.radiusTextNoEnabled(this, !"1".equals(bean.getBloodErr()), this.tvFatNo, 80);
            AppUtil.radiusTextNoEnabled(this, "1".equals(bean.getBloodErr()), this.tvFatYes, 80);
            this.tvFatTime.setVisibility("1".equals(bean.getBloodErr()) ? View.VISIBLE : View.GONE);
            this.tvFatTime.setText(timeHint + ("1".equals(bean.getBloodErr()) ? StringUtil.getDateStr(bean.getBloodErrDate()) : ""));
            //设置高血脂确诊时间
            this.time4 = "1".equals(bean.getBloodErr()) ? bean.getBloodErrDate() : "";
            //设置脂肪肝
            AppUtil.radiusTextNoEnabled(this, !"1".equals(bean.getFattyLiver()), this.tvLiverNo, 80);
            AppUtil.radiusTextNoEnabled(this, "1".equals(bean.getFattyLiver()), this.tvLiverYes, 80);
            this.tvLiverTime.setVisibility("1".equals(bean.getFattyLiver()) ? View.VISIBLE : View.GONE);
            this.tvLiverTime.setText(timeHint + ("1".equals(bean.getFattyLiver()) ? StringUtil.getDateStr(bean.getFattyLiverDate()) : ""));
            //设置脂肪肝确诊时间
            this.time5 = "1".equals(bean.getFattyLiver()) ? bean.getFattyLiverDate() : "";
            //设置疾病史
            this.etIllness.setText(bean.getOtherSickness());
        }
    }

    /**
     * describe：获取参数
     */
    private Map<String, String> getData() {
        // Double-brace initialization builds an anonymous HashMap subclass whose initializer reads
        // the fields at call time. Each flag comes from the date view's visibility, not from the
        // buttons: a VISIBLE tvSugarTime gives diabetes "1", any other visibility gives "0". Date
        // keys always carry time1 to time5 as they stand, so a condition switched to No still
        // sends any date picked earlier.
        return new HashMap<String, String>() {{
            put("userId", personId);
            put("hypertension", tvPressureTime.getVisibility() == View.VISIBLE ? "1" : "0");
            put("hypertensionDate", time1);
            put("diabetes", tvSugarTime.getVisibility() == View.VISIBLE ? "1" : "0");
            put("diabetesDate", time2);
            put("coronaryHeart", tvHeartTime.getVisibility() == View.VISIBLE ? "1" : "0");
            put("coronaryHeartDate", time3);
            put("bloodErr", tvFatTime.getVisibility() == View.VISIBLE ? "1" : "0");
            put("bloodErrDate", time4);
            put("fattyLiver", tvLiverTime.getVisibility() == View.VISIBLE ? "1" : "0");
            put("fattyLiverDate", time5);
            put("otherSickness", etIllness.getText().toString());
        }};


    }


    /**
     * describe：切换
     *
     * @param on       是否选中
     * @param tvOnView 选中控件
     * @param offView  未选中控件
     */
    private void selectBtn(boolean on, TextView tvOnView, TextView offView) {
        // on is negated for offView, so the pair always receives opposite flags; Yes clicks pass
        // true and No clicks pass false.
        AppUtil.radiusTextNoEnabled(this, !on, offView, 80);
        AppUtil.radiusTextNoEnabled(this, on, tvOnView, 80);
    }


    @OnClick({R.id.rb_sure, R.id.tv_pressure_no, R.id.tv_pressure_time, R.id.tv_pressure_yes, R.id.tv_sugar_no, R.id.tv_sugar_time, R.id.tv_sugar_yes, R.id.tv_heart_no, R.id.tv_heart_time, R.id.tv_heart_yes, R.id.tv_fat_no, R.id.tv_fat_time, R.id.tv_fat_yes, R.id.tv_liver_no, R.id.tv_liver_time, R.id.tv_liver_yes})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pressure_no: //血压选否
                // Hiding the date view is what records No for check and getData; time1 is not
                // cleared, so choosing Yes again shows the earlier text and keeps the earlier
                // date.
                tvPressureTime.setVisibility(View.GONE);
                selectBtn(false, tvPressureYes, tvPressureNo);
                break;
            case R.id.tv_pressure_time: //选择血压时间
                // The first tap constructs the picker with this activity as listener and 1 as the
                // final argument, the same number as case 1 in popupWindowBack; later taps only
                // call show() on the stored picker.
                if (null == timePopu1)
                    timePopu1 = new DateTimePopu(this, view, this, 1, false, 1);
                else
                    timePopu1.show();
                break;
            case R.id.tv_pressure_yes: //血压选是
                // Showing the date view marks Yes; until a date is loaded or picked, check refuses
                // to save.
                tvPressureTime.setVisibility(View.VISIBLE);
                selectBtn(true, tvPressureYes, tvPressureNo);
                break;
            case R.id.tv_sugar_no: //糖尿病选否
                tvSugarTime.setVisibility(View.GONE);
                selectBtn(false, tvSugarYes, tvSugarNo);
                break;
            case R.id.tv_sugar_time: //选择糖尿病时间
                // Same pattern with 2 as the final argument, matching case 2 in popupWindowBack.
                if (null == timePopu2)
                    timePopu2 = new DateTimePopu(this, view, this, 1, false, 2);
                else
                    timePopu2.show();
                break;
            case R.id.tv_sugar_yes: //糖尿病选是
                tvSugarTime.setVisibility(View.VISIBLE);
                selectBtn(true, tvSugarYes, tvSugarNo);
                break;
            case R.id.tv_heart_no: //冠心病选否
                tvHeartTime.setVisibility(View.GONE);
                selectBtn(false, tvHeartYes, tvHeartNo);
                break;
            case R.id.tv_heart_time: //选择冠心病时间
                if (null == timePopu3)
                    timePopu3 = new DateTimePopu(this, view, this, 1, false, 3);
                else
                    timePopu3.show();
                break;
            case R.id.tv_heart_yes: //冠心病选是
                tvHeartTime.setVisibility(View.VISIBLE);
                selectBtn(true, tvHeartYes, tvHeartNo);
                break;
            case R.id.tv_fat_no: //高血脂选否
                tvFatTime.setVisibility(View.GONE);
                selectBtn(false, tvFatYes, tvFatNo);
                break;
            case R.id.tv_fat_time: //选择高血脂时间
                if (null == timePopu4)
                    timePopu4 = new DateTimePopu(this, view, this, 1, false, 4);
                else
                    timePopu4.show();
                break;
            case R.id.tv_fat_yes: //高血脂选是
                tvFatTime.setVisibility(View.VISIBLE);
                selectBtn(true, tvFatYes, tvFatNo);
                break;
            case R.id.tv_liver_no: //脂肪肝选否
                tvLiverTime.setVisibility(View.GONE);
                selectBtn(false, tvLiverYes, tvLiverNo);
                break;
            case R.id.tv_liver_time: //选择脂肪肝时间
                // Same pattern with 5, matching case 5 in popupWindowBack.
                if (null == timePopu5)
                    timePopu5 = new DateTimePopu(this, view, this, 1, false, 5);
                else
                    timePopu5.show();
                break;
            case R.id.tv_liver_yes: //脂肪肝选是
                tvLiverTime.setVisibility(View.VISIBLE);
                selectBtn(true, tvLiverYes, tvLiverNo);
                break;
            case R.id.rb_sure: //确定
                // check fails if any visible date view has a null or empty date; the toast then
                // asks for a diagnosis date and nothing is sent.
                if (check()) {
                    save();
                } else {
                    ToastUtils.showShort("请输入确诊时间");
                }
                break;
        }
        // Every click, whether or not a case above matched, is also passed on to the base class.
        super.onViewClicked(view);
    }


    /**
     * describe：校验
     */
    private boolean check() {
        // Each condition passes if its date view is GONE, or if it is VISIBLE with a non-empty
        // date; an INVISIBLE date view fails both tests. Example: tvHeartTime visible with time3
        // null makes the whole result false even if the other four pass.
        return (tvPressureTime.getVisibility() == View.GONE || (tvPressureTime.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(time1))) &&
                (tvSugarTime.getVisibility() == View.GONE || (tvSugarTime.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(time2))) &&
                (tvHeartTime.getVisibility() == View.GONE || (tvHeartTime.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(time3))) &&
                (tvFatTime.getVisibility() == View.GONE || (tvFatTime.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(time4))) &&
                (tvLiverTime.getVisibility() == View.GONE || (tvLiverTime.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(time5)));
    }

    /**
     * describe：保存
     */
    private void save() {
        // Sends the map built from the screen's state at the moment of the tap.
        mPresenter.editPersonInfo(getData());
    }



    /**
     * describe：时间选择器选择
     *
     * @param id   控件
     * @param time 时间
     * @param type 类型
     */
    @Override
    public void popupWindowBack(int id, String time, int obj, int type) {
        // Callbacks from any other view id, or with an empty time, are ignored, so closing the
        // picker without submitting leaves the date unchanged. type 1 to 5 selects time1 to time5
        // and the matching date view; any other value changes nothing.
        if (id == R.id.submit && !StringUtils.isEmpty(time)) {
            switch (type) {
                case 1: //血压日期
                    this.time1 = time;
                    // Unlike setData, the picked time is shown as given, without
                    // StringUtil.getDateStr, and stored in the same form in time1.
                    this.tvPressureTime.setText("确诊日期:" + this.time1);
                    break;
                case 2: //糖尿病日期
                    this.time2 = time;
                    this.tvSugarTime.setText("确诊日期  " + this.time2);
                    break;
                case 3: //冠心病日期
                    this.time3 = time;
                    this.tvHeartTime.setText("确诊日期  " + this.time3);
                    break;
                case 4: //高血脂日期
                    this.time4 = time;
                    this.tvFatTime.setText("确诊日期  " + this.time4);
                    break;
                case 5: //脂肪肝日期
                    this.time5 = time;
                    this.tvLiverTime.setText("确诊日期  " + this.time5);
                    break;
            }
        }
    }
}
