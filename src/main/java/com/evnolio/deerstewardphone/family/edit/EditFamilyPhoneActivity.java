/*
 * Lets the user set a family member's phone number, confirmed by an SMS code. The FamilyInfo from
 * the launching intent fills the read-only name and ID card views. The code button checks the
 * number's length, starts a countdown and asks the presenter to send an SMS. The confirm button
 * runs the validation chain and submits phone, code and userId. Keystrokes in the phone or code
 * field re-validate to toggle the confirm button, and a completion success (what 1) returns result
 * 101 and closes.
 */
package com.evnolio.deerstewardphone.family.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.validation.ValidationHelper;
import com.raldadex.commonui.utils.validation.validationtype.EmptyValidate;
import com.raldadex.commonui.utils.validation.validationtype.PhoneValidate;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.base.bean.family.FamilyInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.helper.ViewHelper;
import com.evnolio.deerstewardphone.R;

public class EditFamilyPhoneActivity extends BaseActivity<EditFamilyPhonePresenter> implements EditFamilyPhoneContract.View, TextWatcher {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rb_code)
    RoundButton rbCode;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;

    /**
     * May be null; setData then leaves name and ID card empty, and a valid confirm tap sends
     * nothing.
     */
    private FamilyInfo familyInfo;
    private ValidationHelper validationHelper;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_family_phone;
    }

    @Override
    protected void initParam() {
        familyInfo = (FamilyInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "完善家人信息");
        AppUtil.changeCircleBtn(EditFamilyPhoneActivity.this, false, rbSure);
        setData();
    }

    private void setData() {
        if (familyInfo != null) {
            tvName.setText(DataHelper.getNickName(familyInfo.getName(), familyInfo.getNickName(), familyInfo.getPhone()));
            tvIdcard.setText(familyInfo.getIdCard());
        }
    }

    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        initValidate();

    }

    private void initValidate() {
        validationHelper = new ValidationHelper();
        // Rules run in order: phone present, phone in valid form, code present; name and ID are
        // only displayed, so they carry no rule.
        validationHelper.addValidation(new EmptyValidate(etPhone, "", "手机号码"))
                .addValidation(new PhoneValidate(etPhone, "", "手机号码"))
                .addValidation(new EmptyValidate(etCode, "", "验证码"));
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new EditFamilyPhonePresenter(this);
        }
    }

    private boolean check() {
        return validationHelper.validate(false, false);
    }

    @Override
    public void SuccessBack(int what, Object obj) {
        // Only what 1, the completion reply, is acted on; the SMS reply (tag 0) matches no case.
        switch (what) {
            case 1:
                ToastImgUtil.showShort(((BaseModel) obj).getMsg());
                setResult(101);
                finish();
                break;
        }
    }

    @Override
    public void FailBack(int what, String e) {

    }

    @Override
    @OnClick({
            R.id.rb_code,
            R.id.rb_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_code:
                // A lighter pre-check than the chain: a 10-digit entry is rejected with a toast,
                // and any 11-character entry proceeds without PhoneValidate being run.
                if (StringUtils.isEmpty(etPhone.getText().toString()) || etPhone.getText().toString().length() != 11) {
                    ToastImgUtil.showShort("请正确输入手机号");
                } else {
                    // The countdown starts before the request is sent, so it runs whatever the SMS
                    // reply turns out to be.
                    ViewHelper.startCountDownButton(this, rbCode, "");
                    // "common" is passed as the group code of the SMS request.
                    mPresenter.sendSms(etPhone.getText().toString(), "common");
                }
                break;
            case R.id.rb_sure:
                if (check()) {
                    if (familyInfo != null) {
                        mPresenter.completePerson(etPhone.getText().toString(), etCode.getText().toString(), familyInfo.getUserId());
                    }
                } else {
                    // A rejected tap runs the same chain again with both flags true.
                    validationHelper.validate(true, true);
                }
                break;
        }
        super.onViewClicked(view);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // After each edit to phone or code the button look follows the full chain's result.
        AppUtil.changeCircleBtn(EditFamilyPhoneActivity.this, check(), rbSure);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
