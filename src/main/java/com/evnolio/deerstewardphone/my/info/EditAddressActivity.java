/*
 * Lets the user edit one address field and save it through EditAddressPresenter. initParam reads
 * the user id and current address from the launching intent, and initView puts that address in the
 * field. A text watcher keeps the confirm button's state tied to whether the field has text.
 * Pressing confirm sends only the address entry, and the presenter adds the user id. A successful
 * reply sets result code 101 and closes the screen; MyInfoActivity checks for that code to reload
 * the profile.
 */
package com.evnolio.deerstewardphone.my.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.utils.AppUtil;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

import java.util.HashMap;

@Route(path = "/app/app_my_edit_address")
public class EditAddressActivity extends BaseActivity<EditAddressPresenter> implements EditAddressContract.View {

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;

    private String userId,address;

    @Override
    protected void initParam() {
        userId = getIntent().getStringExtra("userId");
        address = getIntent().getStringExtra("address");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "居住地址");
        // This runs before the next line fills the field, so it reflects the layout's initial text
        // rather than the passed address.
        AppUtil.changeCircleBtn(this, !StringUtils.isEmpty(etAddress.getText().toString()), rbSure);
        // A null or empty extra becomes an empty string, so the field never shows the word null.
        etAddress.setText(StringUtils.isEmpty(address)?"":address);
    }
    @Override
    protected void initListener() {
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Re-evaluated on every edit so the button follows whether the field is empty;
                // StringUtils.isEmpty checks only null or zero length, so spaces alone count as
                // text.
                AppUtil.changeCircleBtn(EditAddressActivity.this, !StringUtils.isEmpty(etAddress.getText().toString()), rbSure);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    @Override
    protected void initPresenter() {
        // The presenter is created only once, even if this method runs again.
        if(null == mPresenter) mPresenter = new EditAddressPresenter(this);
    }

    @Override
    public void FailBack(int tag, String errorMsg) {

    }

    @Override
    public void SuccessBack(int tag, Object data) {
        // Result code 101 is what MyInfoActivity's onActivityResult looks for to refresh the
        // profile.
        setResult(101);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @OnClick(R.id.rb_sure)
    public void onViewClicked(View view) {
        // The map holds only the changed field; editPerson adds the user id, giving for example
        // {"address": typed text, "userId": userId}.
        mPresenter.editPerson(new HashMap<String, String>() {
            {
                put("address", etAddress.getText().toString());
            }
        }, userId);
        super.onViewClicked(view);
    }
}
