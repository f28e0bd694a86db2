/*
 * Shows the family QR code screen with its layout and title; it reads no parameters, sets no
 * listeners and takes no action on request callbacks.
 */
package com.evnolio.deerstewardphone.family.qrcode;

import com.raldadex.commonui.base.BaseActivity;
import com.evnolio.deerstewardphone.R;

public class FamilyQRCodeActivity extends BaseActivity<FamilyQRCodePresenter> implements FamilyQRCodeContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_qrcode;
    }

    @Override
    protected void initParam() {
        
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "家庭二维码");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        // The presenter is created only once, even if initPresenter runs again.
        if (mPresenter == null) {
            mPresenter = new FamilyQRCodePresenter(this);
        }
    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }

    @Override
    public void FailBack(int tag, String errorMsg) {

    }


}
