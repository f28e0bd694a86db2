/*
 * Builds and shows Android Dialogs in one common style: confirm dialogs with an optional top
 * image, a title, content and one or two buttons; an image dialog with a close icon; a full-screen
 * dialog built from any layout; and loading dialogs. Each method creates a new Dialog with
 * R.style.MyDialogStyle, sets its content and window layout, calls show(), and only then looks up
 * the views through the Window and fills them. Button handlers get their Dialog back through the
 * view tag R.id.text1. They tell the caller's OnClickListener which button was pressed, then
 * dismiss the dialog. Methods that return the Dialog leave it to the caller, who can dismiss it
 * early.
 */
package com.raldadex.commonui.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.R;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.OnClickListener;

public class DialogUtil {

    /**
     * Created lazily by getInstance; the class keeps no other state, so all callers share this one
     * object.
     */
    private static DialogUtil instance;

    /**
     * Double-checked creation: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both passed the outer one from each creating an
     * instance.
     */
    public static DialogUtil getInstance() {
        if (instance == null) {
            synchronized (DialogUtil.class) {
                if (instance == null) {
                    instance = new DialogUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the dialog already shown. buttonType values other than 0 and 1 keep both buttons;
     * the listener gets 1 for the cancel button and 0 for the confirm button.
     */
    public Dialog showTopImageDlg(Context context, int drawable, String title, String text, String sureText, String cancelText, final int buttonType, final OnClickListener listener) {
        final Dialog dlg = new Dialog(context, R.style.MyDialogStyle);
        final Window window = dlg.getWindow();
        dlg.setContentView(R.layout.dlg_top_image_base);
        dlg.setCanceledOnTouchOutside(true);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to the
        // content; gravity 17 is Gravity.CENTER.
        window.setLayout(-1, -2);
        window.setGravity(17);

        // The dialog is shown before its views are filled; text and visibility set afterwards
        // still update the visible dialog.
        dlg.show();

        ImageView iv_image = (ImageView) window.findViewById(R.id.iv_image);
        final TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
        final TextView tv_close = (TextView) window.findViewById(R.id.tv_close);
        final TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
        final View ll_btn = window.findViewById(R.id.ll_btn);
        final View ll_left_btn = window.findViewById(R.id.ll_left_btn);

        // A resource id of 0 or less means no image, and the ImageView is taken out of the layout
        // with GONE.
        if(drawable > 0) {
            iv_image.setImageResource(drawable);
            iv_image.setVisibility(View.VISIBLE);
        }else{
            iv_image.setVisibility(View.GONE);
        }

        // An empty or null title hides the title view; setText below still runs with the same
        // value.
        if(StringUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setVisibility(View.VISIBLE);
        }

        tv_title.setText(title);
        tv_content.setText(text);

        // Empty or null button labels fall back to the default cancel and confirm texts.
        tv_close.setText(StringUtils.isEmpty(cancelText)? "取消":cancelText);
        tv_sure.setText(StringUtils.isEmpty(sureText)? "确定":sureText);


        switch(buttonType){
            //type == 0 隐藏按钮栏, type == 1 隐藏左侧按钮
            case 0:
                ll_btn.setVisibility(View.GONE);
                break;

            case 1:
                ll_left_btn.setVisibility(View.GONE);
                break;
        }

        // The dialog is stored on the button as a tag so the click handler can fetch and dismiss
        // it; the listener runs first, so it can still read the dialog's views before the dialog
        // closes.
        tv_close.setTag(R.id.text1, dlg);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);

                if(listener != null)
                    listener.click(v,1);

                dlg.dismiss();
            }
        });

        tv_sure.setTag(R.id.text1, dlg);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);

                if(listener != null)
                    listener.click(v,0);

