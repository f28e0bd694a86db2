package com.evnolio.deerstewardphone.login.code;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseFragment;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.utils.DialogUtil;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.evnolio.base.bean.login.LoginBean;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.helper.ViewHelper;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.login.LoginActivity;

/**
 * Login by phone number and SMS code.
 */
public class LoginCodeFragment extends BaseFragment<LoginCodePresenter> implements LoginCodeContract.View {


    @BindView(R.id.ce_account)
    ClearEditText ceAccount;
    @BindView(R.id.ce_code)
    ClearEditText ceCode;
    @BindView(R.id.rb_code)
    RoundButton rbCode;
    @BindView(R.id.rb_login)
    RoundButton rbLogin;
    @BindView(R.id.tv_reg)
    TextView tvReg;
    private CountDownButtonHelper countDownButtonHelper;

    private Dialog loadDialog;

    @Override
    protected void initParam() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_code;
    }

    @Override
    protected void initView(View view) {
        ceAccount.setText(DataHelper.getAccount());
        ceAccount.setSelection(DataHelper.getAccount().length());
    }

    @Override
    protected void initListener() {
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new LoginCodePresenter(this);
        }
    }

    /**
     * Only tag 1, the SMS login, is handled; tag 0 from sendSms gets no handling here.
     */
    @Override
    public void SuccessBack(int tag, Object data) {
        if (tag == 1) { //短信登陆成功
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.hide();
            }
            // Saved before the ID card check below, which reads back from DataHelper.
            DataHelper.saveLogin(((LoginBean) data).getData());

            if (StringUtils.isEmpty(DataHelper.getIdCard())) {
                ((LoginActivity) getActivity()).jumpPage();
            } else {
                ((LoginActivity) getActivity()).loginSuccess();
            }


        }
    }

    @Override
    public void FailBack(int tag, String data) {
        if (tag == 1) { //登陆失败
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.hide();
            }
        }
    }

    @Override
    @OnClick({R.id.rb_code, R.id.rb_login, R.id.tv_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_code: //获取验证码
                // A code is requested only for an 11-character number; the countdown starts before
                // the request, whatever its result.
                if (!StringUtils.isEmpty(ceAccount.getText().toString()) && ceAccount.getText().toString().length() == 11) {
                    ViewHelper.startCountDownButton(getActivity(), rbCode, "");
                    // "login" is the SMS type sent to the server.
                    mPresenter.sendSms(ceAccount.getText().toString(),"login");

                } else {
                    ToastImgUtil.showShort("请正确输入手机号");
                }
                break;
            case R.id.rb_login: //登陆
                if (check()) {
                    KeyboardUtils.hideSoftInput(getActivity());
                    // The dialog is built on the first login tap and reused; the callbacks hide it
                    // rather than dismiss it.
                    if (loadDialog == null) {
                        loadDialog = DialogUtil.getInstance().showLoadDlg(getContext(), false);
                    } else {
                        loadDialog.show();
                    }
                    mPresenter.smsLogin(ceAccount.getText().toString(), ceCode.getText().toString());
                }
                break;
            case R.id.tv_reg: //注册
                ARouter.getInstance().build("/app/app_register").navigation();
                break;
        }
        // Runs for every click, after the case handling above.
        super.onViewClicked(view);
    }

    /**
     * Unlike the code button, login only needs both fields non-empty, not an 11-character number.
     */
    private boolean check() {
        if (StringUtils.isEmpty(ceAccount.getText().toString())) {
            return false;
        }
        if (StringUtils.isEmpty(ceCode.getText().toString())) {
            return false;
        }
        return true;
    }

    /**
     * Ignores anything empty or not exactly 11 characters, leaving the field unchanged.
     */
    public void setPhone(String mobile) {
        if (StringUtils.isEmpty(mobile) || mobile.length() != 11) {
            return;
        }
        ceAccount.setText(mobile);
    }

    @Override
    public void onDestroy() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
        super.onDestroy();
        // Pairs with the register call in initListener.
        BusManager.getBus().unregister(this);
    }


    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event != null && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            // Only type 1 events for the login route fill the account field, and the result must
            // be a String.
            if (activityEvent.getRouterValue().equals("/app/app_login") && activityEvent.getType() == 1) {
                ceAccount.setText((String) activityEvent.getResult());
            }
        }
    }


}
