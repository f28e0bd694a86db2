package com.evnolio.deerstewardphone.login.replacereg;

import android.widget.TextView;

import butterknife.BindView;

import com.raldadex.commonui.base.BaseActivity;
import com.evnolio.deerstewardphone.R;

/**
 * The explanation behind the proxy registration form's info link: what registering a resident on
 * his behalf means and what he agrees to. Text only; the presenter sends no requests.
 */
public class RegisterInfoActivity extends BaseActivity<RegisterInfoPresenter> implements RegisterInfoContract.View {

    @BindView(R.id.tv_active_content)
    TextView tvActiveContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_info;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "代理注册说明");
        tvActiveContent.setText(R.string.register_info_content);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new RegisterInfoPresenter(this);
        }
    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }

    @Override
    public void FailBack(int tag, String msg) {

    }
}
