/*
 * Subclasses the ZXing embedded capture screen without changing it, and offers a static helper
 * that starts that screen through IntentIntegrator for any barcode format.
 */
package com.raldadex.commonui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureActivity;

public class ScanActivity extends CaptureActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public static void scan(View view, Activity activity) {
		IntentIntegrator integrator = new IntentIntegrator(activity);
		integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);//设置扫描的格式二维码还是一维码
		integrator.setCaptureActivity(ScanActivity.class);
		integrator.setPrompt("将二维码/条码放入框内，即可自动扫描");//设置文字
		integrator.setCameraId(0);//前置或者后置摄像头
		integrator.setBeepEnabled(true);//播放音频
		integrator.setBarcodeImageEnabled(true);//是否保留扫码成功时候的截图
		// The scan result is delivered to the passed activity's onActivityResult.
		integrator.initiateScan();
	}
}
