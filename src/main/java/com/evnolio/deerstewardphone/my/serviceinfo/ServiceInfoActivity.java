/*
 * Shows the user service agreement screen: a fixed layout with a fixed toolbar title. It reads no
 * parameters, creates no presenter and makes no requests, so its callbacks are empty.
 */
package com.evnolio.deerstewardphone.my.serviceinfo;

import com.raldadex.commonui.base.BaseActivity;
import com.evnolio.deerstewardphone.R;

public class ServiceInfoActivity extends BaseActivity {

    @Override
    protected void initListener() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "用户服务协议");
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_service_info;
    }

    @Override
    public void FailBack(int requestId, String error) {

    }

    @Override
    public void SuccessBack(int requestId, Object response) {

    }
}
