/*
 * Runs the screen for changing or binding the account phone number. The activity watches both
 * input fields itself and updates the confirm button from check() on every edit. The code button
 * validates the number, starts a countdown and asks the presenter for an SMS, while the confirm
 * button submits number and code. Replies reach SuccessBack with tag 0 for the SMS and tag 1 for
 * the change, and the mode then decides whether cached profile data is updated or the user is sent
 * to login.
 */
package com.evnolio.deerstewardphone.my.phone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.utils.AppUtil;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.helper.ViewHelper;
import com.evnolio.deerstewardphone.DSPApplication;
import com.evnolio.deerstewardphone.R;

public class EditPhoneActivity extends BaseActivity<EditPhonePresenter> implements
        EditPhoneContract.View, TextWatcher {

    @BindView(R.id.stv_new_phone)
    SuperTextView stvNewPhone;
    @BindView(R.id.rb_code)
    RoundButton rbCode;
    @BindView(R.id.stv_code)
    SuperTextView stvCode;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;
    private int type = 0;//0修改，1绑定

    @Override
    protected void initParam() {
        // A missing extra falls back to 0, so the screen runs in change mode unless the caller
        // passes 1.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, type == 1 ? "绑定手机号" : "修改手机号");
        // The confirm button starts in the false state, the same value check() gives while both
        // fields are empty.
        AppUtil.changeCircleBtn(this, false, rbSure);
    }

    @Override
    protected void initListener() {
        // One watcher serves both fields, so an edit in either re-runs check() through
        // onTextChanged.
        stvNewPhone.getCenterEditText().addTextChangedListener(this);
        stvCode.getCenterEditText().addTextChangedListener(this);
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new EditPhonePresenter(this);
        }
    }

    @OnClick({R.id.rb_code, R.id.rb_sure})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_code:
                // isEmpty is tested first so length() is not reached on a null value; a 10-digit
                // entry such as 1380013800 fails the length test and stops here with a toast, with
                // no countdown and no request.
                if (StringUtils.isEmpty(stvNewPhone.getCenterEditValue()) || stvNewPhone.getCenterEditValue().length() != 11) {
                    ToastImgUtil.showShort("请正确输入手机号");
                    return;
                }
                ViewHelper.startCountDownButton(this, rbCode, "");
                mPresenter.sendSms(stvNewPhone.getCenterEditValue());
                break;
            case R.id.rb_sure:
                // Both current field values go to the presenter, whose reply comes back with tag
                // 1.
                mPresenter.changePhone(stvNewPhone.getCenterEditValue(), stvCode.getCenterEditValue());
                break;
        }
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        BaseModel<String> baseModel = (BaseModel<String>) data;
        // A non-empty server message is shown for either tag, and the SMS reply (tag 0) gets no
        // further handling.
        if (!StringUtils.isEmpty(baseModel.getMsg())) {
            ToastImgUtil.showShort(baseModel.getMsg());
        }
        // In bind mode, once the number is changed (tag 1), the cached person and login records
        // each get the new number only if they exist, and then the screen closes.
        if (type == 1 && tag == 1) {
            if (DataHelper.getPersonBean() != null) {
                DataHelper.getPersonBean().setPhone(stvNewPhone.getCenterEditValue());
            }
            if (DataHelper.getLoginDataBean() != null && DataHelper.getLoginDataBean().getPersonInfo() != null) {
                DataHelper.getLoginDataBean().getPersonInfo().setPhone(stvNewPhone.getCenterEditValue());
            }
            finish();
        } else {
            switch (tag) {
                // In change mode a successful change sends the user back to login and closes this
                // screen.
                case 1:
                    ((DSPApplication) DSPApplication.getmInstance()).goLogin(1);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void FailBack(int tag, String message) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke in either field and sets the confirm button to the current
        // result of check().
        AppUtil.changeCircleBtn(this, check(), rbSure);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * True only when the number has exactly 11 characters and the code exactly 4, so 13800138000
     * with 1234 passes and the same number with 123 does not.
     */
    private boolean check() {
        return !StringUtils.isEmpty(stvNewPhone.getCenterEditValue()) && stvNewPhone.getCenterEditValue().length() == 11 &&
                !StringUtils.isEmpty(stvCode.getCenterEditValue()) && stvCode.getCenterEditValue().length() == 4;
    }
}
