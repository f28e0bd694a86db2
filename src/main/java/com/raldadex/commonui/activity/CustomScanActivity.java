/*
 * Runs a QR scanner that returns the decoded text to the calling activity. initView asks for
 * camera permission after a 10 ms timer, then initScanView places a capture fragment that decodes
 * frames live; the gallery icon asks for camera and storage permissions and decodes a picked image
 * in onActivityResult. Both paths end in scanResult, which either hands the text back with result
 * code 997 and finishes, or shows an error dialog and rebuilds the scanner. The light icon toggles
 * the flash through lightOn, which keeps isLight in step with the icon.
 */
package com.raldadex.commonui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.raldadex.commonui.R;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.helper.PictureSelectorHelper;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.utils.FlashUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xqrcode.camera.CameraManager;
import com.xuexiang.xqrcode.ui.CaptureActivity;
import com.xuexiang.xqrcode.ui.CaptureFragment;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 扫描识别界面
 */
public class CustomScanActivity extends BaseActivity implements View.OnClickListener, SensorEventListener {

    /**
     * Flash state as last set by lightOn; it picks the icon and the value the next tap switches
     * to.
     */
    private boolean isLight = false;


    /**
     * Only camera access is needed before the live scanner is built.
     */
    private static final String[] permissionsGroup = new String[]{Manifest.permission.CAMERA};

    /**
     * Set from the library's flash state once camera initialisation succeeds.
     */
    private boolean mIsOpen;//闪光灯是否开启

