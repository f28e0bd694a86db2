/*
 * Form screen for adding (type 0) or editing (type 1) a delivery address; the type and an optional
 * ContactBean come from the launching intent. Each edit to the name, phone or detail fields, and
 * each area pick from the bottom popup, re-runs a silent validation that restyles the save button.
 * Saving copies the form into contactBean and passes it to the presenter's save or update call,
 * and a success for either closes the screen after posting an event for the address-list route.
 */
package com.evnolio.deerstewardphone.order.address.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.validation.ValidationHelper;
import com.raldadex.commonui.utils.validation.validationtype.BaseValidate;
import com.raldadex.commonui.utils.validation.validationtype.EmptyValidate;
import com.raldadex.commonui.utils.validation.validationtype.InCheckValidate;
import com.raldadex.commonui.utils.validation.validationtype.PhoneValidate;
import com.raldadex.commonui.utils.validation.validationtype.RegexValidate;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.evnolio.base.bean.goods.ContactBean;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.widgets.AppSelectAddressBottomPopu;

public class AddressAddActivity extends BaseActivity<AddressAddPresenter> implements AddressAddContract.View, TextWatcher, AppSelectAddressBottomPopu.PopuClickInterface {

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.sb_ios)
    SwitchButton sbIos;
    @BindView(R.id.rb_save)
    RoundButton rbSave;

    private ValidationHelper validationHelper;
    /**
     * 0 adds a new address and 1 edits the one passed in; it picks the title, button text and
     * presenter call.
     */
    private int type = 0;
    private ContactBean contactBean;
    private AppSelectAddressBottomPopu selectAddressBottomPopu;

    /**
     * Comma-joined area name with the "中国," prefix, and the area code, exactly as they will be
     * sent; set from the existing contact or from a popup pick.
     */
    private String addressValue;
    private String addressCode;

    @Override
    protected void initParam() {
        type = getIntent().getIntExtra("type", 0);
        contactBean = (ContactBean) getIntent().getSerializableExtra("contactBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, (type == 0 ? "添加" : "修改") + "收货地址");
        rbSave.setText(type == 0 ? "保存" : "修改");
        // setData runs before the null fallback below, so an edit launch without a contact leaves
        // the form empty instead of filling it from a blank bean.
        if (type == 1) {
            setData();
        }
        // The switch listener and save() write straight into this bean, so it must not stay null.
        if (contactBean == null) {
            contactBean = new ContactBean();
        }
        initValidate();
        AppUtil.changeCircleBtn(this, check(), rbSave);
    }

    /**
     * 用已有地址填充表单
     */
    private void setData() {
        if (contactBean != null) {
            // Keeps the stored code and name so that saving without picking a new area sends them
            // back unchanged.
            addressCode = contactBean.getAreaId();
            addressValue = contactBean.getMerName();
            tvName.setText(contactBean.getName());
            tvPhone.setText(contactBean.getPhone());
            // Reverses the format built in PopuClickListen: drops the country prefix and turns
            // ASCII or full-width commas into spaces, so "中国,A,B" shows as "A B".
            tvAddress.setText(contactBean.getMerName()
                    .replace("中国,", "")
                    .replace("中国，","")
                    .replace(",", " ")
                    .replace("，", " "));
            etAddress.setText(contactBean.getAddress());
            // isDefault "0" means default, so the switch is on only for that value; anything else,
            // including null, leaves it off.
            sbIos.setChecked("0".equals(contactBean.getIsDefault()));
        }
    }

    @Override
    protected void initListener() {
        sbIos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                contactBean.setIsDefault(isChecked ? "0" : "1");
            }
        });
        tvName.addTextChangedListener(this);
        tvPhone.addTextChangedListener(this);
        etAddress.addTextChangedListener(this);
    }

    private void initValidate() {
        validationHelper = new ValidationHelper();
        validationHelper
                .addValidation(new EmptyValidate(tvName, "", "收货人"))
                .addValidation(new RegexValidate(tvName, "请输入中文", "收货人", "^[\\u4e00-\\u9fa5]+$"))
                .addValidation(new EmptyValidate(tvPhone, "", "手机号"))
                .addValidation(new PhoneValidate(tvPhone, "输入错误", "手机号"))
                .addValidation(new EmptyValidate(etAddress, "", "详细地址"))
                .addValidation(new InCheckValidate(null, "请选择", "所在地区", new InCheckValidate.InCheckListener() {
                    @Override
                    public BaseValidate inCheckForBack(BaseValidate validate) {
                        validate.isCheck = !StringUtils.isEmpty(tvAddress.getText().toString());
                        return validate;
                    }
                }));
    }

    /**
     * 静默校验所有输入
     */
    private boolean check() {
      // Used both to style the save button and as the gate in save(); true only when every rule
      // passes.
      return   validationHelper.validate(false, false);
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new AddressAddPresenter(this);
        }
    }

    @Override
    public void SuccessBack(int tag, Object o) {
        // Tags 0 and 1 come from saveContacts and updateContacts; tag 2 from setTop is not handled
        // here. The event carries the address-list route with type 1 before the screen finishes.
        if (tag == 0 || tag == 1) {
            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_my_address_list").setType(1));
            finish();
        }
    }

    @Override
    public void FailBack(int tag, String string) {
    }

    @Override
    @OnClick({R.id.tv_address, R.id.ll_address, R.id.rb_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
            case R.id.tv_address:
                KeyboardUtils.hideSoftInput(this);
                // The popup is built on the first tap and kept, so later taps only call show() on
                // the same instance.
                if (selectAddressBottomPopu == null) {
                    selectAddressBottomPopu = new AppSelectAddressBottomPopu(this, view, "", this, 0);
                    selectAddressBottomPopu.setTitleShow(false);
                } else {
                    selectAddressBottomPopu.show();
                }
                break;
            case R.id.rb_save:
                save();
                break;
        }
        super.onViewClicked(view);
    }

    /**
     * 保存
     */
    private void save() {
        KeyboardUtils.hideSoftInput(this);
        // Only a fully valid form is copied and sent; otherwise validation reruns with both flags
        // true instead of the silent pair, and nothing is sent.
        if (check()) {
            contactBean.setName(tvName.getText().toString());
            contactBean.setPhone(tvPhone.getText().toString());
            contactBean.setAreaId(addressCode);
            contactBean.setMerName(addressValue);
            contactBean.setAddress(etAddress.getText().toString());
            // Reads the switch again so isDefault matches it even if its listener never fired.
            contactBean.setIsDefault(sbIos.isChecked() ? "0" : "1");
            if (type == 0) {
                mPresenter.saveContacts(contactBean);
            } else {
                mPresenter.updateContacts(contactBean);
            }
        } else {
            validationHelper.validate(true, true);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every keystroke in the three watched fields; the area text is not watched, so
        // PopuClickListen restyles the button itself.
        AppUtil.changeCircleBtn(this, check(), rbSave);
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void PopuClickListen(String contentValue, String contentCode) {
        tvAddress.setText(contentValue);
        // Example: a pick shown as "A B C" is stored as "中国,A,B,C"; setData undoes this when the
        // address is loaded for editing.
        addressValue = "中国," + contentValue.replace(" ",",");
        // Codes of 8 or more characters keep only indices 2 to 7, so "ab123456xy" becomes
        // "123456"; shorter or empty codes are kept as given.
        addressCode = !StringUtils.isEmpty(contentCode) && contentCode.length() >= 8 ? contentCode.substring(2, 8) : contentCode;
        AppUtil.changeCircleBtn(this, check(), rbSave);
    }

}
