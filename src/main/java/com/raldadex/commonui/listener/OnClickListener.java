package com.raldadex.commonui.listener;

import android.view.View;

/**
 * Click callback of the app's dialogs: which is 0 for the confirm button, 1 for close/cancel.
 */
public interface OnClickListener {
    void click(View v, int which);
}
