package com.evnolio.deerstewardphone.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.evnolio.deerstewardphone.R;

/**
 * Measurement alert at the bottom of the screen: an icon, the message, the reading (red from
 * disease level 1 on), who measured it and when.
 * Type 0 (data waiting to be assigned) offers "立即分配"; type 1 (a warning) offers "查看测量"
 * and the emergency help entry. With the overlay permission the dialog shows above other apps,
 * as the alerts that come by push need.
 */
public class BottomTipDialog {

    private Dialog dialog;

    /**
     * @param type         0 data waiting to be assigned, 1 warning
     * @param topIcon      icon above the message, 0 or less for none
     * @param diseaseLevel 0 normal, 1 and up abnormal
     * @param stateText    who measured, or "待分配"
     * @param callback     told of each button with pos 1 emergency help, 2 the measurements,
     *                     -1 closed; the dialog closes on any button
     */
    public void showSosDlg(Context ctx, String content, final int type, @DrawableRes int topIcon, int diseaseLevel,
                           String value, String unit, String stateText, String timeText,
                           final PopuClickInterface callback) {
        boolean overlay = Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(ctx);
        if (!overlay && (!(ctx instanceof Activity) || ((Activity) ctx).isFinishing())) {
            // Without a live screen and without the overlay permission there is nowhere to show it.
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(ctx, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dlg_bottom_tip);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            if (overlay) {
                window.setType(Build.VERSION.SDK_INT >= 26
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }

        ImageView ivTop = dialog.findViewById(R.id.iv_top);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvValue = dialog.findViewById(R.id.tv_value);
        TextView tvUnit = dialog.findViewById(R.id.tv_unit);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvTime = dialog.findViewById(R.id.tv_time);
        TextView tvSos = dialog.findViewById(R.id.tv_sos);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);

        if (topIcon > 0) {
            ivTop.setImageResource(topIcon);
            ivTop.setVisibility(View.VISIBLE);
        } else {
            ivTop.setVisibility(View.GONE);
        }
        tvContent.setText(content);
        int color = ContextCompat.getColor(ctx, diseaseLevel >= 1 ? R.color.text_color_red : R.color.text_color_main);
        tvValue.setTextColor(color);
        tvUnit.setTextColor(color);
        tvValue.setText(value);
        tvUnit.setText(unit);
        tvName.setText(stateText);
        tvTime.setText(timeText);

        if (type == 0) {
            tvCancel.setText("下次再说");
            tvSure.setText("立即分配");
            tvSos.setVisibility(View.GONE);
        } else {
            tvCancel.setText("暂时不用，我很好");
            tvSure.setText("查看测量");
            tvSos.setVisibility(View.VISIBLE);
        }

        tvSos.setOnClickListener(v -> click(v, type, 1, callback));
        tvSure.setOnClickListener(v -> click(v, type, 2, callback));
        tvCancel.setOnClickListener(v -> click(v, type, -1, callback));

        dialog.show();
    }

    private void click(View view, int type, int pos, PopuClickInterface callback) {
        if (callback != null) {
            callback.PopuClickListen(view, type, pos, 0);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface PopuClickInterface {
        /**
         * @param index the dialog type given to showSosDlg
         * @param pos   1 emergency help, 2 the measurements, -1 closed
         * @param tag   always 0
         */
        void PopuClickListen(View view, int index, int pos, int tag);
    }
}
