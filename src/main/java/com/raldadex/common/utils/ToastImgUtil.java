/*
 * Builds a custom toast view from a message and an optional drawable, then shows it on the main
 * thread in place of any toast still showing. The public show methods pass an image-position code
 * and an image id to getView, which returns null for filtered status messages or on any exception.
 * show then posts a runnable to the main-looper handler, which cancels the previous toast, sets up
 * a new one with the view, duration and gravity, and calls setBg. The single static sToast holds
 * the current toast, which cancel dismisses.
 */
package com.raldadex.common.utils;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.raldadex.common.R;

public class ToastImgUtil {

    /**
     * Also used by setBg as the "no tint" marker: a bgColor equal to this value leaves the
     * background alone.
     */
    private static final int COLOR_DEFAULT = 0xAF000000;

    /**
     * Bound to the main looper, so the toast code runs on the UI thread whichever thread the
     * caller uses.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());


    private static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int xOffset = 0;
    // 64dp 转像素
    private static int yOffset = (int) (Utils.getApp().getResources().getDisplayMetrics().density * 64.0F + 0.5);
    private static int bgColor = COLOR_DEFAULT;
    /**
     * -1 means that no background resource overrides the view's own background.
     */
    private static int bgResource = -1;
    private static int msgColor = COLOR_DEFAULT;
    private static Toast sToast;

    /**
     * Each code is wrapped in commas so that only whole-message matches are filtered; "ERROR"
     * alone is not matched, because ",ERROR," does not occur.
     */
    private static final String UN_SHOW_STRING = ",NETWORK_ERROR,PARSE_ERROR,NETWORK_ERROR,SSL_ERROR,TIMEOUT_ERROR,UNKNOWN,closed,";

    public static void showShort(final String msg) {
        // An image id of 0 means that no image is added, so this shows text only, centred.
        show(getView(1, 0, msg), Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showLongImageTop(final int imgId, final String msg, int gravity) {
        // Position code 1 stacks the children vertically, and code 2 in the left-image variants
        // below lays them out horizontally.
        show(getView(1, imgId, msg), Toast.LENGTH_LONG, gravity);
    }

    public static void showShotImageTop(final int imgId, final String msg, int gravity) {
        show(getView(1, imgId, msg), Toast.LENGTH_SHORT, gravity);
    }

    public static void showLongImageLeft(final int imgId, final String msg, int gravity) {
        show(getView(2, imgId, msg), Toast.LENGTH_LONG, gravity);
    }

    public static void showShotImageLeft(final int imgId, final String msg, int gravity) {
        show(getView(2, imgId, msg), Toast.LENGTH_SHORT, gravity);
    }

    //1.img_top;2.img_left;3img_right;4.img_bottom
    private static final int WEIGHT_WIDTH = 2;//宽度占比
    private static final int LR_PADDINT = 40;//左右参数
    private static final int TB_PADDINT = 20;//顶部参数

    /**
     * The text view is always added before the image, and the method returns null, which
     * suppresses the toast, for a filtered message or any exception while the views are built.
     */
    private static View getView(int imgPosition, int imgId, String message) {

        try {
            if (UN_SHOW_STRING.contains("," + message + ",")) {
                return null;
            }
            LinearLayout linearLayout = new LinearLayout(Utils.getApp());
            LinearLayout.LayoutParams layoutParams = null;
            // Codes 1 and 4 give a vertical layout, and every other code gives a horizontal one.
            if (imgPosition == 1 || imgPosition == 4) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);

            } else {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            }
            //获得当前屏幕市场的宽度
            int width = Utils.getApp().getResources().getDisplayMetrics().widthPixels;

            // The toast is sized to half the screen width, for example 540 px on a 1080 px wide
            // screen.
            layoutParams = new LinearLayout.LayoutParams(width / WEIGHT_WIDTH, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setPadding(LR_PADDINT, TB_PADDINT, LR_PADDINT, TB_PADDINT);// 四个参数按顺序分别是左上右下
            linearLayout.setGravity(Gravity.CENTER);

            //设置toast的背景
            linearLayout.setBackgroundResource(R.drawable.bg_black_stroke_5);
            //设置toast的背景样式（透明度）
            linearLayout.setAlpha(0.6f);
            /*  默认文字为R.color.white,暂时不加设置参数  */
            //Toast textView
            TextView textView = new TextView(Utils.getApp());
            textView.setText(message);
            textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white));
            textView.setGravity(Gravity.CENTER);
            linearLayout.setTag(textView.getText());
            linearLayout.addView(textView);

            // Only a positive id adds an image, so 0 or a negative id gives a text-only toast.
            if (imgId > 0) {
                //Toast imageView
                ImageView imageView = new ImageView(Utils.getApp());
                imageView.setImageResource(imgId == 0 ? R.mipmap.ic_error_popup : imgId);
                imageView.setPadding(10, 10, 10, 20);
                linearLayout.addView(imageView);
            }
            return linearLayout;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 显示Toast With Layout
     *
     * @param layout   自定义显示布局
     * @param duration
     */
    private static void show(final View layout, final int duration) {
        // A null view from getView ends the call before anything is posted.
        if (layout == null) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Dismisses the toast that is still showing, so only one toast is visible at a
                // time.
                cancel();//先取消之前的
                sToast = new Toast(Utils.getApp());
                sToast.setView(layout);
                sToast.setDuration(duration);
                sToast.setGravity(gravity, xOffset, yOffset);
                // Must come after setView, because setBg reads the view back from sToast.
                setBg();
                sToast.show();
            }
        });
    }

    private static void show(final View layout, final int duration, final int filtergravity) {
        // Besides a null view, no toast is shown while NetworkUtils reports no connection.
        if (layout == null || !NetworkUtils.isConnected()) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                cancel();//先取消之前的
                sToast = new Toast(Utils.getApp());
                sToast.setView(layout);
                sToast.setDuration(duration);
                // Uses the caller's gravity instead of the static one, but keeps the static x and
                // y offsets.
                sToast.setGravity(filtergravity, xOffset, yOffset);
                setBg();
                sToast.show();
            }
        });

    }

    /**
     * 取消显示
     */
    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            // Clearing the reference makes the next show create a fresh Toast.
            sToast = null;
        }
    }

    /**
     * 设置背景
     */
    private static void setBg() {
        View toastView = sToast.getView();
        // A background resource takes priority; otherwise a changed bgColor either tints the
        // existing background with SRC_IN or becomes a new ColorDrawable. With the values set in
        // this class, neither branch runs, and the layout keeps its own background.
        if (bgResource != -1) {
            toastView.setBackgroundResource(bgResource);
        } else if (bgColor != COLOR_DEFAULT) {
            Drawable background = toastView.getBackground();
            if (background != null) {
                background.setColorFilter(
                        new PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN)
                );
            } else {
                ViewCompat.setBackground(toastView, new ColorDrawable(bgColor));
            }
        }
    }
}
