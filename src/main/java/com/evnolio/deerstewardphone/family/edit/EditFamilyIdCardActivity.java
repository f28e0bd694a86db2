/*
 * Lets the user fill in a family member's real name and ID number, either typed or filled from an
 * OCR scan of a picked photo, and submits them. The FamilyInfo from the launching intent seeds the
 * name field and shows the phone. Each keystroke in either field re-runs the validation chain to
 * enable or grey out the confirm button. Confirming first asks the presenter for a real-name
 * check, and only its success (what 0) sends the completion request. That request's success (what
 * 1) returns result 101 and closes the screen, while an OCR reply arrives as what 2 and overwrites
 * both fields.
 */
package com.evnolio.deerstewardphone.family.edit;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldadex.common.base.BaseModel;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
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
import com.evnolio.base.bean.app.IdCardInfo;
import com.evnolio.base.bean.family.FamilyInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

import java.util.List;

public class EditFamilyIdCardActivity extends BaseActivity<EditFamilyIdCardPresenter> implements EditFamilyIdCardContract.View, TextWatcher {

    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ev_idcard)
    EditText evIdcard;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;

    /**
     * Read from the "info" extra and may be null, in which case setData leaves the fields empty;
     * its userId keys the completion request.
     */
    private FamilyInfo familyInfo;
    /**
     * Built in initListener; check() and the failure path of the confirm tap both read it.
     */
    private ValidationHelper validationHelper;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_family_id_card;
    }

    @Override
    protected void initParam() {
        familyInfo = (FamilyInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "完善家人信息");
        // The button starts in its off look because both fields are still unvalidated.
        AppUtil.changeCircleBtn(EditFamilyIdCardActivity.this, false, rbSure);
        setData();

    }

    private void setData() {
        if (familyInfo != null) {
            tvPhone.setText(familyInfo.getPhone());
            // Shows the name DataHelper.getNickName picks from name, nickname and phone.
            etName.setText(DataHelper.getNickName(familyInfo.getName(), familyInfo.getNickName(), familyInfo.getPhone()));
        }
    }

    @Override
    protected void initListener() {
        etName.addTextChangedListener(this);
        evIdcard.addTextChangedListener(this);
        // The watchers call check(), which dereferences validationHelper, so it is built in the
        // same synchronous pass right after they are attached.
        initValidate();
    }

    private void initValidate() {
        validationHelper = new ValidationHelper();
        // Rules run in this order: name present, name made only of characters in U+4E00–U+9FA5 (so
        // "张三" passes and "Zhang" fails), ID number present, ID number in valid form.
        validationHelper.addValidation(new EmptyValidate(etName, "", "姓名"))
                .addValidation(new RegexValidate(etName, "请输入中文", "姓名", "^[\\u4e00-\\u9fa5]+$"))
                .addValidation(new EmptyValidate(evIdcard, "", "身份证号"))
                .addValidation(new IDNumberValidate(evIdcard, "输入身份证号错误，请重新输入", ""));
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new EditFamilyIdCardPresenter(this);
        }
    }

    private boolean check() {
        // Runs every rule with both flags false and only returns the outcome; it is called on
        // every keystroke to drive the button state.
        return validationHelper.validate(false, false);
    }

    @Override
    public void SuccessBack(int what, Object obj) {
        // what is the tag the presenter set on the request: 0 for the real-name check, 1 for
        // completion, 2 for the OCR upload.
        switch (what) {
            case 0://实名校验通过
                // Reads the fields again at reply time, so text edited between the check and this
                // call is what gets submitted.
                mPresenter.completePerson(etName.getText().toString(), evIdcard.getText().toString(), familyInfo.getUserId());
                break;
            case 1://完成
                ToastImgUtil.showShort(((BaseModel) obj).getMsg());
                setResult(101);
                finish();
                break;
            case 2:
                // The reply object is serialized back to JSON and parsed as IdCardInfo, turning
                // whatever type the HTTP layer produced into the typed bean.
                IdCardInfo info = GsonUtil.gson().fromJson(GsonUtil.gson().toJson(obj), IdCardInfo.class);
                evIdcard.setText(info.getData().getIdCard());
                etName.setText(info.getData().getName());
                break;
        }
    }

    @Override
    public void FailBack(int what, String e) {

    }

    @Override
    @OnClick({
            R.id.tv_scan,
            R.id.rb_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                // 998 is the request code that onActivityResult matches to recognise this picker's
                // result.
                PictureSelectorHelper.toPictureAndCameraSelector(this, null, 998, false);
                break;
            case R.id.rb_sure:
                if (check()) {
                    mPresenter.checkRealNameAuth(etName.getText().toString(), evIdcard.getText().toString());
                } else {
                    // A rejected tap runs the same chain again with both flags true, the only
                    // place that form is used.
                    validationHelper.validate(true, true);
                }
                break;
        }
        super.onViewClicked(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker launched with 998 is handled; the first selected item's path is
        // uploaded, and an empty selection does nothing.
        if (requestCode == 998) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                mPresenter.ocrIdCard(result.get(0).getPath());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // After each edit in either field the button look follows the full chain's result.
        AppUtil.changeCircleBtn(EditFamilyIdCardActivity.this, check(), rbSure);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