    /**
     * 跳转扫描界面并等待返回结果
     *
     * @param context
     */
    public static void startScanActivity(Context context, int requestCode) {
        // The context is cast to Activity below, so passing any other Context throws
        // ClassCastException.
        Intent intent = new Intent(context, CustomScanActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * When 1, scanResult accepts any decoded text, including an empty one, without checking its
     * content.
     */
    private int type=0;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_scan;
    }

    @Override
    protected void initParam() {
        // Defaults to 0 when the starting intent carries no "type" extra.
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initView() {
        RxPermissions rxPermission = new RxPermissions(this);
        // ensure folds the permission result into one Boolean for the timer's single emission; on
        // denial the activity closes, so no scanner is built without camera access.
        Observable.timer(10L, TimeUnit.MILLISECONDS)
                .compose(rxPermission.ensure(permissionsGroup))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            CustomScanActivity.this.initScanView();
                        } else {
                            CustomScanActivity.this.finish();
                        }
                    }
                });

        // These views are bound at once, before the delayed permission result arrives.
        iv_image = findViewById(R.id.iv_image);
        iv_image.setOnClickListener(this);
        iv_light = findViewById(R.id.iv_light);
        iv_light.setOnClickListener(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {

    }



    /**
     * 检查完权限后初始化扫描界面
     */
    private void initScanView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The fragment inflates the custom scan layout instead of the library's default one.
        CaptureFragment captureFragment = XQRCode.getCaptureFragment(R.layout.layout_custom_scan);
        // 设置二维码解析回调
        captureFragment.setAnalyzeCallback(analyzeCallback);
        captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {
                // A camera start failure shows the library's no-permission tip, and its button
                // closes the activity.
                if (e != null) {
                    CaptureActivity.showNoPermissionTip(CustomScanActivity.this,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomScanActivity.this.finish();
                                }
                            });
                } else {
                    mIsOpen = XQRCode.isFlashLightOpen();
                }
            }
        });

        // replace rather than add, so each call from scanResult swaps in a fresh fragment instead
        // of stacking scanners.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    private FlashUtils flashUtils;

    private ImageView iv_light;
    private ImageView iv_image;


    /**
     * 二维码解析回调函数
     */
    QRCodeAnalyzeUtils.AnalyzeCallback analyzeCallback = new QRCodeAnalyzeUtils.AnalyzeCallback() {
        // Success passes the decoded text on; failure passes an empty string, which scanResult
        // rejects unless type is 1.
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            scanResult(result);
        }

        @Override
        public void onAnalyzeFailed() {
            scanResult("");
        }
    };

    /**
     * Accepts when type is 1 or the text contains one of three markers; for example, with type 0,
     * text containing "native/user" is returned, while an empty string from a failed decode gets
     * the error dialog.
     */
    private void scanResult(String result) {

        if (type == 1 || result.contains("userRoyaltyCode=doctor") || result.contains("userRoyaltyCode=offline") || result.contains("native/user")) {
            final Intent resultIntent = new Intent();
            final Bundle bundle = new Bundle();
            // The caller reads the "result_type" and "result_data" extras from the returned
            // intent.
            bundle.putInt("result_type", 1);
            bundle.putString("result_data", result);
            resultIntent.putExtras(bundle);
            // The caller must test for result code 997, not RESULT_OK.
            this.setResult(997, resultIntent);
            finish();

        } else {
            // The dialog has one confirm button whose click does nothing.
            DialogUtil.getInstance().showTopImageDlg(
                    this, -1, "提示", "二维码格式错误，请仔细检查后再扫描～",
                    "好的", "", 1, new OnClickListener() {
                        @Override
                        public void click(View view, int which) {
                        }
                    });
            // Rebuilds the scanner so the user can try again without leaving.
            initScanView();
        }
    }

    /**
     * 开关闪光灯
     *
     * @param lightOn
     */
    private void lightOn(boolean lightOn) {
        // Creates the camera manager if none exists, then switches the flash; an exception skips
        // the updates below, leaving isLight and the icon unchanged.
        try {
            //init cam
            CameraManager camera = CameraManager.get();
            if (camera == null) {
                CameraManager.init(this);
            }
            //open flashlight

            XQRCode.switchFlashLight(lightOn);
            this.isLight = lightOn;
            if (isLight) {
                iv_light.setImageResource(R.mipmap.ic_scan_light_on);
            } else {
                iv_light.setImageResource(R.mipmap.ic_scan_light_off);

            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onClick(View v) {
        // The gallery needs camera and storage permissions; denial does nothing, and request code
        // 998 matches the case in onActivityResult.
        if (v.getId() == R.id.iv_image) {
                //打开相册，进行扫一扫
                RxPermissions rxPermission = new RxPermissions(this);
                Observable.timer(10L, TimeUnit.MILLISECONDS)
                        .compose(rxPermission.ensure(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    //开启相册
                                    PictureSelectorHelper.toPictureAndCameraSelector(CustomScanActivity.this, null, 998, false);
                                }
                            }
                        });

        } else if (v.getId() == R.id.iv_light) {
            // Toggles from the tracked state, so a failed switch in lightOn leaves the next tap
            // asking for the same state again.
            lightOn(!isLight);
        }
        // Runs for every click, after the branch above.
        super.onViewClicked(v);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 998:
                // Only the first selected image is decoded; a null or empty selection does
                // nothing.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // Same routing as the field callback: decoded text or an empty string goes to
                    // scanResult.
                    QRCodeAnalyzeUtils.AnalyzeCallback analyzeCallback = new QRCodeAnalyzeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            scanResult(result);
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            scanResult("");
                        }
                    };
                    XQRCode.analyzeQRCode(selectList.get(0).getPath(), analyzeCallback);
                }

                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 传感器变化监听
     *
     * @param event
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // For light sensor events values[0] is illuminance in lux; a reading below 25 turns the
        // flash on, anything else off, and the switch is called only when the state differs, so
        // repeated readings don't toggle it again.
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            float lightQuantity = event.values[0];
            Log.d("1111", "light_strength:" + lightQuantity);

            //init cam
            CameraManager camera = CameraManager.get();
            if (camera == null) {
                CameraManager.init(this);
            }
            if (XQRCode.isFlashLightOpen() != (lightQuantity < 25.0f)) {
                XQRCode.switchFlashLight(lightQuantity < 25.0f);
            }
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void SuccessBack(int type, Object object) {

    }

    @Override
    public void FailBack(int code, String err) {

    }
}
