/*
 * Shows a QR code card for the logged-in profile. initView fills name, sex icon and avatar from
 * the cached values in DataHelper. initPresenter then requests the QR image, and SuccessBack
 * decodes the returned base64 text into a bitmap for iv_qr. Tapping the download row saves a
 * picture of the whole card view to the gallery.
 */
package com.evnolio.deerstewardphone.my.qr;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.base.BaseModel;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.ImageUtil;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

public class MyQRActivity extends BaseActivity<MyQRPresenter> implements MyQRContract.View {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.ll_down)
    View ll_down;
    @BindView(R.id.xl_doctor)
    View xl_doctor;
    /**
     * Holds the last received image text with its prefix removed, and stays empty until the first
     * reply.
     */
    private String imgBase64 = "";
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qr;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "我的二维码");
        tv_name.setText(DataHelper.getNickName());
        iv_sex.setImageResource(AppUtil.getSexResId(DataHelper.getSex()));
        // An empty avatar address falls back to the bundled default photo instead of loading
        // through GlideHelper.
        if (StringUtils.isEmpty(DataHelper.getHeadImg())) {
            iv_image.setImageResource(R.mipmap.ic_user_photo);
        } else {
            GlideHelper.setDefaultImage(DataHelper.getHeadImg(), iv_image, 4);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new MyQRPresenter(this);
        }
        // The request fires as soon as the presenter exists, so the QR code loads without user
        // action.
        mPresenter.getFamilyQRCode();
    }

    @OnClick({R.id.ll_down})
    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_down) {
            if (xl_doctor != null) {
                // Renders the whole xl_doctor view rather than only iv_qr, so everything inside
                // that container ends up in the saved picture.
                ImageUtil.saveImageToGallery(this, ImageUtils.view2Bitmap(xl_doctor), "已经保存到相册！");
            }
        }
        super.onViewClicked(view);
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        BaseModel<String> baseModel = (BaseModel<String>) data;
        // Only the PNG data-URI prefix is stripped, so a reply such as data:image/png;base64,ABC
        // becomes ABC before decoding.
        imgBase64 = baseModel.getData().replace("data:image/png;base64,", "");
        if (!StringUtils.isEmpty(imgBase64)) {
            //base64转图片
            bitmap = ImageUtil.getBitmapByBase64(imgBase64);
            //显示二维码图片
            if (bitmap != null) {
                iv_qr.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void FailBack(int tag, String message) {

    }
}
