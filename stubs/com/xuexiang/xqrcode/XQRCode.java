// Stand-in for XQRCode (library not served): the capture fragment, torch switching through the platform camera,
// and decoding a QR code from an image file with the served zxing core.
package com.xuexiang.xqrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.RGBLuminanceSource;
import com.xuexiang.xqrcode.camera.CameraManager;
import com.xuexiang.xqrcode.ui.CaptureFragment;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

public final class XQRCode {
    private static final int MAX_SIDE = 1024;

    private XQRCode() {
    }

    public static CaptureFragment getCaptureFragment(int layoutId) {
        return CaptureFragment.newInstance(layoutId);
    }

    public static boolean isFlashLightOpen() {
        return CameraManager.get() != null && CameraManager.get().isFlashLightOpen();
    }

    /** Switches the torch of the open camera (nothing happens while no camera is open). */
    public static void switchFlashLight(boolean on) {
        if (CameraManager.get() != null) {
            CameraManager.get().setFlashLight(on);
        }
    }

    /** Decodes the image file at path; success gets the image and text, anything else onAnalyzeFailed. */
    public static void analyzeQRCode(String path, QRCodeAnalyzeUtils.AnalyzeCallback callback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            callback.onAnalyzeFailed();
            return;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String text = QRCodeAnalyzeUtils.decode(new RGBLuminanceSource(w, h, pixels));
        if (text != null) {
            callback.onAnalyzeSuccess(bitmap, text);
        } else {
            callback.onAnalyzeFailed();
        }
    }
}
