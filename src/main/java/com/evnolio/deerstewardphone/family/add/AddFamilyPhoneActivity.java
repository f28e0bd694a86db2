/*
 * Verifies a phone number for a family member whose ID number and name were checked on the
 * previous screen, then adds that member under masterId. The user requests an SMS code, types it
 * in and confirms, and confirming calls register with the phone, ID number, name and code. A tag 1
 * response leads to addMember. A tag 2 response shows success, posts the family-list event that
 * also closes the previous screen, and finishes this one.
 */
package com.evnolio.deerstewardphone.family.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.validation.ValidationHelper;
import com.raldadex.commonui.utils.validation.validationtype.EmptyValidate;
import com.raldadex.commonui.utils.validation.validationtype.PhoneValidate;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.evnolio.base.helper.ViewHelper;
import com.evnolio.deerstewardphone.R;

public class AddFamilyPhoneActivity extends BaseActivity<AddFamilyPhonePresenter> implements AddFamilyPhoneContract.View, TextWatcher {


    @BindView(R.id.rb_code)
    RoundButton rbCode;
    @BindView(R.id.ce_account)
    ClearEditText ceAccount;
    @BindView(R.id.ce_code)
    ClearEditText ceCode;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_title_info)
    TextView tvTitleInfo;

    private ValidationHelper validationHelper;
    private String masterId;
    private String idcard;
    private String name;

    @Override
    protected void initParam() {
        // All three extras come from the previous screen's navigation and are sent unchanged in
        // register and addMember.
        masterId = getIntent().getStringExtra("masterId");
        idcard = getIntent().getStringExtra("idcard");
        name = getIntent().getStringExtra("name");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_family_phone;
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "家人手机验证");
        // changeCircleBtn gets false before anything is typed; onTextChanged then passes the
        // validation result after each edit.
        AppUtil.changeCircleBtn(this, false, rbSure);
    }

    @Override
    protected void initListener() {
        ceAccount.addTextChangedListener(this);
        ceCode.addTextChangedListener(this);

        initValidate();
    }

    private void initValidate() {
        validationHelper = new ValidationHelper();
        // Rules run in order: the phone is present, PhoneValidate accepts it, and the code is
        // present.
        validationHelper.addValidation(new EmptyValidate(ceAccount, "", "手机号码"))
                .addValidation(new PhoneValidate(ceAccount, "", "手机号码"))
                .addValidation(new EmptyValidate(ceCode, "", "验证码"));
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new AddFamilyPhonePresenter(this);
        }
    }

    private boolean check() {
        return validationHelper.validate(false, false);
    }


    @Override
    public void SuccessBack(int tag, Object data) {
        if (tag == 1) {
            // Tag 1 is followed by adding the member with the values passed in from the previous
            // screen.
            mPresenter.addMember(masterId, idcard, name);
        } else if (tag == 2) {
            ToastUtils.showShort("添加家人成功");
            // AddFamilyInfoActivity is still registered on the bus and finishes when this event
            // arrives, so both screens close.
            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_family_list").setType(1));
            finish();

        }
    }

    @Override
    public void FailBack(int tag, String error) {

    }

    @Override
    @OnClick({R.id.rb_code, R.id.rb_sure, R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_code:
                //发送验证码
                if (!StringUtils.isEmpty(ceAccount.getText().toString()) && ceAccount.getText().toString().length() == 11) {
                    // The countdown starts before the request, whether or not the send succeeds.
                    ViewHelper.startCountDownButton(this, rbCode, "");
                    mPresenter.sendSms(ceAccount.getText().toString(), "reg");
                }
                break;
            case R.id.rb_sure:
                if (check()) {
                    // The ID number and name come from the intent, not from fields on this screen.
                    mPresenter.register(ceAccount.getText().toString(), idcard, name, ceCode.getText().toString());
                } else {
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
        // Runs the full validation on each keystroke in either field to update the confirm button.
        AppUtil.changeCircleBtn(this, check(), rbSure);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
