/*
 * Lets the user type or scan a device serial number and bind that device to the current account.
 * The scan row opens CustomScanActivity with request code 997, and the returned "result_data" text
 * fills the serial field. The confirm button sends the field's text through
 * EquipmentBindPresenter. On a reply, code 20200 shows a dialog refusing a repeat binding of the
 * free three-in-one device. Any other code shows a success toast, posts a refresh event for the
 * device list screen and closes this screen.
 */
package com.evnolio.deerstewardphone.my.equipment.bind;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.activity.CustomScanActivity;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.utils.DialogUtil;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

/**
 * Opened by route path through ARouter; the device list screen navigates here from its add-device
 * link and from each unbound device's bind button.
 */
@Route(path = "/app/app_equipment_bind")
public class EquipmentBindActivity extends BaseActivity<EquipmentBindPresenter> implements EquipmentBindContract.View{
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_bind;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1,"绑定设备");
    }

    @Override
    protected void initPresenter() {
        // The presenter is created only on the first call, so a repeated call keeps the existing
        // one.
        if (mPresenter==null){
            mPresenter=new EquipmentBindPresenter(this);
        }
    }


    @Override
    public void SuccessBack(int TYPE, Object val) {
        // The reply is cast to BaseModel without checking TYPE; this screen sends only the bind
        // request, which is tagged 1.
        BaseModel baseBean=(BaseModel) val;
        if (baseBean.getCode()==20200){
            DialogUtil.getInstance().showTopImageDlg(EquipmentBindActivity.this,-1,
                    "绑定失败！",
                    "每个账号只能绑定一个免费的三合一设备，请勿重复绑定。如有疑问请联系客服。",
                    "好的，我知道了","",1,null);

        }else {
            ToastImgUtil.showShort( "绑定成功");
            // The list screen listens for this route with type 1 and reloads its devices, so the
            // new binding is listed once this screen finishes.
            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_equipment_list")
                    .setType(1));
            finish();
        }




    }

    @Override
    public void FailBack(int TYPE, String msg) {

    }

    @OnClick({R.id.ll_scan,R.id.rb_sure})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_scan:
                Intent intent=new Intent(this,CustomScanActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,997);
                break;
            case R.id.rb_sure:
                // The field's text is sent as it stands, even when empty; no check is made before
                // the request.
                mPresenter.bandDevice("bind",etSn.getText().toString());
                break;
        }
        // The base class handler runs after either case.
        super.onViewClicked(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is accepted when either code is 997; a null Intent leaves the field
        // unchanged.
        if (resultCode==997||requestCode==997){
            if (data!=null) {
                String s = data.getStringExtra("result_data");
                etSn.setText(s);
            }
        }
    }
}
