package com.evnolio.deerstewardphone.login.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.base.BaseFragment;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.PictureSelectorHelper;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;
import com.evnolio.base.bean.app.IdCardInfo;
import com.evnolio.base.bean.login.LoginBean;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.login.LoginActivity;

import java.util.List;

/**
 * Login by account and password; the account can also be filled in from an ID card photo through
 * OCR.
 */
public class LoginAccountFragment extends BaseFragment<LoginAccountPresenter> implements LoginAccountContract.View {

    @BindView(R.id.ce_account)
    ClearEditText ceAccount;
    @BindView(R.id.pe_password)
    PasswordEditText pePassword;
    @BindView(R.id.rb_login)
    RoundButton rbLogin;
    @BindView(R.id.tv_reg)
    TextView tvReg;

    private Dialog loadDialog;

    @Override
    protected void initParam() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_account;
    }

    @Override
    protected void initView(View view) {
        // Prefills the last saved account and puts the cursor at its end.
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
            mPresenter = new LoginAccountPresenter(this);
        }
    }


    /**
     * Tag 0 is the login request and tag 1 the ID card OCR upload; these must match the tags set
     * in LoginAccountPresenter.
     */
    @Override
    public void SuccessBack(int tag, Object data) {
        if (tag == 0) { //登陆成功
            if (loadDialog != null && loadDialog.isShowing()) {
                // hide() keeps the dialog so the next login tap can show it again.
                loadDialog.hide();
            }
            // Saved before the ID card check below, which reads back from DataHelper.
            DataHelper.saveLogin(((LoginBean) data).getData());
            if (StringUtils.isEmpty(DataHelper.getIdCard())) {
                ((LoginActivity) getActivity()).jumpPage();
            } else {
                ((LoginActivity) getActivity()).loginSuccess();
            }

        } else if (tag == 1) { //身份证识别成功
            // The response arrives as a plain Object, so it is written to JSON and read back to
            // map it onto IdCardInfo.
            IdCardInfo idCardInfo = GsonUtil.gson().fromJson(GsonUtil.gson().toJson(data), IdCardInfo.class);
            ceAccount.setText(idCardInfo.getData().getIdCard());

        }
    }

    @Override
    public void FailBack(int tag, String data) {
        if (tag == 0) { //登陆失败
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.hide();
            }
        }
    }

    @Override
    @OnClick({R.id.rb_login, R.id.tv_reg, R.id.tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_login: //登陆
                if (check()) {
                    KeyboardUtils.hideSoftInput(getActivity());
                    // The dialog is built on the first login tap and reused afterwards.
                    if (loadDialog == null) {
                        loadDialog = DialogUtil.getInstance().showLoadDlg(getContext(), false);
                    } else {
                        loadDialog.show();
                    }
                    mPresenter.login(ceAccount.getText().toString(), pePassword.getText().toString());
                }
                break;
            case R.id.tv_reg: //注册
                ARouter.getInstance().build("/app/app_register").navigation();
                break;

            case R.id.tv_scan: //选择身份证图片识别
                // 998 must match the request code checked in onActivityResult.
                PictureSelectorHelper.toPictureAndCameraSelector(this, null, 998, false);
                break;

        }
        // Runs for every click, after the case handling above.
        super.onViewClicked(view);
    }

    /**
     * Both fields must be non-empty; a failed check shows nothing to the user.
     */
    private boolean check() {
        if (StringUtils.isEmpty(ceAccount.getText().toString())) {
            return false;
        }
        if (StringUtils.isEmpty(pePassword.getText().toString())) {
            return false;
        }
        return true;
    }

    /**
     * Returns an empty string once the views have been unbound.
     */
    public String getPhone() {
        if (ceAccount != null) {
            return ceAccount.getText().toString();
        }
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener.
        BusManager.getBus().unregister(this);
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 998) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // Only the first picked image is sent for recognition; nothing happens if none was
            // picked.
            if (images != null && images.size() > 0) {
                mPresenter.ocrIdCard(images.get(0).getPath());
            }
        }

    }
}
