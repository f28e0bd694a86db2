/*
 * Shows a screen built from activity_input_info with a titled toolbar. It creates a presenter but
 * handles no parameters, clicks or presenter results.
 */
package com.evnolio.deerstewardphone.recond.input;

import com.raldadex.commonui.base.BaseActivity;
import com.evnolio.deerstewardphone.R;

public class InputInfoActivity extends BaseActivity<InputInfoPresenter> implements InputInfoContract.View{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_info;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "设备使用说明");
    }
    @Override
    protected void initListener() {
    }
    @Override
    protected void initPresenter() {
        // The null check keeps an existing presenter if this method runs more than once.
        if (mPresenter == null) {
            mPresenter = new InputInfoPresenter(this);
        }

    }
    @Override
    public void SuccessBack(int what, Object obj) {

    }

    @Override
    public void FailBack(int what, String obj) {

    }
}
