/*
 * Lets the current user register another person, recording the user's own phone as the proxy. The
 * form collects the ID number, name, health centre, phone, SMS code, device serial and optional
 * health details, then hands the data to the presenter. The ID fields can be filled by
 * photographing an ID card, and the serial by scanning a code; both results come back through
 * onActivityResult. Server replies reach SuccessBack keyed by tag, which fills the recognised
 * fields, stores the health-centre list, or closes the screen after registration succeeds.
 */
package com.evnolio.deerstewardphone.login.replacereg;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.utils.IdCardUtil;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.activity.CustomScanActivity;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.helper.PictureSelectorHelper;
import com.raldadex.commonui.widgets.popup.OnePickerPopu;
import com.raldadex.commonui.widgets.popup.PopupWindowListen;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.base.bean.app.IdCardInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.helper.ViewHelper;
import com.evnolio.deerstewardphone.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterReplaceActivity extends BaseActivity<RegisterReplacePresenter> implements RegisterReplaceContract.View, PopupWindowListen {
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_hospital)
    TextView etHospital;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.rb_code)
    RoundButton rbCode;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_hypertension)
    ImageView ivHypertension;
    @BindView(R.id.iv_diabetes)
    ImageView ivDiabetes;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_info_link)
    TextView tvInfoLink;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;
    /**
     * Built on the first tap of the hospital field and reused after that.
     */
    private OnePickerPopu popu;
    /**
     * Stays null until the health-centre list arrives under tag 3. While it is null or empty,
     * tapping the hospital field does nothing.
     */
    private List<String> hospitals;
    /**
     * isCheck starts true, so the agreement box is ticked at first, and check() blocks submission
     * once it is cleared. The other two flags become the 有 or 无 values sent as hypertension and
     * diabetes.
     */
    private boolean hypertension = false, diabetes = false, isCheck = true;
    private String selectHospital;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_replace;
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "代理注册");
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new RegisterReplacePresenter(this);
        }
        // Asks for the health-centre list at startup; the answer arrives under tag 3.
        mPresenter.getAllHealCenter();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Height and weight are not tested here, so they are optional. The phone number is tested only
     * for a length of exactly 11 characters.
     */
    private boolean check() {
        return !StringUtils.isEmpty(etIdcard.getText().toString()) &&
                !StringUtils.isEmpty(etName.getText().toString()) &&
                !StringUtils.isEmpty(etHospital.getText().toString()) &&
                !StringUtils.isEmpty(etPhone.getText().toString()) &&
                !StringUtils.isEmpty(etCode.getText().toString()) &&
                !StringUtils.isEmpty(etSn.getText().toString()) &&
                isCheck && etPhone.getText().toString().length() == 11;
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        switch (tag) {
            case 0:
                // The reply is turned back into JSON and parsed as IdCardInfo, which turns the
                // generic structure into the typed bean.
                IdCardInfo info = GsonUtil.gson().fromJson(GsonUtil.gson().toJson(data), IdCardInfo.class);
                etIdcard.setText(info.getData().getIdCard());
                etName.setText(info.getData().getName());
                break;
            case 2:
                ToastUtils.showShort("注册成功");
                finish();
                break;
            case 3:
                if (data != null) {
                    // The BaseModel payload is parsed as a string array of centre names. A null
                    // reply leaves any earlier list in place.
                    hospitals = new ArrayList<>(Arrays.asList(GsonUtil.gson().fromJson(GsonUtil.gson().toJson(((BaseModel) data).getData()), String[].class)));
                }
                break;
        }
    }

    @Override
    public void FailBack(int tag, String message) {

    }

    @Override
    @OnClick({R.id.ll_hypertension, R.id.ll_diabetes, R.id.et_hospital, R.id.iv_camera, R.id.rb_code, R.id.iv_scan, R.id.tv_info_link, R.id.iv_check, R.id.rb_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hypertension:
                hypertension = !hypertension;
                // All three check boxes follow the same pattern: flip the flag, then show the
                // radio or normal icon to match it.
                ivHypertension.setImageResource(hypertension ? R.mipmap.common_form_radio : R.mipmap.common_form_normal);
                break;
            case R.id.ll_diabetes:
                diabetes = !diabetes;
                ivDiabetes.setImageResource(diabetes ? R.mipmap.common_form_radio : R.mipmap.common_form_normal);
                break;
            case R.id.et_hospital:
                if (hospitals != null && hospitals.size() > 0) {
                    if (popu == null) {
                        // The first tap builds the popup, and later taps call show() on the same
                        // instance.
                        popu = new OnePickerPopu(this, view, this, hospitals, 1, 1);
                    } else {
                        popu.show();
                    }
                }
                break;
            case R.id.iv_camera:
                // Request code 998 brings the chosen image back to onActivityResult for
                // recognition.
                PictureSelectorHelper.toPictureAndCameraSelector(this, null, 998, false);
                break;
            case R.id.rb_code:
                // Unless the phone has exactly 11 characters, neither the countdown nor the SMS
                // request starts.
                if (StringUtils.isEmpty(etPhone.getText().toString()) || etPhone.getText().toString().length() != 11) {
                    ToastImgUtil.showShort("请正确输入手机号");
                    break;
                }
                // The countdown starts before the request is sent and does not depend on its
                // result.
                ViewHelper.startCountDownButton(this, rbCode, "");
                mPresenter.sendSms(etPhone.getText().toString(), "reg");
                break;
            case R.id.iv_scan:
                // Request code 997 returns the scanned text, which fills the serial field.
                startActivityForResult(new Intent(this, CustomScanActivity.class), 997);
                break;
            case R.id.tv_info_link:
                ARouter.getInstance().build("/app/app_register_info").navigation();
                break;
            case R.id.iv_check:
                isCheck = !isCheck;
                ivCheck.setImageResource(isCheck ? R.mipmap.common_form_radio : R.mipmap.common_form_normal);
                break;
            case R.id.rb_sure:
                save();
                break;
        }

        // Every click, handled above or not, is also passed on to the base class handler.
        super.onViewClicked(view);
    }

    /**
     * Builds the registration payload from the form. Sex, birth date and age are derived from the
     * ID number through IdCardUtil, and nickName repeats the name.
     */
    private Map<String, String> getData() {
        return new HashMap<String, String>() {{
            put("idCard", etIdcard.getText().toString());
            put("name", etName.getText().toString());
            put("sex", IdCardUtil.getGenderByIdCard(etIdcard.getText().toString()));
            put("birth", IdCardUtil.getBirthByIdCard(etIdcard.getText().toString()));
            put("height", etHeight.getText().toString());
            put("phone", etPhone.getText().toString());
            put("registerSms", etCode.getText().toString());
            put("snCode", etSn.getText().toString());
            put("weight", etWeight.getText().toString());
            put("healthCenter", etHospital.getText().toString());
            // These two entries mark the request as a proxy registration, with the current user's
            // phone from DataHelper as the proxy.
            put("operationType", "proxyReg");
            put("proxyReg", DataHelper.getPhone());
            put("age", IdCardUtil.getAgeByIdCard(etIdcard.getText().toString()) + "");
            // A random password of its own: the resident logs in with an SMS code.
            put("password", String.format("%016x", new SecureRandom().nextLong()));
            put("nickName", etName.getText().toString());
            put("hypertension", hypertension ? "有" : "无");
            put("diabetes", diabetes ? "有" : "无");
            put("headImg", "/imgs/ava.png");
        }};
    }

    private void save() {
        KeyboardUtils.hideSoftInput(this);
        // The ID number is checked first: 18 characters, a six-digit area code that does not start
        // with 0, a year that does not start with 0, a month from 01 to 12, a day, three digits,
        // and a final digit or X. Only after that does check() look for empty fields.
        if (!RegexUtils.isMatch("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$", etIdcard.getText().toString())) {
            ToastUtils.showShort("请正确填写身份证");
            return;
        }
        if (check()) {
            // The presenter receives the whole map from getData.
            mPresenter.register(getData());
        } else {
            ToastUtils.showShort("请完整填写信息");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; each branch instead tests what the returned data holds.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 998:
                // Only the first chosen image is sent for recognition, and an empty selection does
                // nothing.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && list.size() > 0) {
                    mPresenter.ocrIdCard(list.get(0).getPath());
                }
                break;
            case 997:
                if (data != null) {
                    // If the result_data extra is missing or empty, the serial field is set to
                    // empty text.
                    etSn.setText(StringUtils.isEmpty(data.getStringExtra("result_data")) ? "" : data.getStringExtra("result_data"));
                }
                break;
        }
    }

    @Override
    public void popupWindowBack(int id, String data, int position, int type) {
        switch (id) {
            case R.id.submit:
                // Only a non-empty choice from the submit button with type 1 sets the hospital
                // field; type 1 matches the value given when the popup was built.
                if (!StringUtils.isEmpty(data) && type == 1) {
                    selectHospital = data;
                    etHospital.setText(data);
                }
                break;
        }
    }
}
