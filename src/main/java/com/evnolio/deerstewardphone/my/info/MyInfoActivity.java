/*
 * Shows the signed-in user's profile and lets them change the avatar, nickname and address.
 * Network replies from MyInfoPresenter come back to SuccessBack by tag: 0 carries the profile, 1
 * an upload result and 2 a finished edit. The avatar change runs in three steps: a permission
 * check and the picture selector, an upload of the chosen file (tag 1), then editPerson with the
 * returned value as headImg (tag 2). Clicks do nothing until personBean has loaded. editType
 * records which edit is pending, so the tag 2 reply knows whether to show the local image or
 * reload the profile.
 */
package com.evnolio.deerstewardphone.my.info;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldadex.common.base.BaseModel;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.helper.PictureSelectorHelper;
import com.raldadex.commonui.utils.AppUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.GravityEnum;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.base.bean.my.PersonBean;
import com.evnolio.base.bean.my.PersonInfo;
import com.evnolio.deerstewardphone.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/app/app_my_info")
public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements MyInfoContract.View {

    @BindView(R.id.stv_photo)
    SuperTextView stvPhoto;
    @BindView(R.id.riv_photo)
    RadiusImageView rivPhoto;

    @BindView(R.id.stv_nice)
    SuperTextView stvNice;
    @BindView(R.id.stv_name)
    SuperTextView stvName;
    @BindView(R.id.stv_phone)
    SuperTextView stvPhone;
    @BindView(R.id.stv_idcard)
    SuperTextView stvIdcard;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Stays null until a tag 0 reply carries data; the click handler and the dialog return early
     * while it is null.
     */
    private PersonBean personBean;
    private String nickName;
    /**
     * Set to 0 for an avatar change and 1 for a nickname change, and read when the tag 2 edit
     * reply arrives.
     */
    private int editType;
    /**
     * Local path of the picked image, shown directly after a successful avatar edit so no reload
     * is needed.
     */
    private String imagePath;

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "基本信息");
    }

    /**
     * Copies personBean onto the rows; without a profile, the rows show a placeholder and the
     * avatar shows the bundled default.
     */
    private void setData() {
        if (null != personBean) {
            // An empty head image URL uses the bundled default instead of requesting an image.
            if (StringUtils.isEmpty(personBean.getHeadImg())) {
                rivPhoto.setImageResource(R.mipmap.ic_user_photo);
            } else {
                GlideHelper.setDefaultImage(personBean.getHeadImg(), rivPhoto, R.mipmap.ic_user_photo, true);
            }
            stvName.setRightString(personBean.getName());
            stvNice.setRightString(personBean.getNickName());
            stvPhone.setRightString(personBean.getPhone());
            stvIdcard.setRightString(personBean.getIdCard());
            tvAddress.setText(AppUtil.getStringWithZW(personBean.getAddress()));
        } else {
            rivPhoto.setImageResource(R.mipmap.ic_user_photo);
            stvNice.setRightString("暂无");
            stvPhone.setRightString("暂无");
            stvIdcard.setRightString("暂无");
            tvAddress.setText("暂无");
        }
    }

    @Override
    protected void initListener() {
        // Registered here and unregistered in onDestroy, so only events posted while the activity
        // exists reach onBusEvent.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        // refresh creates the presenter on first use, so the first profile request also sets up
        // mPresenter.
        refresh();
    }

    public void refresh() {
        if (null == mPresenter) mPresenter = new MyInfoPresenter(this);
        // The request takes the user id from DataHelper rather than personBean, so it works before
        // any profile has loaded.
        mPresenter.getPersonDetail();
    }

    @Override
    public void FailBack(int tag, String errorMsg) {
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        switch (tag) {
            case 0:
                // A reply whose data is null leaves the previous profile and views unchanged.
                PersonInfo personInfo = (PersonInfo) data;
                if (null != personInfo.getData()) {
                    personBean = personInfo.getData().getPerson();
                    setData();
                }
                break;
            case 2:
                // For an avatar edit, the locally picked file is shown at once; for a nickname
                // edit, the whole profile is fetched again.
                if (editType == 0) {
                    rivPhoto.setImageURI(Uri.fromFile(new File(imagePath)));
                } else {
                    refresh();
                }
                // Posts a type 2 event with this screen's route on the bus after any successful
                // edit.
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_my_info").setType(2));
                break;

            case 1:
                // The upload's data holds the stored image reference; if it is empty the chain
                // stops and no edit is sent.
                BaseModel<String> uploadBean = (BaseModel<String>) data;
                if (!StringUtils.isEmpty(uploadBean.getData())) {
                    mPresenter.editPerson(new HashMap<String, String>() {
                        {
                            put("headImg", uploadBean.getData());
                        }
                    }, personBean.getUserId());
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @OnClick({R.id.stv_nice, R.id.stv_photo, R.id.riv_photo, R.id.ll_address})
    public void onViewClicked(View view) {
        // All four click targets need the loaded profile, including its user id.
        if (null == personBean) return;
        switch (view.getId()) {
            case R.id.stv_nice:
                editType = 1;
                showInputDialog();
                break;
            case R.id.stv_photo:
            case R.id.riv_photo:
                editType = 0;
                RxPermissions rxPermissions = new RxPermissions(this);
                // The single timer emission goes through ensure, which yields one Boolean that is
                // true only if camera and both storage permissions are granted.
                Observable
                        .timer(10, TimeUnit.MILLISECONDS)
                        .compose(rxPermissions.ensure(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // Refusal does nothing; 998 is the request code that
                                // onActivityResult matches to read the picked picture.
                                if (aBoolean)
                                    PictureSelectorHelper.toPictureAndCameraSelector(MyInfoActivity.this, null, 998, false);

                            }
                        });
                break;
            case R.id.ll_address:
                // Opens the address screen with request code 100; that screen answers with result
                // 101 after a successful save.
                ARouter.getInstance()
                        .build("/app/app_my_edit_address")
                        .withString("userId", personBean.getUserId())
                        .withString("address", personBean.getAddress())
                        .navigation(this, 100);
                break;
        }
        super.onViewClicked(view);
    }

    private void showInputDialog() {
        if (null == personBean) return;
        new MaterialDialog.Builder(this)
                .title("昵称")
                .titleGravity(GravityEnum.CENTER)
                .content("请输入昵称")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("请输入昵称", personBean.getNickName(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Text made only of spaces passes this check, because isEmpty tests only
                        // null or zero length.
                        if (StringUtils.isEmpty(dialog.getInputEditText().getText().toString())) {
                            ToastUtils.showShort("用户昵称不能为空");
                        } else {
                            mPresenter.editPerson(new HashMap<String, String>() {
                                {
                                    put("nickName", dialog.getInputEditText().getText().toString());
                                }
                            }, personBean.getUserId());
                        }
                    }
                })
                .cancelable(false).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is checked first, so a 998 result is handled whatever resultCode is; a
        // null or empty selection uploads nothing.
        if (requestCode == 998) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (null != selectList && selectList.size() > 0) {
                imagePath = selectList.get(0).getPath();
                // Only the first selected item is used; its path is saved before the upload so the
                // later tag 2 reply can display it.
                mPresenter.uploadPic(selectList.get(0).getPath());
            }
        } else if (resultCode == 101) {
            refresh();
        } else if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (null != selectList && selectList.size() > 0) {
                imagePath = selectList.get(0).getPath();
                mPresenter.uploadPic(selectList.get(0).getPath());
            }
        }
    }

    @Subscribe
    public void onBusEvent(IEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }
}
