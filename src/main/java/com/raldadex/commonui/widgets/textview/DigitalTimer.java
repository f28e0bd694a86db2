package com.raldadex.commonui.widgets.textview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A call timer: start() counts the seconds from now and shows them as "mm:ss" ("H:mm:ss" from an
 * hour on); stop() halts it and keeps the count for getmCurrentSecond().
 */
public class DigitalTimer extends AppCompatTextView {

    private long mBase;
    private int mCurrentSecond;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            long elapsed = SystemClock.elapsedRealtime() - mBase;
            updateText((int) (elapsed / 1000));
            // Next tick at the next whole second since start, so the count does not drift.
            postDelayed(this, 1000 - elapsed % 1000);
        }
    };

    public DigitalTimer(Context context) {
        super(context);
        updateText(0);
    }

    public DigitalTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateText(0);
    }

    public DigitalTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateText(0);
    }

    /**
     * Starts counting from 0. Does nothing while the timer is already running.
     */
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mBase = SystemClock.elapsedRealtime();
        updateText(0);
        removeCallbacks(mTick);
        postDelayed(mTick, 1000);
    }

    /**
     * Stops counting; the last count stays shown and readable.
     */
    public void stop() {
        if (mRunning) {
            updateText((int) ((SystemClock.elapsedRealtime() - mBase) / 1000));
        }
        mRunning = false;
        removeCallbacks(mTick);
    }

    /**
     * Seconds counted since start().
     */
    public int getmCurrentSecond() {
        if (mRunning) {
            return (int) ((SystemClock.elapsedRealtime() - mBase) / 1000);
        }
        return mCurrentSecond;
    }

    private void updateText(int seconds) {
        mCurrentSecond = seconds;
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            setText(String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs));
        } else {
            setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, secs));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            removeCallbacks(mTick);
            post(mTick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
