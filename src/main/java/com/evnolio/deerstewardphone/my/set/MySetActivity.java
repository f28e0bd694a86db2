/*
 * Settings screen that lists account actions and shows a version string. Clicks on five rows go
 * through one handler: three open routes through ARouter, one opens the service agreement through
 * JumpUtil, and exit asks for confirmation before the application returns to login with
 * goLogin(1). The presenter is created but issues no requests, so the result callbacks stay empty.
 */
package com.evnolio.deerstewardphone.my.set;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.DialogUtil;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.DSPApplication;
import com.evnolio.deerstewardphone.R;

public class MySetActivity extends BaseActivity<MySetPresenter> implements MySetContract.View{

    @BindView(R.id.stv_password)
    SuperTextView stvPassword;
    @BindView(R.id.stv_phone)
    SuperTextView stvPhone;
    @BindView(R.id.stv_policy)
    SuperTextView stvPolicy;
    @BindView(R.id.stv_service)
    SuperTextView stvService;
    @BindView(R.id.stv_version)
    SuperTextView stvVersion;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "设置");
        // The version shown is a fixed literal, not read from the installed package.
        stvVersion.setRightString("2.7.3");
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new MySetPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set;
    }

    @Override
    public void FailBack(int requestId, String error) {

    }

    @Override
    public void SuccessBack(int requestId, Object response) {

    }

    /**
     * The version row is not in this list, so tapping it does nothing.
     */
    @OnClick({R.id.stv_password, R.id.stv_phone, R.id.stv_policy, R.id.stv_service, R.id.tv_exit})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_password:// 修改密码
                ARouter.getInstance().build("/app/app_my_edit_psw").navigation();
                break;
            case R.id.stv_phone:// 修改手机号码
                ARouter.getInstance().build("/app/app_my_edit_phone").navigation();
                break;
            case R.id.stv_policy:// 隐私政策
                ARouter.getInstance().build("/app/app_my_policy").navigation();
                break;
            case R.id.stv_service:// 用户服务协议
                JumpUtil.toServiceInfo();
                break;
            case R.id.tv_exit:// 退出登录
                DialogUtil.getInstance().showTopImageDlg(this, -1, "提示", "确认退出该账号？", "", "", 2, new OnClickListener() {
                            @Override
                            public void click(View v, int position) {
                                // Only a position below 1 logs out: position 0 calls goLogin(1),
                                // while position 1 does nothing here.
                                if (position < 1) {
                                    ((DSPApplication) DSPApplication.getmInstance()).goLogin(1);
                                }
                            }
                        });
                break;
        }
        // Runs after every click, including exit, before the user has answered the dialog.
        super.onViewClicked(view);
    }
}
