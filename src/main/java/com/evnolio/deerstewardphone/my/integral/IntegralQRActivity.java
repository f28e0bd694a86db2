/*
 * Shows an invite QR screen whose labels and server request depend on an integer "type" extra.
 * Zero selects the official-account texts, and any other value selects the app-download texts. The
 * presenter fetches the code, and a non-empty URL in the reply loads the image and reveals the
 * share row. The two buttons pass that URL and the shown title and info text to WXShare. Because
 * initParam sets type and initView and initPresenter both read it, initParam must run before them.
 */
package com.evnolio.deerstewardphone.my.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.helper.GlideHelper;
import com.evnolio.base.bean.integral.QRInfo;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.wxapi.WXShare;

public class IntegralQRActivity extends BaseActivity<IntegralQRPresenter> implements IntegralQRContract.View {
    @BindView(R.id.tv_qr_title)
    TextView tvQrTitle;
    @BindView(R.id.tv_qr_info)
    TextView tvQrInfo;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_wchat)
    TextView tvWchat;
    @BindView(R.id.tv_wfriend)
    TextView tvWfriend;
    @BindView(R.id.ll_share)
    View llShare;
    private int type;
    private String picUrl;
    private QRInfo.DataBean qrInfo;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initParam() {
        // A missing extra defaults to 0, which picks the official-account texts here and the
        // "inviteFriendsFollow" request in the presenter.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, type == 0 ? "邀请好友关注公众号" : "邀请好友下载APP");
        tvQrTitle.setText(type == 0 ? "微信扫码下载" : "扫码下载");
        tvQrInfo.setText(type == 0 ? "关注鹿管家公众号" : "鹿管家APP");
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null)
            mPresenter = new IntegralQRPresenter(this);
        // setType has to come before getInviteQrCode, because the presenter picks the request
        // argument from the stored type when the request is built.
        mPresenter.setType(type)
                .getInviteQrCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_q_r;
    }

    @Override
    public void SuccessBack(int action, Object object) {
        // The object is cast to QRInfo unchecked, so the callback relies on the presenter
        // delivering that type.
        qrInfo = ((QRInfo) object).getData();
        // picUrl is assigned only when qrInfo is non-null, and the share row stays hidden unless
        // the URL is non-empty.
        if (qrInfo != null&&!StringUtils.isEmpty(picUrl=qrInfo.getUrl())) {
            llShare.setVisibility(View.VISIBLE);
            GlideHelper.setDefaultImage(picUrl,ivImage);
        }
    }

    @Override
    public void FailBack(int action, String error) {

    }

    @Override
    @OnClick({R.id.tv_wchat, R.id.tv_wfriend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wchat:
                // Both buttons share the same URL and texts and differ only in the first argument,
                // 0 here and 1 below, which WXShare uses to pick the target.
                new WXShare(this).shareUrl(0,this,picUrl,tvQrTitle.getText().toString(),tvQrInfo.getText().toString());
                break;
            case R.id.tv_wfriend:
                new WXShare(this).shareUrl(1,this,picUrl,tvQrTitle.getText().toString(),tvQrInfo.getText().toString());
                break;
        }
    }
}
