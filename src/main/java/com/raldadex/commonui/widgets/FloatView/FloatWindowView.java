/*
 * Builds a float window from a black content area with a round close button drawn over it, and
 * turns touches into taps or drags. A gesture counts as a drag once the finger leaves the touch
 * slop from where it went down. Drags move either the window's layout params, when attachToWindow
 * has been called (FloatWindowManager calls it before adding the view), or the view's own x and y
 * inside its parent. Each move is clamped to the movable area, and on release the view snaps to
 * the nearer side. Listener calls report close, click, each move and the end of a drag.
 */
package com.raldadex.commonui.widgets.FloatView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The float window's view: a content area for the caller's view (a video, say) and a close
 * button in its corner. It can be dragged anywhere on the screen and settles against the nearer
 * side edge when let go; a tap reports a click.
 */
public class FloatWindowView extends FrameLayout implements IFloatView {

    /**
     * Added before the close button, so the FrameLayout draws the button on top of it.
     */
    private final RelativeLayout content_wrap;
    private final TextView closeButton;
    /**
     * Pixels a finger must travel from its down point before the gesture becomes a drag rather
     * than a tap.
     */
    private final int touchSlop;
    /**
     * Gap left at the side after settling: 12dp, so 24px at density 2.
     */
    private final int edgeMargin;

    private FloatViewListener listener;

    /** Set when shown as its own window; null when it lies inside an activity's view tree. */
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;

    /**
     * Raw screen coordinates are used because the view moves under the finger, so view-relative
     * coordinates would shift with every step.
     */
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean dragging;

    public FloatWindowView(Context context) {
        super(context);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeMargin = (int) (12 * dm.density);

        content_wrap = new RelativeLayout(context);
        content_wrap.setBackgroundColor(Color.BLACK);
        addView(content_wrap, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int closeSize = (int) (24 * dm.density);
        closeButton = new TextView(context);
        closeButton.setText("\u00D7");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setTextSize(16);
        closeButton.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x80000000);
        closeButton.setBackground(circle);
        closeButton.setContentDescription("close");
        LayoutParams closeParams = new LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END);
        int closeMargin = (int) (4 * dm.density);
        closeParams.setMargins(closeMargin, closeMargin, closeMargin, closeMargin);
        addView(closeButton, closeParams);
        // Pressing only reports onClose; removing the window is left to the listener.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    /**
     * The area the caller's view is added to.
     */
    public RelativeLayout getContent_wrap() {
        return content_wrap;
    }

    @Override
    public void setFloatViewListener(FloatViewListener listener) {
        this.listener = listener;
    }

    /** Shown as a window: moves update the window's position. */
    void attachToWindow(WindowManager windowManager, WindowManager.LayoutParams params) {
        this.windowManager = windowManager;
        this.windowParams = params;
    }

    /**
     * DOWN is recorded but not taken, so children still get taps. Once a MOVE passes the slop this
     * returns true, and the rest of the gesture comes to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drags are taken from the children; taps still reach them (and the close button).
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Reached when no child took the DOWN; returning true keeps the rest of the gesture
            // here.
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    // Moves by the step since the last event; a finger going from raw x 500 to 530
                    // moves the view 30px right.
                    moveBy(event.getRawX() - lastRawX, event.getRawY() - lastRawY);
                    if (listener != null) {
                        listener.onMoved();
                    }
                }
                // Also updated before a drag starts, so motion inside the slop is never applied;
                // the view follows only from where the drag began.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    settleToEdge();
                    if (listener != null) {
                        listener.onDragged();
                    }
                } else {
                    performClick();
                }
                dragging = false;
                return true;
            // A cancelled drag still settles against an edge but reports no onDragged.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settleToEdge();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        // Super runs any OnClickListener and the accessibility event first; a set listener then
        // makes the click count as handled.
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onClick();
            return true;
        }
        return handled;
    }

    private void startTouch(MotionEvent event) {
        downRawX = lastRawX = event.getRawX();
        downRawY = lastRawY = event.getRawY();
        dragging = false;
    }

    private void moveBy(float dx, float dy) {
        int[] area = movableArea();
        if (windowParams != null && windowManager != null) {
            // Keeps the whole view on screen: with a 1080px area and a 360px view, x stays within
            // 0..720.
            windowParams.x = clamp((int) (windowParams.x + dx), 0, area[0] - getWidth());
            windowParams.y = clamp((int) (windowParams.y + dy), 0, area[1] - getHeight());
            updateWindow();
        } else {
            setX(clamp((int) (getX() + dx), 0, area[0] - getWidth()));
            setY(clamp((int) (getY() + dy), 0, area[1] - getHeight()));
        }
    }

    /** Puts the view against the nearer side edge, keeping its height on screen. */
    private void settleToEdge() {
        int[] area = movableArea();
        int left = edgeMargin;
        // The max keeps right no smaller than left when the view nearly fills the area.
        int right = Math.max(edgeMargin, area[0] - getWidth() - edgeMargin);
        if (windowParams != null && windowManager != null) {
            int centerX = windowParams.x + getWidth() / 2;
            // Only x changes; y stays where the drag left it. With area 1080, width 360 and margin
            // 24, a centre at 500 (under 540) goes to 24, otherwise to 696.
            windowParams.x = centerX < area[0] / 2 ? left : right;
            updateWindow();
        } else {
            float centerX = getX() + getWidth() / 2f;
            setX(centerX < area[0] / 2f ? left : right);
        }
    }

    private void updateWindow() {
        // Skips the window manager update while the view is not attached to a window.
        if (isAttachedToWindow()) {
            windowManager.updateViewLayout(this, windowParams);
        }
    }

    /** Width and height of the area the view moves in: the parent, or the screen for a window. */
    private int[] movableArea() {
        // Inside an activity's view tree the parent's size bounds the view; as its own window the
        // display's size does.
        if (windowParams == null && getParent() instanceof View) {
            View parent = (View) getParent();
            return new int[]{parent.getWidth(), parent.getHeight()};
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    private static int clamp(int value, int min, int max) {
        // When the view is larger than the area the range is empty, so the view is pinned at 0.
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(value, max));
    }
}
