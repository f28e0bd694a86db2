/*
 * Static UI helpers: one styles a RoundButton as enabled or disabled, one runs a 60-tick resend
 * countdown on a verification-code button, and one reports a per-second countdown through a
 * GoBackListener. Each countdown call builds its own timer and keeps no shared state.
 * viewTimeChange returns its Disposable so that the caller can stop it.
 */
package com.evnolio.base.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.listener.GoBackListener;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.base.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ViewHelper {
    public static void selectRoundButton(Context context, boolean enabled, RoundButton btn) {
        // Enabled uses white text on the green background, and disabled uses the main text color
        // on the line color.
        if (enabled) {
            btn.setTextColor(ContextCompat.getColor(context, R.color.white));
            btn.setBackgroundResource(R.color.text_color_gren);
        } else {
            btn.setTextColor(ContextCompat.getColor(context, R.color.text_color_main));
            btn.setBackgroundResource(R.color.base_color_line);
        }
    }

    /**
     * desc   : 获取验证码
     */
    public static void startCountDownButton(final Activity activity, final RoundButton rbCode, final String restartStr) {
        // The button is made unclickable and grey before the timer starts, so no new code can be
        // requested mid-countdown. It becomes clickable again in onFinished or when the countdown
        // is cancelled early.
        rbCode.setClickable(false);
        rbCode.setTextColor(ContextCompat.getColor(activity, R.color.layout_text_gray));
        final CountDownButtonHelper mCountDownHelper = new CountDownButtonHelper(rbCode, 60);
        mCountDownHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int time) {
                // If the activity is finishing, the timer is cancelled and the button re-enabled
                // instead of updating a closing screen.
                if (activity == null || activity.isFinishing() || rbCode == null) {
                    mCountDownHelper.cancel();
                    rbCode.setClickable(true);
                } else {
                    rbCode.setText("重新发送 " + time + "s");
                }
            }

            @Override
            public void onFinished() {
                rbCode.setClickable(true);
                if (activity == null || activity.isFinishing() || rbCode == null) {
                    mCountDownHelper.cancel();
                } else {
                    // An empty restartStr falls back to the default retry label, and the green
                    // color marks the button as usable again.
                    rbCode.setText(StringUtils.isEmpty(restartStr) ? "点击重试" : restartStr);
                    rbCode.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gren));
                }
            }
        });
        mCountDownHelper.start();
    }

    public static Disposable viewTimeChange(Context context, final TextView tvView, final Long totalTime, int steup, final GoBackListener listener) {
        tvView.setVisibility(View.VISIBLE);
        // intervalRange emits totalTime values from 0 to totalTime-1, the first one immediately.
        // For example, totalTime 3 reports 3, 2 and 1 to ProgressBack, followed by SuccessBack.
        // Callbacks run on the main thread, and steup is passed back unchanged so the listener can
        // tell which countdown it is.
        return Flowable.intervalRange(0, totalTime, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (listener != null) listener.ProgressBack(steup, (totalTime - aLong));
                    }

                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (listener != null)
                            listener.SuccessBack(steup, null);
                    }
                }).subscribe();
    }
}
