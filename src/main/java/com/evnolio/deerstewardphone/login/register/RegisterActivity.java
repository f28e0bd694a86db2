/*
 * Runs a second registration form built on ID number, name, phone, SMS code and an optional device
 * serial number. The ID fields can be filled by picking or shooting a document image, which goes
 * to the presenter for recognition, and the serial number by scanning a code; both return through
 * onActivityResult under request codes 998 and 997. Presenter replies arrive in SuccessBack by
 * tag: 1 for registration, 2 for the recognition result. A successful registration posts the phone
 * number to the login route on the event bus and closes this page.
 */
package com.evnolio.deerstewardphone.login.register;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.activity.CustomScanActivity;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.helper.PictureSelectorHelper;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.base.bean.app.IdCardInfo;
import com.evnolio.base.helper.ViewHelper;
import com.evnolio.deerstewardphone.R;

import java.util.List;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.stv_idcard)
    SuperTextView stvIdcard;
    @BindView(R.id.stv_name)
    SuperTextView stvName;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.stv_phone)
    SuperTextView stvPhone;
    @BindView(R.id.stv_code)
    SuperTextView stvCode;
    @BindView(R.id.rb_code)
    RoundButton rbCode;
    @BindView(R.id.rb_reg)
    RoundButton rbReg;
    @BindView(R.id.stv_sn_number)
    SuperTextView stvSnNumber;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    private CountDownButtonHelper countDownButtonHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "注册");
    }

    @Override
    protected void initListener() {
        stvIdcard.getCenterEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new RegisterPresenter(this);
        }
    }


    @Override
    public void SuccessBack(int tag, Object data) {
        switch (tag) {
            case 1://注册
                ToastImgUtil.showShort("注册成功");
                // Posts a type 1 event for the login route carrying the phone number just
                // registered, so the login page can use it.
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_login").setType(1).setResult(stvPhone.getCenterEditValue()));
                finish();
                break;
            case 2://ocr识别身份证
                // Serializes the untyped reply to JSON and parses it back as IdCardInfo, which
                // turns whatever map the reply holds into typed fields.
                IdCardInfo idCardInfo = GsonUtil.gson().fromJson(GsonUtil.gson().toJson(data), IdCardInfo.class);
                stvIdcard.setCenterEditString(idCardInfo.getData().getIdCard());
                stvName.setCenterEditString(idCardInfo.getData().getName());

                break;
        }

    }

    @Override
    public void FailBack(int tag, String msg) {

    }

    /**
     * Demands non-empty ID number, name, phone and code plus an 11-character phone; the serial
     * number may be empty.
     */
    private boolean check() {
        return !StringUtils.isEmpty(stvIdcard.getCenterEditValue()) &&
                !StringUtils.isEmpty(stvName.getCenterEditValue()) &&
                !StringUtils.isEmpty(stvPhone.getCenterEditValue()) &&
                !StringUtils.isEmpty(stvCode.getCenterEditValue()) &&
                stvPhone.getCenterEditValue().length() == 11;
    }


    @Override
    @OnClick({R.id.iv_scan, R.id.rb_code, R.id.rb_reg, R.id.tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan://扫码注册
                // Request code 997 must match the scan branch in onActivityResult.
                startActivityForResult(new Intent(this, CustomScanActivity.class), 997);
                break;
            case R.id.rb_code://发送验证码
                if (!StringUtils.isEmpty(stvPhone.getCenterEditValue()) && stvPhone.getCenterEditValue().length() == 11) {
                    ViewHelper.startCountDownButton(this, rbCode, "");
                    mPresenter.sendSms(stvPhone.getCenterEditValue(), "reg");
                }
                break;
            case R.id.rb_reg:
                // Accepts an 18-character ID layout: six digits not starting with zero, a
                // four-digit year not starting with zero, month 01 to 12, a two-digit day, three
                // digits, and a final digit or X.
                if (!RegexUtils.isMatch("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$", stvIdcard.getCenterEditValue())) {
                    ToastUtils.showShort("请正确填写身份证");
                    return;
                } else if (stvPhone.getCenterEditValue().length() != 11) {
                    ToastUtils.showShort("请正确填写手机号");
                    return;
                } else {
                    // Reached only after the ID and phone checks, so here check() adds the
                    // non-empty name and code requirements; when it fails nothing is sent and no
                    // message is shown.
                    if (check()) {
                        mPresenter.register(stvPhone.getCenterEditValue(), stvIdcard.getCenterEditValue(), stvName.getCenterEditValue(), stvCode.getCenterEditValue(), stvSnNumber.getCenterEditValue());
                    }
                }
                break;
            case R.id.tv_scan://扫描证件
                // Request code 998 must match the recognition branch in onActivityResult.
                PictureSelectorHelper.toPictureAndCameraSelector(this, null, 998, false);
                break;

        }
        // Runs after every case except the two early returns for a bad ID number or phone.
        super.onViewClicked(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 998) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // A cancelled pick gives no list or an empty one, and then no recognition request is
            // sent.
            if (result == null || result.size() <= 0)
                return;
            mPresenter.ocrIdCard(result.get(0).getPath());
        } else if (requestCode == 997) {//扫码结果,设备序列号
            // A null intent leaves the field unchanged, and an empty scan result writes an empty
            // string.
            if (data != null)
                stvSnNumber.setCenterEditString(StringUtils.isEmpty(data.getStringExtra("result_data")) ? "" : data.getStringExtra("result_data"));
        }
    }
}
