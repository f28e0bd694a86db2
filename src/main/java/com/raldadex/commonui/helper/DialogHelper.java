package com.raldadex.commonui.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.raldadex.commonui.R;

/**
 * Builds the app's plain confirm dialogs.
 */
public class DialogHelper {

    /**
     * A confirm dialog: the positive button runs onPositive, the negative one just closes it.
     * Empty title or negative text leaves that part out.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message, String positiveText,
                                                       String negativeText, DialogInterface.OnClickListener onPositive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(positiveText, onPositive);
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        if (negativeText != null && negativeText.length() > 0) {
            builder.setNegativeButton(negativeText, null);
        }
        return builder;
    }

    /**
     * Colours the buttons of a shown dialog: confirm in the app's green, cancel in the main text
     * colour. The buttons exist only after show().
     */
    public static void setDialogButtonStyle(AlertDialog dialog) {
        if (dialog == null) {
            return;
        }
        Context context = dialog.getContext();
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setTextColor(ContextCompat.getColor(context, R.color.text_color_gren));
        }
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) {
            negative.setTextColor(ContextCompat.getColor(context, R.color.text_color_main));
        }
    }
}
