/*
 * Collects a family member's name and ID card number, either typed or read from a photo of the
 * card, and adds that person under the account given by the masterId extra. Confirming starts a
 * chain of requests whose results all arrive in SuccessBack, told apart by tag: the real-name
 * check (0), then a lookup of the ID number (3), then either adding the member directly (1) or
 * handing off to the phone verification screen. A card photo goes to OCR and comes back as tag 2,
 * filling both fields. The screen also finishes when a family-list event with type 1 is posted on
 * the bus.
 */
package com.evnolio.deerstewardphone.family.add;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.PictureSelectorHelper;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.validation.ValidationHelper;
import com.raldadex.commonui.utils.validation.validationtype.EmptyValidate;
import com.raldadex.commonui.utils.validation.validationtype.IDNumberValidate;
import com.raldadex.commonui.utils.validation.validationtype.RegexValidate;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.evnolio.base.bean.app.IdCardInfo;
import com.evnolio.base.bean.login.LoginCheckInfo;
import com.evnolio.deerstewardphone.R;

import java.util.List;

public class AddFamilyInfoActivity extends BaseActivity<AddFamilyInfoPresenter> implements AddFamilyInfoContract.View, TextWatcher {


    @BindView(R.id.ce_name)
    ClearEditText ceName;

    @BindView(R.id.ce_idcard)
    ClearEditText ceIdcard;

    @BindView(R.id.rb_sure)
    RoundButton rbSure;
    @BindView(R.id.tv_scan)
    TextView tvScan;


    private ValidationHelper validationHelper;
    private String masterId;


    @Override
    protected void initParam() {
        masterId = getIntent().getStringExtra("masterId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_family_info;
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "添加家人");
        // changeCircleBtn gets false before anything is typed; onTextChanged then passes the
        // validation result after each edit.
        AppUtil.changeCircleBtn(this, false, rbSure);
    }

    @Override
    protected void initListener() {
        ceName.addTextChangedListener(this);
        ceIdcard.addTextChangedListener(this);
        // Paired with unregister in onDestroy; registration lets onBusEvent close this screen.
        BusManager.getBus().register(this);

        initValidate();
    }

    private void initValidate() {
        validationHelper = new ValidationHelper();
        // Rules run in order: the name is present, the name consists only of characters from
        // U+4E00 to U+9FA5 (so "张三" passes and "Zhang" fails), the ID number is present, and
        // IDNumberValidate accepts it.
        validationHelper.addValidation(new EmptyValidate(ceName, "", "姓名"))
                .addValidation(new RegexValidate(ceName, "请输入中文", "姓名", "^[\\u4e00-\\u9fa5]+$"))
                .addValidation(new EmptyValidate(ceIdcard, "", "身份证号"))
                .addValidation(new IDNumberValidate(ceIdcard, "输入身份证号错误，请重新输入", ""));
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new AddFamilyInfoPresenter(this);
        }
    }

    private boolean check() {
        // The form with both flags false runs on every keystroke and before submitting;
        // onViewClicked runs the form with both flags true only after this one fails.
        return validationHelper.validate(false, false);
    }


    @Override
    public void SuccessBack(int tag, Object data) {
        // Tag 0 is the realNameAuth response; the lookup uses the field's current text, not
        // necessarily the text that was just checked.
        if (tag == 0) {
            //校验身份证号码是否在系统中已存在
            mPresenter.checkIdCard(ceIdcard.getText().toString());
        } else if (tag == 1) {
            ToastUtils.showShort("添加家人成功");
            // The event also reaches onBusEvent on this same registered screen.
            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_family_list").setType(1));
            finish();
        } else if (tag == 2) {
            // data is turned back into JSON and parsed as IdCardInfo, which converts whatever
            // object the upload returned into the typed bean.
            IdCardInfo idCardInfo = GsonUtil.gson().fromJson(GsonUtil.gson().toJson(data), IdCardInfo.class);
            ceIdcard.setText(idCardInfo.getData().getIdCard());
            ceName.setText(idCardInfo.getData().getName());
        } else if (tag == 3) {//校验是否已存在账号
            LoginCheckInfo checkInfo = (LoginCheckInfo) data;
            // If the lookup returns no data, no person, or a person with an empty phone, the phone
            // verification screen opens with the master id, ID number and name; otherwise the
            // member is added here under tag 1.
            if (checkInfo.getData() == null || checkInfo.getData().getPerson() == null || StringUtils.isEmpty(checkInfo.getData().getPerson().getPhone()))
                ARouter.getInstance().build("/app/app_family_phone_add").withString("masterId", masterId).withString("idcard", ceIdcard.getText().toString()).withString("name", ceName.getText().toString()).navigation();
            else
                mPresenter.addMember(masterId, ceIdcard.getText().toString(), ceName.getText().toString());
        }
    }


    @Override
    public void FailBack(int tag, String error) {

    }

    @Override
    @OnClick({R.id.rb_sure, R.id.tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_sure:
                if (check()) {
                    // Starts the chain at tag 0; each later step reads the fields again, so edits
                    // made while requests run change what is sent.
                    mPresenter.realNameAuth(ceName.getText().toString(), ceIdcard.getText().toString());
                } else {
                    validationHelper.validate(true, true);
                }
                break;
            case R.id.tv_scan:
                // 998 is the request code that onActivityResult matches when the picker returns.
                PictureSelectorHelper.toPictureAndCameraSelector(this, null, 998, false);
                break;
        }
        super.onViewClicked(view);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        AppUtil.changeCircleBtn(this, check(), rbSure);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 998) {
            // Only the first selected picture is sent for OCR; an empty selection sends nothing.
            List<LocalMedia> selectListBean = PictureSelector.obtainMultipleResult(data);
            if (selectListBean != null && selectListBean.size() > 0) {
                mPresenter.ocrIdCard(selectListBean.get(0).getPath());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event != null && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            // Any screen posting this family-list event with type 1 closes this one, including the
            // phone verification screen after it adds the member.
            if (activityEvent.getRouterValue().equals("/app/app_family_list") && activityEvent.getType() == 1) {
                finish();
            }
        }
    }
}
