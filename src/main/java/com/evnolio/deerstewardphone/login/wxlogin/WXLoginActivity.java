/*
 * Lets a user who arrives with a unionId extra link a phone number to it. The user requests an SMS
 * code, ticks the agreement box and submits; when the presenter's appBind reply (tag 1) succeeds,
 * the login is saved and MainActivity opens. Text changes in the phone and code fields rerun
 * ValidationHelper to restyle rbSure. A Dialog shows during the bind and is kept for reuse after a
 * failure. validationHelper is created in initListener just before the text listeners that use it
 * are attached, so check() never runs before it exists.
 */
package com.evnolio.deerstewardphone.login.wxlogin;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.utils.validation.ValidationHelper;
import com.raldadex.commonui.utils.validation.validationtype.EmptyValidate;
import com.raldadex.commonui.utils.validation.validationtype.PhoneValidate;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.base.bean.login.LoginBean;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.helper.ViewHelper;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.MainActivity;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.helper.JpushHelper;

public class WXLoginActivity extends BaseActivity<WXLoginPresenter> implements WXLoginContract.View, TextWatcher {


    /*loading布局*/
    private Dialog loadDialog;

    /*校验*/
    private ValidationHelper validationHelper;

    /*id*/
    private String unionId;

    /**
     * Fields bound here are filled by WXLoginActivity_ViewBinding and set to null when it unbinds.
     */
    @BindView(R.id.stv_phone)
    SuperTextView stvPhone;
    @BindView(R.id.tv_phone_error)
    TextView tvPhoneError;
    @BindView(R.id.stv_code)
    SuperTextView stvCode;
    @BindView(R.id.rb_code)
    RoundButton rbCode;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_user_server)
    TextView tvUserServer;
    @BindView(R.id.tv_user_policy)
    TextView tvUserPolicy;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;

    /*是否选中*/
    private boolean isCheck = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_w_x_login;
    }

    @Override
    protected void initParam() {
        // Null if the launching intent carries no unionId extra; the value is passed unchanged to
        // appBind.
        unionId = getIntent().getStringExtra("unionId");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "联合登录");
        // rbSure starts in its false state; only onTextChanged switches it once the fields pass
        // validation.
        AppUtil.changeCircleBtn(this, false, rbSure);

    }

    @Override
    protected void initListener() {
        initValidate();
        stvPhone.getCenterEditText().addTextChangedListener(this);
        stvCode.getCenterEditText().addTextChangedListener(this);
    }

    private void initValidate() {
        validationHelper = new ValidationHelper();
        // The code field must be non-empty; the phone field must be non-empty and also pass
        // PhoneValidate.
        validationHelper.addValidation(
                new EmptyValidate(stvCode.getCenterEditText(), "", "验证码"))
                .addValidation(new EmptyValidate(stvPhone.getCenterEditText(), "", "手机号"))
                .addValidation(new PhoneValidate(stvPhone.getCenterEditText(), "输入错误", "手机号"));
    }

    private boolean check() {
        // Recomputed on every keystroke in either field; its result only feeds rbSure's styling.
        return validationHelper.validate(false, false);
    }

    @Override
    protected void initPresenter() {
        // The null check keeps the first presenter if this method is called again.
        if (mPresenter == null)
            mPresenter = new WXLoginPresenter(this);
    }

    @Override
    public void SuccessBack(int tag, Object result) {
        // Only tag 1, the appBind reply, is acted on; sendSms uses tag 0, and its success does
        // nothing here.
        if (tag == 1) {//验证码登录
            if (loadDialog != null && loadDialog.isShowing()) {
                // The dialog is dismissed because this screen finishes after a successful bind.
                loadDialog.dismiss();
            }
            // The cast expects appBind to yield a LoginBean. saveLogin runs before loginSuccess,
            // so the stored login exists when MainActivity starts.
            LoginBean loginBean = (LoginBean) result;
            //保存信息
            DataHelper.saveLogin(loginBean.getData());
            //跳转
            loginSuccess();
        }
    }

    public void loginSuccess() {
        DataHelper.setLoginFlag(true);
        Intent intent = new Intent(WXLoginActivity.this, MainActivity.class);
        startActivity(intent);
        IMHelper.getInstance().login();
        JpushHelper.getInstance().addJpushRegisterId();
        // finish removes this screen, so going back from MainActivity does not return to the bind
        // form.
        finish();
    }

    @Override
    public void FailBack(int tag, String msg) {
        if (tag == 1) {
            if (loadDialog != null && loadDialog.isShowing()) {
                // hide, not dismiss, keeps the dialog instance so the next submit can show it
                // again through loadDialog.show().
                loadDialog.hide();
            }
        }
    }

    @Override
    @OnClick({R.id.rb_code, R.id.iv_check, R.id.tv_user_server, R.id.tv_user_policy, R.id.rb_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_code://验证码
                // A code is requested only for a non-empty phone value of exactly 11 characters;
                // for example, a 10-character entry does nothing and shows no message.
                if (!StringUtils.isEmpty(stvPhone.getCenterEditValue()) && stvPhone.getCenterEditValue().length() == 11) {
                    // The countdown starts before sendSms is called, whatever the request's
                    // outcome.
                    ViewHelper.startCountDownButton(WXLoginActivity.this, rbCode, "");
                    mPresenter.sendSms(stvPhone.getCenterEditValue(), "reg");
                }
                break;
            case R.id.iv_check://确认选中
                // Flips both the flag and the icon; isCheck starts true, so submitting works
                // without touching the box.
                isCheck = !isCheck;
                ivCheck.setImageResource(isCheck ? R.mipmap.ic_check_on : R.mipmap.ic_check_no);
                break;
            case R.id.tv_user_server://用户服务协议
                JumpUtil.toServiceInfo();
                break;
            case R.id.tv_user_policy://用户隐私政策
                ARouter.getInstance().build("/app/app_my_policy").navigation();
                break;
            case R.id.rb_sure://绑定手机号
                // With the box unticked, the click is silently ignored: no keyboard change, no
                // dialog and no request.
                if (!isCheck) {
                    break;
                }
                KeyboardUtils.hideSoftInput(this);
                // The dialog is created on the first submit and shown again on later ones.
                if (loadDialog == null) {
                    loadDialog = DialogUtil.getInstance().showLoadDlg(WXLoginActivity.this, false);
                } else {
                    loadDialog.show();
                }
                // Sends whatever the two fields hold, together with unionId; the reply comes back
                // under tag 1 to SuccessBack or FailBack.
                mPresenter.appBind(stvPhone.getCenterEditValue(), unionId, stvCode.getCenterEditValue());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs for both edit texts, so rbSure is restyled whenever either field changes.
        AppUtil.changeCircleBtn(WXLoginActivity.this, check(), rbSure);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
