/*
 * Collects a family member's name, ID number and address, and sends them to the server through
 * PerfectInfoPresenter. Edits in the three text fields and each address pick rerun the same
 * validation, and its result restyles the confirm button. A confirm click either re-validates with
 * flags set or calls perfect. A success reply tagged 0 closes the screen.
 */
package com.evnolio.deerstewardphone.family.perfect;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.validation.ValidationHelper;
import com.raldadex.commonui.utils.validation.validationtype.EmptyValidate;
import com.raldadex.commonui.utils.validation.validationtype.IDNumberValidate;
import com.raldadex.commonui.utils.validation.validationtype.RegexValidate;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.base.bean.family.FamilyInfo;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.widgets.AppSelectAddressBottomPopu;

public class PerfectInfoActivity extends BaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.View, TextWatcher , AppSelectAddressBottomPopu.PopuClickInterface {

    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.stv_address)
    SuperTextView stvAddress;
    @BindView(R.id.stv_detail_address)
    SuperTextView stvDetailAddress;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;

    /**
     * Read from the "info" extra and may be null; every read here falls back to an empty string in
     * that case.
     */
    private FamilyInfo familyInfo;
    /**
     * Created on the first showAddress call and reused afterwards.
     */
    private AppSelectAddressBottomPopu selectAddressBottomPopu;
    private ValidationHelper validationHelper;
    /**
     * Set only by PopuClickListen, so it stays null until an address is picked, and it is sent as
     * is.
     */
    private String addressCode;
    private String addressValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_info;
    }

    @Override
    protected void initParam() {
        familyInfo = (FamilyInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "完善家人信息");
        AppUtil.changeCircleBtn(this, false, rbSure);
        etPhone.setText(familyInfo != null ? familyInfo.getPhone() : "");
        setData();
    }

    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(this);
        etName.addTextChangedListener(this);
        etIdcard.addTextChangedListener(this);

        // Focus and click on the address text both open the picker, as does a click on the whole
        // address view in onViewClicked.
        stvAddress.getCenterEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    showAddress();
                }
            }
        });

        stvAddress.getCenterEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddress();
            }
        });

        initValidate();
    }

    private void initValidate() {
        validationHelper = new ValidationHelper();

        // Only the name and ID number get rules, so phone and address never change the check
        // result. The name must be non-empty and consist of one or more characters in the range
        // U+4E00 to U+9FA5.
        validationHelper.addValidation(new EmptyValidate(etName, "", "姓名"))                        //--是否为空
                .addValidation(new RegexValidate(etName, "请输入中文", "姓名", "^[\\u4e00-\\u9fa5]+$"))    //--是否为中文
                .addValidation(new EmptyValidate(etIdcard, "", "身份证号"))                      //--是否为空
                .addValidation(new IDNumberValidate(etIdcard, "输入身份证号错误，请重新输入", ""))   //--是否为身份证号
        ;
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new PerfectInfoPresenter(this);
        }
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        // Tag 0 is the one perfect sets, so a successful submission closes the screen.
        if(tag == 0) {
            finish();
        }
    }

    @Override
    public void FailBack(int tag, String errorMsg) {

    }

    private boolean check() {
        // Runs the rules with both flags false; the returned boolean both styles the button and
        // guards submission.
        return validationHelper.validate(false ,false);
    }

    private void showAddress() {
        // Hides the keyboard first so it does not cover the picker; an existing popup is shown
        // again rather than rebuilt.
        KeyboardUtils.hideSoftInput(this);
        if (selectAddressBottomPopu == null) {
            selectAddressBottomPopu = new AppSelectAddressBottomPopu(this, stvAddress, "", this,0);
            selectAddressBottomPopu.setTitleShow(false);
        } else {
            selectAddressBottomPopu.show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every keystroke in the name, ID or phone field and restyles the button from the
        // current check.
        AppUtil.changeCircleBtn(this,check(), rbSure);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void PopuClickListen(String value, String code) {
        stvAddress.setCenterEditString(value);
        value = value.replace(" ", ",");
        // Keep only characters 2..8 of codes with at least 8 characters
        addressCode = !StringUtils.isEmpty(code) && code.length() >= 8 ? code.substring(2, 8) : code;
        AppUtil.changeCircleBtn(this,check(), rbSure);
    }

    private void setData() {

    }

    @Override
    @OnClick({R.id.tv_scan, R.id.stv_address, R.id.rb_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:

                break;
            case R.id.stv_address:
                showAddress();
                break;

            case R.id.rb_sure:
                // On failure, validation runs again with both flags true and nothing is sent.
                if (!check()) {
                    validationHelper.validate(true, true);
                    break;
                }
                // Sends the raw field text, the stored address code, the detail address and the
                // family user id, or an empty id when no FamilyInfo was passed.
                mPresenter.perfect(etName.getText().toString(), etIdcard.getText().toString(), addressCode, stvDetailAddress.getCenterEditValue(), familyInfo != null ? familyInfo.getUserId() : "");
            default:
                break;
        }
    }

}
