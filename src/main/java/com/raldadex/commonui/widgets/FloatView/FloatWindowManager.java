package com.raldadex.commonui.widgets.FloatView;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Shows and removes one {@link FloatWindowView}. The type says where it lives:
 * {@link #FW_TYPE_ROOT_VIEW} inside the activity's own view tree, {@link #FW_TYPE_APP_DIALOG} as a
 * window of the activity (both go away with the activity and need no permission), and
 * {@link #FW_TYPE_ALERT_WINDOW} as a system window over every app, which needs the overlay
 * permission (see FloatingPermissionCompat). The first two need an Activity; given another
 * context they show a system window instead.
 */
public class FloatWindowManager {
    public static final int FW_TYPE_ROOT_VIEW = 10;
    public static final int FW_TYPE_APP_DIALOG = 11;
    public static final int FW_TYPE_ALERT_WINDOW = 12;

    private FloatWindowView floatView;
    private WindowManager windowManager;
    private boolean showing;

    /**
     * Shows a new float window (a window already shown is removed first): a third of the
     * screen's width wide, 4:3 tall, at the top right.
     */
    public void showFloatWindow(Context context, int type) {
        dismissFloatWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = Math.min(dm.widthPixels, dm.heightPixels) / 3;
        int height = width * 4 / 3;
        int margin = (int) (12 * dm.density);
        int x = Math.max(0, dm.widthPixels - width - margin);
        int y = (int) (80 * dm.density);

        if (type == FW_TYPE_ROOT_VIEW && context instanceof Activity) {
            Activity activity = (Activity) context;
            FloatWindowView view = new FloatWindowView(activity);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(view, new FrameLayout.LayoutParams(width, height));
            view.setX(x);
            view.setY(y);
            floatView = view;
        } else {
            Context viewContext;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            if (type == FW_TYPE_APP_DIALOG && context instanceof Activity) {
                viewContext = context;
                windowManager = ((Activity) context).getWindowManager();
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            } else {
                viewContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                windowManager = (WindowManager) viewContext.getSystemService(Context.WINDOW_SERVICE);
                params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
            }
            params.format = PixelFormat.TRANSLUCENT;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            params.gravity = Gravity.TOP | Gravity.START;
            params.width = width;
            params.height = height;
            params.x = x;
            params.y = y;
            FloatWindowView view = new FloatWindowView(viewContext);
            view.attachToWindow(windowManager, params);
            windowManager.addView(view, params);
            floatView = view;
        }
        showing = true;
    }

    /**
     * Removes the float window, if one is shown.
     */
    public void dismissFloatWindow() {
        FloatWindowView view = floatView;
        floatView = null;
        showing = false;
        if (view == null) {
            return;
        }
        if (windowManager != null) {
            try {
                windowManager.removeViewImmediate(view);
            } catch (IllegalArgumentException e) {
                // Already removed with its activity.
            }
            windowManager = null;
        } else {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * The shown float window's view, or null.
     */
    public IFloatView getFloatView() {
        return floatView;
    }

    public boolean isFloatWindowShowing() {
        return showing;
    }
}
