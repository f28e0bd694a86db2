/*
 * Runs a registration form that collects a phone number, SMS code, a password typed twice, a
 * region and a street address. The register button's look tracks the validation rules: every text
 * change and every region pick reruns check() and restyles the button through
 * AppUtil.changeCircleBtn. Clicks go through onViewClicked to the presenter, and its replies come
 * back through SuccessBack and FailBack under the same request tag, 1 for registration. The
 * activity joins the event bus in initListener, leaves it in onDestroy, and closes itself when a
 * login-route event of type 4 arrives.
 */
package com.evnolio.deerstewardphone.login.register;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.helper.ComDataHelper;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.utils.validation.ValidationHelper;
import com.raldadex.commonui.utils.validation.validationtype.DefautEditValidate;
import com.raldadex.commonui.utils.validation.validationtype.EmptyValidate;
import com.raldadex.commonui.utils.validation.validationtype.PhoneValidate;
import com.raldadex.commonui.utils.validation.validationtype.RangeValidate;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.base.helper.ViewHelper;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.widgets.AppSelectAddressBottomPopu;

/**
 * Serves as its own TextWatcher for four input fields and as the region popup's callback, so both
 * paths end in the same check-and-restyle step.
 */
public class RegPageActivity extends BaseActivity<RegPagePresenter> implements RegPageContract.View, TextWatcher, AppSelectAddressBottomPopu.PopuClickInterface {


