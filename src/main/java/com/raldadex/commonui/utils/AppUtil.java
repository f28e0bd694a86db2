/*
 * Collects static Android UI and device helpers: ready-made background drawables, builders for
 * rounded and stroked drawables, selected and unselected styling for buttons and views, list-row
 * press effects, text truncation, display-text mappings, a message dialog, screen wake-up and
 * torch control. Most styling helpers pick colour resources from a boolean, build a new
 * DrawableCreator or RoundDrawable background and set it on the view. Several also set the text
 * colour, the enabled state, or a touch listener that swaps the background on press and release.
 * The only static field that changes is sTorchCamera: on pre-Lollipop devices a torch-on call
 * keeps the camera until an off call releases it.
 */
package com.raldadex.commonui.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.R;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.listener.OnClickListener;
import com.noober.background.drawable.DrawableCreator;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.button.roundbutton.RoundDrawable;

import java.util.List;

public class AppUtil {

    /**
     * Each of these drawables is built once when the class loads, and every caller gets the same
     * instance. The two gradient ones set no corner radius, so they fill the view edge to edge.
     */
    public static final Drawable gradientGreenDrawable = new DrawableCreator.Builder()
            .setGradientColor(Color.parseColor("#01CE95"), Color.parseColor("#01E2A3"))
            .build();

    public static final Drawable gradientGrayDrawable = new DrawableCreator.Builder()
            .setGradientColor(Color.parseColor("#A9A6A6"), Color.parseColor("#CFCFCF"))
            .build();

