/*
 * Lets the user change the login password: three SuperTextView fields hold the current, new and
 * repeated password, and a confirm button submits them. Every text change in any field reruns the
 * same validation chain and updates the button through AppUtil.changeCircleBtn. A click either
 * sends the change through the presenter or reruns validation with both flags set. A success
 * callback shows a toast, sends the user back to login through the application, and closes this
 * screen.
 */
package com.evnolio.deerstewardphone.my.password;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.validation.ValidationHelper;
import com.raldadex.commonui.utils.validation.validationtype.DefautEditValidate;
import com.raldadex.commonui.utils.validation.validationtype.EmptyValidate;
import com.raldadex.commonui.utils.validation.validationtype.RangeValidate;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.deerstewardphone.DSPApplication;
import com.evnolio.deerstewardphone.R;

/**
 * 修改密码
 */
public class EditPasswordActivity extends BaseActivity<EditPasswordPresenter> implements EditPasswordContract.View, TextWatcher {

    @BindView(R.id.stv_now_psw)
    SuperTextView stvNowPsw;
    @BindView(R.id.stv_new_psw)
    SuperTextView stvNewPsw;
    @BindView(R.id.stv_retry_psw)
    SuperTextView stvRetryPsw;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;

    /**
     * Built by initValidate, which initListener calls. check() uses it, so it must exist before
     * any text change or click.
     */
    private ValidationHelper validationHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_password;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "修改密码");
        // Starts the button with false; onTextChanged later makes the same call with the live
        // check() result.
        AppUtil.changeCircleBtn(this, false, rbSure);
        EditText etNew = stvNewPsw.getCenterEditText();
        EditText etRetry = stvRetryPsw.getCenterEditText();
        //密码最大长度18位
        etNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        etRetry.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
    }

    @Override
    protected void initListener() {
        EditText etNow = stvNowPsw.getCenterEditText();
        EditText etNew = stvNewPsw.getCenterEditText();
        EditText etRetry = stvRetryPsw.getCenterEditText();

        // All three fields share this activity as their TextWatcher, so editing any one of them
        // revalidates the whole form.
        etNow.addTextChangedListener(this);
        etNew.addTextChangedListener(this);
        etRetry.addTextChangedListener(this);
        initValidate();
    }

    /**
     * The checks run in the order added. Each field must be non-empty and 6 to 20 characters long.
     * The last two entries compare fields: the new password against the current one, reported as
     * must differ, and the repeat against the new one, reported as must match. Example: current
     * "abc123" and new "abc123" pass the length checks but fail the first comparison.
     */
    private void initValidate() {
        //密码长度 6到20位
        validationHelper = new ValidationHelper();
        validationHelper.addValidation(new EmptyValidate(stvNowPsw.getCenterEditText(), "", "当前密码"))
                .addValidation(new RangeValidate(stvNowPsw.getCenterEditText(), "", "当前密码", 6, 20))
                .addValidation(new EmptyValidate(stvNewPsw.getCenterEditText(), "", "新密码"))
                .addValidation(new RangeValidate(stvNewPsw.getCenterEditText(), "", "新密码", 6, 20))
                .addValidation(new EmptyValidate(stvRetryPsw.getCenterEditText(), "", "确认新密码"))
                .addValidation(new RangeValidate(stvRetryPsw.getCenterEditText(), "", "确认新密码", 6, 20))
                .addValidation(new DefautEditValidate(stvNewPsw.getCenterEditText(), "新旧密码不能相同", "", stvNowPsw.getCenterEditText(), 1))
                .addValidation(new DefautEditValidate(stvRetryPsw.getCenterEditText(), "新密码与确认新密码不一致", "", stvNewPsw.getCenterEditText(), 2));
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new EditPasswordPresenter(this);
        }
    }

    /**
     * Validation with both flags false. It sets the live button state and gates each submit.
     */
    private boolean check() {
        return validationHelper.validate(false, false);
    }

    /**
     * Every success callback is taken as a completed password change: after the toast, goLogin(1)
     * is called on the application and this screen finishes.
     */
    @Override
    public void SuccessBack(int flag, Object o) {
        ToastImgUtil.showShort("密码修改成功!");
        ((DSPApplication) DSPApplication.getmInstance()).goLogin(1);
        this.finish();
    }

    //校验通过后提交修改密码
    @Override
    @OnClick(R.id.rb_sure)
    public void onViewClicked(android.view.View view) {
        // Submits the current and new field values only when every check passes; otherwise
        // validation reruns with both flags true. In both cases, super.onViewClicked runs
        // afterwards.
        if (check()) {
            mPresenter.changePassword(stvNowPsw.getCenterEditValue(), stvNewPsw.getCenterEditValue());
        } else {
            validationHelper.validate(true, true);
        }
        super.onViewClicked(view);
    }

    @Override
    public void FailBack(int flag, String info) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Recomputed on every keystroke in any of the three fields.
        AppUtil.changeCircleBtn(this, check(), rbSure);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
