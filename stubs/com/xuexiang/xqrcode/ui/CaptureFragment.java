// Stand-in for XQRCode's CaptureFragment (library not served): shows the given layout with a camera preview
// (a SurfaceView found in it, or added at its back) and decodes preview frames with zxing core; the analyze callback
// gets a result only when a frame holds a QR code.
package com.xuexiang.xqrcode.ui;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.xuexiang.xqrcode.camera.CameraManager;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String KEY_LAYOUT = "layout_id";

    public interface CameraInitCallBack {
        /** e is null when the camera opened. */
        void callBack(Exception e);
    }

    private QRCodeAnalyzeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack cameraInitCallBack;
    private SurfaceHolder holder;
    private ExecutorService decoder;
    private volatile boolean decoding;
    private boolean found;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static CaptureFragment newInstance(int layoutId) {
        CaptureFragment f = new CaptureFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_LAYOUT, layoutId);
        f.setArguments(args);
        return f;
    }

    public void setAnalyzeCallback(QRCodeAnalyzeUtils.AnalyzeCallback callback) {
        this.analyzeCallback = callback;
    }

    public void setCameraInitCallBack(CameraInitCallBack callBack) {
        this.cameraInitCallBack = callBack;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(requireArguments().getInt(KEY_LAYOUT), container, false);
        SurfaceView surface = findSurface(root);
        if (surface == null && root instanceof ViewGroup) {
            surface = new SurfaceView(inflater.getContext());
            ((ViewGroup) root).addView(surface, 0, new ViewGroup.LayoutParams(-1, -1));
        }
        if (surface != null) {
            surface.getHolder().addCallback(this);
        }
        return root;
    }

    private static SurfaceView findSurface(View v) {
        if (v instanceof SurfaceView) {
            return (SurfaceView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SurfaceView s = findSurface(((ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        decoder = Executors.newSingleThreadExecutor();
        found = false;
        CameraManager.init(requireContext());
        Exception error = null;
        try {
            CameraManager.get().openDriver();
            if (holder != null) {
                CameraManager.get().startPreview(holder, this);
            }
        } catch (Exception e) {
            error = e;
            CameraManager.get().closeDriver();
        }
        if (cameraInitCallBack != null) {
            cameraInitCallBack.callBack(error);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (CameraManager.get() != null) {
            CameraManager.get().closeDriver();
        }
        if (decoder != null) {
            decoder.shutdownNow();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        CameraManager cm = CameraManager.get();
        if (cm != null && cm.isOpen()) {
            try {
                cm.startPreview(holder, this);
            } catch (Exception e) {
                if (cameraInitCallBack != null) {
                    cameraInitCallBack.callBack(e);
                }
            }
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder h, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder h) {
        holder = null;
        if (CameraManager.get() != null) {
            CameraManager.get().stopPreview();
        }
    }

    /** One frame at a time is decoded off the main thread; the first QR text found is delivered. */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        final int[] size = CameraManager.get() == null ? null : CameraManager.get().previewSize();
        if (found || decoding || size == null || decoder == null || decoder.isShutdown()) {
            return;
        }
        decoding = true;
        decoder.execute(() -> {
            try {
                if (data.length < size[0] * size[1]) {
                    return;
                }
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size[0], size[1], 0, 0, size[0], size[1], false);
                String text = QRCodeAnalyzeUtils.decode(source);
                if (text != null) {
                    int[] pixels = source.renderThumbnail();
                    Bitmap bitmap = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
                    main.post(() -> {
                        if (!found && isAdded()) {
                            found = true;
                            CameraManager.get().stopPreview();
                            if (analyzeCallback != null) {
                                analyzeCallback.onAnalyzeSuccess(bitmap, text);
                            }
                        }
                    });
                }
            } finally {
                decoding = false;
            }
        });
    }
}