                dlg.dismiss();
            }
        });

        return dlg;
    }

    /**
     * Behaves like the first overload, except that the window gets a system overlay type, so it is
     * drawn above other apps' windows; showing such a window needs the app's overlay permission.
     */
    public Dialog showTopImageDlg(Context context, int drawable, String title, String text, String sureText, String cancelText, final int buttonType, int windowLocalType, final OnClickListener listener) {
        final Dialog dlg = new Dialog(context, R.style.MyDialogStyle);
        final Window window = dlg.getWindow();
        dlg.setContentView(R.layout.dlg_top_image_base);
        dlg.setCanceledOnTouchOutside(true);
        window.setLayout(-1, -2);
        window.setGravity(17);

        // API 26 and later accept TYPE_APPLICATION_OVERLAY for app overlays, while older versions
        // use TYPE_SYSTEM_ALERT; the type is set before show() so the window is added with it.
        if (Build.VERSION.SDK_INT >= 26) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);//设置显示在顶层
        } else {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        dlg.show();

        ImageView iv_image = (ImageView) window.findViewById(R.id.iv_image);
        final TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
        final TextView tv_close = (TextView) window.findViewById(R.id.tv_close);
        final TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
        final View ll_btn = window.findViewById(R.id.ll_btn);
        final View ll_left_btn = window.findViewById(R.id.ll_left_btn);

        if(drawable > 0) {
            iv_image.setImageResource(drawable);
            iv_image.setVisibility(View.VISIBLE);
        }else{
            iv_image.setVisibility(View.GONE);
        }

        if(StringUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setVisibility(View.VISIBLE);
        }

        tv_title.setText(title);
        tv_content.setText(text);


        tv_close.setText(StringUtils.isEmpty(cancelText)? "取消":cancelText);
        tv_sure.setText(StringUtils.isEmpty(sureText)? "确定":sureText);


        switch(buttonType){
            //type == 0 隐藏按钮栏, type == 1 隐藏左侧按钮
            case 0:
                ll_btn.setVisibility(View.GONE);
                break;

            case 1:
                ll_left_btn.setVisibility(View.GONE);
                break;
        }

        tv_close.setTag(R.id.text1, dlg);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);

                if(listener != null)
                    listener.click(v,1);

                dlg.dismiss();
            }
        });

        tv_sure.setTag(R.id.text1, dlg);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);

                if(listener != null)
                    listener.click(v,0);

                dlg.dismiss();
            }
        });

        return dlg;
    }

    /**
     * Takes styled Spanned content. Unlike the other overloads, the cancel button here only
     * dismisses the dialog and never calls the listener; only the confirm button reports 0.
     */
    public Dialog showTopImageDlg(Context context, int drawable, String title, Spanned text, String sureText, String cancelText, final int buttonType, final OnClickListener listener) {
        Dialog dlg = new Dialog(context, R.style.MyDialogStyle);
        Window window = dlg.getWindow();
        dlg.setContentView(R.layout.dlg_top_image_base);
        dlg.setCanceledOnTouchOutside(true);
        window.setLayout(-1, -2);
        window.setGravity(17);

        dlg.show();

        ImageView iv_image = (ImageView) window.findViewById(R.id.iv_image);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
        TextView tv_close = (TextView) window.findViewById(R.id.tv_close);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
        View ll_btn = window.findViewById(R.id.ll_btn);
        View ll_left_btn = window.findViewById(R.id.ll_left_btn);

        if(drawable > 0) {
            iv_image.setImageResource(drawable);
            iv_image.setVisibility(View.VISIBLE);
        }else{
            iv_image.setVisibility(View.GONE);
        }

        if(StringUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setVisibility(View.VISIBLE);
        }

        tv_title.setText(title);
        tv_content.setText(text);

        tv_close.setText(StringUtils.isEmpty(cancelText)? "取消":cancelText);
        tv_sure.setText(StringUtils.isEmpty(sureText)? "确定":sureText);


        switch(buttonType){
            //type == 0 隐藏按钮栏, type == 1 隐藏左侧按钮
            case 0:
                ll_btn.setVisibility(View.GONE);
                break;

            case 1:
                ll_left_btn.setVisibility(View.GONE);
                break;
        }

        tv_close.setTag(R.id.text1, dlg);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);

                dlg.dismiss();
            }
        });

        tv_sure.setTag(R.id.text1, dlg);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);

                if(listener != null)
                    listener.click(v,0);

                dlg.dismiss();
            }
        });

        return dlg;
    }

    /**
     * Shows a dialog with a remote image, a title and text, closed by the close icon or a touch
     * outside; it returns nothing, so the caller has no handle to dismiss it.
     */
    public void showImageDlg(Context context, String url, String title, String text ) {
        Dialog dlg = new Dialog(context, R.style.MyDialogStyle);
        Window window = dlg.getWindow();
        dlg.setContentView(R.layout.dlg_image_base);
        dlg.setCanceledOnTouchOutside(true);
        window.setLayout(-1, -2);
        window.setGravity(17);

        dlg.show();

        ImageView iv_image = (ImageView) window.findViewById(R.id.iv_image);
        ImageView iv_close = (ImageView) window.findViewById(R.id.iv_close);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
        View ll_btn = window.findViewById(R.id.ll_btn);

        // An empty url clears any previous image by setting a null bitmap; the view itself stays
        // visible.
        if(!StringUtils.isEmpty(url)) {
            GlideHelper.setDefaultImage(url,iv_image, 80);
        }else{
            iv_image.setImageBitmap(null);
        }

        tv_title.setText(title);
        tv_content.setText(text);

        iv_close.setTag(R.id.text1, dlg);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dlg = (Dialog) v.getTag(R.id.text1);
                dlg.dismiss();
            }
        });
    }

    /**
     * Full-screen (-1, -1) dialog with a transparent background for any layout; cancel controls
     * only closing by a touch outside. After show(), the listener gets the Window so it can find
     * the layout's views and attach its own handlers.
     */
    public Dialog showDlgByLayout(Context context, int layoutId, boolean cancel, final DialogListener listener) {
        Dialog dlg = new Dialog(context, R.style.MyDialogStyle);
        Window window = dlg.getWindow();
        dlg.setContentView(layoutId);
        dlg.setCanceledOnTouchOutside(cancel);
        window.setLayout(-1, -1);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(17);

        dlg.show();

        if(listener != null)
            listener.viewListener(window);

        return dlg;
    }
    /**
     * Loading dialog sized to its content and centred, showing the layout's default text.
     */
    public Dialog showLoadDlg(Context context, boolean cancel) {
        Dialog dlg = new Dialog(context, R.style.MyDialogStyle);
        Window window = dlg.getWindow();
        dlg.setContentView(R.layout.common_widget_loading_view);
        dlg.setCanceledOnTouchOutside(cancel);
        window.setLayout(-2, -2);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(17);

        dlg.show();
        return dlg;
    }
    /**
     * The same loading dialog, but the text in R.id.loading_text is replaced before the dialog is
     * shown.
     */
    public Dialog showLoadDlg(Context context, String loadText, boolean cancel) {
        Dialog dlg = new Dialog(context, R.style.MyDialogStyle);
        Window window = dlg.getWindow();
        dlg.setContentView(R.layout.common_widget_loading_view);
        TextView loading_text = (TextView) window.findViewById(R.id.loading_text);
        loading_text.setText(loadText);
        dlg.setCanceledOnTouchOutside(cancel);
        window.setLayout(-2, -2);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(17);

        dlg.show();
        return dlg;
    }

    /**
     * Callback for showDlgByLayout, run once after the dialog is shown.
     */
    public interface DialogListener{
        void viewListener(Window window);
    }

}
