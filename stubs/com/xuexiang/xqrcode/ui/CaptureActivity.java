// Stand-in for XQRCode's CaptureActivity (library not served): only the camera-permission tip the app shows, as a
// platform AlertDialog.
package com.xuexiang.xqrcode.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class CaptureActivity extends Activity {

    public static void showNoPermissionTip(Activity activity, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("相机打开出错，请检查是否已授予相机权限")
                .setCancelable(false)
                .setPositiveButton("确定", listener)
                .show();
    }
}
