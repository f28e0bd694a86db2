/*
 * Login screen offering password login or SMS-code login in one layout; isAccount switches between
 * them, and there are also links to registration and WeChat login. The login button checks the
 * active mode's fields, shows a shared loading dialog and calls the presenter. Tags 0 and 2
 * succeed by saving the LoginBean data and calling loginSuccess, which sets the login flag, opens
 * MainActivity, logs in to IM, registers for push and closes this screen. A failure only hides the
 * dialog. Bus events on the "/app/app_login" route can also close the screen or show and hide the
 * dialog.
 */
package com.evnolio.deerstewardphone.login.login;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.edittext.PsdEditText;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.evnolio.base.bean.login.LoginBean;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.helper.ViewHelper;
import com.evnolio.deerstewardphone.MainActivity;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.helper.JpushHelper;
import com.evnolio.deerstewardphone.wxapi.WXUtil;

import java.util.Date;

public class LoginPageActivity extends BaseActivity<LoginPagePresenter> implements LoginPageContract.View {

    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.ce_account)
    ClearEditText ceAccount;
    @BindView(R.id.pet_edit)
    PsdEditText petEdit;
    @BindView(R.id.ll_code_login)
    LinearLayout llCodeLogin;
    @BindView(R.id.ce_tel)
    ClearEditText ceTel;
    @BindView(R.id.rb_code)
    RoundButton rbCode;
    @BindView(R.id.ce_code)
    ClearEditText ceCode;
    @BindView(R.id.ll_account_login)
    LinearLayout llAccountLogin;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.rb_login)
    RoundButton rbLogin;
    @BindView(R.id.tv_reg)
    TextView tvReg;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_page;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "登录");
        // Pre-fills the last saved account. setSelection reads the same value again to put the
        // cursor at its end, so it must not be null.
        ceAccount.setText(DataHelper.getAccount());
        ceAccount.setSelection(DataHelper.getAccount().length());
    }

    @Override
    protected void initListener() {
        // Registered here and unregistered in onDestroy; events arrive at onBusEvent.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new LoginPagePresenter(this);
        }
    }

    /**
     * Created lazily on first use and then reused through show and hide; it is dismissed only in
     * onDestroy.
     */
    private Dialog loadDialog;

    @Override
    public void SuccessBack(int tag, Object data) {
        // Tag 1, the sendSms result, falls through to default and changes nothing.
        switch (tag) {
            case 0:
            case 2:
                if (loadDialog != null)
                    if (loadDialog != null && loadDialog.isShowing())
                        loadDialog.hide();
                // The cast assumes that tags 0 and 2 always deliver a LoginBean.
                LoginBean loginBean = (LoginBean) data;
                DataHelper.saveLogin(loginBean.getData());
                loginSuccess();
                break;
            default:

                break;
        }
    }

    @Override
    public void FailBack(int tag, String msg) {
        // Runs for every tag, so a failed sendSms also hides the dialog.
        if (loadDialog != null)
            if (loadDialog != null && loadDialog.isShowing())
                loadDialog.hide();
    }


    /**
     * true means account/password mode, false means phone/SMS-code mode.
     */
    private boolean isAccount = true;

    private boolean check() {
        // && binds tighter than ||, so this reads (account mode with both fields filled) or (SMS
        // mode with both fields filled). Example: isAccount false, tel filled, code empty gives
        // false.
        boolean result = isAccount && !StringUtils.isEmpty(ceAccount.getText().toString()) && !StringUtils.isEmpty(petEdit.getText().toString())
                || !isAccount && !StringUtils.isEmpty(ceTel.getText().toString()) && !StringUtils.isEmpty(ceCode.getText().toString());
        return result;
    }

    /**
     * true shows the account layout and hides the code layout; both labels swap text to match.
     */
    private void selectLoginType(boolean type) {
        this.isAccount = type;
        tvLoginTitle.setText(isAccount ? "手机账号登录" : "手机验证码登录");
        tvLoginType.setText(!isAccount ? "手机密码登录" : "手机验证码登录");
        llAccountLogin.setVisibility(type ? View.VISIBLE : View.GONE);
        llCodeLogin.setVisibility(type ? View.GONE : View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rb_code, R.id.tv_login_type, R.id.rb_login, R.id.tv_reg, R.id.iv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reg:
                // Passes the SMS-mode phone field, not the account field. Request code 100 is the
                // one onActivityResult matches.
                ARouter.getInstance().build("/app/app_register_page")
                        .withString("phone", ceTel.getText().toString())
                        .navigation(LoginPageActivity.this, 100);
                break;
            case R.id.tv_login_type:
                selectLoginType(!isAccount);
                break;
            case R.id.iv_wechat:
                WXUtil.wechatLogin();
                break;
            case R.id.rb_login:
                if (check()) {
                    KeyboardUtils.hideSoftInput(this);

                    // The same lazy create-or-show pattern as onBusEvent type 16.
                    if (loadDialog == null)
                        loadDialog = DialogUtil.getInstance().showLoadDlg(this, false);
                    else
                        loadDialog.show();

                    if (isAccount) {
                        mPresenter.login(ceAccount.getText().toString(), petEdit.getText().toString());
                    } else {
                        mPresenter.smsLogin(ceTel.getText().toString(), ceCode.getText().toString());
                    }
                }
                break;
            case R.id.rb_code:
                // Requires exactly 11 characters. The countdown starts before the request is sent,
                // so it runs even if sendSms later fails.
                if (!StringUtils.isEmpty(ceTel.getText().toString()) && ceTel.getText().toString().length() == 11) {
                    ViewHelper.startCountDownButton(this, rbCode, "");
                    mPresenter.sendSms(ceTel.getText().toString(), "login");
                } else {
                    ToastImgUtil.showShort("请正确输入手机号");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the "phone" extra is used and resultCode is not checked; the returned number fills
        // both the account and phone fields.
        if (requestCode == 100 && data != null) {
            //注册页回传手机号
            if (data.hasExtra("phone")) {
                ceAccount.setText(data.getStringExtra("phone"));
                ceTel.setText(data.getStringExtra("phone"));
            }
        }
    }

    /**
     * Clears the login flag and opens the edit-info route with the saved userId, which
     * EditUserInfoActivity reads in initParam.
     */
    public void jumpPage() {
        DataHelper.setLoginFlag(false);
        ARouter.getInstance().build("/app/app_edit_user_info")
                .withString("userId", DataHelper.getUserId())
                .navigation();
    }

    public void loginSuccess() {
        // The flag is set before MainActivity starts.
        DataHelper.setLoginFlag(true);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        IMHelper.getInstance().login();


        JpushHelper.getInstance().addJpushRegisterId();

        // Finishing after startActivity removes the login screen from the back stack.
        LoginPageActivity.this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
        if (loadDialog != null)
            loadDialog.dismiss();
        Log.d("2222", "login1: "+new Date().getTime());
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        // instanceof is already false for null, so the null test adds nothing to it.
        if (event != null && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            // Events for other routes are ignored. getRouterValue must not be null, because equals
            // is called on it.
            if (activityEvent.getRouterValue().equals("/app/app_login")) {
                // Type 4 closes the screen, 16 shows the loading dialog, 17 hides it, and other
                // types do nothing.
                if (activityEvent.getType() == 4) {
                    Log.d("2222", "login: "+new Date().getTime());
                    finish();
                } else if (activityEvent.getType() == 16) {
                    if (loadDialog == null)
                        loadDialog = DialogUtil.getInstance().showLoadDlg(this, false);
                    else
                        loadDialog.show();
                } else if (activityEvent.getType() == 17) {
                    if (loadDialog != null)
                        if (loadDialog != null && loadDialog.isShowing())
                            loadDialog.hide();
                }
            }
        }
    }
}