    /**
     * 3dp corners with a 1px red border on a white fill; gray_whiteDrawable below has the same
     * shape with a light grey border, and the two that follow are solid fills with the same
     * radius.
     */
    public static final Drawable red_whiteDrawable = new DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(3f))
            .setStrokeWidth(1)
            .setStrokeColor(Color.parseColor("#FF405F"))
            .setSolidColor(Color.parseColor("#FFFFFF"))
            .build();

    public static final Drawable gray_whiteDrawable = new DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(3f))
            .setStrokeWidth(1)
            .setStrokeColor(Color.parseColor("#F5F5F5"))
            .setSolidColor(Color.parseColor("#FFFFFF"))
            .build();

    public static final Drawable greenDrawable = new DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(3f))
            .setSolidColor(Color.parseColor("#66D09F"))
            .build();

    public static final Drawable redDrawable = new DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(3f))
            .setSolidColor(Color.parseColor("#FF405F"))
            .build();

    /**
     * An 80dp radius is more than half the height of a normal button, so the corners meet and the
     * shape is a pill; setGradientAngle(0) makes the yellow-to-orange gradient run horizontally.
     */
    public static final Drawable roundGradientYeDrawable = new DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(80f))
            .setGradientAngle(0)
            .setGradientColor(Color.parseColor("#FFC54A"), Color.parseColor("#FD6814"))
            .build();

    public static final Drawable roundGrayDrawable = new DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(80f))
            .setSolidColor(Color.parseColor("#F8F8F8"))
            .build();

    public static final Drawable roundGoldenDrawable = new DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(80f))
            .setSolidColor(Color.parseColor("#FFFFFF"))
            .setStrokeColor(Color.parseColor("#FD6814"))
            .setStrokeWidth(1)
            .build();

    public static final Drawable roundGoldenWhiteDrawable = new DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(80f))
            .setStrokeWidth(1)
            .setStrokeColor(Color.parseColor("#FE880E"))
            .setSolidColor(Color.parseColor("#FFFFFF"))
            .build();

    public static final Drawable roundGreenDrawable = new DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(80f))
            .setSolidColor(Color.parseColor("#01CE95"))
            .build();

    /**
     * Built through the four-argument getDrawable below: 80dp radius, pale green fill, green
     * stroke colour, and 1dp passed as color3, which that method uses as the stroke width.
     */
    public static final Drawable roundGreenStrokeDrawable = getDrawable(ConvertUtils.dp2px(80f),
            Color.parseColor("#f2faf7"),Color.parseColor("#01CE95"),ConvertUtils.dp2px(1f));


    /**
     * 生成一个 背景色 圆角Drawable
     * @param radius
     * @param color
     * @return
     */
    public static Drawable getDrawable(int radius,int color){
        // Passes 0 for stroke colour and width, so the result is only a fill, with corners when
        // radius is above 0.
        return getDrawable(radius,color,0,0);
    }


    /**
     * Builds a drawable from a corner radius in pixels, fill colour color1, stroke colour color2
     * and stroke width color3. radius and color3 are used only when above 0, so a radius of 0
     * gives square corners and a width of 0 gives no stroke.
     */
    public static Drawable getDrawable(int radius,int color1,int color2,int color3){
        final DrawableCreator.Builder builder = new DrawableCreator.Builder();
        if (radius > 0){
            builder.setCornersRadius(radius);
        }
        // Colours are ARGB ints. 0 means no colour and is skipped; any other value, including a
        // semi-transparent one such as 0x4001CE95, is applied.
        if (color1 != 0){
            builder.setSolidColor(color1);
        }
        if (color2 != 0){
            builder.setStrokeColor(color2);
        }
        if (color3 > 0){
            builder.setStrokeWidth(color3);
        }
        return builder.build();
    }

    /**
     * Per-corner variant with only a fill; it passes 0 for the stroke colour and width.
     */
    public static Drawable getDrawable(int radius,int topLeftRadius,int bottomLeftRadius,int bottomRightRadius,int color){
        return getDrawable(radius,topLeftRadius,bottomLeftRadius,bottomRightRadius,color,0,0);
    }


    //四个角分别设置圆角
    public static Drawable getDrawable(int radius,int topLeftRadius,int bottomLeftRadius,int bottomRightRadius,int color1,int color2,int color3){
        // Unlike the four-argument overload, the radii are not checked: all four values go to
        // setCornersRadius in the order bottomLeftRadius, bottomRightRadius, radius,
        // topLeftRadius.
        final DrawableCreator.Builder builder = new DrawableCreator.Builder();
        builder.setCornersRadius(bottomLeftRadius, bottomRightRadius, radius, topLeftRadius);
        // As in the four-argument overload, only a colour of 0 is skipped.
        if (color1 != 0){
            builder.setSolidColor(color1);
        }
        if (color2 != 0){
            builder.setStrokeColor(color2);
        }
        if (color3 > 0){
            builder.setStrokeWidth(color3);
        }
        return builder.build();
    }

    /**
     * Scans the running app processes for the given pid and returns that entry's process name.
     * Returns null when the list is unavailable or no entry has that pid.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> runningApps = am
                .getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 判断当前APP是否在后台运行
     * @return
     */
    public static boolean isRunBackground(Context context) {

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // Only the first entry whose name equals the package name decides the result: true only
        // when its importance is exactly IMPORTANCE_BACKGROUND, so any other level gives false. If
        // no entry matches, the result is false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }


    /**
     * 获取 最后一行的数据  ...
     *
     * @return
     */
    public static boolean getLastIndexForLimit(TextView textView, int maxLines, String text) {
        // Returns true when the text was cut. The text is measured with the view's own paint but
        // against the screen width minus 40dp, not the view's measured width, so the line count
        // matches what is shown only when the view is about that wide.
        TextPaint textPaint = textView.getPaint();
        DisplayMetrics displayMetrics = textView.getContext().getResources().getDisplayMetrics();
        int layoutWidth = displayMetrics.widthPixels - ConvertUtils.dp2px(40f);
        // Spacing multiplier 1.0, extra spacing 0 and includePad false add no extra space, so line
        // breaks depend only on the paint and the width.
        StaticLayout staticLayout = new StaticLayout(text, textPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // maxLines is the maximum number of lines. getLineStart(maxLines) is the first offset past
        // that limit, and the cut drops the 7 characters before it to leave room for "...".
        // Example: with limit 2 and the third line starting at 50, characters 0..42 are kept and
        // "..." is appended. Math.max keeps the end index from going below 0.
        if (staticLayout.getLineCount() > maxLines) {
            String shortened = text.substring(0, Math.max(0, staticLayout.getLineStart(maxLines) - 1 - 6));
            SpannableString spannableString = new SpannableString(shortened + "...");
            textView.setText(spannableString);
            return true;
        } else {
            // Text that fits within maxLines is set unchanged; this also replaces any text that an
            // earlier call shortened.
            textView.setText(text);
            return false;
        }
    }

    /**
     * 变更圆角边框文本＋圆角＋边框(白边绿染)
     *
     * @param isSelect
     * @param mbtn
     */
    public static void changeLeftBtn(Context mContext, boolean isSelect, TextView mbtn, int radius) {
        // Selected gives green text and a 1px green border on white. Unselected gives grey text
        // and a line-coloured border on white. radius is in dp and is converted to pixels. The
        // view is enabled only when selected, so an unselected button gets no clicks.
        Drawable backgroundDrawable;
        if (isSelect) {
            mbtn.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_gren));
            backgroundDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radius))
                    .setStrokeWidth(1)
                    .setStrokeColor(ContextCompat.getColor(mContext, R.color.text_color_gren))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.white))
                    .build();

        } else {
            mbtn.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_btn_gray));
            backgroundDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radius))
                    .setStrokeWidth(1)
                    .setStrokeColor(ContextCompat.getColor(mContext, R.color.line_n_color))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.white))
                    .build();
        }
        mbtn.setBackground(backgroundDrawable);
        mbtn.setEnabled(isSelect);
    }


    /**
     * @param isSelect
     * @param mbtn
     */
    public static void changeBtn(Context mContext, boolean isSelect, TextView mbtn) {
        //查询按钮 背景修改
        Drawable backgroundDrawable;
        // Square corners: a green fill with white text when selected, a line-coloured fill with
        // grey text otherwise. The enabled state follows isSelect.
        if (isSelect) {
            mbtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            backgroundDrawable = new DrawableCreator
                    .Builder()
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.text_color_gren))
                    .build();

        } else {
            mbtn.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_btn_gray));
            backgroundDrawable = new DrawableCreator
                    .Builder()
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.line_n_color))
                    .build();
        }
        mbtn.setBackground(backgroundDrawable);
        mbtn.setEnabled(isSelect);
    }

    /**
     * 给控件设置圆角
     *
     * @param isSelect
     * @param mbtn
     * @param radius
     */
    public static void changeRadiusBtn(Context mContext, boolean isSelect, TextView mbtn, int radius) {
        Drawable backgroundDrawable;
        // Same colours as changeBtn(Context, boolean, TextView) but with corners of radius dp, and
        // the enabled state is left as it is.
        if (isSelect) {
            mbtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            backgroundDrawable = new DrawableCreator
                    .Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radius))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.text_color_gren))
                    .build();

        } else {
            mbtn.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_btn_gray));
            backgroundDrawable = new DrawableCreator
                    .Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radius))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.line_n_color))
                    .build();
        }
        mbtn.setBackground(backgroundDrawable);
    }

    /**
     * 通过布尔值改变任何控件背景色，对应颜色为--绿和按钮灰色，需要设置控件圆角度
     *
     * @param isSelect
     * @param back
     * @param radius
     */
    public static void radiusView(Context mContext, boolean isSelect, View back, int radius) {
        //查询按钮 背景修改
        Drawable backgroundDrawable;
        // Works on any View. Only the background changes, so the text colour and enabled state are
        // untouched.
        if (isSelect) {
            backgroundDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radius))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.text_color_gren))
                    .build();
        } else {
            backgroundDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radius))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.line_n_color))
                    .build();
        }
        back.setBackground(backgroundDrawable);
    }

    /**
     * 改变Text的 颜色和圆角背景颜色
     *
     * @param mContext 上下文
     * @param isSelect 选中状态
     * @param mbtn     目标控件
     * @param radius   圆角大小
     */
    public static void radiusTextNoEnabled(Context mContext, boolean isSelect, TextView mbtn, int radius) {
        //查询按钮 背景修改
        Drawable backgroundDrawable;
        // Gives the same text colour and background as changeRadiusBtn for the same arguments, and
        // also leaves the enabled state alone.
        if (isSelect) {
            mbtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            backgroundDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radius))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.text_color_gren))
                    .build();
        } else {
            mbtn.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_btn_gray));
            backgroundDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radius))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.line_n_color))
                    .build();
        }
        mbtn.setBackground(backgroundDrawable);
    }

    /**
     * 绿色圆形按钮，同时设置可用状态
     *
     * @param isSelect
     * @param back     控件
     */
    public static void changeCircleBtnWithEnabled(Context mContext, boolean isSelect, RoundButton back) {
        // Enabled is set before styling, so it already matches isSelect when the touch listener
        // below checks it.
        back.setEnabled(isSelect);
        if (isSelect) {
            RoundDrawable d = new RoundDrawable();
            d.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_gren)));
            back.setBackground(d);
            // The listener builds a new background on each event: the pressed green on ACTION_DOWN
            // and the normal green on release, cancel or outside. It returns false, so the event
            // still reaches the button's own handling and its click listener.
            back.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    RoundDrawable d = new RoundDrawable();
                    if (v.isEnabled()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                d.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.layout_green_down_back)));
                                back.setBackground(d);
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_OUTSIDE:
                                d.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_gren)));
                                back.setBackground(d);
                                break;
                        }
                        return false;
                    }
                    return false;
                }
            });
        } else {
            // A listener from an earlier selected call is not removed here, but the button was
            // just disabled, so the listener's isEnabled check makes it do nothing.
            RoundDrawable d = new RoundDrawable();
            d.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.layout_btn_gray_back)));
            back.setBackground(d);
        }
    }


    /**
     * 绿色圆形按钮，不改变可用状态
     *
     * @param isSelect
     * @param back     控件
     */
    public static void changeCircleBtn(Context mContext, boolean isSelect, RoundButton back) {
        // Unlike changeCircleBtnWithEnabled, this never changes the enabled state, so the button
        // stays clickable or not as the caller left it.
        if (isSelect) {
            RoundDrawable d = new RoundDrawable();
            d.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_gren)));
            back.setBackground(d);
            back.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    RoundDrawable d = new RoundDrawable();
                    if (v.isEnabled()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                d.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.layout_green_down_back)));
                                back.setBackground(d);
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_OUTSIDE:
                                d.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_gren)));
                                back.setBackground(d);
                                break;
                        }
                        return false;
                    }
                    return false;
                }
            });
        } else {
            // The listener must be removed here because the button may still be enabled, and a
            // leftover listener would repaint it green on the next touch.
            back.setOnTouchListener(null);
            RoundDrawable d = new RoundDrawable();
            d.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.layout_btn_gray_back)));
            back.setBackground(d);
        }
    }

    /**
     * 变更圆角边框按钮－圆角＋边框(白边绿染)
     *
     * @param isSelect
     * @param mbtn     text
     */
    public static void changeBtn(Context mContext, boolean isSelect, TextView mbtn, int radius) {
        // radius is in dp. Selected gives a green fill, white text and a press effect; the
        // unselected style is set in the else branch.
        Drawable backgroundDrawable;
        if (isSelect) {
            backgroundDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radius))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.text_color_gren))
                    .build();
            // The listener captures radius and mbtn and builds a new drawable on each down and
            // release event, so the pressed shade keeps the same corners. It returns false and
            // leaves click handling to the view.
            mbtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.isEnabled()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                Drawable downDrawable = new DrawableCreator.Builder()
                                        .setCornersRadius(ConvertUtils.dp2px(radius))
                                        .setSolidColor(ContextCompat.getColor(mContext, R.color.layout_green_down_back))
                                        .build();
                                mbtn.setBackground(downDrawable);
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_OUTSIDE:
                                Drawable upDrawable = new DrawableCreator.Builder()
                                        .setCornersRadius(ConvertUtils.dp2px(radius))
                                        .setSolidColor(ContextCompat.getColor(mContext, R.color.text_color_gren))
                                        .build();
                                mbtn.setBackground(upDrawable);
                                break;
                        }

                    }
                    return false;
                }
            });
            mbtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            // Unselected is white with a 2px green stroke and green text. Any listener from an
            // earlier selected call is removed on this path.
            mbtn.setOnTouchListener(null);
            backgroundDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(radius))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.white))
                    .setStrokeColor(ContextCompat.getColor(mContext, R.color.text_color_gren))
                    .setStrokeWidth(2)
                    .build();
            mbtn.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_gren));
        }
        // Both paths set the background last, so this also replaces any pressed background left by
        // the touch listener.
        mbtn.setBackground(backgroundDrawable);
    }

    /**
     * 变更圆角边框按钮－圆角＋边框(白边绿染) +  点击
     *
     * @param isSelect
     * @param mbtn     text
     */
    public static void changeBtnWithEnable(Context mContext, boolean isSelect, TextView mbtn, int radius) {
        // Enables the view only when selected and then styles it with changeBtn, so an unselected
        // button gets no clicks and, with its listener removed, shows no press effect.
        mbtn.setEnabled(isSelect);
        changeBtn(mContext, isSelect, mbtn, radius);
    }

    /**
     * 通过布尔值判断选中状态 选中后颜色颜色
     *
     * @param isSelect
     * @param mbtn
     */
    public static void selectBtn(Context mContext, boolean isSelect, TextView mbtn) {
        Drawable backgroundDrawable = null;
        // The 80dp radius gives a pill shape: a blue fill with white text when selected, a
        // line-coloured fill with hint-coloured text otherwise.
        if (isSelect) {
            backgroundDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(80f))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.layout_yblue))
                    .build();
            mbtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            backgroundDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(80f))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.base_color_line))
                    .build();
            mbtn.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_line_hint));
        }
        mbtn.setBackground(backgroundDrawable);
    }


    /**
     * 通过位置和ImageView的集合变更勾选状态
     *
     * @param mList
     * @param position
     */
    public static void radioSelectImageList(List<ImageView> mList, int position) {
        // Does nothing for a null or empty list or a position past the end. A negative position
        // passes this check: with position -1 no index matches, so every image shows the normal
        // icon.
        if (mList == null || mList.size() == 0 || mList.size() - 1 < position)
            return;
        for (int i = 0; i < mList.size(); i++) {
            // Only the image at position gets the selected icon and all the others are reset, so
            // the list behaves as a single-choice group.
            mList.get(i).setImageResource((i == position ? R.mipmap.common_form_select : R.mipmap.common_form_normal));
        }
    }

    /**
     * 给列表项添加按压效果和点击事件
     * @param helper
     */
    public static void adapterAddClickStyle(final BaseViewHolder helper){
        // The row layout must contain a view with id ll_main; without one the row is left
        // unchanged.
        if (helper == null || helper.getView(R.id.ll_main)==null){
            return;
        }
        // On press, ll_main takes the list_item_back colour, and on release, cancel or outside it
        // returns to white. Returning false lets the event continue, so the click registered below
        // still fires.
        helper.getView(R.id.ll_main).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (v.isEnabled()){
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            helper.getView(R.id.ll_main).setBackgroundColor(ContextCompat.getColor(helper.getView(R.id.ll_main).getContext(), R.color.list_item_back));
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_OUTSIDE:
                            helper.getView(R.id.ll_main).setBackgroundColor(ContextCompat.getColor(helper.getView(R.id.ll_main).getContext(), R.color.white));
                            break;
                    }
                }

                return false;
            }
        });
        // Registers ll_main as a child-click view with the adapter, so taps reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.ll_main);

    }

    /**
     * 恢复 主体颜色
     * @param adapter
     * @param position
     */
    public static void adapterStyleBack(BaseQuickAdapter adapter,int position){
        // getViewByPosition returns null when no view is found for that position, and then nothing
        // is done.
        if (adapter == null || adapter.getViewByPosition(position,R.id.ll_main)==null){
            return;
        }
        // Sets the row back to white, which undoes the pressed colour from adapterAddClickStyle
        // when no release event restored it.
        adapter.getViewByPosition(position,R.id.ll_main).setBackgroundColor(ContextCompat.getColor(adapter.getViewByPosition(position,R.id.ll_main).getContext(), R.color.white));

    }

    /**
     * 获取性别名称
     *
     * @param sex
     * @return
     */

    public static String getSex(String sex) {
        // Examples: null, "", "0" or "null" give 未知; "1" or 男 give 男; anything else, such as "2"
        // or 女, reaches the last branch and gives 女.
        String str = "";
        if (StringUtils.isEmpty(sex) || "0".equals(sex) || "null".equals(sex) || "NULL".equals(sex)) {
            str = "未知";
        } else if ("1".equals(sex) || "男".equals(sex)) {
            str = "男";
        } else {
            str = "女";
        }
        return str;
    }

    /**
     * 返回性别图标
     *
     * @param sex
     * @return
     */
    public static int getSexResId(String sex) {
        int id;
        // Goes through getSex so that every input maps the same way as there. getSex returns only
        // 男, 女 or 未知, so the last branch is reached only for 未知.
        String str = getSex(sex);
        if ("男".equals(str)) {
            id = R.mipmap.common_ic_man;
        } else if ("女".equals(str)) {
            id = R.mipmap.common_ic_woman;
        } else {
            id = R.mipmap.ic_sex_none;
        }
        return id;
    }


    /**
     * 内容校正
     *
     * @param value
     * @return
     */
    public static String getStringWithZW(String value) {
        // Null or empty values are replaced by the placeholder 暂无 for display. Anything else, even
        // text that is only whitespace, is returned unchanged.
        if (StringUtils.isEmpty(value)) {
            value = "暂无";
        }
        return value;
    }

    /**
     * 传递消息Dialog
     *
     * @param title
     * @param content
     */
    public static void showDialog(String title, String content,String RightBtnTxt) {
        // With a top activity registered in BaseApplication, the dialog shows the title, the
        // content and the button text; the click callback is empty, so pressing the button
        // triggers nothing here. Without one, only content is shown as a short toast, and the
        // title and button text are dropped.
        if (BaseApplication.getmInstance().topAcitivty != null) {
            DialogUtil.getInstance().showTopImageDlg(
                    BaseApplication.getmInstance().topAcitivty,
                    -1,
                    title,
                    content,
                    RightBtnTxt,
                    "",
                    1,
                    new OnClickListener() {
                        @Override
                        public void click(View confirm, int state) {
                        }
                    });

        }else{
            //弹框提示
            ToastUtils.showShort(content);
        }
    }

    /**
     * 获取 圆角Drawable
     * @param borderColor
     * @param solidColor
     * @return
     */
    public static RoundDrawable getRoundDrawable(Context context,int borderColor,int solidColor){
        // The fill and a border of width 2 come straight from the given ARGB colours, not from
        // resources. setIsRadiusAdjustBounds(true) ties the corner radius to the drawable's bounds
        // instead of a fixed value.
        RoundDrawable d = new RoundDrawable();
        d.setBgData(ColorStateList.valueOf(solidColor));
        d.setStrokeData(2,ColorStateList.valueOf(borderColor));
        d.setIsRadiusAdjustBounds(true);
        return d;
    }

    /**
     * 检测 业务办理类型返回码
     * @param opcode
     * @return
     */
    public static boolean checkService(String opcode){

        // True only for a non-empty code other than B001: null or "" gives false, "B001" gives
        // false, and "A002" gives true.
        return !StringUtils.isEmpty(opcode) && "B001".equals(opcode)==false;
    }

    /**
     * 唤醒手机休眠 注意需要权限
     */
    public static void wakeUpScreen(){
        // The wake lock is tagged with the application class name. acquire(10000) releases it by
        // itself after 10 seconds, and ON_AFTER_RELEASE keeps the screen on a little longer after
        // that, so no release call is needed.
        PowerManager pm = (PowerManager) BaseApplication.getmInstance().getSystemService(Context.POWER_SERVICE);
        if(pm == null) return;
        PowerManager.WakeLock mWakelock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE,
                BaseApplication.getmInstance().getClass().getName());
        mWakelock.acquire(10000);

        // The keyguard is then disabled through a KeyguardLock with the same tag, so the lock
        // screen does not cover the woken screen.
        android.app.KeyguardManager km = (android.app.KeyguardManager) BaseApplication.getmInstance().getSystemService(Context.KEYGUARD_SERVICE);
        android.app.KeyguardManager.KeyguardLock kl = km.newKeyguardLock(BaseApplication.getmInstance().getClass().getName());
        kl.disableKeyguard();
    }

    /**
     * Used only on the pre-Lollipop path: non-null between a torch-on call and the next off call,
     * null otherwise.
     */
    private static Camera sTorchCamera;

    /**
     * 设置手电筒
     */
    public static void setFlashlightStatus(boolean isOn) {
        // From Lollipop on, the first camera id that reports a flash and faces back gets the torch
        // mode. If no camera matches, nothing happens and no error is raised; access errors are
        // printed and otherwise ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                final CameraManager cameraManager = (CameraManager) BaseApplication.getmInstance().getContext().getSystemService(Context.CAMERA_SERVICE);
                for (String id : cameraManager.getCameraIdList()) {
                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
                    Boolean flashAvailable = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    Integer lensDirection = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                    // Both characteristics are boxed and may be absent, so each is checked for
                    // null before it is unboxed.
                    if (flashAvailable != null && flashAvailable && lensDirection != null && lensDirection == CameraCharacteristics.LENS_FACING_BACK) {
                        cameraManager.setTorchMode(id, isOn);
                        return;
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // On older devices the camera held from an earlier call is reused, otherwise it is
                // opened. Turning on leaves the Camera open
                // with preview running, because the torch stays lit only while it is held. Turning
                // off stops the preview and releases the camera. Any failure, such as the camera
                // being in use, is printed and ignored.
                final Camera camera = sTorchCamera != null ? sTorchCamera : Camera.open();
                sTorchCamera = camera;
                final Camera.Parameters parameters = camera.getParameters();
                if (isOn) {
                    camera.startPreview();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);

                } else {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    camera.stopPreview();
                    camera.release();
                    sTorchCamera = null;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