    @BindView(R.id.stv_phone)
    SuperTextView stvPhone;
    @BindView(R.id.stv_code)
    SuperTextView stvCode;
    @BindView(R.id.rb_code)
    RoundButton rbCode;
    @BindView(R.id.stv_now_psw)
    SuperTextView stv_now_psw;
    @BindView(R.id.stv_retry_psw)
    SuperTextView stv_retry_psw;
    @BindView(R.id.stv_address)
    SuperTextView stvAddress;
    @BindView(R.id.stv_detail_address)
    SuperTextView stvDetailAddress;
    @BindView(R.id.rb_reg)
    RoundButton rbReg;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_user_server)
    TextView tvUserServer;
    @BindView(R.id.tv_user_policy)
    TextView tvUserPolicy;
    @BindView(R.id.tv_phone_error)
    TextView tv_phone_error;
    /**
     * Built once in initValidate and shared by the live check in check() and the final check in
     * reg().
     */
    private ValidationHelper validationHelper;
    private String phone;
    /**
     * Empty or absent means the user is registering themselves: then the returned token is stored
     * and the last register argument is true.
     */
    private String proxyReg;
    /**
     * Set only in PopuClickListen, so it stays null and is sent as null until a region is picked.
     */
    private String addressCode;//地址编码
    private String addressValue;//地址汉字

    private Dialog alertDialog;
    /**
     * Starts true, so the agreement counts as accepted until the user taps the check image; reg()
     * sends nothing while it is false.
     */
    private boolean isCheck = true;
    @Override
    protected void initParam() {
        // Missing extras come back as null, which StringUtils.isEmpty treats as empty in initView
        // and reg.
        phone=getIntent().getStringExtra("phone");
        proxyReg=getIntent().getStringExtra("proxyReg");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_page;
    }

    /**
     * 初始化View控件
     */
    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1,"注册");
        stvPhone.setCenterEditString(StringUtils.isEmpty(phone)?"":phone);
        // Starts the register button in its disabled style; it changes only after the first text
        // change or region pick.
        AppUtil.changeCircleBtn(this, false, rbReg);
        // TYPE_NULL keeps the soft keyboard from opening, so this field is filled only through the
        // region popup.
        stvAddress.getCenterEditText().setInputType(InputType.TYPE_NULL);
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        stvPhone.getCenterEditText().addTextChangedListener(this);
        stvCode.getCenterEditText().addTextChangedListener(this);
        stv_now_psw.getCenterEditText().addTextChangedListener(this);
        stv_retry_psw.getCenterEditText().addTextChangedListener(this);
        // Both focus and click open the popup, so the first tap (which only takes focus) and later
        // taps on the already focused field both show it.
        stvAddress.getCenterEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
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
        // Rules are built after the text listeners are attached but before any user input can
        // reach onTextChanged.
        initValidate();
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new RegPagePresenter(this);
        }
    }

    @Override
    public void SuccessBack(int type, final Object data) {
        switch (type){
            case 1:
                // Only a self-registration stores the token from the response; a registration made
                // for someone else leaves the current token alone.
                if (StringUtils.isEmpty(proxyReg)){
                    BaseModel baseModel = (BaseModel) data;
                    if (!StringUtils.isEmpty((String) baseModel.getData())){
                        ComDataHelper.token = (String) baseModel.getData();

                    }
                }

                // The dialog is built on the first success only; later successes find it already
                // set and skip this block.
                if(alertDialog == null){
                    alertDialog = DialogUtil.getInstance().showDlgByLayout(this, R.layout.common_dialog_back,false, new DialogUtil.DialogListener() {
                        @Override
                        public void viewListener(Window window) {
                            ((TextView) window.findViewById(R.id.tv_content)).setText("注册成功!");
                            ((TextView) window.findViewById(R.id.tv_ture)).setText("去完善信息");
                            window.findViewById(R.id.iv_close).setVisibility(View.GONE);
                            window.findViewById(R.id.tv_ture).setOnClickListener(new View.OnClickListener() {//提交
                                @Override
                                public void onClick(View view) {
                                    // Opens the real-name page with type 2 and the phone and
                                    // password entered here, then closes this page.
                                    ARouter.getInstance()
                                            .build("/app/app_my_real_name")
                                            .withInt("type",2)
                                            .withString("loginName",stvPhone.getCenterEditValue())
                                            .withString("password",stv_now_psw.getCenterEditValue())
                                            .navigation();
                                    finish();
                                }
                            });
                            window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {//取消
                                @Override
                                public void onClick(View view) {
                                    alertDialog.hide();
                                }
                            });
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void FailBack(int type, String msg) {
        // Only a registration failure whose message contains this phrase shows the inline phone
        // error; reg() hides it again before each new attempt.
        if(type==1 && msg.contains("被注册")){
            tv_phone_error.setVisibility(View.VISIBLE);
        }
    }

    private void initValidate() {
        validationHelper=new ValidationHelper();
        // Password and confirmation each get an empty rule and a range rule bounded by 6 and 16,
        // then the confirmation is compared with the password (mode 2), and the phone gets an
        // empty rule and a format rule.
        validationHelper
                .addValidation(new EmptyValidate(stv_now_psw.getCenterEditText(),"","密码"))
                .addValidation(new RangeValidate(stv_now_psw.getCenterEditText(),"","密码",6,16))
                .addValidation(new EmptyValidate(stv_retry_psw.getCenterEditText(),"","确认密码"))
                .addValidation(new RangeValidate(stv_retry_psw.getCenterEditText(),"","确认密码",6,16))
                .addValidation(new DefautEditValidate(stv_retry_psw.getCenterEditText(),"密码与确认密码不一致","",stv_now_psw.getCenterEditText(),2))
                .addValidation(new EmptyValidate(stvPhone.getCenterEditText(),"","手机号"))
                .addValidation(new PhoneValidate(stvPhone.getCenterEditText(),"输入错误","手机号"));
    }


    /**
     * Uses validate with both flags false for the live button state, while reg() calls the
     * no-argument overload for the final check.
     */
    private boolean check(){
        return validationHelper.validate(false, false);
    }

    @Override
    @OnClick({R.id.rb_code, R.id.tv_user_server, R.id.tv_user_policy, R.id.iv_check,R.id.stv_address,R.id.rb_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_code:
                // Requires exactly 11 characters; the countdown starts before the request is sent
                // and does not depend on its outcome.
                if (!StringUtils.isEmpty(stvPhone.getCenterEditValue()) && stvPhone.getCenterEditValue().length() == 11) {
                    ViewHelper.startCountDownButton(this, rbCode, "");
                    mPresenter.sendSms(stvPhone.getCenterEditValue(), "reg");
                }
                break;
            case R.id.tv_user_server://用户服务协议
                JumpUtil.toServiceInfo();
                break;
            case R.id.tv_user_policy://隐私协议
                ARouter.getInstance().build("/app/app_my_policy").navigation();
                break;
            case R.id.iv_check:
                isCheck = !isCheck;
                ivCheck.setImageResource(isCheck ? R.mipmap.ic_check_on : R.mipmap.ic_check_no);
                break;
            case R.id.stv_address:
                showAddress();
                break;
            case R.id.rb_reg:
                tv_phone_error.setVisibility(View.GONE);
                reg();
                break;
        }
    }

    //显示地址
    private AppSelectAddressBottomPopu selectAddressBottomPopu;
    /**
     * Hides the keyboard, then builds the popup with stvAddress and this activity as callback on
     * the first call; later calls only show the existing popup.
     */
    private void showAddress(){
        KeyboardUtils.hideSoftInput(this);
        if(selectAddressBottomPopu == null){
            this.selectAddressBottomPopu = new AppSelectAddressBottomPopu(this,stvAddress,"",this,0);
            selectAddressBottomPopu.setTitleShow(false);
        }else{
            selectAddressBottomPopu.show();
        }
    }

    /**
     * Hides the keyboard first, then sends only if the agreement is ticked and validation passes.
     */
    private void reg(){
        KeyboardUtils.hideSoftInput(this);
        // With the agreement unticked or a failed rule, nothing is sent.
        if(isCheck && validationHelper.validate()){
            // The arguments follow the presenter's order: phone, password, confirm password, code,
            // region code, address, proxyReg, self-registration flag; the first password field
            // fills both password slots.
            mPresenter.register(stvPhone.getCenterEditValue(),
                    stv_now_psw.getCenterEditValue(),
                    stv_now_psw.getCenterEditValue(),
                    stvCode.getCenterEditValue(),
                    addressCode,
                    stvDetailAddress.getCenterEditValue(),
                    proxyReg,
                    StringUtils.isEmpty(proxyReg));//是否是自己直接注册
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke in any of the four watched fields reruns every rule and restyles the
        // register button.
        boolean isOk = check();
        AppUtil.changeCircleBtn(this, isOk, rbReg);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /***
     *
     * @param address 地址值,以空格分隔
     * @param arear 区域编码
     */
    @Override
    public void PopuClickListen(String address, String arear) {
        stvAddress.setCenterEditString(address);
        address = address.replace(" ",",");
        // Keeps the six characters at indexes 2 to 7; for example, a 12-character code gives its
        // 3rd through 8th characters, while an empty, null or shorter code is stored unchanged.
        if(!StringUtils.isEmpty(arear) && arear.length()>=8){
            arear = arear.substring(2,8);
        }
        addressCode = arear;
        // The region is not among the validation rules, but the button is refreshed here the same
        // way as on a text change.
        boolean isOk = check();
        AppUtil.changeCircleBtn(this, isOk, rbReg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    /**
     * 收到登录页事件时关闭本页
     *
     * @param event
     */
    @Subscribe
    public void onBusEvent(IEvent event) {
        // A null event is ignored; only an ActivityEvent for the login route with type 4 closes
        // this page.
        if (event == null)
            return;
        if (event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;

            if (activityEvent.getRouterValue().equals("/app/app_login")) {
                if (activityEvent.getType() == 4) {
                    finish();
                }
            }
        }
    }
}
