// Stand-in for XQRCode's CameraManager (library not served): opens the platform camera (android.hardware.Camera),
// runs its preview into a surface and switches the torch.
package com.xuexiang.xqrcode.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public final class CameraManager {
    private static CameraManager instance;

    private final Context context;
    private Camera camera;
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new CameraManager(context);
        }
    }

    /** Null until init. */
    public static CameraManager get() {
        return instance;
    }

    /** Opens the back camera (RuntimeException when it cannot be had). */
    public void openDriver() {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no camera");
            }
            Camera.Parameters p = camera.getParameters();
            List<String> focus = p.getSupportedFocusModes();
            if (focus != null && focus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(p);
            }
        }
    }

    public boolean isOpen() {
        return camera != null;
    }

    /** Starts the preview into holder; each frame goes to callback. */
    public void startPreview(SurfaceHolder holder, Camera.PreviewCallback callback) throws IOException {
        if (camera == null || previewing) {
            return;
        }
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
        camera.setPreviewCallback(callback);
        camera.startPreview();
        previewing = true;
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public void closeDriver() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** Preview frame size (width, height) or null when closed. */
    public int[] previewSize() {
        if (camera == null) {
            return null;
        }
        Camera.Size s = camera.getParameters().getPreviewSize();
        return new int[]{s.width, s.height};
    }

    public void setFlashLight(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters p = camera.getParameters();
        p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(p);
    }

    public boolean isFlashLightOpen() {
        return camera != null && Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
    }
}
