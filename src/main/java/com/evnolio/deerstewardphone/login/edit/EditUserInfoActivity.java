/*
 * Lets a user enter a name and an 18-character ID card number, either by typing or from an OCR
 * scan of a picked or captured image, and submits them with the userId from the launching Intent.
 * Both fields use this activity as their TextWatcher, so every edit runs check() again and the
 * confirm button's look follows whether the form is valid. The presenter reports back through
 * SuccessBack by tag. Tag 0, the update, writes the values into the cached login data, posts an
 * ActivityEvent and closes the screen. Tag 1, the OCR result, fills both fields.
 */
package com.evnolio.deerstewardphone.login.edit;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.helper.PictureSelectorHelper;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.evnolio.base.bean.app.IdCardInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

import java.util.HashMap;
import java.util.List;

public class EditUserInfoActivity extends BaseActivity<EditUserInfoPresenter> implements EditUserInfoContract.View, TextWatcher {

    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.ce_name)
    ClearEditText ceName;
    @BindView(R.id.ce_idcard)
    ClearEditText ceIdcard;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initParam() {
        // May be null if the extra is absent; it is put into the update map exactly as read.
        userId = getIntent().getStringExtra("userId");
    }

    private String userId;

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "个人信息");
        // Passes false, the same value check() gives for the empty form at this point;
        // onTextChanged updates the button from then on.
        AppUtil.changeCircleBtn(this, false, rbSure);
    }

    @Override
    protected void initListener() {
        // One watcher serves both fields, so an edit in either field checks the whole form again.
        ceName.addTextChangedListener(this);
        ceIdcard.addTextChangedListener(this);
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new EditUserInfoPresenter(this);
        }
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        // The tags match the presenter: 0 comes from editPerson and 1 from ocrIdCard.
        switch (tag) {
            case 0:
                // Any exception here is swallowed, such as a null anywhere in the cached-data
                // chain. The event post and finish() below still run.
                try {
                    DataHelper.getLoginDataBean().getPersonInfo()
                            .setName(ceName.getText().toString())
                            .setIdCard(ceIdcard.getText().toString());
                } catch (Exception e) {
                }
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_edit_user_info").setType(1));
                finish();
                break;
            case 1:
                // The response object is serialised to JSON and parsed again, which turns whatever
                // type the request layer returns into IdCardInfo.
                IdCardInfo idCardInfo = GsonUtil.gson().fromJson(GsonUtil.gson().toJson(data), IdCardInfo.class);
                // setText fires the TextWatcher, so the confirm button's state also follows the
                // OCR values.
                ceIdcard.setText(idCardInfo.getData().getIdCard());
                ceName.setText(idCardInfo.getData().getName());
                break;
        }
    }

    @Override
    public void FailBack(int tag, String msg) {

    }


    @Override
    @OnClick({R.id.tv_scan, R.id.rb_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                // Request code 998 is the one onActivityResult matches.
                PictureSelectorHelper.toPictureAndCameraSelector(this, null, 998, false);
                break;
            case R.id.rb_sure:
                // If the form is invalid, the click does nothing here apart from the super call
                // below.
                if (check()) {
                    mPresenter.editPerson(new HashMap<String, String>() {
                        {
                            put("userId", userId);
                            put("name", ceName.getText().toString());
                            put("idCard", ceIdcard.getText().toString());
                        }
                    });
                }
                break;
        }
        // Runs for every click, after this class has handled it.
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


    private boolean check() {
        // Example: name "A" with a 17-character ID gives false, and typing the 18th character
        // gives true. Whitespace counts towards the 18 characters.
        return !StringUtils.isEmpty(ceName.getText().toString()) && !StringUtils.isEmpty(ceIdcard.getText().toString()) && ceIdcard.getText().toString().length() == 18;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item's path goes to OCR; a null or empty result list sends
        // nothing.
        if (requestCode == 998) {
            List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
            if (resultList != null && resultList.size() > 0) {
                mPresenter.ocrIdCard(resultList.get(0).getPath());
            }
        }
    }
}
