/*
 * Shows the "我的积分" screen: it supplies the layout, sets a titled toolbar with a red app bar
 * background, and creates its presenter once. The parameter, listener and result callbacks are
 * empty, so the screen loads no data of its own.
 */
package com.evnolio.deerstewardphone.my.integral.list;

import com.raldadex.commonui.base.BaseActivity;
import com.evnolio.deerstewardphone.R;

/**
 * 我的积分
 */
public class IntegralListActivity extends BaseActivity<IntegralListPresenter> implements IntegralListContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_list;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "我的积分");
        toolBarHelper.setAppBarBackImage(R.color.layout_red);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        // Creates the presenter only if none exists yet, and gives it this activity as its view.
        if (mPresenter == null) {
            mPresenter = new IntegralListPresenter(this);
        }
    }

    @Override
    public void SuccessBack(int flag, Object o) {

    }

    @Override
    public void FailBack(int flag, String info) {

    }

}
