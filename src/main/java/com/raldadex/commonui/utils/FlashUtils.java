/*
 * Turns the device torch on and off, and tracks its state in status so that a repeated open or
 * close does nothing. From API 23 it asks CameraManager to switch the torch of camera id "0".
 * Below that, open uses the legacy Camera: it sets torch flash mode and starts a preview, and
 * close stops and releases that Camera. converse uses the same flag to pick open or close.
 */
package com.raldadex.commonui.utils;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;

/**
 * 打开/关闭手电筒工具类
 */
public class FlashUtils {

    /**
     * Used only below API 23. It is held between open and close so the flash stays lit, and set
     * back to null after release.
     */
    private Camera mCamera = null;
    private CameraManager manager;
    /**
     * True from the end of open until close runs; the early return in each method depends on it.
     */
    private boolean status = false;
    private Context context;

    /**
     * @param context 上下文
     */
    public FlashUtils(Context context) {
        // CameraManager exists only from API 21, so below that manager stays null; it is read only
        // on the API 23 and up paths.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        this.context = context;
    }

    public void open() {
        if (status) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PackageManager pm = context.getPackageManager();
            FeatureInfo[] features = pm.getSystemAvailableFeatures();
            // Scans the system feature list for the camera flash feature; the null check means the
            // camera is opened only once.
            for (FeatureInfo f : features) {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) { // 判断设备是否支持闪光灯
                    if (null == mCamera) {
                        mCamera = Camera.open();
                    }
                    Camera.Parameters parameters = mCamera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);
                    mCamera.startPreview();
                }
            }
        }
        status = true;
    }

    public void close() {
        if (!status) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        status = false;
    }

    /**
     * 转换操作
     */
    public void converse() {
        if (status) {
            close();
        } else {
            open();
        }
    }

}
