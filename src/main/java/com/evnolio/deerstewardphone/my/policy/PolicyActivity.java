/*
 * Shows the privacy statement screen by supplying its layout and title bar. Every other hook is
 * empty and no presenter is created, so no requests are made.
 */
package com.evnolio.deerstewardphone.my.policy;

import com.raldadex.commonui.base.BaseActivity;
import com.evnolio.deerstewardphone.R;

public class PolicyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_info;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "APP隐私声明");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }

    @Override
    public void FailBack(int tag, String message) {

    }
}
